/*
 * Bundles eight required strings for creating a customer, none of them with a default.
 */
package com.eltetix.ui.authentication.data.dto.request

data class
CreateNewCustomerRequest(
    val name: String,
    val lastName: String,
    val phoneNumber: String,
    val validationMethod: String,
    val email: String,
    val password: String,
    val languageCode: String,
    val countryCode: String
)
