/*
 * Hosts the authentication screens in a single container and implements AuthenticationNavigator
 * for them, handing itself to each AuthenticationFlowFragment as it attaches. Sign up is put in
 * place with replace. Login, email sign-up, password recovery and phone verification are added on
 * top with back stack entries, so back removes them one at a time. Google sign-in keeps its
 * success and failure callbacks in fields and starts an activity for result with request code 100.
 * onActivityResult sends that code to the stored callbacks and forwards every other result to the
 * Facebook callback manager. navigateToHome starts MainLoaderActivity and finishes this activity
 * together with the ones below it that share its affinity.
 */
package com.eltetix.ui.authentication.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.melnemex.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.library.localization.UserLanguageAwareActivity
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.presentation.emailsignup.EmailSignUpFragment
import com.eltetix.ui.authentication.presentation.newlogin.LoginFragment
import com.eltetix.ui.authentication.presentation.phoneverification.PhoneVerificationFragment
import com.eltetix.ui.authentication.presentation.recoverpassword.RecoverPasswordFragment
import com.eltetix.ui.authentication.presentation.signup.SignUpFragment
import com.eltetix.ui.main.MainLoaderActivity

class AuthenticationActivity : UserLanguageAwareActivity(), AuthenticationNavigator {

    /**
     * One manager for the activity's lifetime. attemptFacebookSignUp registers its LoginManager
     * callback against it, and onActivityResult feeds it every non-Google result, which is what
     * makes those callbacks fire.
     */
    private val facebookCallbackManager = CallbackManager.Factory.create()

    /**
     * Holds the callbacks of the most recent attemptGoogleSignUp, and each new attempt overwrites
     * the previous pair. The no-op defaults mean a Google result that arrives before any attempt
     * does nothing.
     */
    private var onGoogleSignUpSuccessStrategy: (GoogleSignInAccount) -> Unit = {}
    private var onGoogleSignUpFailStrategy: () -> Unit = {}

    companion object {

        /**
         * Compared in onActivityResult: a Google ApiException with this status code calls neither
         * strategy.
         */
        private const val USER_CANCELLATION_CODE = 12501

        /**
         * Starts the activity with a plain intent that carries no extras or flags.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, AuthenticationActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        makeStatusBarTransparent()
        // Uses replace with no back stack entry, so sign up is the root screen and back from it
        // leaves the activity. A recreated activity keeps the screens the system restored.
        if (savedInstanceState == null) navigateToSignUp()
    }

    /**
     * Runs for every attached fragment, including ones restored after recreation, so each flow
     * fragment gets the current activity as its navigator.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is AuthenticationFlowFragment) {
            fragment.navigator = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 must match the request code passed to startActivityForResult in attemptGoogleSignUp.
        // Google results are handled here and are never forwarded to the Facebook manager.
        if (requestCode == 100) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails. A null account is also routed
                // to the fail strategy.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    onGoogleSignUpSuccessStrategy.invoke(account)
                } else {
                    onGoogleSignUpFailStrategy.invoke()
                }
            } catch (e: ApiException) {
                // Any other status code, for example a network failure, reaches the fail strategy.
                if (e.statusCode != USER_CANCELLATION_CODE) {
                    onGoogleSignUpFailStrategy.invoke()
                }
            }
        } else {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * LAYOUT_FULLSCREEN lets content draw under the transparent status bar, so layouts must allow
     * for the top inset. LIGHT_STATUS_BAR switches the status icons to dark for light backgrounds.
     */
    private fun makeStatusBarTransparent() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    private fun navigateToSignUp() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flAuthenticationFragmentContainer, SignUpFragment.newInstance())
            .commit()
    }

    /**
     * Pops the topmost added screen. When the stack is empty and only sign up remains, the default
     * handling runs and leaves the activity.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Fragments go through the same logic as the system back button.
     */
    override fun navigateBack() {
        onBackPressed()
    }

    /**
     * Registers a fresh callback on the shared LoginManager before each login and asks only for
     * the email read permission. The result comes back through onActivityResult into
     * facebookCallbackManager.
     */
    override fun attemptFacebookSignUp(onFailure: (FacebookException) -> Unit, onSuccess: (LoginResult) -> Unit) {
        LoginManager.getInstance().apply {
            registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    onSuccess.invoke(result)
                }

                override fun onCancel() {
                    // Cancellation is ignored
                }

                override fun onError(error: FacebookException) {
                    onFailure.invoke(error)
                }
            })
            logInWithReadPermissions(this@AuthenticationActivity, listOf("email"))
        }
    }

    /**
     * The strategies must be stored before the sign-in activity starts, so that onActivityResult
     * finds them. The options request an ID token for the client id from resources, plus email,
     * profile and id.
     */
    override fun attemptGoogleSignUp(onFailure: () -> Unit, onSuccess: (GoogleSignInAccount) -> Unit) {
        onGoogleSignUpSuccessStrategy = onSuccess
        onGoogleSignUpFailStrategy = onFailure
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_oauth_client_id))
            .requestEmail()
            .requestProfile()
            .requestId()
            .build()
        val signInClient = GoogleSignIn.getClient(this@AuthenticationActivity, options)
        startActivityForResult(signInClient.signInIntent, 100)
    }

    /**
     * Uses add rather than replace, so the screen underneath stays in the container, and names the
     * back stack entry. The new screen slides in from the end edge.
     */
    override fun navigateToLogin() {
        val loginFragment = LoginFragment.newInstance()
        loginFragment.enterTransition = Slide(Gravity.END)
        supportFragmentManager.beginTransaction()
            .add(R.id.flAuthenticationFragmentContainer, loginFragment)
            .addToBackStack("LoginFragment")
            .commit()
    }

    override fun navigateToEmailSignUp() {
        val emailSignUpFragment = EmailSignUpFragment.newInstance()
        emailSignUpFragment.enterTransition = Slide(Gravity.END)
        supportFragmentManager.beginTransaction()
            .add(R.id.flAuthenticationFragmentContainer, emailSignUpFragment)
            .addToBackStack("EmailSignUpFragment")
            .commit()
    }

    override fun navigateToRestorePassword() {
        val recoverPasswordFragment = RecoverPasswordFragment.newInstance()
        recoverPasswordFragment.enterTransition = Slide(Gravity.END)
        supportFragmentManager.beginTransaction()
            .add(R.id.flAuthenticationFragmentContainer, recoverPasswordFragment)
            .addToBackStack("RecoverPasswordFragment")
            .commit()
    }

    /**
     * The result callback reaches the fragment through newInstance. countryPhonePrefix may be
     * null, and the fragment then has no preset prefix to show.
     */
    override fun navigateToPhoneVerification(
        phone: String,
        countryPhonePrefix: CountryPhonePrefix?,
        onVerificationResult: (String, CountryPhonePrefix, PhoneVerificationMethod) -> Unit
    ) {
        val phoneFragment = PhoneVerificationFragment.newInstance(phone, countryPhonePrefix, onVerificationResult)
        phoneFragment.enterTransition = Slide(Gravity.END)
        supportFragmentManager.beginTransaction()
            .add(R.id.flAuthenticationFragmentContainer, phoneFragment)
            .addToBackStack("PhoneVerificationFragment")
            .commit()
    }

    override fun navigateToHome() {
        startActivity(Intent(this, MainLoaderActivity::class.java))
        // Clears this activity and the activities below it with the same affinity, so back from
        // home does not return to authentication.
        finishAffinity()
    }
}
