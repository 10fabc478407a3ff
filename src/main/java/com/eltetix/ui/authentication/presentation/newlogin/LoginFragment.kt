/*
 * Login screen that sends email and password edits and button presses to LoginViewModel, enables
 * the login button from its view state, and reacts to view events. Each event goes first to the
 * shared social authentication handler, and only events it does not handle reach the email error
 * and restore-password branches. Facebook login goes through a hidden SDK button that a custom
 * button clicks. Google and Facebook failures both show dialogs whose primary button repeats the
 * same calls. Navigation is done through the optional navigator, so it is skipped while the host
 * has not set one.
 */
package com.eltetix.ui.authentication.presentation.newlogin

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.login.widget.LoginButton
import com.google.android.material.appbar.AppBarLayout
import com.melnemex.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarBold
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.presentation.AuthenticationFlowFragment
import com.eltetix.ui.authentication.presentation.AuthenticationNavigator
import com.eltetix.ui.authentication.presentation.SocialAuthenticationViewEventsHandler
import com.eltetix.ui.authentication.presentation.SocialAuthenticationViewModel
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationFragment
import com.eltetix.ui.authentication.presentation.StatusBarHeightCalculator
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class LoginFragment :
    JeffViewModelExtFragment<LoginViewModel.ViewState, SocialAuthenticationViewModel.ViewEvents, LoginViewModel>(),
    SocialAuthenticationViewEventsHandler,
    AuthenticationFlowFragment,
    PhoneVerificationFragment.ResultReceiver,
    StatusBarHeightCalculator {

    /**
     * Set by the hosting authentication flow; every use goes through a safe call, so back and
     * restore-password navigation do nothing while it is null.
     */
    override var navigator: AuthenticationNavigator? = null

    /**
     * Resolved through Koin from this fragment's lifecycle scope, so the view model follows that
     * scope's lifetime.
     */
    override val viewModel: LoginViewModel by lifecycleScope.viewModel(this)

    companion object {
        fun newInstance(): LoginFragment = LoginFragment()
    }

    /**
     * The customer being verified is the session's: the social sign-up stored it before opening
     * verification.
     */
    override fun onPhoneVerified(phone: String, country: CountryPhonePrefix, method: PhoneVerificationMethod) {
        // The handler runs inside map on the session's customer and gets the unwrapped customer
        // together with the verified phone, country prefix and method.
        viewModel.userSession.customer.map { viewModel.handlePhoneVerificationSuccess(it, phone, country, method) }
    }

    override fun layoutRes(): Int = R.layout.fragment_new_login

    override fun setupUI() {
        // Spacer view sized to the status bar so the content sits below it
        val statusBarHeight = getStatusBarHeight(resources)
        // Full width, with a height equal to the status bar height returned by getStatusBarHeight.
        val params = AppBarLayout.LayoutParams(MATCH_PARENT, statusBarHeight)
        requireView().findViewById<View>(R.id.statusBarHack).layoutParams = params

        requireView().findViewById<ToolbarBold>(R.id.tbLogin).setNavigationOnClickListener { navigator?.navigateBack() }

        // Every edit sends the whole current text, so the view model always holds the latest value
        // when it works out canLogin.
        requireView().findViewById<EditText>(R.id.tietEmail).setOnTextChangedListener { viewModel.handleEmailChanged(it.toString()) }
        requireView().findViewById<EditText>(R.id.tietPassword).setOnTextChangedListener { viewModel.handlePasswordChanged(it.toString()) }

        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener { viewModel.handleLoginPressed() }

        // Asks for the email permission, and setting fragment to this ties the SDK login flow to
        // this fragment.
        requireView().findViewById<LoginButton>(R.id.btnFacebookLoginSdk).setPermissions("email")
        requireView().findViewById<LoginButton>(R.id.btnFacebookLoginSdk).fragment = this
        // The custom button forwards the click to the hidden SDK button, which starts the Facebook login flow
        requireView().findViewById<LinearLayout>(R.id.btnFacebookLogin).setOnClickListener {
            // The SDK click starts the Facebook flow first, then the view model is told that
            // Facebook sign-up was pressed.
            requireView().findViewById<LoginButton>(R.id.btnFacebookLoginSdk).performClick()
            viewModel.handleFacebookSignUpPressed()
        }
        requireView().findViewById<LinearLayout>(R.id.btnGoogleLogin).setOnClickListener { viewModel.handleGoogleSignUpPressed() }

        requireView().findViewById<TextView>(R.id.tvForgottenPassword).setOnClickListener { viewModel.handleForgotPasswordPressed() }
    }

    override fun renderViewState(viewState: LoginViewModel.ViewState) {
        // This is the only view state rendered; the login button stays disabled until the view
        // model reports canLogin.
        requireView().findViewById<Button>(R.id.btnLogin).isEnabled = viewState.canLogin
    }

    override fun handleViewEvent(viewEvent: SocialAuthenticationViewModel.ViewEvents) {
        // The shared handler returns false for events it does not handle, and only those reach the
        // when below.
        if (!handleSocialAuthenticationViewEvent(viewEvent, navigator, viewModel)) {
            // Any event that is neither handled by the shared handler nor listed here throws
            // IllegalArgumentException.
            when (viewEvent) {
                // A ShowEmailLoginError and any InvalidEmailInfo show the same dialog, and the
                // InvalidEmailInfo's contents are not used.
                LoginViewModel.ViewEvents.ShowEmailLoginError, is LoginViewModel.ViewEvents.InvalidEmailInfo -> showInvalidEmailError()
                LoginViewModel.ViewEvents.NavigateToRestorePassword -> navigator?.navigateToRestorePassword()
                else -> throw IllegalArgumentException("Unknown event: $viewEvent")
            }.exhaustive
        }
    }

    /**
     * A dialog with only a title and a description, and no button actions attached.
     */
    private fun showInvalidEmailError() {
        CustomizableAlertDialog
                .Builder(requireContext())
                .title(R.string.login_modal_error_text)
                .description(R.string.login_modal_error)
                .buildAndShow()
    }

    /**
     * The primary button retries by calling handleGoogleSignUpPressed again, and no action is
     * attached to the secondary button.
     */
    override fun showGoogleAuthenticationError() {
        CustomizableAlertDialog
                .Builder(requireContext())
                .drawable(R.drawable.ic_alert_jeff)
                .primaryText(R.string.jeff_access_error_tryAgain_button)
                .secondaryText(R.string.jeff_access_error_changeSocial_button)
                .title(R.string.jeff_access_google_error)
                .onPrimary { viewModel.handleGoogleSignUpPressed() }
                .buildAndShow()
    }

    override fun showFacebookAuthenticationError() {
        CustomizableAlertDialog
                .Builder(requireContext())
                .drawable(R.drawable.ic_alert_jeff)
                .primaryText(R.string.jeff_access_error_tryAgain_button)
                .secondaryText(R.string.jeff_access_error_changeSocial_button)
                .title(R.string.jeff_access_facebook_error)
                .onPrimary {
                    // This uses view? with safe calls, so when the dialog action runs without a
                    // view the SDK click is skipped but the view model call still happens.
                    view?.findViewById<LoginButton>(R.id.btnFacebookLoginSdk)?.performClick()
                    viewModel.handleFacebookSignUpPressed()
                }
                .buildAndShow()
    }
}
