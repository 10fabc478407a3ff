/*
 * Builds a PhoneVerificationViewModel with the Spain prefix, the real phone rule, a recording fake
 * service, a prefix repository that offers nothing and an analytics tracker that drops events. The
 * tests drain the main looper after each handler call, so the view model's work has run before
 * anything is checked. events reads a given number of one-off events from viewEvents with a
 * two-second limit. Together the tests cover how the delivery method follows the count of codes
 * sent, the rejection of a malformed phone, and the outcome of checking a typed code.
 */
package com.eltetix.ui.authentication

import android.os.Looper
import arrow.core.None
import arrow.core.Option
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.repository.CountryPhonePrefixRepository
import com.eltetix.ui.authentication.data.dto.response.PhoneVerificationResult
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.service.PhoneVerificationService
import com.eltetix.ui.authentication.domain.usecase.PhoneNumberValidationUseCase
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationViewModel
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationViewModel.ViewEvents
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Job B6: verifying the phone by SMS code during sign-up.
 */
@RunWith(RobolectricTestRunner::class)
// The rules under test need no app start, so the plain Application stands in for App.
@Config(application = android.app.Application::class)
class PhoneVerificationViewModelTest {

    private val spain = CountryPhonePrefix("ES", "Spain", "+34", "")

    /**
     * The fake keeps every method it is asked to use and every code it is asked to check; a start
     * always answers VERIFICATION_STARTED, and a check answers the fixed result given at
     * construction.
     */
    private class RecordingService(private val checkResult: PhoneVerificationResult) : PhoneVerificationService {
        val methods = mutableListOf<PhoneVerificationMethod>()
        val checkedCodes = mutableListOf<String>()

        override suspend fun verifyPhoneNumber(phone: String, countryPrefix: CountryPhonePrefix, method: PhoneVerificationMethod): PhoneVerificationResult {
            methods += method
            return PhoneVerificationResult.VERIFICATION_STARTED
        }

        override suspend fun checkVerificationCode(phone: String, countryPrefix: CountryPhonePrefix, code: String): PhoneVerificationResult {
            checkedCodes += code
            return checkResult
        }
    }

    private fun viewModel(phone: String, service: PhoneVerificationService) =
        PhoneVerificationViewModel(
            phone,
            spain,
            PhoneNumberValidationUseCase(),
            service,
            object : CountryPhonePrefixRepository {
                // No current prefix and an empty list, so the only prefix in play is the one
                // passed to the constructor.
                override fun getCurrentCountryPhonePrefix(): Option<CountryPhonePrefix> = None
                override fun getAllPhonePrefixes(): List<CountryPhonePrefix> = emptyList()
            },
            object : AnalyticsTrackerComponent {
                override fun <E : AnalyticsEvent> trackEvent(event: E) {}
            }
        ).also {
            // init runs first and the looper is drained, so start-up work is finished before a
            // test acts.
            it.init()
            idle()
        }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun PhoneVerificationViewModel.events(count: Int): List<ViewEvents> =
        runBlocking { withTimeout(2000) { viewEvents.take(count).toList() } }

    @Test
    fun codesGoBySmsUntilThreeWereSentThenByCall() {
        val service = RecordingService(PhoneVerificationResult.VERIFIED)
        val vm = viewModel("+34612345678", service)
        repeat(4) {
            // Every round asks for a call, yet the first three requests go out as SMS and only the
            // fourth as a call, and smsSent counts all four.
            vm.handleVerifyPhoneNumberViaCall()
            idle()
            // The screen answers StartSmsListening by asking for the code.
            vm.handleSmsListeningStarted()
            idle()
        }
        assertEquals(
            listOf(PhoneVerificationMethod.SMS, PhoneVerificationMethod.SMS, PhoneVerificationMethod.SMS, PhoneVerificationMethod.CALL),
            service.methods
        )
        assertEquals(4, vm.viewState.smsSent)
    }

    @Test
    fun invalidPhoneIsFlaggedAndNoCodeIsRequested() {
        val service = RecordingService(PhoneVerificationResult.VERIFIED)
        // "1" fails the phone rule, so the view model flags the format and never reaches the
        // service.
        val vm = viewModel("1", service)
        vm.handleVerifyPhoneNumberViaSms()
        idle()
        assertTrue(vm.viewState.isPhoneFormatInvalid)
        assertTrue(service.methods.isEmpty())
    }

    @Test
    fun typedCodeIsCheckedAndItsResultReported() {
        val wrong = RecordingService(PhoneVerificationResult.CODE_FAILED)
        val vmWrong = viewModel("612345678", wrong)
        vmWrong.handleVerificationCodeChange("1234")
        // A code is already typed, so asking to verify by SMS leads to that code being checked.
        vmWrong.handleVerifyPhoneNumberViaSms()
        idle()
        assertEquals(listOf("1234"), wrong.checkedCodes)
        // CODE_FAILED from the service becomes the incorrect-code event.
        assertEquals(listOf<ViewEvents>(ViewEvents.ShowSmsVerificationCodeIncorrectError), vmWrong.events(1))

        val right = RecordingService(PhoneVerificationResult.VERIFIED)
        val vm = viewModel("612345678", right)
        vm.handleVerificationCodeChange("4321")
        // Checking the code directly starts no new verification, so methods stays empty while the
        // success event carries the phone as given, the prefix and SMS.
        vm.handleVerifyCode()
        idle()
        assertEquals(
            listOf<ViewEvents>(ViewEvents.SmsPhoneVerificationSuccess("612345678", spain, PhoneVerificationMethod.SMS)),
            vm.events(1)
        )
        assertTrue(right.methods.isEmpty())
    }
}
