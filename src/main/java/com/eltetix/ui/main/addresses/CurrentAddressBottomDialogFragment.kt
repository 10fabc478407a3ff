/*
 * A Hilt-injected bottom sheet that lists the user's addresses through AddressViewModel and
 * reports choices to a listener held in a field. onViewCreated observes the view model's change
 * flag and loads the list; a tap on a row asks the view model to make that address the default,
 * and when the flag turns true the listener hears onAddressDefaultChanged and the sheet closes.
 * Adding an address opens MapAddressActivity and reloads the list on its result, and choosing a
 * shop opens ConfirmLocalActivity and reports onProviderChanged on an OK result. The logistic flag
 * in the arguments picks which block of options is shown.
 */
package com.eltetix.ui.main.addresses

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.R
import com.melnemex.core.domain.model.network.Resource
import com.melnemex.databinding.CurrentAddressBottomDialogBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.laundry.presentation.MapAddressActivity
import com.eltetix.ui.location.map.ConfirmLocalActivity
import com.eltetix.viewmodels.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Laundry home sheet to change the current address or the shop that serves it. Choosing another
 * address makes it the default one; in logistic mode the user may also choose a shop to take the
 * clothes to, and in local mode go back to pickup at home.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CurrentAddressBottomDialogFragment : Hilt_CurrentAddressBottomDialogFragment(),
    AddressesAdapter.AddressClickListener,
    CurrentAddressBottomDialogCallbacks {

    companion object {
        private const val ARG_LOGISTIC_MODE = "ARG_LOGISTIC_MODE"

        fun newInstance(isLogisticModeEnabled: Boolean) =
            CurrentAddressBottomDialogFragment().apply {
                // Kept in arguments so the mode survives recreation of the sheet.
                arguments = Bundle().apply { putBoolean(ARG_LOGISTIC_MODE, isLogisticModeEnabled) }
            }
    }

    // Not kept in arguments: after recreation choices are applied without notifying the screen.
    private var callback: CurrentAddressBottomDialogListener? = null

    fun setCallback(callback: CurrentAddressBottomDialogListener) {
        this.callback = callback
    }

    /**
     * Scoped to this fragment, so the view model and its change flag last as long as the sheet.
     */
    private val addressViewModel by viewModels<AddressViewModel>()

    /**
     * Created with the fragment and starting empty; loadAddresses fills it, and onAddressClick
     * reads its array by position.
     */
    private val addressListAdapter =
        AddressesAdapter(arrayListOf(), AddressesAdapter.AddressContextType.USER_ADDRESS, this)

    /**
     * Registered as a property because activity-result launchers must be registered before the
     * fragment is created. The list reloads only when the result code equals
     * MapAddressActivity.REQUEST_CODE, not on RESULT_OK.
     */
    private val mapAddressActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == MapAddressActivity.REQUEST_CODE) loadAddresses()
        }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    /**
     * The sheet uses the style returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CurrentAddressBottomDialogBinding.inflate(inflater, container, false)
        binding.currentAddressBottomDialogRecyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.currentAddressBottomDialogRecyclerView.adapter = addressListAdapter

        // The comparison with false shows the logistic block when the argument is missing or true;
        // only an explicit false, as from newInstance(false), shows the local block.
        if (arguments?.getBoolean(ARG_LOGISTIC_MODE, true) != false) {
            binding.currentAddressBottomDialogLogisticModeOptionsLayout.visible()
            binding.currentAddressBottomDialogLocalModeOptionsLayout.gone()
        } else {
            binding.currentAddressBottomDialogLogisticModeOptionsLayout.gone()
            binding.currentAddressBottomDialogLocalModeOptionsLayout.visible()
        }

        binding.currentAddressBottomDialogAddAddressTextView.setOnClickListener { onAddAddressPressed() }
        binding.currentAddressBottomDialogPreferToTakeMyselfButton.setOnClickListener { chooseProvider() }
        binding.currentAddressBottomDialogChangeProviderTextView.setOnClickListener { chooseProvider() }
        // Back to pickup at home: the screen resolves the shop of the current address again.
        binding.currentAddressBottomDialogChangeForPickupTextView.setOnClickListener {
            callback?.onProviderChanged()
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only true closes the sheet; false or null leaves it open.
        addressViewModel.addressHasChanged.observe(viewLifecycleOwner) { changed ->
            if (changed == true) {
                callback?.onAddressDefaultChanged()
                dismissAllowingStateLoss()
            }
        }
        loadAddresses()
    }

    private fun loadAddresses() {
        // Only SUCCESS updates the rows; other statuses leave the current list. Null entries are
        // dropped, so data [a, null, b] shows two rows, and null data shows none.
        addressViewModel.getAddresses().observe(viewLifecycleOwner) { response ->
            if (response?.status == Resource.Status.SUCCESS) {
                addressListAdapter.setAddresses(response.data.orEmpty().filterNotNull().toTypedArray())
            }
        }
    }

    private fun chooseProvider() {
        // The result is matched in onActivityResult by ConfirmLocalActivity.REQUEST_CODE.
        ConfirmLocalActivity.launchForResult(this, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match; a cancelled picker leaves the sheet open
        // and the listener is not called.
        if (requestCode == ConfirmLocalActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            callback?.onProviderChanged()
            dismissAllowingStateLoss()
        }
    }

    override fun onAddAddressPressed() {
        // Opens the map in wallet-creation mode; the launcher's callback reloads the list when its
        // result code matches.
        mapAddressActivityResult.launch(
            MapAddressActivity.launchIntent(context = requireContext(), isWalletAddressCreation = true)
        )
    }

    override fun onAddressClick(itemPosition: Int) {
        // The sheet does not close here; it closes once addressHasChanged reports true for this
        // change.
        addressViewModel.setAddressAsDefault(addressListAdapter.addresses[itemPosition])
    }

    /**
     * Long presses have no effect in this sheet.
     */
    override fun onAddressLongClick(itemPosition: Int) {
    }

    interface CurrentAddressBottomDialogListener {
        fun onAddressDefaultChanged()
        fun onProviderChanged()
    }
}
