/*
 * Stores product FAQs, replacing rows whose key already exists. All FAQs for one product id are
 * exposed as LiveData that updates when the table changes.
 */
package com.eltetix.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.eltetix.data.models.ProductFaq

@Dao
interface ProductFaqsDao {
    @Query("SELECT * FROM product_faqs WHERE productId = :productId")
    fun findFaqsByProductId(productId: String): LiveData<MutableList<ProductFaq>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(productFaq: ProductFaq)
}
