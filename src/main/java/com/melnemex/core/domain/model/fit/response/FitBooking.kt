/*
 * Holds one class booking, with its snake_case JSON keys mapped to camelCase properties through
 * Gson annotations.
 */
package com.melnemex.core.domain.model.fit.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; only
 * deletedAt is nullable.
 */
data class FitBooking(
  val id: String = "",
  @SerializedName("class_id")
  val classId: String = "",
  @SerializedName("user_id")
  val userId: String = "",
  @SerializedName("has_participated")
  val hasParticipated: Boolean = false,
  @SerializedName("has_canceled")
  val hasCanceled: Boolean = false,
  @SerializedName("cancel_date")
  val cancelDate: String = "",
  @SerializedName("created_at")
  val createdAt: String = "",
  @SerializedName("updated_at")
  val updatedAt: String = "",
  @SerializedName("deleted_at")
  val deletedAt: String? = null,
)
