/*
 * When product data arrives, fills a subscription product cell with the quantity and the localized
 * name, then makes the cell visible.
 */
package com.eltetix.ui.main.shop.checkout

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.Product
import com.eltetix.data.models.SubscriptionsTypeProduct

class ProductCellUpdateHandler(
    private val fragment: CheckoutPaymentFragment,
    private val productCell: View,
    private val subscriptionTypeProduct: SubscriptionsTypeProduct
) : (Product?) -> Unit {
    override fun invoke(product: Product?) {
        // The update is queued on the UI thread through the container; if the fragment has no
        // view, nothing is queued.
        fragment.view?.findViewById<LinearLayout>(R.id.productContainer)?.post {
            product?.let {
                productCell.findViewById<TextView>(R.id.subscriptionProductName)?.apply {
                    // For quantity 2 and the name Shirt, the text reads (x2) Shirt.
                    text = "(x${subscriptionTypeProduct.quantity}) ${it.localizedName}"
                }
                // A null product leaves the cell's visibility as it was.
                productCell.visible()
            }
        }
    }
}
