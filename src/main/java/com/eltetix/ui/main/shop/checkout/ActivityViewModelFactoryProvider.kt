/*
 * Lazily yields the default ViewModel factory of the fragment's activity; invoking it before the
 * fragment is attached makes requireActivity throw.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
