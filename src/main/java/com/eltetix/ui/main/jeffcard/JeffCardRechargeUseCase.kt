/*
 * Runs a jeffcard recharge as a suspend call and picks one of three paths from the PSD2 flag and
 * whether a payment token was passed. With PSD2 on and no token, it fetches a Stripe PSD2 intent
 * from the repository for the caller's callback. With PSD2 on and a token, it posts the recharge
 * as a STRIPE_PSD2 payment. With PSD2 off, it posts with the caller's payment code. The repository
 * work runs in GlobalScope and resumes the suspended caller with the repository's result.
 */
package com.eltetix.ui.main.jeffcard

import arrow.core.Either
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.models.PaymentType
import com.eltetix.data.repositories.JeffcardRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.KoinComponent
import org.koin.core.inject

class JeffCardRechargeUseCase @Inject constructor(
    private val jeffcardRepository: JeffcardRepository
) : KoinComponent {
    /**
     * Resolved from Koin on first use, while the repository comes from constructor injection.
     */
    private val isPSD2Enabled: IsPSD2Enabled by inject()
    /**
     * Read once when the use case is built, so every call from this instance sends the same
     * country code.
     */
    private val countryCode: String = SessionPrefs.getCountryCode()

    /**
     * paymentToken marks the PSD2 step: null asks for an intent, non-null completes the recharge;
     * paymentCode is only sent when PSD2 is off.
     */
    suspend operator fun invoke(
        paymentToken: String? = null,
        rechargePackId: String,
        currency: String? = null,
        paymentCode: String,
        stripePSD2Callback: (String) -> Unit
    ): Either<ApiCallback2.Error, Boolean> = suspendCancellableCoroutine { continuation ->
        GlobalScope.launch {
            if (isPSD2Enabled.value && paymentToken == null) {
                // On success the result is handed to the callback and this call ends cancelled,
                // with no result: the recharge's outcome comes from the second step's call.
                when (val intent = jeffcardRepository.getStripePSD2Intent(
                    rechargePackId,
                    countryCode,
                    currency
                )) {
                    is Either.Right -> {
                        stripePSD2Callback(intent.b)
                        continuation.cancel()
                    }
                    is Either.Left -> continuation.resume(Either.left(intent.a))
                }
            } else if (isPSD2Enabled.value && paymentToken != null) {
                // Second PSD2 step: the payment type is fixed to STRIPE_PSD2 and the caller's
                // paymentCode is not used.
                continuation.resume(
                    jeffcardRepository.postNewRecharge(
                        rechargePackId,
                        paymentToken,
                        PaymentType.STRIPE_PSD2.type,
                        countryCode,
                        currency
                    )
                )
            } else if (!isPSD2Enabled.value) {
                // Non-PSD2 payment: no token is sent and the caller's paymentCode becomes the
                // payment type.
                continuation.resume(
                    jeffcardRepository.postNewRecharge(
                        rechargePackId,
                        null,
                        paymentCode,
                        countryCode,
                        currency
                    )
                )
            }
        }
    }
}
