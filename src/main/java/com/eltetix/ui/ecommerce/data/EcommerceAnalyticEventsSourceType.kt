package com.eltetix.ui.ecommerce.data

/**
 * Enum de las fuentes o sources para los eventos de compras / e-commerce.
 */
internal enum class EcommerceAnalyticEventsSourceType(val value: String) {
    /**
     * Only value is sent; FROM_BOTTOM_CART sends "shopping_cart", not "bottom_cart".
     */
    FROM_CARD("card"),
    FROM_BOTTOM_CART("shopping_cart"),
    FROM_CART("cart"),
    FROM_BOTTOM_CARD("bottom_card");
}
