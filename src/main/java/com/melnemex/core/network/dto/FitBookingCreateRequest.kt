/*
 * Request body listing the classes to book and whether participation is online.
 */
package com.melnemex.core.network.dto

data class FitBookingCreateRequest(
    val classes: List<String>,
    val is_online_participation: Boolean
)
