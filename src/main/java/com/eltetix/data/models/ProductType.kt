/*
 * Describes a product type and picks its drawable icon by matching the type code against the
 * CATEGORY enum names.
 */
package com.eltetix.data.models

import com.melnemex.R

data class ProductType(
        val id: String,
        val code: String,
        val name: String,
        val active: Boolean,
        val description: String?) {

    /**
     * Compares code case-sensitively with each constant's name, so "IRON" gives the iron icon,
     * while "iron" or any unknown code gives null.
     */
    val productTypeImageResourceId: Int?
        get(){
            when (code){
                CATEGORY.IRON.toString() -> return R.drawable.ic_product_type_iron
                CATEGORY.LAUNDRY.toString() -> return R.drawable.ic_product_type_laundry
                CATEGORY.DRYCLEANING.toString() -> return R.drawable.ic_product_type_drycleaning
                CATEGORY.OTHER.toString() -> return R.drawable.ic_product_type_other
                else -> return null
            }
        }

    enum class CATEGORY {
        IRON,LAUNDRY,DRYCLEANING,OTHER
    }
}
