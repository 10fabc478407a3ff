/*
 * Launches the contact-us screen with the fragment's context. requireContext throws if this runs
 * while the fragment is detached.
 */
package com.eltetix.ui.main.subscriptions

import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity

internal class ContactUsLauncher(private val fragment: CustomerSubscriptionFragment) : (() -> Unit) {
    override fun invoke() {
        launchContactUs()
    }

    private fun launchContactUs() {
        ContactUsActivity.launch(fragment.requireContext())
    }
}
