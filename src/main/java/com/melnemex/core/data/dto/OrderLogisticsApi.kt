/*
 * Immutable value of three non-null strings, nested in OrderApi as its logistics field.
 */
package com.melnemex.core.data.dto

data class OrderLogisticsApi(
    val id: String,
    val code: String,
    val name: String
)
