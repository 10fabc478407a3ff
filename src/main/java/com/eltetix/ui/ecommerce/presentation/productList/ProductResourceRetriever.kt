/*
 * Turns a Product into the strings the product list shows: a localized name, a price with currency
 * and an optional prefix, and an image URL. The class is open and keeps its two services
 * protected, so subclasses can use them.
 */
package com.eltetix.ui.ecommerce.presentation.productList

import android.content.Context
import arrow.core.getOrElse
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.model.newmodel.Translation
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.models.Product.PriceBanner

open class ProductResourceRetriever(
    protected val localizationService: LocalizationService,
    protected val userSession: UserSession
) {
  /**
   * Uses the translation matching the current locale tag and falls back to the product's own name
   * when none matches.
   */
  fun getProductName(product: Product): String =
      localizationService.getLocaleTagForCurrentLanguage().let { localeTag ->
        Translation.findTranslationForLocale(product.translations, localeTag)
            .map { it.name }
            .getOrElse { product.name }
      }

  fun getFormattedPrice(product: Product, context: Context): String {
    val priceType: String = product.priceType
    // Uses the VAT-free price whenever the session hides taxes.
    val formattedPrice = CountryLocale.getFormattedPriceTypeWithCurrency(
        if (!userSession.showTaxes()) {
          product.priceWithoutVat.toDouble()
        } else {
          product.price.toDouble()
        },
        priceType
    )
    val countryType = CountryType.getEnum(SessionPrefs.getCountryCode())
    val fromString = if (PriceBanner.PRICE_FROM.toString() == product.priceBanner)
      context.getString(R.string.from) + " "
    else
      ""


    // For TR the prefix goes after the price, so price P with prefix X reads "P X " instead of "X
    // P".
    return when (countryType) {
      CountryType.TR -> "$formattedPrice $fromString"
      else -> "$fromString$formattedPrice"
    }
  }

  fun getProductImageUrl(product: Product): String =
      "https://images.example/android/low/${product.imageId}.png"
}
