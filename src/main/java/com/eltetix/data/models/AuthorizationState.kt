/*
 * Describes an authorization state by code and name; the description may be null.
 */
package com.eltetix.data.models

data class AuthorizationState(val code: String,
                              val description: String?,
                              val name: String)
