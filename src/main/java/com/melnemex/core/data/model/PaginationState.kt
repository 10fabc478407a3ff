/*
 * Immutable page-number pagination state: callers chain copies such as isLoading().nextPage() and
 * check canLaunchRequest, which each instance computes once from its loading and more-pages flags.
 */
package com.melnemex.core.data.model

data class PaginationState(
    val page: Int = 0,
    val pageSize: Int = 10,
    val isLoading: Boolean = false,
    val morePagesExist: Boolean = true
) {
    val canLaunchRequest = !isLoading && morePagesExist

    /**
     * Only page changes; pageSize and both flags carry over, so page 0 becomes 1.
     */
    fun nextPage(): PaginationState {
        return copy(page = page + 1)
    }

    fun isLoading(): PaginationState {
        return copy(isLoading = true)
    }

    fun isNotLoading(): PaginationState {
        return copy(isLoading = false)
    }

    fun noMorePages(): PaginationState {
        return copy(morePagesExist = false)
    }

}
