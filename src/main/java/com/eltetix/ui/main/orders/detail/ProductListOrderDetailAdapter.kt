/*
 * Shows the products of an order as RecyclerView rows with name, quantity and, optionally, a price
 * and product-type image. Each bind reads the entry at the position and sets the name and quantity
 * texts. Then it either hides the image and stops, or formats the row total with a country's
 * locale and sets the image. The localization service is injected through Koin.
 */
package com.eltetix.ui.main.orders.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either

import com.melnemex.R
import com.melnemex.core.payments.CurrencyRetriever
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.models.Product

import java.util.Locale

import kotlinx.coroutines.runBlocking

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * With drawPrices false, rows show only name and quantity. With a null country, prices go through
 * CountryLocale instead of a country lookup.
 */
class ProductListOrderDetailAdapter(
    private val products: List<ProductEntry>,
    private val drawPrices: Boolean = true,
    private val country: String? = null
) : RecyclerView.Adapter<ProductListOrderDetailAdapter.ProductListViewHolder>(),
    KoinComponent,
    CurrencyRetriever {
    /**
     * The delegate resolves this lazily, so the lookup only happens for rows that price with a
     * non-null country.
     */
    private val localizationService by inject<LocalizationService>()
    inner class ProductListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.order_detail_product_cell, parent, false)
        return ProductListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) {
        runBlocking {
            val (product, productQuantity) = products[position]
            val productName = product.localizedName
            // A quantity of 1 or less shows empty text; a quantity of 3 shows "x 3".
            val amountText = if (productQuantity > 1) "x $productQuantity" else ""
            val productTypeImageId = product.productType?.productTypeImageResourceId

            holder.itemView.findViewById<TextView>(R.id.productName)?.text =
                productName
            holder.itemView.findViewById<TextView>(R.id.productQuantIty)?.text =
                amountText
            // The early return leaves only the runBlocking block, so the price text is never set
            // for these rows.
            if (!drawPrices) {
                holder.itemView.findViewById<ImageView>(R.id.productTypeImageView)?.gone()
                return@runBlocking
            }

            // The price is the row total: quantity times unit price.
            val productPricing = if (country == null) {
                val price = productQuantity * product.price
                CountryLocale.getFormattedPriceWithCurrency(price)
            } else {
                // Falls back to the device locale when the country has no known locale tag
                val locale =
                    when (val localeEither =
                        localizationService.getDefaultLocaleTagForCountry(country)) {
                        is Either.Left -> Locale.getDefault()
                        is Either.Right -> {
                            val localeTag = localeEither.b
                            // Only the language and region of the tag are kept for formatting
                            // through getAmountByLocale.
                            java.util.Locale(localeTag.language, localeTag.region)
                        }
                    }
                val price = productQuantity * product.price
                getAmountByLocale(price, locale)
            }
            holder.itemView.findViewById<TextView>(R.id.productPrice)?.text =
                productPricing

            // The image is cleared when the product has no type or no image resource.
            productTypeImageId?.let {
                // Both branches write the image, so a recycled row never keeps the previous
                // product's picture.
                holder.itemView.findViewById<ImageView>(R.id.productTypeImageView)?.setImageResource(
                    it
                )
            } ?: holder.itemView.findViewById<ImageView>(R.id.productTypeImageView)?.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Destructured on bind into the product and its ordered quantity.
     */
    data class ProductEntry(val product: Product, val productQuantity: Int)
}
