/*
 * Carries the settings for one country code: payment options (PayPal, cash), the PSD2 flag,
 * allowed verticals and platforms, and the FAQSLink and subscription terms strings.
 */
package com.melnemex.core.domain.model.newmodel

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatform

data class CountryConfig(
        val countryCode: String,
        val FAQSLink: String,
        val payPalAvailable: Boolean,
        val cashPaymentMethodAvailable: Boolean,
        val availableVerticals: List<BusinessType>,
        val availablePlatforms: List<ScalerPlatform>,
        val psd2Enabled:Boolean,
        val subscriptionTermCondition: String
)
