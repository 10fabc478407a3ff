/*
 * Maps a ProductTypeApi DTO into the domain ProductType.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.data.dto.ProductTypeApi
import com.melnemex.core.domain.model.newmodel.ProductType

interface ProductTypeApiMapper {
    /**
     * A missing active flag counts as inactive.
     */
    fun ProductTypeApi.toProductType() = ProductType(
        id = id,
        code = code,
        name = name,
        isActive = active ?: false,
        description = description,
    )
}
