/*
 * Participant entry parsed by Gson; only has_participated has an explicit key, the rest map by
 * property name.
 */
package com.melnemex.core.domain.model.fit.response

import com.google.gson.annotations.SerializedName

data class AttendantResponse(
    val id: String,
    @SerializedName("has_participated")
    val hasParticipated: Boolean,
    val imageUrl: String?,
    val name: String,
    val lastName: String?,
    val username: String?
)
