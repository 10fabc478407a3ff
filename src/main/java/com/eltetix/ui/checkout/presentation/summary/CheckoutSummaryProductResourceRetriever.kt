/*
 * Picks the price to show for cart items, product subtotals, cart subtotals and order totals, and
 * formats it as currency for the current language. Each public price method gathers a with-VAT and
 * a without-VAT amount, lets choosePriceWithOrWithoutVat pick one from the session's tax setting,
 * then passes it to getFormattedPriceForCurrentLocale.
 */
package com.eltetix.ui.checkout.presentation.summary

import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.session.UserSession
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.models.PurchasePrice
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.ui.ecommerce.presentation.productList.ProductResourceRetriever
import java.util.Locale

class CheckoutSummaryProductResourceRetriever(
    localizationService: LocalizationService,
    userSession: UserSession
) : ProductResourceRetriever(localizationService, userSession) {

    fun getFormattedPrice(product: CartProduct): String {
        val priceToDisplay = choosePriceWithOrWithoutVat(product.price.toDouble(), product.priceWithoutVat.toDouble())
        return getFormattedPriceForCurrentLocale(priceToDisplay)
    }

    /**
     * Missing amounts become 0.0, so an empty purchase still formats a zero price.
     */
    fun getProductsSubtotalFormattedPrice(purchasePrice: PurchasePrice): String {
        val priceWithVat = purchasePrice.productsAmount ?: 0.0
        // Without-VAT falls back to the with-VAT amount, then to zero: productsAmountWithoutVat
        // null and productsAmount 10.0 gives 10.0 in either tax mode.
        val priceWithoutVat = purchasePrice.productsAmountWithoutVat ?: purchasePrice.productsAmount ?: 0.0

        val priceToDisplay = choosePriceWithOrWithoutVat(priceWithVat, priceWithoutVat)
        return getFormattedPriceForCurrentLocale(priceToDisplay)
    }

    fun getCartSubtotalFormattedPrice(cart: Cart): String {
        val priceToDisplay = choosePriceWithOrWithoutVat(cart.totalPrice.toDouble(), cart.totalPriceWithoutVat.toDouble())
        return getFormattedPriceForCurrentLocale(priceToDisplay)
    }

    fun getTotalFormattedPrice(purchasePrice: PurchasePrice): String {
        val priceWithVat = purchasePrice.totalAmount
        // A null without-VAT total falls back to totalAmount, so both candidates are equal and the
        // tax setting changes nothing.
        val priceWithoutVat = purchasePrice.totalAmountWithoutVat?.toDouble() ?: purchasePrice.totalAmount

        val priceToDisplay = choosePriceWithOrWithoutVat(priceWithVat, priceWithoutVat)
        return getFormattedPriceForCurrentLocale(priceToDisplay)
    }

    /**
     * The tax setting is read from the session on every call, so a changed setting shows on the
     * next format without rebuilding this object.
     */
    private fun choosePriceWithOrWithoutVat(priceWithVat: Double, priceWithoutVat: Double): Double {
        val showPriceWithVat = userSession.showTaxes()
        return if (showPriceWithVat) {
            priceWithVat
        } else {
            priceWithoutVat
        }
    }

    fun getFormattedPriceForCurrentLocale(price: Double): String {
        val localeTag: LocaleTag = localizationService.getLocaleTagForCurrentLanguage()
        // A Locale is built from the tag's language and region, and CountryLocale turns the amount
        // into a currency string for that locale.
        val locale = Locale(localeTag.language, localeTag.region)

        return CountryLocale.getFormattedPriceWithCurrency(price, locale)
    }
}
