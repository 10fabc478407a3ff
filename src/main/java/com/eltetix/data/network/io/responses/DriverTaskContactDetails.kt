/*
 * Driver name and phone, plus a task's date, type and status, all as nullable strings.
 */
package com.eltetix.data.network.io.responses

data class DriverTaskContactDetails(
    val driverName: String?,
    val driverPhone: String?,
    val taskDate: String?,
    val taskType: String?,
    val taskStatus: String?
)
