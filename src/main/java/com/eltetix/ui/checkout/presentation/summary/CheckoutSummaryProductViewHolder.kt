/*
 * Binds one cart line in the checkout summary list: name, price, quantity, plus/minus buttons and
 * a rounded product image. Text comes from CheckoutSummaryProductResourceRetriever, and taps on
 * the buttons are passed to callbacks supplied by the list's owner.
 */
package com.eltetix.ui.checkout.presentation.summary

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.databinding.ItemSummaryProductBinding
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.utils.Utils

class CheckoutSummaryProductViewHolder(
    itemView: View,
    private val resourceRetriever: CheckoutSummaryProductResourceRetriever,
    private val onRemoveProductPressed: (CartProduct) -> Unit,
    private val onAddProductPressed: (CartProduct) -> Unit,
) : ListAdapterBuilder.ViewHolder<CartProduct>(itemView) {

    /**
     * The view binding is created once per holder, so bind only updates views and does not look
     * them up again.
     */
    private val binding: ItemSummaryProductBinding = ItemSummaryProductBinding.bind(itemView)

    /**
     * Runs again each time a recycled view gets a new item, so the click listeners are set again
     * here and always capture the current item, not the one the view showed before.
     */
    override fun bind(item: CartProduct) {
        // The item is destructured into its product, used for the name and image, and its
        // quantity.
        val (product, quantity) = item

        with(binding) {
            tvSummaryProductName.text = resourceRetriever.getProductName(product)
            tvSummaryProductPrice.text = resourceRetriever.getFormattedPrice(item)
            tvSummaryProductQuantity.text = quantity.toString()
            ivSummaryProductMinus.setOnClickListener { onRemoveProductPressed(item) }
            ivSummaryProductAdd.setOnClickListener { onAddProductPressed(item) }
            ivSummaryProductImage.loadSquare(product)
        }
    }

    /**
     * Loads the product's square image URL into this view through Coil's shared loader, with a
     * corner radius of 12 on each corner.
     */
    private fun ImageView.loadSquare(product: Product) {
        val context = this.context
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest
            .Builder(context)
            .data(Utils.getProductSquareImageUrl(product))
            .target(this)
            .transformations(RoundedCornersTransformation(12f, 12f, 12f, 12f))
            .build()

        // enqueue is asynchronous, so bind returns before the image arrives.
        imageLoader.enqueue(request)
    }
}
