/*
 * Builds a domain Workspace from its response and fills absent optional fields with defaults:
 * empty address and phone, -1 max capacity and no images. Each image contributes only its uri.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.WorkspaceResponse
import com.melnemex.works.domain.model.Workspace

interface WorkspaceMapper {

    fun WorkspaceResponse.toWorkspace(): Workspace {
        return Workspace(
            id = id,
            name = name,
            address = addressDetail ?: "",
            description = description,
            phoneNumber = phoneNumber ?: "",
            maxCapacity = maxCapacity ?: -1,
            images = images?.map { it.uri } ?: emptyList()
        )
    }

}
