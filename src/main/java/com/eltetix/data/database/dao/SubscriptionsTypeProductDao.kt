/*
 * Stores SubscriptionsTypeProduct rows, replacing any with an existing key. All rows for one
 * subscription type id are read as LiveData that re-emits when the table changes.
 */
package com.eltetix.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.eltetix.data.models.SubscriptionsTypeProduct

@Dao
interface SubscriptionsTypeProductDao {
    @Query("SELECT * FROM subscriptions_type_products WHERE subscriptionTypeId = :subscriptionTypeId")
    fun findBySubscriptionTypeId(subscriptionTypeId: String): LiveData<List<SubscriptionsTypeProduct>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(subscriptionTypeProduct: SubscriptionsTypeProduct)
}
