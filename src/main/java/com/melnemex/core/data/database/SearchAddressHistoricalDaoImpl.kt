/*
 * Room DAO that keeps a short history of searched addresses and converts between the stored
 * SearchAddressHistoricalDto and the domain SearchAddressHistorical model. Reads go through get(),
 * whose rows getSearchAddressHistorical maps field by field into domain objects. Writes go the
 * other way: insertAll builds a DTO from the domain object and hands it to insert.
 */
package com.melnemex.core.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnemex.core.data.dto.SearchAddressHistoricalDto
import com.melnemex.core.domain.SearchAddressHistoricalDao
import com.melnemex.core.domain.model.laundry.SearchAddressHistorical

@Dao
interface SearchAddressHistoricalDaoImpl: SearchAddressHistoricalDao {

    /**
     * The five newest entries, newest first, since rows are ordered by rowId descending.
     */
    @Query("SELECT * FROM search_address_historical ORDER BY rowId DESC LIMIT 5")
    suspend fun get(): List<SearchAddressHistoricalDto>

    override suspend fun getSearchAddressHistorical(): List<SearchAddressHistorical> =
        get().map {
            SearchAddressHistorical(
                it.rowId,
                it.id,
                it.title,
                it.subTitle,
                it.isThoroughfare
            )
        }

    /**
     * REPLACE means a row whose key clashes with an existing one overwrites it instead of failing
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchAddressHistoricalDto: SearchAddressHistoricalDto)

    override suspend fun insertAll(searchAddressHistorical: SearchAddressHistorical) {
        insert(
            SearchAddressHistoricalDto(
                searchAddressHistorical.rowId,
                searchAddressHistorical.id,
                searchAddressHistorical.title,
                searchAddressHistorical.subTitle,
                searchAddressHistorical.isThoroughfare
            )
        )
    }
}
