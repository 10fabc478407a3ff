/*
 * Carries one incidence as a BaseIncidence implementation, with an optional country as the only
 * property not marked override. Every parameter has a default, so an instance can be built with no
 * arguments. Being a data class, it compares by value, and copy can change single fields.
 */
package com.melnemex.core.domain.model.misc.incidence

import com.melnemex.core.domain.model.misc.Comment
import com.melnemex.core.domain.model.misc.History
import com.melnemex.core.domain.model.misc.IncidenceCustomer
import com.melnemex.core.domain.model.misc.User

/**
 * Comments and histories default to empty lists but still accept null, so readers must handle both
 * cases; ticketId, orderCode, issueType and providerName default to null.
 */
data class SearchIncidence(
    val country: String? = null,
    override val priority: String = "",
    override val ticketUrl: String = "",
    override val comments: List<Comment>? = emptyList(),
    override val subject: String = "",
    override val description: String = "",
    override val histories: List<History>? = emptyList(),
    override val source: String = "",
    override val type: String = "",
    override val creationDate: String = "",
    override val issueType: String? = null,
    override val lastModificationDate: String = "",
    override val orderCode: String? = null,
    override val id: String = "",
    override val user: User = User(),
    override val providerName: String? = null,
    override val ticketId: Int? = null,
    override val status: String = "",
    override val incidenceCustomer: IncidenceCustomer = IncidenceCustomer()
): BaseIncidence
