/*
 * Runs the phone verification screen. User input goes to PhoneVerificationViewModel, each
 * ViewState is drawn back onto the views, and each one-shot ViewEvents value becomes a toast, the
 * country-prefix sheet or the final result. The phone and prefix given to newInstance travel in
 * the arguments and reach the scoped view model as Koin parameters. On success, the screen hands
 * phone, prefix and method to its result callback and then navigates back. That callback is either
 * set by newInstance or, after the system recreates the screen, found in onAttach, so onAttach has
 * to run before any event arrives.
 */
package com.eltetix.ui.authentication.presentation.phoneverification

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melnemex.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.presentation.AuthenticationFlowFragment
import com.eltetix.ui.authentication.presentation.AuthenticationNavigator
import com.eltetix.ui.authentication.presentation.StatusBarHeightCalculator
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationViewModel.ViewEvents
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationViewModel.ViewState
import com.eltetix.ui.authentication.presentation.searchcountryprefix.SearchCountryPhonePrefixBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_phoneverification.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class PhoneVerificationFragment : JeffViewModelExtFragment<ViewState, ViewEvents, PhoneVerificationViewModel>(), AuthenticationFlowFragment, StatusBarHeightCalculator {

    companion object {
        /**
         * Bundle keys written in newInstance and read back in the viewModel parameter block below;
         * both sides must use the same constants.
         */
        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_COUNTRY_PHONE_PREFIX = "ARG_COUNTRY_PHONE_PREFIX"

        /**
         * The phone and prefix travel in arguments; the result callback lives in the instance only,
         * so a screen the system recreated takes it from the screen that opened it (onAttach).
         */
        fun newInstance(
            phone: String,
            countryPhonePrefix: CountryPhonePrefix?,
            onVerificationResult: (String, CountryPhonePrefix, PhoneVerificationMethod) -> Unit
        ): PhoneVerificationFragment {
            return PhoneVerificationFragment().apply {
                setArguments(Bundle().apply {
                    putString(ARG_PHONE, phone)
                    // A null prefix is stored as well, and is read back with a nullable cast.
                    putSerializable(ARG_COUNTRY_PHONE_PREFIX, countryPhonePrefix)
                })
                // The callback is not put in the bundle, so it exists only on this instance.
                this.onVerificationResult = onVerificationResult
            }
        }
    }

    /**
     * Every screen that opens phone verification; it gets the result of a verification screen the
     * system recreated.
     */
    interface ResultReceiver {
        fun onPhoneVerified(phone: String, country: CountryPhonePrefix, method: PhoneVerificationMethod)
    }

    /**
     * Set from outside; while it is null, every navigateBack call here does nothing.
     */
    override var navigator: AuthenticationNavigator? = null

    /**
     * Read only after onAttach has run; calling it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onVerificationResult: (String, CountryPhonePrefix, PhoneVerificationMethod) -> Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Recreated with no callback handed in: the result goes to the opener, the last receiver
        // under this screen.
        if (!::onVerificationResult.isInitialized) {
            // Takes the last ResultReceiver in the parent fragment manager's list; if there is
            // none, last() throws NoSuchElementException. The bound method reference keeps that
            // fragment instance.
            onVerificationResult = parentFragmentManager.fragments.filterIsInstance<ResultReceiver>().last()::onPhoneVerified
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A country sheet restored by super.onCreate is built through newInstance too, so it keeps
        // its callback.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only the country sheet is built by hand; every other class name goes to the default
            // reflective instantiate.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == SearchCountryPhonePrefixBottomSheetDialogFragment::class.java.name) {
                    SearchCountryPhonePrefixBottomSheetDialogFragment.newInstance { viewModel.handleSelectedCountryPrefixChange(it) }
                } else super.instantiate(classLoader, className)
        }
        // Must run after the factory is set: with the opposite order, a restored sheet would come
        // from the default factory and have no selection callback.
        super.onCreate(savedInstanceState)
    }

    /**
     * This Koin scope belongs to the fragment, matching the scope<PhoneVerificationFragment> block
     * in phoneVerificationModule.
     */
    private val fragmentScope: Scope = lifecycleScope
    override val viewModel: PhoneVerificationViewModel by fragmentScope.viewModel(this) {
        // Parameter order (phone, then prefix) must match the destructuring in the module. A
        // missing phone becomes an empty string there, and requireArguments throws if the fragment
        // has no arguments.
        parametersOf(
            requireArguments().getString(ARG_PHONE),
            requireArguments().getSerializable(ARG_COUNTRY_PHONE_PREFIX) as CountryPhonePrefix?
        )
    }

    override fun layoutRes(): Int = R.layout.fragment_phoneverification

    override fun setupUI() {
        // The spacer gets the status bar's height, so the toolbar below it is not drawn under the
        // status bar.
        phoneVerificationStatusBarHack.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            super.getStatusBarHeight(resources)
        )

        phoneVerificationToolbar.setNavigationOnClickListener {
            navigator?.navigateBack()
        }

        phoneVerificationCountryPrefix.setOnClickListener {
            viewModel.handleCountrySelectorPressed()
        }

        // Every edit goes to the view model as a String, and the resulting phoneNumber comes back
        // through renderViewState.
        phoneVerificationPhoneNumber.setOnTextChangedListener {
            viewModel.handlePhoneNumberChange(it.toString())
        }

        phoneVerificationCode.setOnTextChangedListener {
            viewModel.handleVerificationCodeChange(it.toString())
        }

        phoneVerificationSubmit.setOnClickListener {
            viewModel.handleVerifyPhoneNumberViaSms()
        }

        // Resending goes by call once three SMS were sent.
        phoneVerificationResendCode.setOnClickListener {
            viewModel.handleVerifyPhoneNumberViaCall()
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // Flag and phonePrefix are joined by a single space on one label.
        phoneVerificationCountryPrefix.text = "${viewState.countryPhonePrefix.flag} ${viewState.countryPhonePrefix.phonePrefix}"
        // The phone is only written while the field differs, so typing keeps the cursor.
        if (phoneVerificationPhoneNumber.text.toString() != viewState.phoneNumber) {
            phoneVerificationPhoneNumber.setText(viewState.phoneNumber)
        }
        // Submit is clickable only while the state says the phone can be verified.
        phoneVerificationSubmit.isEnabled = viewState.canVerifyPhone
        // Resending is offered once a first code went out.
        if (viewState.smsSent > 0) phoneVerificationResendCode.visible() else phoneVerificationResendCode.gone()
        // The code field follows the same rule as resend: hidden while smsSent is 0, shown from 1
        // upward.
        if (viewState.smsSent > 0) phoneVerificationCode.visible() else phoneVerificationCode.gone()
        if (viewState.isPhoneFormatInvalid) {
            phoneVerificationErrorLabel.visible()
            // The error text is set only when the label is shown; hiding the label leaves the old
            // text in place.
            phoneVerificationErrorLabel.text = getString(R.string.input_error_phone)
        } else {
            phoneVerificationErrorLabel.gone()
        }
    }

    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            ViewEvents.ShowCountrySelector -> showCountrySelectorDialog()
            // Nothing listens for the SMS itself here: the code is typed by the user.
            ViewEvents.StartSmsListening -> viewModel.handleSmsListeningStarted()
            is ViewEvents.SmsPhoneVerificationSuccess -> {
                // The result is delivered before navigating back, so it still arrives when
                // navigator is null, though the screen then stays open.
                onVerificationResult(viewEvent.phoneNumber, viewEvent.countryPhonePrefix, viewEvent.verificationMethod)
                navigator?.navigateBack()
            }
            // Each error event maps to one string resource, shown as a long toast.
            ViewEvents.ShowSmsVerificationCodeIncorrectError -> longToast(R.string.verification_errorcode)
            ViewEvents.ShowSmsVerificationPhoneInvalidError -> longToast(R.string.input_error_phone)
            ViewEvents.ShowSmsVerificationMaxAttemptsExceecedError -> longToast(R.string.twilio_retrySendSMS_error)
            ViewEvents.ShowSmsVerificationGenericError -> longToast(R.string.generic_error_try_again)
            ViewEvents.ShowNoConnectionError -> longToast(R.string.network_error_body)
        }
    }

    private fun longToast(message: Int) {
        // Without an attached context, the toast is dropped.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    private fun showCountrySelectorDialog() {
        SearchCountryPhonePrefixBottomSheetDialogFragment.newInstance {
            viewModel.handleSelectedCountryPrefixChange(it)
        }.show(childFragmentManager, "SearchCountryPhonePrefixBottomSheetDialogFragment")
    }
}
