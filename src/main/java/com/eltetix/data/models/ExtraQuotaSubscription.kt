/*
 * Immutable value holding an id, a quantity, a payment id and a creation date string.
 */
package com.eltetix.data.models

data class ExtraQuotaSubscription(
    val id: String,
    val quantity: Int,
    val paymentId: String,
    val creationDate: String
)
