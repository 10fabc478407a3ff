/*
 * Holds a user's agent id, name, id and email, each defaulted so any may be omitted.
 */
package com.melnemex.core.domain.model.misc

data class User(
    val agentId: String = "",
    val name: String = "",
    val id: String = "",
    val email: String = ""
)
