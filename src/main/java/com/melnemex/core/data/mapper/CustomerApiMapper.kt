/*
 * Converts a CustomerResponse into the domain Customer.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.dto.CustomerResponse

interface CustomerApiMapper {
    /**
     * The phone number comes from the prefixed form in phoneNumberDetails when that object exists,
     * and otherwise from the plain phoneNumber. validationMethod is null without details, and only
     * activeAddresses are carried over.
     */
    fun CustomerResponse.toCustomer() =
        Customer(
            id = id,
            email = email,
            enabled = enabled,
            name = name,
            lastName = lastName,
            phoneNumber = phoneNumberDetails?.phoneNumberWithPrefix ?: phoneNumber,
            locale = locale,
            countryCode = countryCode,
            validationMethod = phoneNumberDetails?.validationMethod,
            addresses = activeAddresses)
}
