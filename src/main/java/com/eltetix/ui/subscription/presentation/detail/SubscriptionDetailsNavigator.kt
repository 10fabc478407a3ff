/*
 * Lets the detail fragment hand checkout and FAQ navigation to its host, which implements both
 * calls.
 */
package com.eltetix.ui.subscription.presentation.detail

import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan

interface SubscriptionDetailsNavigator {
    fun navigateToSubscriptionCheckout(plan: SubscriptionPlan)
    fun navigateToPlanFAQs(faqs: List<Faq>)
}
