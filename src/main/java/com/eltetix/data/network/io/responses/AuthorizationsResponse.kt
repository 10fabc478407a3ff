/*
 * Joins authorizations to their ecommerce products, both held in nullable wrappers, and returns
 * only the authorizations that found a product.
 */
package com.eltetix.data.network.io.responses

import com.eltetix.data.models.Authorization
import com.eltetix.data.models.Embedded
import com.eltetix.data.models.EmbeddedAuthorizations
import com.eltetix.data.models.EmbeddedProducts

class AuthorizationsResponse{
    var authorizations: Embedded<EmbeddedAuthorizations>? = null
    var products: Embedded<EmbeddedProducts>? = null

    /**
     * Gives each authorization the first product whose id equals its work-order productId, then
     * collects it. For example, productIds 5 and 9 against products 5 and 7 give one item. A null
     * at any level gives an empty list.
     */
    fun getAuthorizationsWithEcommerceProducts(): List<Authorization> {
        val auths = mutableListOf<Authorization>()
        try {
            authorizations?.embedded?.authorizations?.forEach { authorization ->
                // Skips the authorization if no product matches and goes on with the next one.
                products?.embedded?.products?.firstOrNull { it.id == authorization.productWorkOrder.productId }?.let { product ->
                    authorization.productEcommerce = product
                    auths.add(authorization)
                }
            }
        } catch (e: Exception) {
            // An exception ends the walk, but authorizations matched before it are still returned.
            e.printStackTrace()
        }
        return auths.toList()
    }
}
