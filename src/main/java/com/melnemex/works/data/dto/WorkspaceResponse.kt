/*
 * Describes a workspace; only id and name are non-null, while contact, location, image and
 * capacity details may be absent.
 */
package com.melnemex.works.data.dto

data class WorkspaceResponse(
    val id: String,
    val name: String,
    val description: String?,
    val addressDetail: String?,
    val phoneNumber: String?,
    val countryCode: String?,
    val cityName: String?,
    val images: List<WorkspaceImage>?,
    val maxCapacity: Int?,
) {
    data class WorkspaceImage(
        val name: String,
        val description: String,
        val uri: String,
    )
}
