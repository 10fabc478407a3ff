/*
 * Immutable paging state keyed by a date pivot instead of a page number; each transition returns a
 * modified copy, and canLaunchRequest is recomputed for every copy from the loading and more-pages
 * flags.
 */
package com.melnemex.core.data.model

import org.joda.time.LocalDate

data class PaginationDatePivotState(
    val pivot: LocalDate = LocalDate.now(),
    val isLoading: Boolean = false,
    val morePagesExist: Boolean = true
) {
    val canLaunchRequest = !isLoading && morePagesExist

    fun updatePivot(lastDate: LocalDate): PaginationDatePivotState {
        // The pivot moves to the day before lastDate, so the next request starts just before the
        // oldest date already loaded.
        return copy(pivot = lastDate.minusDays(1))
    }
    fun isLoading(): PaginationDatePivotState {
        return copy(isLoading = true)
    }
    fun isNotLoading(): PaginationDatePivotState {
        return copy(isLoading = false)
    }

    fun noMorePages(): PaginationDatePivotState {
        return copy(morePagesExist = false)
    }
}
