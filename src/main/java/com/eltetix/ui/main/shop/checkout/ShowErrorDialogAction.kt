package com.eltetix.ui.main.shop.checkout

/**
 * A shared no-op for places that require a () -> Unit callback.
 */
object ShowErrorDialogAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
