/*
 * Concrete incidence record that implements BaseIncidence and adds an optional country, with every
 * field defaulted so it can be built empty.
 */
package com.melnemex.core.domain.model.misc.incidence

import com.melnemex.core.domain.model.misc.Comment
import com.melnemex.core.domain.model.misc.CountryIncidence
import com.melnemex.core.domain.model.misc.History
import com.melnemex.core.domain.model.misc.IncidenceCustomer
import com.melnemex.core.domain.model.misc.User

/**
 * Text fields default to empty strings and optional ids and names to null, while comments and
 * histories start as empty lists but still accept null.
 */
data class Incidence(
    val countryIncidence: CountryIncidence? = null,
    override val priority: String = "",
    override val ticketUrl: String = "",
    override val comments: List<Comment>? = listOf(),
    override val subject: String = "",
    override val description: String = "",
    override val histories: List<History>? = listOf(),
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
    override val incidenceCustomer: IncidenceCustomer = IncidenceCustomer(),
): BaseIncidence
