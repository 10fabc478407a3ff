/*
 * Beauty service model with nested detail, product and image id types, all Serializable so the
 * whole object graph can be serialized.
 */
package com.melnemex.core.domain.model.beauty

import java.io.Serializable

data class BeautyService(
    val id: String,
    val code: String,
    val imageId: ImageId,
    val name: String,
    val description: String,
    val minimumPrice: Float,
    val descriptionDetails: List<DescriptionDetails> = emptyList(),
    val products: List<Product> = emptyList()
): Serializable {
    /**
     * The position value is only stored here; nothing in this class sorts details by it.
     */
    data class DescriptionDetails(
        val position: Int,
        val description: String
    ) : Serializable

    data class Product(
        val id: String,
        val code: String,
        val timing: Int,
        val price: Float
    ) : Serializable

    enum class ImageId {
        HEAD_DEFAULT,
        BACK_DEFAULT,
        LEGS_DEFAULT,
        FULL_BODY_DEFAULT
    }
}
