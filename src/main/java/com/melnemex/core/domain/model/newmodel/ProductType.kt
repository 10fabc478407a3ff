/*
 * Serializable value type for a product category, keyed by id and code, with an optional
 * description and a priority defaulting to zero.
 */
package com.melnemex.core.domain.model.newmodel

import java.io.Serializable

data class ProductType(
    val id: String,
    val code: String,
    val name: String,
    val isActive: Boolean,
    val description: String? = null,
    val priority: Int = 0
): Serializable {
    /**
     * Code strings for four product categories.
     */
    companion object {
        const val LAUNDRY_CODE = "LAUNDRY"
        const val DRYCLEANING_CODE = "DRYCLEANING"
        const val IRON_CODE = "IRON"
        const val OTHER_CODE = "OTHER"
    }
}
