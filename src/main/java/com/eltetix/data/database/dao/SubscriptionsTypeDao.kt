/*
 * Keeps subscription types in Room, and inserts replace rows whose key already exists. Reads come
 * back as LiveData, either all types or one matched by code or by id.
 */
package com.eltetix.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.eltetix.data.models.SubscriptionType

@Dao
interface SubscriptionsTypeDao {
    @Query("SELECT * FROM subscription_types")
    fun findAll(): LiveData<MutableList<SubscriptionType>>

    @Query("SELECT * FROM subscription_types WHERE code = :code LIMIT 1")
    fun findByCode(code: String): LiveData<SubscriptionType>

    @Query("SELECT * FROM subscription_types WHERE id = :id LIMIT 1")
    fun findById(id: String): LiveData<SubscriptionType>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(subscriptionType: SubscriptionType)

    /**
     * Takes any number of types in one call, and passing none writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg subscriptionTypes: SubscriptionType)
}
