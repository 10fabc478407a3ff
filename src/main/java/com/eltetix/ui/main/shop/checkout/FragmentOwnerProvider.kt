/*
 * Returns the wrapped fragment on each call, for use as an owner producer.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
