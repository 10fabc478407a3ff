/*
 * Describes one order as read from JSON. Gson fills each property from the key in its
 * @SerializedName, so Kotlin names may differ, as productOrder from productsOrder and links from
 * _links. Dates stay raw strings, customer and payment details stay string maps, and prices and
 * provider data nest in their own types.
 */
package com.melnemex.core.domain.model.beauty.order

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.beauty.price.PriceDetails
import com.melnemex.core.domain.model.beauty.product.ProductOrder
import com.melnemex.core.domain.model.misc.provider.ProviderDetail
import com.melnemex.core.domain.model.misc.Links

/**
 * Only id and productOrder are declared non-null; every other field is nullable, so readers must
 * handle absent values.
 */
data class Order(
    @SerializedName("id")
    val id: String,

    @SerializedName("channel")
    val channel: String?,

    @SerializedName("lastModifiedDate")
    val lastModifiedDate: String?,

    @SerializedName("productsOrder")
    val productOrder: ArrayList<ProductOrder>,

    @SerializedName("orderDate")
    val orderDate: String?,

    @SerializedName("channelTurn")
    val channelTurn: String?,

    @SerializedName("customerDetails")
    val customerDetails: HashMap<String, String>?,

    @SerializedName("paymentDetails")
    val paymentDetails: HashMap<String, String>?,

    @SerializedName("creationDate")
    val creationDate: String?,

    @SerializedName("turnId")
    val turnId: String?,

    @SerializedName("priceDetails")
    val priceDetails: PriceDetails?,

    @SerializedName("providerDetails")
    val providerDetails: ProviderDetail?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("paymentMethod")
    val paymentMethod: String?,

    @SerializedName("_links")
    val links: Links?
)
