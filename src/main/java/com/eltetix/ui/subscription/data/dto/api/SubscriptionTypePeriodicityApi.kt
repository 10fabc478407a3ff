/*
 * Identifies a subscription type's periodicity by id and code.
 */
package com.eltetix.ui.subscription.data.dto.api

data class SubscriptionTypePeriodicityApi(
    val id: String,
    val code: String
)
