/*
 * Declares suspend storage access for past address searches: one call reads them all as a list,
 * the other inserts a single record.
 */
package com.melnemex.core.domain

import com.melnemex.core.domain.model.laundry.SearchAddressHistorical

interface SearchAddressHistoricalDao {
    suspend fun getSearchAddressHistorical(): List<SearchAddressHistorical>

    suspend fun insertAll(searchAddressHistorical: SearchAddressHistorical)
}
