/*
 * Describes a relax service together with its description lines and priced products, and
 * implements java.io.Serializable.
 */
package com.melnemex.core.domain.model.relax

import java.io.Serializable

/**
 * category is the only mutable field and starts at AT_HUB; both lists default to empty but still
 * accept null.
 */
data class RelaxService(
    val id: String,
    val code: String,
    val imageId: String,
    val name: String,
    val description: String,
    val minimumPrice: Float,
    val descriptionDetails: List<DescriptionDetails>? = emptyList(),
    val products: List<Product>? = emptyList(),
    var category: RelaxCategory? = RelaxCategory.AT_HUB
) : Serializable {

    data class DescriptionDetails(
        val position: Int,
        val description: String
    )

    data class Product(
        val id: String,
        val code: String,
        val timing: Int,
        val price: Float
    )
}
