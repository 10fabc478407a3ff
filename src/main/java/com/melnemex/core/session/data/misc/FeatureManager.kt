/*
 * Decides whether an app feature is on by checking a per-country rule, based on the stored country
 * code from SessionPrefs, and a fixed on/off table; both must allow it.
 */
package com.melnemex.core.session.data.misc

import com.melnemex.core.session.data.prefs.SessionPrefs

/**
 * Feature manager is the class in change to know which feature is enabled and which is not
 */
object FeatureManager {

    /**
     * A feature missing from this table counts as disabled, and ONECLIK and URGENCY are off in
     * every country.
     */
    private val availabilityDictionary: HashMap<FEATURE, Boolean> = hashMapOf(
            FEATURE.WHATSHAPP to true,
            FEATURE.SUBSCRIPTIONS to true,
            FEATURE.CREDIT_CARD_AMEX_CONEKTA to true,
            FEATURE.LOGISTIC_LOCAL to true,
            FEATURE.BRAINTREE_PAYMENT to true,
            FEATURE.CASH_PAYMENT to true,
            FEATURE.ONECLIK to false,
            FEATURE.URGENCY to false
    )

    fun isFeatureEnabled(feature: FEATURE): Boolean {
        val countryCode = SessionPrefs.countryCode
        // Example: with country code "ES", CASH_PAYMENT fails its country rule and is off, while
        // BRAINTREE_PAYMENT passes and its table entry of true turns it on.
        return when (feature) {
            FEATURE.CREDIT_CARD_AMEX_CONEKTA -> countryCode == "MX"
            FEATURE.LOGISTIC_LOCAL -> countryCode != "ES"
            FEATURE.BRAINTREE_PAYMENT -> countryCode == "ES" || countryCode == "MX"
            FEATURE.CASH_PAYMENT -> countryCode != "ES"
            FEATURE.URGENCY -> countryCode == "ES" || countryCode == "AR" || countryCode == "PE"
            else -> true
        } && availabilityDictionary[feature] ?: false
    }

    enum class FEATURE {
        WHATSHAPP,
        SUBSCRIPTIONS,
        CREDIT_CARD_AMEX_CONEKTA,
        LOGISTIC_LOCAL,
        BRAINTREE_PAYMENT,
        CASH_PAYMENT,
        ONECLIK,
        URGENCY
    }

}
