/*
 * Declares the navigation and social sign-in operations that authentication screens call on their
 * host, which AuthenticationActivity implements. Screen changes return nothing, except phone
 * verification, whose callback receives the phone, a non-null prefix and the verification method.
 * Facebook and Google attempts report back only through the success and failure callbacks passed
 * to them.
 */
package com.eltetix.ui.authentication.presentation

import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod

interface AuthenticationNavigator {

    fun navigateBack()

    fun navigateToLogin()

    fun navigateToEmailSignUp()

    fun navigateToRestorePassword()

    fun navigateToPhoneVerification(
        phone: String,
        countryPhonePrefix: CountryPhonePrefix?,
        onVerificationResult: (String, CountryPhonePrefix, PhoneVerificationMethod) -> Unit
    )

    fun navigateToHome()

    fun attemptFacebookSignUp(
        onFailure: (FacebookException) -> Unit,
        onSuccess: (LoginResult) -> Unit
    )

    fun attemptGoogleSignUp(
        onFailure: () -> Unit,
        onSuccess: (GoogleSignInAccount) -> Unit
    )
}
