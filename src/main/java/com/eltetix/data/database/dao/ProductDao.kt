/*
 * Room access to the products table, mostly as LiveData that re-emits when the table changes.
 * Products can be filtered by type alone, or by type, country and provider together. The matching
 * delete removes exactly that combined set, so a caller can clear one group and then insert fresh
 * rows one at a time.
 */
package com.eltetix.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.eltetix.data.models.Product

@Dao
interface ProductDao {
    @Query("SELECT * FROM products")
    fun findAll(): LiveData<List<Product>>

    @Query("SELECT * FROM products WHERE id = :id LIMIT 1")
    fun findById(id: String): LiveData<Product>

    @Query("SELECT * FROM products WHERE productTypeCode = :productTypeCode")
    fun findByProductTypeCode(productTypeCode: String): LiveData<MutableList<Product>>

    @Query("SELECT * FROM products WHERE productTypeCode = :productTypeCode AND countryCode = :countryCode AND providerCode = :providerCode")
    fun findByProductTypeCodeAndCountryCodeAndProviderCode(productTypeCode: String, countryCode: String, providerCode: String): LiveData<List<Product>>

    /**
     * Returns the SQLite row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: Product): Long

    @Delete
    fun delete(product: Product)

    @Query("DELETE FROM products WHERE productTypeCode = :productTypeCode AND countryCode = :countryCode AND providerCode = :providerCode")
    fun deleteByProductTypeCodeAndCountryCodeAndProviderCode(productTypeCode: String, countryCode: String, providerCode: String)
}
