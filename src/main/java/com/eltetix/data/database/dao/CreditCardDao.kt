/*
 * Room access to stored CreditCard rows in the faveoptions table: it inserts a card and reads back
 * the default one.
 */
package com.eltetix.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.eltetix.data.models.CreditCard

@Dao
interface CreditCardDao {
    @Insert
    fun insert(creditCard: CreditCard)

    /**
     * `default` is quoted because it is an SQL keyword. The result is null when no row has the
     * value '1'.
     */
    @Query("SELECT * FROM faveoptions WHERE `default` = '1' LIMIT 1")
    fun findDefault(): CreditCard?
}
