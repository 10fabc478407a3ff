/*
 * Drives a phone verification screen: it holds the number, country prefix, typed code, chosen
 * method and a count of started verifications in one ViewState, and reports outcomes to the view
 * through ViewEvents. Verifying first validates the number locally and asks the view to start SMS
 * listening. The view then calls handleSmsListeningStarted, which sends the request to
 * PhoneVerificationService. A non-empty typed code goes to the code check instead. Both service
 * calls end in handlePhoneVerificationResult, which turns each result into an error or success
 * event or bumps the started count.
 */
package com.eltetix.ui.authentication.presentation.phoneverification

import androidx.lifecycle.viewModelScope
import arrow.core.extensions.list.foldable.firstOption
import arrow.core.extensions.option.applicativeError.handleErrorWith
import arrow.core.getOrElse
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.repository.CountryPhonePrefixRepository
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.authentication.data.analytics.PhoneVerificationEvents
import com.eltetix.ui.authentication.data.dto.response.PhoneVerificationResult
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.service.PhoneVerificationService
import com.eltetix.ui.authentication.domain.usecase.PhoneNumberValidationUseCase
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(
   private val phoneNumber: String,
   private val countryPhonePrefix: CountryPhonePrefix?,
   private val validatePhoneNumber: PhoneNumberValidationUseCase,
   private val phoneVerificationService: PhoneVerificationService,
   private val countryPhonePrefixRepository: CountryPhonePrefixRepository,
   private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<PhoneVerificationViewModel.ViewState, PhoneVerificationViewModel.ViewEvents>() {


   /**
    * A given prefix is removed from the number, so "+34600111222" with prefix "+34" starts as
    * "600111222". Without a prefix the number is kept as given and a prefix is looked up instead.
    */
   override suspend fun getInitialViewState(): ViewState {
      return if(countryPhonePrefix != null) {
         // The incoming number may already include the prefix, which is shown separately
         val phoneWithoutPrefix = phoneNumber.replace(countryPhonePrefix.phonePrefix, "")
         ViewState(
            phoneNumber = phoneWithoutPrefix,
            countryPhonePrefix = countryPhonePrefix
         )
      } else {
         // Falls back from the current country's prefix to the first known prefix, and then to a
         // prefix built from empty strings, so the state always holds a non-null prefix.
         val selectedCountryPhonePrefix = countryPhonePrefixRepository.getCurrentCountryPhonePrefix()
            .handleErrorWith { countryPhonePrefixRepository.getAllPhonePrefixes().firstOption() }
            .getOrElse {
               CountryPhonePrefix("", "", "", "")
            }
         ViewState(
            phoneNumber = phoneNumber,
            countryPhonePrefix = selectedCountryPhonePrefix
         )

      }
   }

    override suspend fun extraInitializationSteps() {
        eventTracker.trackEvent(PhoneVerificationEvents.NavigationViewPhoneValidation)
    }

   /**
    * Each input handler writes one field of the state or sends one event, inside viewModelScope.
    */
   fun handlePhoneNumberChange(phoneNumber: String) {
      viewModelScope.launch {
         updateViewState { copy(phoneNumber = phoneNumber) }
      }
   }

   fun handleSelectedCountryPrefixChange(countryPhonePrefix: CountryPhonePrefix) {
      viewModelScope.launch {
         updateViewState { copy(countryPhonePrefix = countryPhonePrefix) }
      }
   }

   fun handleVerificationCodeChange(verificationCode: String) {
      viewModelScope.launch {
         updateViewState { copy(verificationCode = verificationCode) }
      }
   }

   fun handleCountrySelectorPressed() {
      viewModelScope.launch {
         sendViewEvent(ViewEvents.ShowCountrySelector)
      }
   }

   fun handleVerifyPhoneNumberViaSms() {
      // The method is stored before validating because handleSmsListeningStarted later reads it
      // from the state, not from this call.
      updateViewState { copy(verificationMethod = PhoneVerificationMethod.SMS) }
      validatePhoneAndStartSmsListening()
   }

    /**
     * With smsSent at 2 this still goes the SMS route. From 3 on the method becomes CALL.
     */
    fun handleVerifyPhoneNumberViaCall() {
        // Verification by call is only used once three SMS have been sent
        if(viewState.smsSent < 3) {
            handleVerifyPhoneNumberViaSms()
            return
        }
        updateViewState { copy(verificationMethod = PhoneVerificationMethod.CALL) }
        validatePhoneAndStartSmsListening()
    }

   private fun validatePhoneAndStartSmsListening() {

     // Destructuring follows ViewState's declared order, so reordering its fields would silently
     // swap these values.
     val (phoneNumber, countryPhonePrefix, verificationCode) = viewState

      // Once a code has been typed, pressing verify checks that code instead of requesting a new
      // one.
      if(verificationCode.isNotEmpty()) {
         handleVerifyCode()
         return
      }

      viewModelScope.launch {
         // A valid number clears the format error and asks the view to start listening. The
         // verification request itself is sent from handleSmsListeningStarted.
         validatePhoneNumber(phoneNumber, countryPhonePrefix)
            .map {
               updateViewState { copy(isPhoneFormatInvalid = false) }
               sendViewEvent(ViewEvents.StartSmsListening)
            }
            .mapLeft {
               updateViewState { copy(isPhoneFormatInvalid = true) }
            }
      }
   }

   /**
    * The service's result is passed to handlePhoneVerificationResult like any verification
    * outcome, so a wrong code shows up as a CODE_FAILED error event.
    */
   fun handleVerifyCode() {
       eventTracker.trackEvent(PhoneVerificationEvents.ActionClickCompletePhoneValidation)
      viewModelScope.launch {
         phoneVerificationService.checkVerificationCode(viewState.phoneNumber,viewState.countryPhonePrefix, viewState.verificationCode)
            .also { handlePhoneVerificationResult(it) }
      }
   }


   /**
    * Expected to be called by the view after it handles StartSmsListening. It sends the request
    * with whichever method the state holds at that moment.
    */
   fun handleSmsListeningStarted() {
       eventTracker.trackEvent(PhoneVerificationEvents.ActionClickBeginPhoneValidation)
      viewModelScope.launch {
         phoneVerificationService.verifyPhoneNumber(viewState.phoneNumber, viewState.countryPhonePrefix, viewState.verificationMethod)
            .also { handlePhoneVerificationResult(it) }
      }
   }


   private suspend fun handlePhoneVerificationResult(result: PhoneVerificationResult) {
      // The third component, the verification code, is skipped here. The success event carries the
      // number, prefix and method as they are in the state when the result arrives.
      val (phoneNumber, countryPhonePrefix, _, verificationMethod) = viewState
      when(result) {
         PhoneVerificationResult.CODE_FAILED -> sendViewEvent(ViewEvents.ShowSmsVerificationCodeIncorrectError)
         PhoneVerificationResult.NETWORK_FAILED -> sendViewEvent(ViewEvents.ShowNoConnectionError)
         PhoneVerificationResult.VERIFIED -> sendViewEvent(ViewEvents.SmsPhoneVerificationSuccess(phoneNumber, countryPhonePrefix, verificationMethod))
         PhoneVerificationResult.VERIFICATION_FAILED,
         PhoneVerificationResult.UNKNOWN_ERROR -> sendViewEvent(ViewEvents.ShowSmsVerificationGenericError)
         PhoneVerificationResult.VERIFICATION_INVALID_PARAM -> sendViewEvent(
            ViewEvents.ShowSmsVerificationPhoneInvalidError
         )
         PhoneVerificationResult.VERIFICATION_MAX_INTENTS_REACHED -> sendViewEvent(
            ViewEvents.ShowSmsVerificationMaxAttemptsExceecedError
         )
         // Each started request raises smsSent, whether by SMS or call, and this count decides
         // when calls are allowed. Going from 0 to 1 tracks the final-step navigation event. Later
         // starts, such as 1 to 2, do not.
         PhoneVerificationResult.VERIFICATION_STARTED -> {
             val currentState = viewState
             val newState = currentState.copy(smsSent = currentState.smsSent + 1)
             updateViewState { newState }

             if(newState.smsSent == 1) {
                 eventTracker.trackEvent(PhoneVerificationEvents.NavigationViewPhoneValidationFinal)
             }
         }
      }
   }

   /**
    * Defaults give a fresh screen an empty code, SMS as the method, no format error and no started
    * verifications.
    */
   data class ViewState(
       val phoneNumber: String,
       val countryPhonePrefix: CountryPhonePrefix,
       val verificationCode: String = "",
       val verificationMethod: PhoneVerificationMethod = PhoneVerificationMethod.SMS,
       val isPhoneFormatInvalid: Boolean = false,
       val smsSent: Int = 0
   ) {
      /**
       * Only checks that the number is non-empty. Format checking happens in
       * validatePhoneAndStartSmsListening.
       */
      val canVerifyPhone get() = phoneNumber.isNotEmpty()
   }


    /**
     * One-off messages to the view. StartSmsListening is the step that leads the view to call
     * handleSmsListeningStarted.
     */
    sealed class ViewEvents {
      object ShowCountrySelector: ViewEvents()
      object StartSmsListening: ViewEvents()
      data class SmsPhoneVerificationSuccess(val phoneNumber: String, val countryPhonePrefix: CountryPhonePrefix, val verificationMethod: PhoneVerificationMethod): ViewEvents()
      object ShowSmsVerificationCodeIncorrectError: ViewEvents()
      object ShowSmsVerificationPhoneInvalidError: ViewEvents()
      object ShowSmsVerificationMaxAttemptsExceecedError: ViewEvents()
      object ShowSmsVerificationGenericError: ViewEvents()
      object ShowNoConnectionError: ViewEvents()
    }
}
