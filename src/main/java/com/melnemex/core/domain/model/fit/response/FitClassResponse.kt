/*
 * Describes one scheduled class as Gson parses it; every field is nullable, so an absent JSON key
 * leaves null.
 */
package com.melnemex.core.domain.model.fit.response

import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate

/**
 * The class_type and class_type_id keys fill separate properties. classTypeId and date are var, so
 * they can be reassigned after parsing. Hour, minutes and duration arrive as strings.
 */
data class FitClassResponse (
    @SerializedName("id") val id: String?,
    @SerializedName("class_type") var classTypeId: String?,
    @SerializedName("class_type_id") val _classTypeId: String?,
    @SerializedName("sport_name") val sportName: String?,
    @SerializedName("class_name") val className: String?,
    @SerializedName("professional_name") val professionalName: String?,
    @SerializedName("location") val locationId: String?,
    @SerializedName("remaining_spots") val remainingSpots: Int?,
    @SerializedName("total_spots") val totalSpots: Int?,
    @SerializedName("hour") val hour: String?,
    @SerializedName("minutes") val minutes: String?,
    @SerializedName("date") var date: LocalDate?,
    @SerializedName("im_participant") val participant: Boolean?,
    @SerializedName("reservation_id") val bookingId: String?,
    @SerializedName("class_participant_id") val classParticipantId: String?,
    @SerializedName("duration") val duration: String?
)
