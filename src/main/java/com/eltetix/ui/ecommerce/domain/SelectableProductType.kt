/*
 * Wraps a product category with its selection state for the category list.
 */
package com.eltetix.ui.ecommerce.domain

import com.melnemex.core.domain.model.newmodel.ProductType

data class SelectableProductType(val productType: ProductType,
    val isSelected: Boolean = false)
