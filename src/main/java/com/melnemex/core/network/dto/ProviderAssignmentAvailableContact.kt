/*
 * Contact numbers and contact name for an available provider, plus a franchise flag.
 */
package com.melnemex.core.network.dto

data class ProviderAssignmentAvailableContact(
    val phoneNumber: String,
    val mobilePhoneNumber: String,
    val mobilePhoneContactName: String,
    val providerFranchise: Boolean
)
