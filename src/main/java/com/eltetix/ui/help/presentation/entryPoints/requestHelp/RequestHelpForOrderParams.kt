/*
 * Identifies an order by code, country code and provider id; Serializable, so it travels as an
 * intent extra.
 */
package com.eltetix.ui.help.presentation.entryPoints.requestHelp

import java.io.Serializable

data class RequestHelpForOrderParams(
    val orderCode: String,
    val orderCountryCode: String,
    val orderProviderId: String
) : Serializable
