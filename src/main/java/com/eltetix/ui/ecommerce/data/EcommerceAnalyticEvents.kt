package com.eltetix.ui.ecommerce.data

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val NAVIGATION_VIEW_PRODUCTS = "NAVIGATION_VIEW_PRODUCTS"

private const val ACTION_CLICK_SHOPPING_CART = "ACTION_CLICK_SHOPPING_CART"

private const val ACTION_CLICK_PRODUCT_DETAIL = "ACTION_CLICK_PRODUCT_DETAIL"

private const val PURCHASE_REMOVE_PRODUCT_CART = "PURCHASE_REMOVE_PRODUCT_CART"

private const val PURCHASE_ADD_PRODUCT_CART = "PURCHASE_ADD_PRODUCT_CART"

private const val SCROLL_CATEGORIES_VIEW_PRODUCTS = "SCROLL_CATEGORIES_VIEW_PRODUCTS"

private const val ACTION_CLICK_RETURN_HOME_VERTICALS = "ACTION_CLICK_RETURN_HOME_VERTICALS"

private const val ACTION_CLICK_CLOSE_SHOPPING_CART = "ACTION_CLICK_CLOSE_SHOPPING_CART"

private const val ACTION_CLICK_PRODUCT_CATEGORY = "ACTION_CLICK_PRODUCT_CATEGORY"

/**
 * The literals "Category" and "Source" used below hold the same text as CATEGORY and SOURCE; a key
 * change must touch both so every event keeps one key.
 */
private const val PROVIDER_CODE = "provider_code"
private const val CATEGORY = "Category"
private const val SOURCE = "Source"

/**
 * Sealed with a private constructor, so only the subclasses here build events. The name is the
 * constant's text, and events built without parameters send an empty map.
 */
internal sealed class EcommerceAnalyticEvents private constructor(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    /**
     * Evento cuando se carga la pantalla de productos correspondiente a una categoria en
     * concreto.
     */
    class NavigationViewProducts(
        providerCode: String,
        productCode: String
    ) : EcommerceAnalyticEvents(
        NAVIGATION_VIEW_PRODUCTS, hashMapOf(
            PROVIDER_CODE to providerCode,
            "Category" to productCode
        )
    )

    /**
     * Sends only the enum's value string, for example FROM_BOTTOM_CART gives Source =
     * "shopping_cart".
     */
    class ActionClickShoppingCart(
        sourceType: EcommerceAnalyticEventsSourceType
    ) : EcommerceAnalyticEvents(
        ACTION_CLICK_SHOPPING_CART, hashMapOf("Source" to sourceType.value)
    )

    /**
     * Evento que se dispara cuando el usuario visualiza el detalle de un producto.
     */
    object ActionClickProductDetail : EcommerceAnalyticEvents(
        ACTION_CLICK_PRODUCT_DETAIL
    )

    /**
     * Same Source parameter shape as ActionClickShoppingCart and PurchaseAddProductCart.
     */
    class PurchaseRemoveProductCart(
        sourceType: EcommerceAnalyticEventsSourceType
    ) : EcommerceAnalyticEvents(
        PURCHASE_REMOVE_PRODUCT_CART, hashMapOf("Source" to sourceType.value)
    )

    class PurchaseAddProductCart(
        sourceType: EcommerceAnalyticEventsSourceType
    ) : EcommerceAnalyticEvents(
        PURCHASE_ADD_PRODUCT_CART, hashMapOf("Source" to sourceType.value)
    )

    /**
     * Evento que se dispara cuando el usuario abre el menu de las categorias.
     */
    object ScrollCategoriesViewProducts : EcommerceAnalyticEvents(
        SCROLL_CATEGORIES_VIEW_PRODUCTS
    )

    /**
     * Evento que se dispara cuando el usuario da click en el botón de vuelva a la lista principal de servicios.
     */
    object ActionClickReturnHomeVerticals : EcommerceAnalyticEvents(
        ACTION_CLICK_RETURN_HOME_VERTICALS
    )

    /**
     * Carries no parameters, unlike ActionClickShoppingCart, so the source of the close is not
     * recorded.
     */
    object ActionClickCloseShoppingCart : EcommerceAnalyticEvents(
        ACTION_CLICK_CLOSE_SHOPPING_CART
    )

    /**
     * Evento que se dispara cuando el usuario da click en una categoria de productos.
     */
    class ActionClickProductCategory(
        productCode: String
    ) : EcommerceAnalyticEvents(
        ACTION_CLICK_PRODUCT_CATEGORY, hashMapOf(CATEGORY to productCode)
    )
}
