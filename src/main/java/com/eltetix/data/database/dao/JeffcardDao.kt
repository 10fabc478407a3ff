/*
 * Caches two tables, recharge_pack and transactions. Each one is saved as a whole list, and rows
 * whose key already exists are replaced. Reads come back as LiveData, either all rows or one row
 * by id.
 */
package com.eltetix.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.data.models.jeffcard.Transaction

@Dao
interface JeffcardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveListRechargePack(recharge: MutableList<RechargePack>)

    @Query("SELECT * FROM recharge_pack")
    fun findAll(): LiveData<List<RechargePack>>

    /**
     * The LiveData emits again whenever recharge_pack changes, so observers pick up later calls to
     * saveListRechargePack.
     */
    @Query("SELECT * FROM recharge_pack WHERE id = :id")
    fun loadbyId(id: String): LiveData<RechargePack>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveListTransactions(transactions: MutableList<Transaction>)

    @Query("SELECT * FROM transactions")
    fun findAllTransactions(): LiveData<List<Transaction>>

    @Query("SELECT * FROM transactions WHERE id = :id")
    fun loadbyIdTransaction(id: String): LiveData<Transaction>
}
