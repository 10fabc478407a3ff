/*
 * Utils builds product image URLs from a product code or a product's imageId, turns a country code
 * into map bounds, and launches Play Store, referral-share and contact-email intents. The
 * country-bounds table is filled once when the object is created and only read afterwards. Every
 * intent helper needs a Context that can start activities or read string resources.
 */
package com.eltetix.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.Product

// Singleton class

object Utils : ProductImageUrlRetriever {

    /**
     * The code is placed into the URL path as given, with no encoding, so it must already be
     * URL-safe.
     */
    override fun getProductImagePathFromCode(code: String): String =
        "https://cdn.example/android/low/$code.png"

    override fun getProductSquareImageFromCode(code: String) =
        "https://cdn.example/ecommerce/$code@2x.jpg"

    /**
     * Uses the product's imageId, not its code, so this can differ from
     * getProductSquareImageFromCode for the same product.
     */
    override fun getProductSquareImageUrl(product: Product) =
        "https://cdn.example/ecommerce/${product.imageId}@2x.jpg"

    /**
     * The two fields are only ever passed as corner points to a bounds builder.
     */
    data class CountryBound(val northWest: LatLng, val southEst: LatLng)

    /**
     * Keys are matched case-sensitively, and "WORLD" is the fallback entry for codes with no entry
     * of their own.
     */
    private val countriesBounds = hashMapOf(
        "WORLD" to CountryBound(LatLng(41.207274, -127.569564), LatLng(-33.767302, 59.305246)),
        "ES" to CountryBound(LatLng(43.939033, -9.915222), LatLng(35.935308, 2.169739)),
        "CO" to CountryBound(LatLng(9.968783, -79.804804), LatLng(-3.8424, -65.742304)),
        "PE" to CountryBound(LatLng(-1.477095, -83.602267), LatLng(-16.177362, -65.892306)),
        "MX" to CountryBound(LatLng(32.187013, -121.878402), LatLng(16.60699, -86.502425)),
        "CL" to CountryBound(LatLng(-15.776041, -79.670125), LatLng(-47.895106, -65.643957))
    )

    fun countryLatLngBoundsFromCountryCode(countryCode: String): LatLngBounds {
        /**
         * An unknown code such as "FR", or a lowercase "es", falls back to the WORLD box.
         */
        val countryLatLngBounds = countriesBounds[countryCode] ?: countriesBounds["WORLD"]
        /**
         * The builder returns the smallest box that contains both points, so the order in which
         * the corners are added does not matter.
         */
        return LatLngBounds.Builder()
            .include(countryLatLngBounds?.northWest)
            .include(countryLatLngBounds?.southEst)
            .build()
    }

    fun openAppInGooglePlay(context: Context) {
        val appPackageName = context.packageName
        // The market: scheme is tried first, and any exception here falls through to the web URL.
        // A failure in that second call is not caught.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: Exception) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    fun launchIntentShareReferral(
        context: Context,
        referralUrl: String,
        priceFormatted: String,
        couponCode: String
    ) {
        val message = context.getString(R.string.referral_share_message)
        // The resource string must take its three placeholders in this order: price, referral URL,
        // coupon code.
        val shareString = String.format(message, priceFormatted, referralUrl, couponCode)

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.referral_share_title, priceFormatted)
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString)
        // A chooser is shown on every call, even if the user has set a default share app.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_with)))
    }

    /**
     * Only builds the intent and returns it, so the caller must start it. The message/rfc822 type
     * limits the handlers to email-capable apps.
     */
    fun contactEmailIntent(context: Context, emailAddress: String): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "message/rfc822"
        shareIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.emailsubject))
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.emailbody))
        return shareIntent
    }

}
