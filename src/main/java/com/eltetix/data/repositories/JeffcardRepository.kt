/*
 * Fetches Jeffcard data and submits recharges through JeffcardApiService in two styles. Suspend
 * functions wrap a Retrofit callback in suspendCoroutine and return an Either: Left holds an
 * ApiCallback2.Error and Right holds the result. The other methods return at once and later write
 * a Resource2 into a MutableLiveData the caller supplies. Every call reads the user id or the
 * country code from SessionPrefs when it runs, so the session must be filled in first.
 */
package com.eltetix.data.repositories

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.network.dto.Resource2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.database.dao.JeffcardDao
import com.eltetix.data.models.PaymentType
import com.eltetix.data.models.jeffcard.JeffCard
import com.eltetix.data.models.jeffcard.RechargeBody
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.data.models.jeffcard.RechargePaymentMethod
import com.eltetix.data.models.jeffcard.ResponseTransaction
import com.eltetix.data.models.jeffcard.Transaction
import com.eltetix.data.network.remote.JeffcardApiService
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JeffcardRepository @Inject constructor(
    private val jeffcardDao: JeffcardDao,
    private val jeffcardservices: JeffcardApiService
) {
    /**
     * Suspends until the PSD2 intent request finishes. It sends the user id, the country code, the
     * pack id and the STRIPE_PSD2 payment type, and then resumes with the intent secret or an
     * error.
     */
    suspend fun getStripePSD2Intent(
        rechargePackId: String,
        countryCode: String,
        currency: String? = null
    ): Either<ApiCallback2.Error, String> =
        suspendCoroutine { continuation ->
            jeffcardservices.generatePSD2StripeIntent(
                SessionPrefs.getUserId(),
                GeneratePSD2IntentBody(
                    countryCode,
                    rechargePackId,
                    PaymentType.STRIPE_PSD2.type
                )
            )
                .enqueue(object : ApiCallback2<ResponsePaymentIntentSecret>() {
                    override fun onSuccess(response: ResponsePaymentIntentSecret?) {
                        // A null response also lands here, because the safe call yields null. A
                        // missing or empty secret therefore becomes a Left with code 0.
                        if (response?.paymentIntentSecret.isNullOrEmpty()) {
                            continuation.resume(
                                Either.left(
                                    Error(
                                        0,
                                        "ERROR_getStripePSD2Intent"
                                    )
                                )
                            )
                            // suspendCoroutine allows only one resume per continuation, and a
                            // second one throws IllegalStateException. Returning here keeps the
                            // code below from resuming again.
                            return

                        }
                        GlobalScope.launch {
                            if (response != null) {
                                // The check above has already rejected a null or empty secret, so
                                // this non-null assertion cannot fail at this point.
                                continuation.resume(Either.right(response.paymentIntentSecret!!))
                            } else {
                                continuation.resume(
                                    Either.left(
                                        Error(
                                            0,
                                            "ERROR_getStripePSD2Intent_null"
                                        )
                                    )
                                )
                            }
                        }
                    }

                    // The transport error is printed and then passed on unchanged as the Left
                    // value.
                    override fun onError(error: Error) {
                        println(error.message)
                        continuation.resume(Either.left(error))
                    }
                })
        }

    /**
     * Resolves to Right(true) once the server accepts the transaction. The payment code and the
     * optional token are wrapped in a RechargePaymentMethod, and the currency is sent along with
     * them.
     */
    suspend fun postNewRecharge(
        rechargePackId: String,
        paymentToken: String? = null,
        paymentCode: String,
        countryCode: String,
        currency: String? = null
    ): Either<ApiCallback2.Error, Boolean> =
        suspendCoroutine { continuation ->
            val userId = SessionPrefs.getUserId()
            // With no stored user id, no request is made and the caller gets the noUser error
            // straight away.
            if (userId.isNotEmpty()) {
                jeffcardservices.setTransaction(
                    userId,
                    RechargeBody(
                        countryCode,
                        rechargePackId,
                        RechargePaymentMethod(
                            paymentCode,
                            paymentToken
                        ),
                        currency
                    )
                )
                    .enqueue(object : ApiCallback2<Void>() {
                        override fun onSuccess(response: Void?) {
                            // The response body is Void, so success only means the call completed.
                            // No data is read from the response.
                            continuation.resume(Either.right(true))
                        }

                        override fun onError(error: Error) {
                            continuation.resume(Either.left(error))
                        }
                    })
            } else {
                continuation.resume(
                    Either.left(
                        ApiCallback2.Error(
                            0,
                            "ERROR_postNewRecharge_noUser"
                        )
                    )
                )
            }
        }

    /**
     * Does nothing when no user id is stored, and the LiveData keeps whatever value it had.
     * Results arrive on the Retrofit callback, which runs on the Android main thread by default,
     * so assigning value directly is allowed there.
     */
    fun getTransactions(callLiveData: MutableLiveData<Resource2<List<Transaction>>>) {
        if (SessionPrefs.getUserId().isNotEmpty()) {
            // The sort argument asks the server to order transactions by creation date, newest
            // first.
            jeffcardservices.getTransactions(SessionPrefs.getUserId(), SessionPrefs.countryCode, "creationDate,desc")
                .enqueue(object : Callback<ResponseTransaction> {
                    override fun onFailure(call: Call<ResponseTransaction>?, t: Throwable?) {
                        // An error is published only when both the throwable and its message are
                        // non-null. Otherwise the failure leaves the LiveData unchanged.
                        t?.apply {

                            t.message?.also {
                                callLiveData.value = Resource2.Error(it)
                            }

                        }
                    }

                    override fun onResponse(
                        call: Call<ResponseTransaction>,
                        response: Response<ResponseTransaction>?
                    ) {
                        response?.apply {
                            // Retrofit returns a null body for an unsuccessful HTTP status. Such
                            // responses are dropped without posting anything.
                            body()?.also {
                                callLiveData.apply {
                                    if (it._embedded != null) {
                                        value = Resource2.Success(it._embedded.transactions)
                                    } else {
                                        // A body without _embedded is reported as an error with an
                                        // empty message, so observers cannot tell it apart from
                                        // other causes by its text.
                                        value = Resource2.Error("")
                                    }
                                }


                            }

                        }
                    }
                })
        }


    }

    /**
     * Follows the same pattern as getTransactions: nothing happens without a user id, and failures
     * without a message are ignored.
     */
    fun getInfoJeffCard(callLiveData: MutableLiveData<Resource2<JeffCard>>) {
        if (SessionPrefs.getUserId().isNotEmpty()) {
            jeffcardservices.getInfoJeffCard(SessionPrefs.getUserId(), SessionPrefs.countryCode)
                .enqueue(object : Callback<JeffCard?> {
                    override fun onFailure(call: Call<JeffCard?>?, t: Throwable?) {
                        t?.apply {
                            t.message?.also {
                                callLiveData.value = Resource2.Error(it)
                            }

                        }
                    }

                    override fun onResponse(call: Call<JeffCard?>?, response: Response<JeffCard?>?) {
                        response?.apply {
                            // Any non-null body counts as success. The HTTP status code is not
                            // checked separately.
                            body()?.also {
                                callLiveData.value = Resource2.Success(it)
                            }

                        }
                    }
                })
        }
    }

    /**
     * Needs only the country code, so unlike the other loaders it runs even when no user is
     * stored.
     */
    fun getRechargePacks(callLiveData: MutableLiveData<Resource2<List<RechargePack>>>) {
        jeffcardservices.getRechargePacks(SessionPrefs.countryCode)
            .enqueue(object : Callback<List<RechargePack>> {
                override fun onFailure(call: Call<List<RechargePack>>?, t: Throwable?) {
                    t?.apply {
                        t.message?.also {
                            callLiveData.value = Resource2.Error(it)
                        }

                    }

                }

                override fun onResponse(
                    call: Call<List<RechargePack>>?,
                    response: Response<List<RechargePack>>?
                ) {
                    response?.apply {
                        // body() may be null here, for example on an error status. isNullOrEmpty
                        // below covers null as well, so a missing body is skipped just like an
                        // empty list.
                        body().also {
                            // An empty list leaves the current value untouched
                            if (!it.isNullOrEmpty()) {
                                callLiveData.value = Resource2.Success(it)
                            }
                        }

                    }

                }
            })
    }
}
