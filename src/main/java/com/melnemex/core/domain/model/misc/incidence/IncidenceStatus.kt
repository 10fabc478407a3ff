/*
 * Lists the same seven incidence status names as BaseIncidence.Status.
 */
package com.melnemex.core.domain.model.misc.incidence

enum class IncidenceStatus {
    NEW, OPEN, PENDING, HOLD, SOLVED, CLOSED, DELETED
}
