/*
 * Sends an active flag with an optional id, status and task id for logistics tracking.
 */
package com.eltetix.data.network.io.requests

data class LogisticsTrackingBody(
    val active: Boolean,
    val id: String?,
    val status: String?,
    val taskId: String?
)
