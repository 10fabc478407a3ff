/*
 * Shows the email sign-up form: every field edit, checkbox toggle and button press goes to
 * EmailSignUpViewModel, and the screen is redrawn from each ViewState it emits. renderViewState
 * mirrors the selected country, the terms checkbox, the loading state of the register button and
 * per-field validation errors. handleViewEvent turns one-off events into navigation through the
 * optional navigator or into alert dialogs and the country picker sheet. The picker sheet is built
 * with the same callback whether it is opened on demand or re-created by the child fragment
 * factory, so a chosen country always reaches handleSelectedCountryChanged. A verified phone comes
 * back either through onPhoneVerified or through the lambda handed to the navigator, and both
 * routes call handlePhoneVerificationSuccess.
 */
package com.eltetix.ui.authentication.presentation.emailsignup

import android.app.AlertDialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.melnemex.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarBold
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.usecase.NewUserInfoValidationUseCase
import com.eltetix.ui.authentication.presentation.AuthenticationFlowFragment
import com.eltetix.ui.authentication.presentation.AuthenticationNavigator
import com.eltetix.ui.authentication.presentation.StatusBarHeightCalculator
import com.eltetix.ui.authentication.presentation.emailsignup.EmailSignUpViewModel.ViewEvents
import com.eltetix.ui.authentication.presentation.emailsignup.EmailSignUpViewModel.ViewState
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationFragment
import com.eltetix.ui.authentication.presentation.searchcountryprefix.SearchCountryPhonePrefixBottomSheetDialogFragment
import com.eltetix.utils.extensions.toHtml
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

/**
 * Acts as a flow step driven by an injected navigator, as a receiver of phone verification
 * results, and as a source of the status bar height for the spacer view.
 */
