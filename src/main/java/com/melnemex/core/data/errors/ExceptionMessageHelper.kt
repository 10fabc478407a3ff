/*
 * Chooses the text to show for an API error. For payment exceptions it uses the server's message,
 * and otherwise the exception string. The choice then goes through
 * parseErrorFromServerStringException, which returns its input unchanged. Default texts come from
 * string resources, read on first use.
 */
package com.melnemex.core.data.errors

import android.content.Context
import com.melnemex.core.data.R
import com.melnemex.core.network.api.ApiCallback2
import javax.inject.Inject

class ExceptionMessageHelper @Inject constructor(context: Context) {

    private val resources = context.resources
    private val packageName = context.packageName
    /**
     * Lazy, so the resource is read once on first access; isDefaultErrorMessage compares against
     * this exact text.
     */
    val defaultErrorMessage: String by lazy {
        resources.getString(R.string.server_connection_problems)
    }

    private val defaultPaymentErrorMessage: String by lazy {
        resources.getString(R.string.payment_default_message)
    }

    fun parseErrorFromApiResponseError(error: ApiCallback2.Error?): String {
        // Example: an exception value containing "PaymentException" selects
        // apiResponseError.message; a null error or a missing field leads to the "Unkwnown"
        // fallback.
        val stringException = if(error?.apiResponseError?.exception?.contains("PaymentException") == true){
            error.apiResponseError?.message
        } else {
            error?.apiResponseError?.exception
        }
        return parseErrorFromServerStringException(
            stringException ?: "Unkwnown",
            error?.apiResponseError?.exception?.contains("PaymentException") == true
        )
    }

    fun isDefaultErrorMessage(errorMessage: String): Boolean {
        return errorMessage == defaultErrorMessage
    }

    fun parseErrorFromServerStringException(stringException: String,
        isPaymentException: Boolean = false,showDefaultMessage: Boolean = true): String {
        return stringException;
    }
}
