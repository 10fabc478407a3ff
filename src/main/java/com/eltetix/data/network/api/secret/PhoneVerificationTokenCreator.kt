/*
 * Builds a signed authorization value: an HMAC-SHA512 keyed with the secret's bytes is fed the
 * timestamp, the literal "POST", the path and, when there is a body, the lowercase hex MD5 of that
 * body. The result is the prefix followed by "timestamp:signature". Any exception is reported to
 * the error tracker and turns the result into null instead of propagating.
 */
package com.eltetix.data.network.api.secret

import com.google.android.gms.common.util.Hex
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * get the value of the signature
 */
class PhoneVerificationTokenCreator(
    private val phoneVerificationSecret: String,
    val errorTrackerComponent: ErrorTrackerComponent
) {

    companion object {
        const val PREFIX = "APP "
        private const val ALGORITHM = "HmacSHA512"
    }


    /**
     * Returns null when any step throws, and the caller decides what to do with an unsigned
     * request.
     */
    fun get(timestamp: String, path: String, body: String?): String? {

        var authorization: String? = null
        try {
            val hMac = Mac.getInstance(ALGORITHM)
            val keySpec = SecretKeySpec(phoneVerificationSecret.toByteArray(), ALGORITHM)
            hMac.init(keySpec)
            // The parts go in back to back with no separator, so the order of timestamp, method,
            // path and body hash is part of what gets signed.
            hMac.update(timestamp.toByteArray())
            hMac.update("POST".toByteArray())
            hMac.update(path.toByteArray())


            if(body != null) {
                val md5 = MessageDigest.getInstance("MD5")
                md5.update(body.toByteArray())
                val md5String = Hex.bytesToStringLowercase(md5.digest())
                hMac.update(md5String.toByteArray())
            } else {
                // A null body is still signed, only without the hash part. It is just noted to the
                // tracker.
                errorTrackerComponent.trackError(NonStandardErrorEvent("PHONE_VERIFICATION_NULL_BODY"))
            }

            val signature = Hex.bytesToStringLowercase(hMac.doFinal())

            //final authorization value
            authorization = PREFIX + String.format("%s:%s", timestamp, signature)
        } catch (invalidKeyException: InvalidKeyException) {
            errorTrackerComponent.trackError(NonStandardErrorEvent("PHONE_VERIFICATION_INVALID_KEY_EXCEPTION"))
            invalidKeyException.printStackTrace()
        } catch (nsaException: NoSuchAlgorithmException) {
            errorTrackerComponent.trackError(NonStandardErrorEvent("PHONE_VERIFICATION_NO_SUCH_ALGORITHM_EXCEPTION"))
            nsaException.printStackTrace()
        } catch (exc: Exception) {
            errorTrackerComponent.trackError(NonStandardErrorEvent("PHONE_VERIFICATION_EXCEPTION"))
            exc.printStackTrace()
        }

        return authorization
    }

}
