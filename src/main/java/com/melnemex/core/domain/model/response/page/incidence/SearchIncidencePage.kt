/*
 * Gson-mapped page of incidence search results; content defaults to empty.
 */
package com.melnemex.core.domain.model.response.page.incidence

import com.melnemex.core.domain.model.misc.incidence.SearchIncidence

data class SearchIncidencePage(
     var content: List<SearchIncidence> = listOf()
)
