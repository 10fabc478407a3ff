/*
 * Shows a bottom sheet that lists the user's saved addresses so one can be picked as a pickup or
 * delivery address, and returns the pick through the host-assigned callback. The type, current
 * address and whether adding is allowed come from the arguments bundle that newInstance builds.
 * The addresses come from AddressViewModel and are pushed into AddressesAdapter by
 * addressObserver, which also marks a selection and sizes the list. A tap goes from the adapter to
 * onAddressClick, then to the callback, and the sheet is dismissed. Returning from
 * MapAddressActivity with the matching result code loads the addresses again.
 */
package com.eltetix.ui.main.addresses

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.network.Resource
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.laundry.presentation.MapAddressActivity
import com.eltetix.viewmodels.AddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SelectAddressBottomDialogFragment : Hilt_SelectAddressBottomDialogFragment(),
    AddressesAdapter.AddressClickListener {

    /**
     * Picks the title text in setupUI: PICKUP gets the pickup question and anything else gets the
     * delivery one.
     */
    enum class AddressType {
        PICKUP,
        DELIVERY
    }

    companion object {
        private const val ARG_ADDRESS_TYPE = "ARG_ADDRESS_TYPE"
        private const val ARG_SELECTED_ADDRESS = "ARG_SELECTED_ADDRESS"
        private const val ARG_SELECTED_ADDADDRESS = "ARG_SELECTED_ADDADDRESS"
        /**
         * The only route that fills the arguments onCreateView reads back, so the sheet must be
         * built here; Address must be Serializable for putSerializable, and addAddress defaults to
         * showing the add button.
         */
        fun newInstance(addressType: AddressType, selectedAddress:Address, addAddress:Boolean = true) =
            SelectAddressBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    this.putSerializable(ARG_ADDRESS_TYPE, addressType)
                    this.putSerializable(ARG_SELECTED_ADDRESS, selectedAddress)
                    this.putBoolean(ARG_SELECTED_ADDADDRESS, addAddress)
                }
            }
    }

    private var animateDialog: Boolean = false

    /**
     * Both lateinit fields are set in onCreateView, so anything that reads them must run after
     * that step.
     */
    private lateinit var previousAddressSelected:Address
    private lateinit var previousAddressType:AddressType
    private var addAddress = true

    /**
     * The host must assign this before the sheet is shown; onCreate and selectAddress depend on it
     * being set.
     */
    lateinit var callback: SelectAddressBottomDialogListener

    lateinit var addressListAdapter: AddressesAdapter

    private val addressViewModel by viewModels<AddressViewModel>()

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system restores has lost the callback its host set, so it goes and the user
        // opens it again from the screen.
        if (!::callback.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        return BottomSheetDialog(requireContext(), theme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // These casts to non-null types throw if the arguments bundle or either key is absent.
        previousAddressType = arguments?.getSerializable(ARG_ADDRESS_TYPE) as AddressType
        previousAddressSelected = arguments?.getSerializable(ARG_SELECTED_ADDRESS) as Address
        // Comparing with true yields false when there is no arguments bundle; getBoolean also
        // returns false for a missing key.
        addAddress = arguments?.getBoolean(ARG_SELECTED_ADDADDRESS) == true

        // Starts empty with this fragment as click listener; addressObserver fills it once data
        // arrives.
        addressListAdapter = AddressesAdapter(
            arrayListOf(),
            AddressesAdapter.AddressContextType.USER_SELECTION,
            this
        )


        return inflater.inflate(R.layout.select_address_bottom_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Converts 16 dp to pixels for the current screen, e.g. 32 px at density 2.0, and pads the
        // sheet's window on both sides.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
        ).toInt()

        dialog?.window?.decorView?.setPadding(margin, 0, margin, 0)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window animation style is applied only when animateDialog is true.
        if (animateDialog) {
            val params = dialog?.window?.attributes
            params?.windowAnimations = R.style.BottomSheetDialogAnimation
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }

    private fun setupUI() {
        // Each block looks the RecyclerView up again and does nothing if it is not found.
        view?.findViewById<RecyclerView>(R.id.selectAddressBottomDialogRecyclerView)?.run{
             layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        view?.findViewById<RecyclerView>(R.id.selectAddressBottomDialogRecyclerView)?.run{
             adapter = addressListAdapter
        }
        view?.findViewById<RecyclerView>(R.id.selectAddressBottomDialogRecyclerView)?.run{
             setHasFixedSize(true)
        }

        // Both titles put the stored user name into their string.
        if (previousAddressType == AddressType.PICKUP){
            view?.findViewById<TextView>(R.id.selectAddressBottomDialogTitleTextView)?.run{
                 text = getString(R.string.addressMenu_question, SessionPrefs.getUserName())
            }

        }
        else {
            view?.findViewById<TextView>(R.id.selectAddressBottomDialogTitleTextView)?.run{
                 text = getString(R.string.addressMenu_question_delivery, SessionPrefs.getUserName())
            }
        }

        // When adding is not allowed the button is hidden, and the non-null assertion throws if
        // the layout lacks it.
        if(addAddress) {
            view?.findViewById<Button>(R.id.selectAddressBottomDialogAddAddressTextView)?.setOnClickListener {
                navigateToMapAddressActivity()
            }
        }
        else {
            view?.findViewById<View>(R.id.selectAddressBottomDialogAddAddressTextView)!!.gone()
        }

    }

    /**
     * Registered while the property initialises, before the fragment is created, as the Activity
     * Result API requires. On a matching result code it observes the address list again so a newly
     * added address shows up.
     */
    private val mapAddressActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == MapAddressActivity.REQUEST_CODE) {
                    addressViewModel.getAddresses().observe(this, addressObserver)
                }
            }

    /**
     * Opens the map screen in wallet address creation mode; its result is handled by
     * mapAddressActivityResult.
     */
    private fun navigateToMapAddressActivity() {
        mapAddressActivityResult.launch(
            context?.let {
                MapAddressActivity.launchIntent(
                    context = it,
                    isWalletAddressCreation = true
                )
            }
        )
    }

    private fun adjustRecyclerViewHeight(addressesCount: Int) {
        // Zero or one address gives 90 dp, two give 180 dp and three or more are capped at 210 dp,
        // e.g. five addresses at density 3.0 give 630 px.
        val dp = when {
            addressesCount > 2 -> {
                210
            }
            addressesCount > 1 -> {
                180
            }
            else -> {
                90
            }
        }

        view?.findViewById<RecyclerView>(R.id.selectAddressBottomDialogRecyclerView)?.run{
             val  height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
            )
            // The params are assigned back so the new height is applied.
            val layoutParams = this.layoutParams
            layoutParams.height = height.toInt()
            this.layoutParams = layoutParams
        }
    }

    private fun setupData() {
        addressViewModel.getAddresses().observe(this, addressObserver)
    }

    /**
     * Only SUCCESS is handled; other statuses and null data leave the list as it is.
     */
    private val addressObserver = Observer<Resource<List<Address?>>> { response ->
        response?.let {

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Null entries are dropped before counting, selecting and sizing.
                    it.data?.filterNotNull()?.let { addresses ->

                        val anyAddressIsSelected = addresses.any { address->
                            address.selected
                        }

                        // Fall back to the address passed in when nothing is marked as selected
                        if(!anyAddressIsSelected){
                            // Matches on the address field and flags the first match on the object
                            // itself, so the adapter receives it already selected.
                            val addressToSetSelected = addresses.find { address -> address.address == previousAddressSelected.address }
                            addressToSetSelected?.selected = true
                        }

                        // The height uses the count after nulls are removed, then the adapter gets
                        // the addresses and sorts them by their selected flag.
                        adjustRecyclerViewHeight(addresses.size)
                        addressListAdapter.setAddresses(addresses.toTypedArray())
                        addressListAdapter.sortAddressesBySelected()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The callback runs before the sheet is dismissed.
     */
    private fun selectAddress(addressSelected:Address){
        // Every host assigns the callback before showing the sheet, and a restored sheet without
        // it dismisses itself in onCreate.
        callback.onAddressSelected(addressSelected)
        dismiss()
    }

    interface SelectAddressBottomDialogListener {
        fun onAddressSelected(address:Address)
    }

    /**
     * The position indexes the adapter's own array, which is in the order left after sorting, not
     * the order the view model sent.
     */
    override fun onAddressClick(itemPosition: Int) {
        val addressSelected = addressListAdapter.addresses[itemPosition]
        selectAddress(addressSelected)
    }

    /**
     * Long presses are ignored here; only a tap selects an address.
     */
    override fun onAddressLongClick(itemPosition: Int) {

    }
}