class EmailSignUpFragment : JeffViewModelExtFragment<ViewState, ViewEvents, EmailSignUpViewModel>(),
    AuthenticationFlowFragment,
    PhoneVerificationFragment.ResultReceiver,
    StatusBarHeightCalculator {

    companion object {
        fun newInstance(): EmailSignUpFragment = EmailSignUpFragment()
    }

    /**
     * Assigned from outside; while it is null, back, home and phone verification navigation calls
     * are skipped without error.
     */
    override var navigator: AuthenticationNavigator? = null

    /**
     * Resolved from the Koin scope tied to this fragment's lifecycle, so the view model lives as
     * long as that scope.
     */
    override val viewModel: EmailSignUpViewModel by lifecycleScope.viewModel(
        this@EmailSignUpFragment
    )

    /**
     * The factory has to be installed before super.onCreate, because child fragments are
     * re-created during that call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A country sheet restored by super.onCreate is built through newInstance too, so it keeps
        // its callback.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Every class other than the country sheet falls back to FragmentFactory's default
            // instantiation.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == SearchCountryPhonePrefixBottomSheetDialogFragment::class.java.name) {
                    SearchCountryPhonePrefixBottomSheetDialogFragment.newInstance { viewModel.handleSelectedCountryChanged(it) }
                } else super.instantiate(classLoader, className)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Takes the same path as the callback given to navigateToPhoneVerification in handleViewEvent.
     */
    override fun onPhoneVerified(phone: String, country: CountryPhonePrefix, method: PhoneVerificationMethod) {
        viewModel.handlePhoneVerificationSuccess(phone, country, method)
    }

    override fun layoutRes(): Int = R.layout.fragment_email_sign_up

    /**
     * The listeners pass raw text as a String and do no checking here, so validity is decided only
     * by the view model and comes back through userInfoErrors.
     */
    override fun setupUI() {
        // Add statusBar size to app bar
        val statusBarHeight = getStatusBarHeight(resources)
        // The spacer gets exactly the status bar height, so the toolbar content sits below the
        // status bar.
        val params = AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
        requireView().findViewById<View>(R.id.statusBarHack).layoutParams = params

        // Toolbar navigation button
        requireView().findViewById<ToolbarBold>(R.id.tbEmailSignUp).setNavigationOnClickListener {
            navigator?.navigateBack()
        }

        // User info fields
        requireView().findViewById<EditText>(R.id.tietEmail).setOnTextChangedListener {
            viewModel.handleEmailChanged(it.toString())
        }
        requireView().findViewById<EditText>(R.id.tietPassword).setOnTextChangedListener {
            viewModel.handlePasswordChanged(it.toString())
        }
        requireView().findViewById<EditText>(R.id.tietName).setOnTextChangedListener {
            viewModel.handleNameChanged(it.toString())
        }
        requireView().findViewById<EditText>(R.id.tietLastName).setOnTextChangedListener {
            viewModel.handleLastNameChanged(it.toString())
        }
        requireView().findViewById<EditText>(R.id.tietPhone).setOnTextChangedListener {
            viewModel.handlePhoneChanged(it.toString())
        }
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListener {
            viewModel.handleRegisterPressed()
        }
        requireView().findViewById<LinearLayout>(R.id.countrySelector).setOnClickListener {
            viewModel.handleCountrySelectorPressed()
        }

        initLegalText()

        requireView().findViewById<TextView>(R.id.tvTextLegal).setOnClickListener {
            // Tapping the label sends the opposite of the checkbox's current state. For example,
            // if the box is unchecked, true is sent, and when renderViewState then checks the box,
            // its change listener fires and sends true a second time.
            viewModel.handleTermsAndConditionsChanged(!requireView().findViewById<CheckBox>(R.id.cbTextLegal).isChecked)
        }
        requireView().findViewById<CheckBox>(R.id.cbTextLegal).setOnCheckedChangeListener { _, isChecked ->
            viewModel.handleTermsAndConditionsChanged(isChecked)
        }
    }

    private fun initLegalText() {
        // Each link is an HTML anchor whose text is the localized label with its first letter
        // capitalized, and whose target is the URL from CountryConfig.
        val termsLink = CountryConfig.getUrlTermsAndConditions().let { link ->
            "<a href='$link'>${getString(R.string.registry_termsAndConditions).capitalize()}</a>"
        }
        val privacyLink = CountryConfig.getUrlPrivacyPolicy().let { link ->
            "<a href='$link'>${getString(R.string.registry_privacyPolicy).capitalize()}</a>"
        }
        // The terms link is passed as the first format argument and the privacy link as the
        // second.
        val text = getString(R.string.termsConditionsPrivacyPolicyRead_text).format(
            termsLink,
            privacyLink
        )

        requireView().findViewById<TextView>(R.id.tvTextLegal).apply {
            this.text = text.toHtml()
            // LinkMovementMethod is what makes the anchors in the HTML text respond to taps and
            // open their URLs.
            movementMethod = LinkMovementMethod.getInstance()
            isClickable = true
            setAutoLinkMask(Linkify.ALL)
        }
    }

    /**
     * Called with each new state and sets every view it touches, so the views reflect that state
     * alone and not the order of earlier calls.
     */
    override fun renderViewState(viewState: ViewState) {
        with(viewState.selectedCountryPhonePrefix) {
            requireView().findViewById<TextView>(R.id.tvFlagCountry).text = flag
            requireView().findViewById<TextView>(R.id.tvPrefixCountry).text = phonePrefix
        }

        requireView().findViewById<CheckBox>(R.id.cbTextLegal).isChecked =
            viewState.areTermsAndConditionsAccepted

        // While loading, the button is disabled and its label is cleared so that only the animated
        // image shows. The drawable must be an AnimationDrawable, or the cast throws.
        if (viewState.isLoading) {
            requireView().findViewById<Button>(R.id.btnRegister).isEnabled = false
            requireView().findViewById<Button>(R.id.btnRegister).text = null
            (requireView().findViewById<ImageView>(R.id.ivRegisterLoading).drawable as AnimationDrawable).start()
            requireView().findViewById<ImageView>(R.id.ivRegisterLoading).visible()
        } else {
            // Outside loading, the button is enabled only when the view model reports canSignUp.
            requireView().findViewById<Button>(R.id.btnRegister).isEnabled =
                viewState.canSignUp
            requireView().findViewById<Button>(R.id.btnRegister).text =
                getString(R.string.register)
            requireView().findViewById<ImageView>(R.id.ivRegisterLoading).gone()
            (requireView().findViewById<ImageView>(R.id.ivRegisterLoading).drawable as AnimationDrawable).stop()
        }

        // Sets an error only on the fields named in the list.
        viewState.userInfoErrors.forEach {
            handleUserInfoValidationError(it)
        }
    }

    /**
     * exhaustive makes the when an expression, so adding a ViewEvents subtype without a branch
     * here stops compilation.
     */
    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            ViewEvents.NavigateToHome -> navigator?.navigateToHome()
            is ViewEvents.ShowPhoneVerification ->
                navigator?.navigateToPhoneVerification(viewEvent.phone, viewEvent.country) { phone, country, method ->
                    viewModel.handlePhoneVerificationSuccess(phone, country, method)
                }
            // An already registered email and an already registered phone both show the same
            // dialog.
            ViewEvents.ShowEmailAlreadyRegisteredError,
            ViewEvents.ShowPhoneAlreadyRegisteredError -> showUserAlreadyRegisteredErrorDialog()
            ViewEvents.ShowCountrySelector -> showCountrySelectorDialog()
            ViewEvents.ShowRegistrationUnknownError -> showUnknownRegistrationErrorDialog()
        }.exhaustive
    }

    /**
     * Retry calls handleRegisterPressed again, so the registration is re-run with whatever the
     * view model holds at that moment. Cancel only dismisses the dialog.
     */
    private fun showUnknownRegistrationErrorDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)
            .setTitle(R.string.register_title_problems)
            .setMessage(R.string.register_problems)
            .setPositiveButton(R.string.retry) { _, _ -> viewModel.handleRegisterPressed() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Has only an OK button, so the user must change the email or phone and press register again.
     */
    private fun showUserAlreadyRegisteredErrorDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)
            .setTitle(R.string.ups)
            .setMessage(R.string.com_mrjeffapp_customer_exception_CustomerAlreadyRegistered)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * The numbers 7 and 2 are only format arguments for the minimum-length message; this method
     * does no checking itself.
     */
    private fun handleUserInfoValidationError(error: NewUserInfoValidationUseCase.Errors) {
        when (error) {
            NewUserInfoValidationUseCase.Errors.InvalidPassword -> {
                requireView().findViewById<AppCompatEditText>(R.id.tietPassword).error =
                    getString(R.string.input_error_min_length, 7)
            }
            NewUserInfoValidationUseCase.Errors.InvalidEmailFormat -> {
                requireView().findViewById<TextInputEditText>(R.id.tietEmail).error =
                    getString(R.string.errorformatmail)
            }
            NewUserInfoValidationUseCase.Errors.InvalidPhoneFormat -> {
                requireView().findViewById<TextInputEditText>(R.id.tietPhone).error =
                    getString(R.string.input_error_phone)
            }
            NewUserInfoValidationUseCase.Errors.InvalidName -> {
                requireView().findViewById<TextInputEditText>(R.id.tietName).error =
                    getString(R.string.input_error_min_length, 2)
            }
            NewUserInfoValidationUseCase.Errors.InvalidLastName -> {
                requireView().findViewById<TextInputEditText>(R.id.tietLastName).error =
                    getString(R.string.input_error_min_length, 2)
            }
        }.exhaustive
    }

    /**
     * A new sheet is shown on every ShowCountrySelector event, under a fixed tag in the child
     * fragment manager, which is the manager the factory from onCreate is installed on.
     */
    private fun showCountrySelectorDialog() {
        SearchCountryPhonePrefixBottomSheetDialogFragment.newInstance {
            viewModel.handleSelectedCountryChanged(it)
        }.show(
            childFragmentManager,
            "SearchCountryPhonePrefixBottomSheetDialogFragment"
        )
    }
}
