/*
 * A supplier that returns the same wrapped fragment on every call.
 */
package com.eltetix.ui.main.subscriptions

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
