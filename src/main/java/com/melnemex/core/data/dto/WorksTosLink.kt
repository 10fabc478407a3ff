/*
 * Holds a country code together with its tosLink string as immutable data.
 */
package com.melnemex.core.data.dto

data class WorksTosLink(
    val countryCode: String,
    val tosLink: String
)
