/*
 * Returns the ViewModelStore of whatever object the owner producer yields.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    /**
     * The producer must yield a ViewModelStoreOwner, or the cast throws.
     */
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
