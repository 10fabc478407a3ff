/*
 * Returns from checkout to LaundryMainActivity. With FLAG_ACTIVITY_CLEAR_TOP, an existing instance
 * is brought forward and the activities above it are finished.
 */
package com.eltetix.ui.main.shop.checkout

import android.content.Intent
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity

class NavigateToMainActivityAction(private val fragment: CheckoutPaymentFragment) : () -> Unit {
    override fun invoke() {
        // Throws if the fragment is detached.
        Intent(fragment.requireContext(), LaundryMainActivity::class.java).apply {
            // clear the activities above LaundryMainActivity in the back stack
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            fragment.requireActivity().startActivity(this)
        }
    }
}
