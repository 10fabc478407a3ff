package com.eltetix.ui.main.addresses

/**
 * Custom callbacks for the current address bottom dialog.
 *
 */
interface CurrentAddressBottomDialogCallbacks {

    /**
     * Add address pressed in the bottom dialog.
     */
    fun onAddAddressPressed()
}
