/*
 * Phone numbers and a contact name for a provider, plus a franchise flag.
 */
package com.melnemex.core.domain.model.newmodel

data class ProviderAssignmentAvailableContact(
    val phoneNumber: String,
    val mobilePhoneNumber: String,
    val mobilePhoneContactName: String,
    val providerFranchise: Boolean,
)
