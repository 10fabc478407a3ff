/*
 * Returns, on each call, the default ViewModel factory of the activity the fragment is attached
 * to.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
