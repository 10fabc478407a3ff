/*
 * One composed product within a subscription type, where quantity is the only mutable field and
 * starts at 0. Its localized name and description come from Translation.getLocalizedField, given
 * the translations, a field selector and the untranslated value.
 */
package com.eltetix.data.models

data class SubscriptionTypeProductComposed(
    val id: String,
    var quantity: Int = 0,
    val name: String,
    val code: String,
    val imageId: String,
    val description: String? = null,
    val price: Double,
    val priceWithoutVat: Double?,
    val priceType: String,
    val priceBanner: String,
    val translations: List<ProductTranslation>? = null
) {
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
