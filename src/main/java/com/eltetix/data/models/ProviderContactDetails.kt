/*
 * Ways to reach a provider, where every field is optional and defaults to null.
 */
package com.eltetix.data.models

data class ProviderContactDetails(
    val phoneNumber: String? = null,
    val email: String? = null,
    val mobilePhoneNumber: String? = null,
    val mobilePhoneContactName: String? = null
)
