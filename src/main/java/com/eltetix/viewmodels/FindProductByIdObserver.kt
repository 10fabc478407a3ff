/*
 * One-shot observer that waits for a product lookup to finish. It hands the resulting data to the
 * callback and then removes itself from the LiveData it watches.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.eltetix.data.models.Product
import com.eltetix.data.network.Resource
import com.eltetix.data.network.Resource.Status.ERROR
import com.eltetix.data.network.Resource.Status.SUCCESS

class FindProductByIdObserver(
    private val callback: (Product?) -> Unit,
    private val liveData: LiveData<Resource<Product>>
) : Observer<Resource<Product>> {
    override fun onChanged(resource: Resource<Product>?) {
        // Loading and null emissions are ignored. On error the callback still runs with whatever
        // data the error resource carries, which may be null.
        when (resource?.status) {
            SUCCESS, ERROR -> {
                callback(resource.data)
                liveData.removeObserver(this)
            }
            else -> {}
        }
    }
}
