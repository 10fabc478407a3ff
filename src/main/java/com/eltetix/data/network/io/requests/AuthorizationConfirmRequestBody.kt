/*
 * Immutable request payload holding a list of authorization strings and a userOperator string.
 */
package com.eltetix.data.network.io.requests

data class AuthorizationConfirmRequestBody(
    val authorizationList: List<String>,
    val userOperator: String
)
