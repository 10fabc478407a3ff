/*
 * Caches Provider rows, replacing any row with the same key on insert. One provider can be read by
 * id either as observable LiveData or as a direct call that returns null when nothing matches.
 */
package com.eltetix.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melnemex.core.domain.model.misc.provider.Provider

@Dao
interface ProviderDao {
    @Query("SELECT * FROM provider WHERE id=:id LIMIT 1")
    fun findProviderById(id: String): LiveData<Provider>

    @Query("SELECT * FROM provider WHERE id=:id LIMIT 1")
    fun findProviderByIdWithoutLiveData(id: String): Provider?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProvider(provider: Provider)
}
