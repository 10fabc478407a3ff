/*
 * Describes an authorization type by code and name; the description may be null.
 */
package com.eltetix.data.models

data class AuthorizationType(val code: String,
                             val description: String?,
                             val name: String)
