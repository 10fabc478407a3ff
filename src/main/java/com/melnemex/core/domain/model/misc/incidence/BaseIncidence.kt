/*
 * Declares the shared shape of an incidence record, with ticket identifiers, text, dates, user,
 * customer, and optional comments and histories.
 */
package com.melnemex.core.domain.model.misc.incidence

import com.melnemex.core.domain.model.misc.Comment
import com.melnemex.core.domain.model.misc.History
import com.melnemex.core.domain.model.misc.IncidenceCustomer
import com.melnemex.core.domain.model.misc.User

interface BaseIncidence {
    val priority: String
    val ticketUrl: String
    val comments: List<Comment>?
    val subject: String
    val description: String
    val histories: List<History>?
    val source: String
    val type: String
    /**
     * Creation and modification dates are plain strings, and no format is enforced here.
     */
    val creationDate: String
    val issueType: String?
    val lastModificationDate: String
    val orderCode: String?
    val id: String
    val user: User
    val providerName: String?
    val ticketId: Int?
    val status: String
    val incidenceCustomer: IncidenceCustomer

    /**
     * Holds incidence status names, but the status property is a free String, so nothing here ties
     * it to these values.
     */
    enum class Status {
        NEW,
        OPEN,
        PENDING,
        HOLD,
        SOLVED,
        CLOSED,
        DELETED
    }
}
