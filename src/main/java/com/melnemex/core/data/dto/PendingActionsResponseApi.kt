/*
 * Wraps the pending action list in the actions field, declared non-nullable.
 */
package com.melnemex.core.data.dto

data class PendingActionsResponseApi(
    val actions: List<PendingActionApi>,
)
