package com.eltetix.data.network.io.responses

/**
 * Data structure to be used to provide contact details of an order
 */
data class OrderContactDetailsResponse (
    val driverTaskContactDetails: List<DriverTaskContactDetails?>?,
    val providerContact: ProviderContact?
)
