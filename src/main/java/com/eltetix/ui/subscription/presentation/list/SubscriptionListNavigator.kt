/*
 * Host-side navigation for the plan list: going back home and opening one plan's details.
 */
package com.eltetix.ui.subscription.presentation.list

import com.eltetix.ui.subscription.domain.model.SubscriptionPlan

interface SubscriptionListNavigator {
    fun navigateBackToHome()
    fun navigateToPlanDetails(plan: SubscriptionPlan)
}
