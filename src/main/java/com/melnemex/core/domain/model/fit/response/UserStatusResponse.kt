/*
 * Models a user-status reply whose snake_case JSON keys map onto jeff-prefixed properties through
 * SerializedName. Every constructor parameter has a default, so a key missing from the payload
 * leaves that default in place.
 */
package com.melnemex.core.domain.model.fit.response

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.fit.JeffRole

/**
 * An empty JSON object still yields error false and a User built entirely from defaults.
 */
data class UserStatusResponse(
    val error: Boolean = false,
    val user: User = User()
) {
    /**
     * jeffCustomerType and jeffRoles default to ROLE_CUSTOMER's text, status defaults to
     * NEEDS_SUBSCRIPTION's eventName, and every other field defaults to an empty string.
     */
    data class User(
        val id: String = "",
        @SerializedName("jeff_name")
        val jeffName: String = "",
        @SerializedName("jeff_fullname")
        val jeffFullName: String = "",
        @SerializedName("jeff_email")
        val jeffEmail: String = "",
        @SerializedName("jeff_customer_type")
        val jeffCustomerType: String = JeffRole.ROLE_CUSTOMER.text,
        @SerializedName("jeff_roles")
        val jeffRoles: List<String> = listOf(JeffRole.ROLE_CUSTOMER.text),
        @SerializedName("jeff_locale")
        val jeffLocale: String = "",
        @SerializedName("jeff_provider_id")
        val jeffProviderId: String = "",
        @SerializedName("provider_id")
        val providerId: String = "",
        val status: String = FitSubscriptionStatus.NEEDS_SUBSCRIPTION.eventName
    )
}
