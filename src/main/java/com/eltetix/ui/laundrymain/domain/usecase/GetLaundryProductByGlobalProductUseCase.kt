/*
 * Turns a callback-style repository lookup into a suspend call. invoke suspends and passes its
 * continuation to a helper, which reads the country and default laundry hub from the user session.
 * With no hub it resumes at once with null; otherwise it queries the repository in a GlobalScope
 * coroutine and resumes with the product list.
 */
package com.eltetix.ui.laundrymain.domain.usecase

import arrow.core.Either
import arrow.core.getOrElse
import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.models.Product
import com.eltetix.ui.laundrymain.data.repository.LaundryProductsRepositoryImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetLaundryProductByGlobalProductUseCase(
    private val laundryProductsRepositoryImpl: LaundryProductsRepositoryImpl,
    private val userSession: UserSession
) {

    suspend operator fun invoke(globalProductCodes: List<String>): List<Product>? =
        suspendCoroutine { cont ->

            getHubProductFromGlobalProduct(globalProductCodes, cont)
        }

    private fun getHubProductFromGlobalProduct(
        globalProductCodes: List<String>,
        continuation: Continuation<List<Product>?>
    ) {
        val country: String = userSession.countryCode
        // The hub code is null when laundryDefaultHub holds no value, because getOrElse maps that
        // empty case to null.
        val laundryHubCode: String? = userSession.laundryDefaultHub.map {
            it.provider.code
        }.getOrElse { null }

        if (laundryHubCode == null) {
            continuation.resume(null)
        } else {
            // GlobalScope is not tied to the caller, so cancelling the suspended invoke does not
            // cancel this request.
            GlobalScope.launch {
                when (val response =
                    laundryProductsRepositoryImpl.getProviderProductByProductGlobalCode(
                        country,
                        laundryHubCode,
                        globalProductCodes
                    )) {
                    is Either.Left -> {
                        // The Left value is discarded, so callers get null both for a missing hub
                        // and for a failed request.
                        continuation.resume(null)
                    }
                    is Either.Right -> continuation.resume(response.b)
                }
            }
        }
    }
}
