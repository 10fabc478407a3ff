/*
 * Exchanges a Facebook or Google sign-in for a backend jwt. Both public entry points hand the
 * email, social id and social token to internalSocialJwtLogin, which sends one CustomerService
 * request and reports a jwt, a signed-up flag and an error through the caller's callback. The
 * object gets localizationService through Koin, so Koin has to be started before the first login.
 */
package com.eltetix.managers

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CustomerService
import com.eltetix.ui.authentication.data.dto.request.SocialSignUpRequest
import com.eltetix.ui.authentication.domain.model.SocialSignUpSource
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

object LoginSocialManager : KoinComponent {
    private val localizationService: LocalizationService by inject()

    fun facebookLogin(
        accessToken: String,
        data: JSONObject,
        phoneNumber: String? = null,
        activity: AppCompatActivity,
        callback: (String?, AppCompatActivity, Boolean?, ApiCallback2.Error?) -> Unit,
        registrationNeeded: () -> Unit
    ) {
        // JSONObject.getString throws JSONException when "email" or "id" is missing, so no request
        // is sent and the callback is never invoked.
        val email = data.getString("email")
        val facebookId = data.getString("id")
        // A null jwt always reaches the caller with signedUp false. The activity is passed back
        // unchanged, so the caller can act on it when the response arrives.
        internalSocialJwtLogin(SocialSignUpSource.FACEBOOK, email, facebookId, accessToken) { jwt, signedUp, error ->
            if (jwt == null) {
                callback(null, activity, false, error)
                return@internalSocialJwtLogin
            }
            callback(jwt, activity, signedUp, error)
        }
    }

    fun googlePlusRegister(
        signInAccount: GoogleSignInAccount,
        phoneNumber: String? = null,
        callback: (String?, Boolean, ApiCallback2.Error?) -> Unit
    ) {
        // Missing account fields become empty strings. If any of the three is empty, no request is
        // sent and the callback reports a null jwt with a null error.
        val email = signInAccount.email ?: ""
        val googleId = signInAccount.id ?: ""
        val idToken = signInAccount.idToken ?: ""

        if (email.isNotEmpty() && googleId.isNotEmpty() && idToken.isNotEmpty()) {
            internalSocialJwtLogin(SocialSignUpSource.GOOGLE, email, googleId, idToken) { jwt, signedUp, error ->
                if (jwt == null) {
                    callback(null, false, error)
                    return@internalSocialJwtLogin
                }
                callback(jwt, signedUp, error)
            }
        } else {
            callback(null, false, null)
        }
    }

    private fun internalSocialJwtLogin(
        socialSource: SocialSignUpSource,
        email: String,
        socialId: String,
        socialToken: String,
        callback: (String?, Boolean, ApiCallback2.Error?) -> Unit
    ) {
        // The locale tag is sent as its string form, together with the stored country code, in the
        // request body next to the social token.
        val tag = localizationService.getLocaleTagForCurrentLanguage()
        ApiService.getService(CustomerService::class.java)
            .generateTokenSocial(socialSource, SocialSignUpRequest(socialToken, tag.toString(), SessionPrefs.getCountryCode()))
            .enqueue(object : ApiCallback2<HashMap<String, String>>() {
                override fun onSuccess(response: HashMap<String, String>?) {
                    // A successful response without a "token" key gives a null jwt and a null
                    // error. onError instead forwards the failure, which lets the caller tell the
                    // two cases apart.
                    if (response != null && response.containsKey("token")) {
                        // "signedUp" counts only when present and non-empty
                        val signedUpValue = response["signedUp"]
                        // toBoolean ignores case, so "true" or "TRUE" gives true. Values such as
                        // "yes" or "1" give false, and a missing or empty value also gives false.
                        val signedUp = if (signedUpValue?.isNotEmpty() == true) signedUpValue.toBoolean() else false
                        callback(response["token"] as String, signedUp, null)
                    } else {
                        callback(null, false, null)
                    }
                }
                // Request failures are reported as a null jwt, signedUp false and the received
                // error.
                override fun onError(error: ApiCallback2.Error) {
                    callback(null, false, error)
                }
            })
    }
}
