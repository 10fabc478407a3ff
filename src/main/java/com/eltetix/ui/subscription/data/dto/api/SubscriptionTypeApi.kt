/*
 * Holds one subscription type as the API returns it, with its periodicity, products, FAQs and
 * translations as nested DTOs; only the two without-VAT prices are nullable.
 */
package com.eltetix.ui.subscription.data.dto.api

import com.melnemex.core.data.dto.FaqApi
import com.melnemex.core.data.dto.TranslationApi

data class SubscriptionTypeApi(
    val id: String,
    val code: String,
    val name: String,
    val description: String,
    val price: Float,
    val priceWithoutVat: Float?,
    val subscriptionTypePeriodicity: SubscriptionTypePeriodicityApi,
    val subscriptionTypeProducts: List<SubscriptionTypeProductApi>,
    val faqs: List<FaqApi>,
    val translations: List<TranslationApi>,
    val logisticsPrice: Float,
    val logisticsPriceWithoutVat: Float?,
    val priceWithLogistics: Float,
    val savingPercentage: Int
)
