/*
 * Lets the user edit the details text of one Address that arrives in the launching intent, then
 * hands the result to the view model for saving. onCreate reads the address, fills the title, the
 * address line and the details field, and then wires the listeners. The save button only acts when
 * a change flag is set. When it acts, it shows a progress dialog and closes the screen once the
 * view model reports success.
 */
package com.eltetix.ui.main.addresses.edit

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener
import com.melnemex.laundry.presentation.MapAddressActivity
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.repositories.TimetablesRepository
import com.eltetix.framework.customCapitalize
import com.eltetix.viewmodels.AddressViewModel
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_address_edit.*
import androidx.appcompat.app.AppCompatActivity

@AndroidEntryPoint(AppCompatActivity::class)
class AddressEditActivity : Hilt_AddressEditActivity() {

    companion object {
        const val REQUEST_CODE = 2222
        private const val ARG_ADDRESS = "ARG_ADDRESS"

        /**
         * The address travels as an intent extra, which setupData reads back with
         * getSerializableExtra; the fragment gets the result under REQUEST_CODE.
         */
        fun launchForResult(fragment: Fragment, address: Address) {
            val intent = Intent(fragment.requireContext(), AddressEditActivity::class.java)
            intent.putExtra(ARG_ADDRESS, address)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val viewModel: AddressViewModel by viewModels()

    /**
     * Registering in a property initializer makes the launcher exist before the activity starts,
     * which the Activity Result API requires.
     */
    private val mapAddressActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Only the map screen's saved-address result closes this one as well; any other code
            // leaves it open.
            MapAddressActivity.REQUEST_CODE -> {
                this.finish()
            }
        }
    }

    var selectedAddress: Address? = null
    var editedAddress: Address? = null

    /**
     * These flags gate the save button, and both are reset after each save request.
     */
    private var addressChanged = false
    private var addressDetailsChanged = false
    private var progressDialog: ProgressJeffDialog? = null
    /**
     * The handler is bound to the main looper, so delayed dismissals run on the UI thread;
     * onDestroy drops every pending one through the null token.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_edit)

        initTb(tb)

        setupData()
        setupViews()
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CHANGE_ADDRESS_DETAILS)
    }

    override fun onDestroy() {
        TimetablesRepository.clearProductsId()
        dismissHandler.removeCallbacksAndMessages(null)
        // Dismisses at once, because the delayed dismissal was just cancelled.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        dismissDialog()
        super.onPause()
    }

    private fun setupData() {
        // A missing or non-Address extra yields null, and setupViews then leaves every view
        // unfilled and unwired.
        selectedAddress = intent.getSerializableExtra(ARG_ADDRESS) as? Address
    }

    private fun setupViews() {
        selectedAddress?.let {
            it.apply {
                // A null alias adds only a trailing space after the layout's title text.
                val title = "${addressEditAddressTitle.text} ${it.alias?.customCapitalize().orEmpty()}"
                addressEditAddressTitle?.text = title
                addressEditAddressTextView?.text = address ?: toString()
                addressEditInputAddressDetail?.setText(addressDetails)
            }

            addressEditAddress?.setOnClickListener { navigateToMapAddressActivity() }

            // The listener is attached after setText, so the initial fill does not mark the
            // details as changed.
            addressEditInputAddressDetail?.setOnTextChangedListener {
                addressDetailsChanged = true
            }

            addressEditSaveButton?.setOnClickListener {
                when {
                    addressChanged || addressDetailsChanged -> {
                        track(AnalyticEvent.EVENT_ID.ACTION_CLICK_CHANGE_ADDRESS_DETAILS)
                        // Unless the address itself changed, the original object is updated in
                        // place with the current details text.
                        val addressToSave = if (addressChanged) editedAddress else selectedAddress
                        addressToSave?.addressDetails = addressEditInputAddressDetail?.text?.toString()
                        saveAddressChanges(addressToSave)
                        // Clearing the flags here makes further taps do nothing until a failed
                        // save sets addressDetailsChanged again.
                        addressChanged = false
                        addressDetailsChanged = false
                    }
                    else -> { }
                }
            }
        }
    }

    private fun navigateToMapAddressActivity() {
        mapAddressActivityResult.launch(
            MapAddressActivity.launchIntent(
                context = this,
                makeDefault = true,
                isWalletAddressCreation = true
            )
        )
    }

    private fun saveAddressChanges(addressToSave: Address?) {
        addressToSave?.let {
            progressDialog = createProgressDialogAndShow()
            // A true result closes the screen; any other result keeps it open and marks the
            // details dirty so the user can retry.
            viewModel.updateAddress(it) {
                when (it) {
                    true -> {
                        dismissDialog()
                        finish()
                    }
                    else -> {
                        dismissDialog()
                        addressDetailsChanged = true
                    }
                }
            }
        }
    }

    private fun dismissDialog() {
        // Dismissal runs 250 ms later, so it can still fire after onPause has
        // returned.
        dismissHandler.postDelayed({ progressDialog?.dismiss() }, 250)
    }
}
