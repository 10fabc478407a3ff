/*
 * Holds a provider's phone numbers and mobile contact name, each nullable.
 */
package com.eltetix.data.network.io.responses

data class ProviderContact(
        val phoneNumber: String?,
        val mobilePhoneNumber: Any?,
        val mobilePhoneContactName: String?
)
