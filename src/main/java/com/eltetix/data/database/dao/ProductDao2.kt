/*
 * Reads and writes the products table directly, without LiveData, so each call blocks until its
 * query finishes.
 */
package com.eltetix.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.eltetix.data.models.Product

@Dao
interface ProductDao2 {
    @Query("DELETE FROM products")
    fun truncate()

    /**
     * Uses Room's default abort strategy, so a product whose key already exists makes the insert
     * fail. Truncate the table before reloading it.
     */
    @Insert
    fun insertAll(vararg products: Product)

    @Delete
    fun delete(product: Product)

    @Query("SELECT * FROM products")
    fun getAll(): MutableList<Product>

    @Query("SELECT * FROM products WHERE id = :id LIMIT 1")
    fun findProductById(id: String): Product

    @Query("SELECT * FROM products WHERE code = :code LIMIT 1")
    fun findProductByCode(code: String): Product

    @Query("SELECT productTypeCode FROM products WHERE id = :id LIMIT 1")
    fun getProductTypeCodeByProductId(id: String): String?

}
