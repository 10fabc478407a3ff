/*
 * One action: its actionType and untyped attribute values under string keys.
 */
package com.melnemex.core.data.dto

data class PendingActionApi(
    val actionType: String,
    val attributes: Map<String, Any>,
)
