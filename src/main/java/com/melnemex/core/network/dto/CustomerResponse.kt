/*
 * Carries one customer account record: identity, contact details, account-status flags, rating,
 * image, locale and addresses. Optional values are nullable types, while the rest must always be
 * supplied.
 */
package com.melnemex.core.network.dto

import com.melnemex.core.domain.model.misc.customer.Address

/**
 * Phone data can arrive as phoneNumberDetails, phoneNumber, both or neither, since both default to
 * null; dates stay unparsed strings.
 */
data class CustomerResponse(
    val id: String,
    val name: String?,
    val lastName: String?,
    val email: String,
    val phoneNumberDetails: PhoneNumberDetails? = null,
    val phoneNumber:String?= null,
    val enabled: Boolean,
    val resetPassword: Boolean,
    val creationDate: String,
    val lastModifiedDate: String,
    val passwordMigrated: Boolean,
    val locale: String,
    val countryCode:String,
    val registerCountryCode:String,
    val vip:Boolean,
    val averageRating:Float,
    val notificationChannel:String,
    val channel:String,
    val imageId:String?,
    val imageUrl:String?,
    val localIdentificationNumber:String?,
    val username: String?,
    val blocked: Boolean,
    val authorities: List<Authorities>,
    val accountNonExpired: Boolean,
    val accountNonLocked: Boolean,
    val credentialsNonExpired: Boolean,
    val languageCode:String,
    val defaultFormattedAddress:String?,
    val defaultAddress:Address?,
    val activeAddresses:List<Address>?

)
