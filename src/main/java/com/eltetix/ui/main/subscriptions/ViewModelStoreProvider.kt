/*
 * Runs the owner producer on every call and returns that owner's ViewModelStore, so the owner is
 * resolved late.
 */
package com.eltetix.ui.main.subscriptions

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
