/*
 * Holds a provider's active subscription pricing, discounts and metadata as parsed by Gson, with
 * the JSON field "providerId" filling the id that Identifier declares.
 */
package com.melnemex.core.domain.model.misc

import com.google.gson.annotations.SerializedName

data class ProviderActiveSubscriptionType(
    @SerializedName("providerId")
    override val id: String,
    val preOpening: Boolean,
    val price: Float,
    val priceWithDiscount: Float,
    val preOpeningDiscount: Int,
    val businessCode: String?,
    val code: String?,
    val countryCode: String?,
    val active: Boolean?,
    val creationDate: String?,
    val lastModificationDate: String?,
    val scheduleSubscriptionOnCreation: Boolean?,
    val priceWithoutVat: Float?,
    val taxes: Taxes?
): Identifier
