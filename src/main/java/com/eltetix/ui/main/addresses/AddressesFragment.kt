/*
 * Shows the customer's saved addresses in a vertical list and lets the user add, edit or change
 * them. The fragment observes address data from AddressViewModel. Each SUCCESS result is
 * normalised, pushed into the AddressesAdapter, copied into AccountManager.customer and reported
 * to the host activity as RESULT_OK. LOADING and ERROR only show or hide a progress dialog.
 * Tapping a row opens AddressBottomDialogFragment with this fragment as its callback. A later
 * onAddressChanges reloads the list and can scroll it to the top once the new data arrives.
 */
package com.eltetix.ui.main.addresses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.network.Resource
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.generic.util.KLog
import com.melnemex.laundry.presentation.MapAddressActivity
import com.eltetix.managers.AccountManager
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.ui.main.addresses.edit.AddressEditActivity
import com.eltetix.viewmodels.AddressViewModel
import com.eltetix.zzz.framework.extension.createProgressDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_addresses.*

@AndroidEntryPoint(Fragment::class)
class AddressesFragment : Hilt_AddressesFragment(),
        SharedToolbarListener,
        AddressesAdapter.AddressClickListener,
        AddressBottomDialogFragment.AddressBottomDialogListener {

    // =================================================================================================================
    private var progressDialog: ProgressJeffDialog? = null
    // One-shot flag set by onAddressChanges and cleared by the observer right after it scrolls to
    // position 0 on the next successful load.
    private var scrollToFirstPosition = false

    // =================================================================================================================    
    private val addressViewModel: AddressViewModel by viewModels()
    // Built empty when the fragment is constructed, so it exists before the view does; rows appear
    // only once the observer receives data.
    private val addressListAdapter = AddressesAdapter(arrayListOf(), AddressesAdapter.AddressContextType.WALLET, this)

    // =================================================================================================================
    override val showAddress: Boolean get() {
        // Toolbar settings read through SharedToolbarListener: no address line, and a title shown
        // from the my-addresses string resource.
        return false
    }
    
    override val showTitle: Boolean get() {
        return true
    }
    
    override val title: Int get() {
        return R.string.menu_myAddresses
    }

    // =================================================================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_addresses, container, false)
    }

    // =================================================================================================================
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupData()

        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_BOOK)
    }

    // =================================================================================================================
    override fun onResume() {
        super.onResume()
        // Subscribes again on every resume, bound to the view lifecycle so delivery stops once the
        // view is destroyed.
        addressViewModel.getAddresses().observe(viewLifecycleOwner, addressObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The AddressEditActivity result is only logged; no result data is read here.
        if (requestCode == AddressEditActivity.REQUEST_CODE) {
            KLog.d("requestCode: $requestCode")
        }
    }

    // =================================================================================================================
    private fun setupUI() {
        addressesRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addressesRecyclerView?.adapter = addressListAdapter
        addressesAddButton?.setOnClickListener {
            // Adding goes through the map screen, not the edit screen; nothing is launched while
            // the fragment has no activity.
            activity?.let { activity -> MapAddressActivity.launch(activity, false, true) }
            track(AnalyticEvent.EVENT_ID.ACTION_CLICK_ADD_ADDRESS)
        }

        // Created once per view; the observer shows it on LOADING and dismisses it on SUCCESS or
        // ERROR.
        progressDialog = activity?.createProgressDialog()
    }

    private fun setupData() {
        addressViewModel.getAddresses().observe(viewLifecycleOwner, addressObserver)
    }

    // =================================================================================================================
    override fun onAddressClick(itemPosition: Int) {
        // Context Menu
        val addresses = addressListAdapter.addresses
        // Chooses the alternate address for the dialog. If a default exists and the tapped row is
        // not it, there is none; otherwise it is the first non-default address. Example: with [A
        // default, B, C], tapping B gives null and tapping A gives B. With no default at all, the
        // result is the first address, which may be the tapped one.
        val hasDefault = addresses.any { it.default }
        val address = addresses[itemPosition]
        val alternateAddress = if (hasDefault && !address.default) null else addresses.firstOrNull { !it.default }
        // The third argument is true only when more than one address exists.
        val addressBottomDialog = AddressBottomDialogFragment.newInstance(address, alternateAddress, addressListAdapter.addresses.size > 1)
        // Registers this fragment, which implements AddressBottomDialogListener, as the dialog's
        // callback.
        addressBottomDialog.callback = this
        activity?.supportFragmentManager?.let {
            addressBottomDialog.show(it, "AddressBottomDialogFragment")
        }
        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_SETTING_ADDRESS)
    }

    override fun onAddressLongClick(itemPosition: Int) {
    }

    // =================================================================================================================
    override fun onAddressChanges(scrollToFirstPosition: Boolean) {
        // Remembers whether to scroll, then asks the view model for the list again so the observer
        // refreshes the rows.
        this.scrollToFirstPosition = scrollToFirstPosition
        addressViewModel.getAddresses().observe(viewLifecycleOwner, addressObserver)
    }

    override fun onAddressEditAction(address: Address) {
        // Launched from the fragment, so the result comes back to this fragment's
        // onActivityResult.
        AddressEditActivity.launchForResult(this, address)
    }

    // =================================================================================================================
    private val addressObserver = Observer<Resource<List<Address?>>> {
        it?.let { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    progressDialog?.dismiss()
                    // Null entries are dropped first. When no address is default, the first one
                    // whose defaultPickup is true is marked default in place; if none has it,
                    // nothing is marked.
                    resource.data?.filterNotNull()?.let { data ->
                        if (!data.any { it.default }) data.firstOrNull { it.defaultPickup == true }?.default = true
                        // Refresh list
                        addressListAdapter.setAddresses(data.toTypedArray())
                        // Sorting runs after the list is set, so an address marked default just
                        // above takes part in the order.
                        addressListAdapter.sortAddressesByDefault()

                        // Keeps the cached customer in step with the shown list, as a new mutable
                        // copy.
                        AccountManager.customer.addresses = data.toMutableList()

                        if (scrollToFirstPosition) {
                            addressesRecyclerView.scrollToPosition(0)
                            scrollToFirstPosition = false
                        }
                        // Every successful load reports RESULT_OK to the host activity, whether or
                        // not anything changed.
                        activity?.setResult(Activity.RESULT_OK)
                    }
                }
                Resource.Status.LOADING -> {
                    progressDialog?.show()
                }
                Resource.Status.ERROR -> {
                    progressDialog?.dismiss()
                }
                else -> {
                }
            }
        }
    }

    // =================================================================================================================
    companion object {
        fun newInstance(): AddressesFragment {
            return AddressesFragment()
        }
    }
}
