/*
 * Runs the sign-up screen. The social, email and login buttons pass taps to SignUpViewModel, and
 * the fragment reacts to the events it emits by navigating through the navigator or by showing
 * error dialogs. Each event goes first to the shared social authentication handler, and only the
 * events it leaves are handled here. The screen also builds the legal text with links that open in
 * WebViewActivity, sets the login prompt in bold, reports onboarding page swipes, and hands
 * phone-verification results back to the view model.
 */
package com.eltetix.ui.authentication.presentation.signup

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.melnemex.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.resources.adapters.CustomTypefaceSpan
import com.melnemex.core.resources.ui.customview.WebViewActivity
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.generic.framework.extension.view.handleUrlClicks
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.presentation.AuthenticationFlowFragment
import com.eltetix.ui.authentication.presentation.AuthenticationNavigator
import com.eltetix.ui.authentication.presentation.SocialAuthenticationViewEventsHandler
import com.eltetix.ui.authentication.presentation.SocialAuthenticationViewModel
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationFragment
import com.eltetix.utils.extensions.toHtml
import kotlinx.android.synthetic.main.fragment_new_sign_up.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class SignUpFragment :
    JeffViewModelExtFragment<SignUpViewModel.EmptyViewState, SocialAuthenticationViewModel.ViewEvents, SignUpViewModel>(),
    AuthenticationFlowFragment, SocialAuthenticationViewEventsHandler, PhoneVerificationFragment.ResultReceiver {

    /**
     * The view model comes from a Koin scope tied to this fragment's lifecycle.
     */
    override val viewModel: SignUpViewModel by lifecycleScope.viewModel(this)
    /**
     * This is set from outside the fragment; while it is null, the navigation calls below are
     * skipped by the safe calls.
     */
    override var navigator:AuthenticationNavigator? = null

    /**
     * Builds two anchor tags from the country-specific URLs and capitalized labels, then
     * substitutes them into the format string in that order, so the string's placeholders must
     * take the terms before the policy.
     */
    private fun setTermsAndConditions(tv: TextView) {
        val pathTermsAndConditions = CountryConfig.getUrlTermsAndConditions()
        val nameTermsAndConditions = getString(R.string.registry_termsAndConditions).capitalize()
        val termsAndConditions = "<a href='${pathTermsAndConditions}'>${nameTermsAndConditions}</a>"
        val pathPrivacyPolicy = CountryConfig.getUrlPrivacyPolicy()
        val namePrivacyPolicy = getString(R.string.registry_privacyPolicy).capitalize()
        val privacyPolicy = "<a href='${pathPrivacyPolicy}'>${namePrivacyPolicy}</a>"
        val termsStringBase = getString(R.string.termsConditionsPrivacyPolicySignUp_text)
        val termsString = String.format(termsStringBase, termsAndConditions, privacyPolicy)
        tv.apply {
            text = termsString.toHtml()
            movementMethod = LinkMovementMethod.getInstance()
            isClickable = true
            autoLinkMask = Linkify.ALL
            // LinkMovementMethod makes the anchors tappable, and handleUrlClicks sends each tapped
            // URL to WebViewActivity.
            handleUrlClicks { url ->
                WebViewActivity.launch(requireContext(), url)
            }
        }
    }
    /**
     * The customer being verified is the session's: the social sign-up stored it before opening
     * verification.
     */
    override fun onPhoneVerified(phone: String, country: CountryPhonePrefix, method: PhoneVerificationMethod) {
        // The session customer goes through map, so the view model gets it together with the
        // verified phone, country and method.
        viewModel.userSession.customer.map { viewModel.handlePhoneVerificationSuccess(it, phone, country, method) }
    }

    override fun layoutRes()= R.layout.fragment_new_sign_up

    override fun renderViewState(viewState: SignUpViewModel.EmptyViewState) {

    }

    override fun setupUI() {
        // The SDK button gets its permission and its host fragment here, before the visible button
        // can trigger it.
        btnFacebookLoginSdkSignUp.setPermissions("email")
        btnFacebookLoginSdkSignUp.setFragment(this)
        btnFacebookSignUp.setOnClickListener {
            // The visible button only forwards the tap to the SDK button and then notifies the
            // view model.
            btnFacebookLoginSdkSignUp.performClick()
            viewModel.handleFacebookSignUpPressed()
        }
        btnGoogleSignUp.setOnClickListener { viewModel.handleGoogleSignUpPressed() }
        btnEmailSignUp.setOnClickListener { viewModel.handleEmailSignUpPressed() }
        tvLoginLabel.setOnClickListener { viewModel.handleLoginPressed() }
        setTermsAndConditions(tvLegal)
        // The login call to action is shown in bold after the question
        val userQuestion = getText(R.string.jeff_access_userQuestion_label).toString()
        val login = getString(R.string.jeff_access_login_button)
        val loginLabel = SpannableStringBuilder("$userQuestion $login")
        // Example: a 20-character question and a 5-character login make a 26-character text. The
        // span runs from 20 to 26, covering the space and the login word, and EXCLUSIVE_INCLUSIVE
        // extends it to any text added at its end.
        loginLabel.setSpan(
            CustomTypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.bold)),
            userQuestion.length,
            (userQuestion + login).length + 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvLoginLabel.text = loginLabel

        // If the motion container has no pager, no callback is registered; otherwise each selected
        // page position goes to the view model.
        mlSignUpMotionContainer.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.handleOnboardingSwipe(position)
            }
        })
    }
    override fun handleViewEvent(viewEvent: SocialAuthenticationViewModel.ViewEvents) {
        // The shared handler returns false for events it does not handle. Only then are the email
        // and login navigations checked, and any other event throws IllegalArgumentException.
        if (!handleSocialAuthenticationViewEvent(viewEvent,navigator,viewModel)) {
            when (viewEvent) {
                SignUpViewModel.ViewEvents.NavigateToEmailSignUp -> navigator?.navigateToEmailSignUp()
                SignUpViewModel.ViewEvents.NavigateToLogin -> navigator?.navigateToLogin()
                else -> throw IllegalArgumentException("Unknown event: $viewEvent")
            }.exhaustive
        }
    }


    /**
     * The primary button retries Google sign-up; the secondary button gets no action here.
     */
    override fun showGoogleAuthenticationError() {
        CustomizableAlertDialog.Builder(requireContext())
            .drawable(R.drawable.ic_alert_jeff)
            .primaryText(R.string.jeff_access_error_tryAgain_button)
            .secondaryText(R.string.jeff_access_error_changeSocial_button)
            .title(R.string.jeff_access_google_error)
            .onPrimary {
                viewModel.handleGoogleSignUpPressed()
            }
            .buildAndShow()
    }

    override fun showFacebookAuthenticationError() {
        CustomizableAlertDialog.Builder(requireContext())
            .drawable(R.drawable.ic_alert_jeff)
            .primaryText(R.string.jeff_access_error_tryAgain_button)
            .secondaryText(R.string.jeff_access_error_changeSocial_button)
            .title(R.string.jeff_access_facebook_error)
            .onPrimary {
                viewModel.handleGoogleSignUpPressed()
            }
            .buildAndShow()
    }

    companion object {
        /**
         * It takes no arguments, so the fragment needs no argument bundle.
         */
        fun newInstance() = SignUpFragment()
    }

}
