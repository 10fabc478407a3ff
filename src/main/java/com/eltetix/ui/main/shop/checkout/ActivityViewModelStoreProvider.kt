/*
 * Lazily hands out the host activity's ViewModelStore, so view models obtained through it are
 * scoped to the activity.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws when the fragment is not attached to an activity yet.
        return fragment.requireActivity().viewModelStore
    }
}
