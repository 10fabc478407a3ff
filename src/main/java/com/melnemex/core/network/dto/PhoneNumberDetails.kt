/*
 * Holds a phone number in separate, prefixed and country-code forms, with its validity and
 * validation method.
 */
package com.melnemex.core.network.dto

data class PhoneNumberDetails(
    val phoneNumber: String,
    val phoneNumberPrefix: String,
    val phoneNumberCountryCode: String,
    val phoneNumberWithPrefix: String,
    val phoneNumberValid: Boolean,
    val validationMethod: String
)
