/*
 * Handles an address picked in the bottom dialog by first asking the fragment to check it against
 * the provider zone. Only when that callback reports true is the address stored as the delivery
 * address, sent to the view model and reflected in the delivery views, with the same-address
 * switch turned off. Otherwise the out-of-zone dialog is shown with its options.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.appcompat.widget.SwitchCompat
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.ui.main.addresses.SelectAddressBottomDialogFragment
import com.eltetix.zzz.framework.extension.createProgressDialog

// Listener for address selection in bottom dialog
class AddressSelectionListener(
    private val fragment: CheckoutVisitFragment
) : SelectAddressBottomDialogFragment.SelectAddressBottomDialogListener {
    override fun onAddressSelected(address: Address) {
        fragment.checkNewAddressProviderInZone(address) { isOk ->
            if (isOk) {
                // Any exception in these steps is printed and the progress dialog is still
                // dismissed, so a failure does not leave it open.
                try {
                    fragment.addressDelivery = address
                    fragment.progressDialog = fragment.activity?.createProgressDialog()
                    fragment.viewModel.setDeliveryAddress(address)
                    fragment.updateViewForDeliveryAddress(hasDeliveryAddress = true)
                    fragment.view?.findViewById<SwitchCompat>(R.id.switchUseSameAddressForDelivery)!!.isChecked =
                        false
                    fragment.progressDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.progressDialog?.dismiss()
                }
            } else {
                fragment.showProviderOutsideZoneDialogSecondDirection(withoutOptions = false)
            }
        }
    }
}
