/*
 * Workspace details as domain data; rooms defaults to an empty list when not supplied.
 */
package com.melnemex.works.domain.model

data class Workspace(
    val id: String,
    val name: String,
    val address: String,
    val description: String?,
    val phoneNumber: String,
    val maxCapacity: Int,
    val images: List<String>,
    val rooms: List<Room> = emptyList()
)
