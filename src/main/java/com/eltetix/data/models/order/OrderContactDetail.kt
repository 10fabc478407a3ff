/*
 * Carries the name, phone number and email of an order contact.
 */
package com.eltetix.data.models.order

data class OrderContactDetail(
    val fullName: String,
    val phoneNumber: String,
    val email: String
)
