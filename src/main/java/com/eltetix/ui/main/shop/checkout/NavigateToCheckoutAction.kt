package com.eltetix.ui.main.shop.checkout

// Runs the navigation to checkout
class NavigateToCheckoutAction(
    private val navigate: () -> Unit
) {
    /**
     * The invoke operator lets callers run the action as action().
     */
    operator fun invoke() = navigate()
}
