/*
 * Holds an issue type's id and code; both default to empty strings.
 */
package com.melnemex.core.domain.model.misc.incidence

data class IssueType(
    val id: String = "",
    val code: String = ""
)
