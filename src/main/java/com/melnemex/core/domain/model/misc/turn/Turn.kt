/*
 * Holds one turn linking a customer and a provider, with its status, its timing type and its
 * reserved services, in a shape Gson can read from JSON.
 */
package com.melnemex.core.domain.model.misc.turn

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.misc.BusinessType

data class Turn(
    val id: String,
    val number: String,
    val status: Status,
    val providerName: String,
    val confirmedDate: String?,
    val providerId: String,
    val customerId: String,
    @SerializedName("businessCode")
    val businessType: BusinessType,
    val requestedDate: String,
    val customerName: String,
    val customerLocale: String?,
    val customerEmail: String?,
    val customerPhoneNumber: String?,
    val providerAddressNumber: String,
    val providerAddressDetails: String?,
    val customerLastName: String?,
    val providerAddress: String,
    val providerCode: String,
    val bookedDate: String? = null,
    val type: Type = Type.INSTANT,
    val reservations: List<TurnService>?
) {
    enum class Status {
        AWAITING,
        ABSENT,
        IN_PROGRESS,
        COMPLETED,
        CANCELLED;
    }

    enum class Type {
        INSTANT,
        SCHEDULED
    }

    /**
     * Each reservation carries only an optional product category.
     */
    data class TurnService(
        val productCategory: String?,
    )
}
