/*
 * Shows a bottom sheet for one saved address, with rows to make it the default, edit it or delete
 * it. onCreateView reads the arguments, and onViewCreated then sets up the rows and observes the
 * view model's addressHasChanged. When that reports true, the sheet tells callback whether the
 * change came from the default action and then dismisses. Editing dismisses at once and passes the
 * address to callback. Deleting first asks for confirmation, then passes both the address and
 * addressToMakeDefault to the view model.
 */
package com.eltetix.ui.main.addresses

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.viewmodels.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.address_bottom_dialog.*

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AddressBottomDialogFragment : Hilt_AddressBottomDialogFragment() {
    companion object {
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val ARG_ADDRESS_TO_MAKE_DEFAULT = "ARG_ADDRESS_TO_MAKE_DEFAULT"
        private const val ARG_ALLOW_DELETE = "ARG_ALLOW_DELETE"

        fun newInstance(
            address: Address,
            addressToMakeDefault: Address?,
            allowDelete: Boolean,
        ): AddressBottomDialogFragment =
            AddressBottomDialogFragment().apply {
                // A fresh Bundle is assigned first, so the safe calls below always store their
                // values. A null addressToMakeDefault is stored as null.
                arguments = Bundle()
                arguments?.putSerializable(ARG_ADDRESS, address)
                arguments?.putSerializable(ARG_ADDRESS_TO_MAKE_DEFAULT, addressToMakeDefault)
                arguments?.putBoolean(ARG_ALLOW_DELETE, allowDelete)
            }
    }

    private var address: Address? = null
    private var addressToMakeDefault: Address? = null
    private var allowDelete = false
    // Set by the default row's click and read then reset by the addressHasChanged observer. This
    // lets callback tell a default change apart from a deletion.
    private var isAddressAsDefaultAction: Boolean = false
    private var animateDialog: Boolean = false

    private val viewModel by viewModels<AddressViewModel>()

    // Assigned by the host. While it is null, edit and change results reach no one.
    var callback: AddressBottomDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing or non-Address argument gives null here, and onViewCreated then returns before
        // wiring any row or observer.
        address = arguments?.getSerializable(ARG_ADDRESS) as? Address
        addressToMakeDefault = arguments?.getSerializable(ARG_ADDRESS_TO_MAKE_DEFAULT) as? Address
        allowDelete = arguments?.getBoolean(ARG_ALLOW_DELETE, false) ?: false
        return inflater.inflate(R.layout.address_bottom_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Converts 16dp to pixels with the display density, so at density 2.0 it becomes 32px. It
        // is applied as left and right padding on the window's decor view, which exists once the
        // dialog has started.
        val marginPadding =
            (
                TypedValue
                    .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        resources.displayMetrics,
                    ).toInt()
            )
        dialog?.window?.decorView?.setPadding(marginPadding, 0, marginPadding, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (animateDialog) {
            dialog?.window?.attributes?.windowAnimations =
                R.style.BottomSheetDialogAnimation
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The sheet dismisses itself whenever state is saved, so it is not brought back when the
        // host is recreated.
        dismissAllowingStateLoss()
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null local copy of the property, captured by every click listener below.
        val address = address ?: return

        bottomSheetAddressTextView?.text = address.address

        // An address that is already the default shows the checked icon. On API 23 and up, where
        // View.foreground exists, its foreground is also cleared.
        if (address.default) {
            bottomSheetAddressSetDefaultTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_address_wallet_checked,
                0,
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bottomSheetAddressSetDefaultTextView?.foreground = null
            }
        }
        // The delete row gets a click listener only when allowDelete is true. Otherwise it stays
        // inert, and on API 23 and up its foreground is cleared.
        if (allowDelete) {
            val color =
                ContextCompat.getColor(
                    view.context,
                    R.color.DS_Color_Neutral_Black,
                )

            bottomSheetAddressDeleteTextView?.setTextColor(color)
            bottomSheetAddressDeleteTextView?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_address_wallet_trash_red,
                0,
            )
            bottomSheetAddressDeleteTextView?.isClickable = true
            bottomSheetAddressDeleteTextView?.setOnClickListener { deleteAddress(address) }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bottomSheetAddressDeleteTextView?.foreground = null
            }
        }

        // Only a non-default address reacts. The checked icon appears before the view model
        // confirms the change, and the flag makes the observer report true.
        bottomSheetAddressSetDefaultTextView?.setOnClickListener {
            if (!address.default) {
                isAddressAsDefaultAction = true
                bottomSheetAddressSetDefaultTextView?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_address_wallet_checked,
                    0,
                )
                setAddressAsDefault(address)
            }
        }

        bottomSheetAddressEditTextView?.setOnClickListener {
            editAddress(address)
        }

        viewModel.addressHasChanged.observe(
            this,
        ) {
            // Only a true value acts. The flag is reset before dismissing, so a later change from
            // another path reports false.
            if (it == true) {
                callback?.onAddressChanges(isAddressAsDefaultAction)
                isAddressAsDefaultAction = false
                dismiss()
            }
        }
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_SETTING_ADDRESS)
    }

    private fun setAddressAsDefault(addressSelected: Address) {
        viewModel.setAddressAsDefault(addressSelected)
        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SELECT_ADDRESS)
    }

    private fun editAddress(addressSelected: Address) {
        // The sheet is dismissed before callback is told to edit the address.
        dismiss()
        callback?.onAddressEditAction(addressSelected)
        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_EDIT_ADDRESS)
    }

    private fun deleteAddress(addressSelected: Address) {
        // Nothing is deleted until the user confirms. If no activity is attached, the confirmation
        // dialog is not shown at all.
        val dialog = AddressDeleteDialog.newInstance()
        dialog.setCallback(
            object : AddressDeleteDialog.AddressDeleteListener {
                override fun onConfirmDelete() {
                    viewModel.deleteAddress(addressSelected, addressToMakeDefault)
                    track(AnalyticEvent.EVENT_ID.ACTION_CLICK_DELETE_ADDRESS)
                }
            },
        )
        activity?.supportFragmentManager?.let { dialog.show(it, "AddressDeleteDialog") }
    }

    // Returns the style that onCreateDialog passes to BottomSheetDialog as theme.
    override fun getTheme() = R.style.BottomSheetDialog

    interface AddressBottomDialogListener {
        fun onAddressEditAction(address: Address)

        fun onAddressChanges(scrollToFirstPosition: Boolean)
    }
}
