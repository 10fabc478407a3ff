package com.melnemex.core.domain.model.misc.provider

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

/**
 * This class is used to store the details of a provider, including its address.
 *
 * [id] Provider's unique id
 */
data class ProviderDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("providerAddress")
    val providerAddress: HashMap<String, String>
) : Serializable
