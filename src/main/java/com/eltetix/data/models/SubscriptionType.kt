/*
 * Holds one subscription type's catalog data: prices, periodicity, products, composed products and
 * FAQs. Its localized name and description come from Translation.getLocalizedField, which is given
 * the translations list, a field selector and the plain value. Only name has an explicit JSON key;
 * the other properties map by their own names.
 */
package com.eltetix.data.models

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

class SubscriptionType constructor(
    val id: String,
    var code: String?,

    @SerializedName("name")
    var name: String?,
    var description: String?,
    var price: Double?,
    var logisticsPrice: Double?,
    var priceWithLogistics: Double?,
    var subscriptionTypePeriodicity: SubscriptionTypePeriodicity? = null,
    var subscriptionTypeProducts: ArrayList<SubscriptionsTypeProduct>? = null,
    var productComposeds: ArrayList<SubscriptionTypeProductComposed>? = null,
    var faqs: ArrayList<SubscriptionTypeFaq>? = null,
    var createdAt: DateTime?,
    val translations: List<ProductTranslation>? = null
) {
    /**
     * Prints only id, code, name, price and the three lists, leaving out description, both
     * logistics prices, periodicity, createdAt and translations.
     */
    override fun toString(): String =
        "SubscriptionType(id='$id', code='$code', title='$name', price=$price, " +
                "subscriptionTypeProductsComposed=$subscriptionTypeProducts, products=$productComposeds, faqs=$faqs)"

    fun getLocalizedName(): String? {
        return Translation.getLocalizedField(translations, Translation.Field.NAME, name)
    }

    fun getLocalizedDescription(): String? {
        return Translation.getLocalizedField(
            translations,
            Translation.Field.DESCRIPTION,
            description
        )
    }
}
