/*
 * Maps a cart entry to the code of its global product, giving null when the product has no global
 * product.
 */
package com.eltetix.viewmodels

import com.eltetix.managers.CartManager

object CartProductCodeSelector : (CartManager.CartEntry) -> String? {
    override fun invoke(cartEntry: CartManager.CartEntry): String? {
        return cartEntry.product.globalProduct?.code
    }
}
