/*
 * Binds one cart entry to a product row: it loads the product image asynchronously with Coil,
 * fills the name, price and quantity labels, shows a check mark when the quantity is non-zero, and
 * forwards minus, plus and row taps to the three callbacks given by the adapter.
 */
package com.eltetix.ui.ecommerce.presentation.productList

import coil.imageLoader
import coil.request.ImageRequest
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.databinding.ItemEcommerceProductBinding
import com.melnemex.generic.framework.extension.view.setVisibleOrInvisible
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import com.eltetix.ui.checkout.domain.model.CartProduct

class ProductViewHolder(
    private val binding: ItemEcommerceProductBinding,
    private val productResourceRetriever: ProductResourceRetriever,
    private val onRemoveProduct: (Product) -> Unit,
    private val onAddProduct: (Product) -> Unit,
    private val onProductClicked: (Product) -> Unit,
) : BindingListAdapterBuilder.ViewHolder<ItemEcommerceProductBinding, CartProduct>(binding) {

    override fun bind(item: CartProduct) {
        // Destructuring depends on CartProduct's component order, with the product first and the
        // quantity second.
        val (product, cantidad) = item

        with(binding) {
            with(ivProductImageBackground) {
                // The request is queued rather than run, so the image appears after bind returns,
                // targeting this same image view.
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(productResourceRetriever.getProductImageUrl(product))
                        .target(this)
                        .build()
                )
            }
            tvProductNameLabel.text = productResourceRetriever.getProductName(product)
            tvProductPriceLabel.text =
                productResourceRetriever.getFormattedPrice(product, binding.root.context)
            with(ivCheck) {
                // Any non-zero quantity shows the check: 0 hides it, 3 shows it.
                setVisibleOrInvisible(cantidad != 0)
            }
            tvProductQuantity.text = "$cantidad"

            // Listeners are set again on each bind, so a recycled holder reports the product it
            // currently shows rather than one it showed before.
            ivProductMinus.setOnClickListener {
                onRemoveProduct(product)
            }

            ivProductAdd.setOnClickListener {
                onAddProduct(product)
            }

            root.setOnClickListener {
                onProductClicked(product)
            }
        }
    }
}
