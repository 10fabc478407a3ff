package com.eltetix.ui.main.shop.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Activity-scoped store; requireActivity throws when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
