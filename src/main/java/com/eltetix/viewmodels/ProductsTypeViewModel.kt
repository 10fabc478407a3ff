/*
 * Declares a view model whose only state is a private, nullable live list of product types,
 * starting as null.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.eltetix.data.models.ProductType

import java.util.ArrayList

class ProductsTypeViewModel : ViewModel() {
    private var productsType: MutableLiveData<ArrayList<ProductType>>? = null

}
