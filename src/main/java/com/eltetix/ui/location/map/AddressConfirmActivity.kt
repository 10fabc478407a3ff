/*
 * Confirms a preselected address on a display-only map, lets the user tag it as home, office or
 * other, and saves it as a customer address. Coordinates come from the launch intent or from
 * AddressAdjustActivity. Each set is reverse-geocoded and checked for a provider, then passed to
 * onAvailabilityUpdate, which recentres the map and keeps availableAddress only when a provider
 * serves it in the selected country. Pressing access, or returning from ConfirmLocalActivity, runs
 * confirmAddressAndAccess, then checkProviderAvailable, then updateCustomerAddress. One shared
 * progress dialog spans these asynchronous steps and is dismissed on the geocoding, availability,
 * save and sync failure paths.
 */
package com.eltetix.ui.location.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.data.mapper.AddressMapper
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address as CustomerAddress
import com.melnemex.core.domain.model.misc.provider.Hub
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.library.base.extensions.initTb
import com.eltetix.data.models.customer.CustomerAddresses
import com.eltetix.data.network.Resource
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.AccountManager
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity
import com.eltetix.ui.location.address.GeolocationProviderNotFoundDialog
import com.eltetix.ui.main.addresses.AddressWalletTagDialog
import com.eltetix.viewmodels.AddressViewModel
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import dagger.hilt.android.AndroidEntryPoint
import org.koin.android.ext.android.inject

@AndroidEntryPoint
class AddressConfirmActivity : Hilt_AddressConfirmActivity(), AddressMapper {

    /**
     * Intent keys read back in onCreate. REQUEST_CODE is the code a caller of launchForResult
     * compares in its own onActivityResult.
     */
    companion object {

        const val EXTRA_ADDRESS = "KEY_ADDRESS"
        const val EXTRA_ADDRESS_DETAILS = "KEY_ADDRESS_DETAILS"
        const val EXTRA_ADDRESS_LATLNG = "KEY_ADDRESS_LATLNG"
        const val EXTRA_ADDRESS_MAKE_DEFAULT = "KEY_ADDRESS_MAKE_DEFAULT"
        const val EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION = "KEY_ADDRESS_IS_WALLET_ADDRESS_CREATION"
        const val EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION = "KEY_ADDRESS_IS_WALLET_ADDRESS_EDITION"
        const val REQUEST_CODE = 3333

        /**
         * Starts the screen without expecting a result. When addressLatLng is null, currentLatLng
         * stays null and onMapPrepared does not centre the map.
         */
        fun launch(
            context: Context,
            address: String,
            addressDetails: String,
            addressLatLng: LatLng? = null,
            makeAddressDefault: Boolean = false,
            isWalletAddressCreation: Boolean = false,
            isWalletAddressEdition: Boolean = false
        ) {
            val intent = Intent(context, AddressConfirmActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS, address)
            intent.putExtra(EXTRA_ADDRESS_DETAILS, addressDetails)
            intent.putExtra(EXTRA_ADDRESS_LATLNG, addressLatLng)
            intent.putExtra(EXTRA_ADDRESS_MAKE_DEFAULT, makeAddressDefault)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, isWalletAddressCreation)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, isWalletAddressEdition)
            context.startActivity(intent)
        }

        /**
         * Puts the same extras as launch but starts with REQUEST_CODE. The caller then receives
         * RESULT_OK with "KEY_ADDRESS_SELECTED" when a wallet creation or edition finishes.
         */
        fun launchForResult(
            activity: Activity,
            address: String,
            addressDetails: String,
            addressLatLng: LatLng? = null,
            makeAddressDefault: Boolean = false,
            isWalletAddressCreation: Boolean = false,
            isWalletAddressEdition: Boolean = false
        ) {
            val intent = Intent(activity, AddressConfirmActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS, address)
            intent.putExtra(EXTRA_ADDRESS_DETAILS, addressDetails)
            intent.putExtra(EXTRA_ADDRESS_LATLNG, addressLatLng)
            intent.putExtra(EXTRA_ADDRESS_MAKE_DEFAULT, makeAddressDefault)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, isWalletAddressCreation)
            intent.putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, isWalletAddressEdition)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Text from the intent, shown in textViewPreselectedAddress. At confirmation it is copied over
     * the address and addressDetails fields that toAddress produced.
     */
    private var address = ""
    private var addressDetails = ""
    private var makeAddressDefault = false
    /**
     * The last geocoded address that passed the availability check. While it is null,
     * confirmAddressAndAccess does nothing, so the access button has no effect.
     */
    internal var availableAddress: Address? = null
    private var availableHub = false
    internal var isWalletAddressCreation = false
    private var isWalletAddressEdition = false

    /**
     * Overwritten by every availability callback in handleLatitudeLongitude, including with null
     * when no provider is found.
     */
    internal var providerIdByGoogleAddress: String? = null
    internal var providerCodeByGoogleAddress: String? = null

    /**
     * Makes the first camera move zoom to level 15. onActivityResult resets it after an adjustment
     * so the new spot is zoomed again.
     */
    private var isFirstMarker = true

    /**
     * Passed to toAddress on the first confirmation only. It is cleared right after, so later
     * confirmations pass an empty string instead.
     */
    private var defaultNumberAddress = "1"

    /**
     * A single dialog reference shared by the asynchronous confirmation chain. Each confirmation
     * replaces it, and onPause and onDestroy dismiss it.
     */
    internal var progressDialog: ProgressJeffDialog? = null

    internal val viewModel: AddressViewModel by viewModels()

    /**
     * The cart adapter and user session come from Koin through inject; the view model comes from
     * the activity's viewModels delegate.
     */
    internal val cartManagerOperationsAdapter: CartManagerOperationsAdapter by inject()

    private val userSession: UserSession by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_address)

        val tb: Toolbar = findViewById(R.id.tb)
        initTb(tb)

        // commit() is asynchronous, so the extras below, including currentLatLng, are read before
        // the map fragment attaches and reports onMapPrepared.
        supportFragmentManager.beginTransaction()
            .replace(com.eltetix.app.R.id.mapFragmentView, mapFragment).commit()

        address = intent.getStringExtra(EXTRA_ADDRESS) ?: ""
        addressDetails = intent.getStringExtra(EXTRA_ADDRESS_DETAILS) ?: ""
        // Sets the coordinates that onMapPrepared centres on and that the adjust and take-myself
        // buttons pass on. It can be null.
        currentLatLng = intent.getParcelableExtra(EXTRA_ADDRESS_LATLNG)
        makeAddressDefault = intent.getBooleanExtra(EXTRA_ADDRESS_MAKE_DEFAULT, false)
        isWalletAddressCreation = intent.getBooleanExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, false)
        isWalletAddressEdition = intent.getBooleanExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, false)

        // Runs after the extras are read because setupUI shows the address text.
        setupUI()

        // Country and city are sent as null here; only the raw address text and the session
        // country code are included.
        AnalyticsManager.trackEvent(AnalyticEvent(
            AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_CONFIRMATION,
            hashMapOf(
                AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to null,
                AnalyticEvent.EVENT_ATTRIBUTES.CITY to null,
                AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to address,
                AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to SessionPrefs.countryCode)
        ))
    }

    override fun onPause() {
        // Closes any open progress dialog when the screen pauses. Callbacks that arrive later
        // dismiss the same reference again.
        progressDialog?.dismiss()
        super.onPause()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Only RESULT_OK is handled; a cancelled child screen leaves the current state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AddressAdjustActivity.REQUEST_CODE) {
                // An adjusted position from AddressAdjustActivity restarts the full geocode and
                // availability check. isFirstMarker is reset first so the camera zooms in again.
                data?.getParcelableExtra<LatLng>("EXTRA_ADDRESS_LAT_LNG")?.let {
                    isFirstMarker = true
                    handleLatitudeLongitude(it.latitude, it.longitude)
                }
            } else if (requestCode == ConfirmLocalActivity.REQUEST_CODE) {
                // The provider may be null. The business type defaults to LAUNDRY and makeSelected
                // defaults to false when the extras are missing or have another type.
                val addressProvider: Provider? = data?.getSerializableExtra("KEY_SELECTED_OR_TEMP_PROVIDER") as? Provider

                val businessType: BusinessType =
                    data?.getSerializableExtra("KEY_SELECTED_OR_TEMP_PROVIDER_BUSINESS_TYPE") as? BusinessType
                        ?: BusinessType.LAUNDRY
                val makeSelected = data?.getSerializableExtra("KEY_MAKE_SELECTED_PROVIDER") as? Boolean ?: false

                // Runs the same confirmation as the access button, carrying the provider choice
                // down to updateCustomerAddress.
                confirmAddressAndAccess(provider = addressProvider, makeSelected = makeSelected, businessType = businessType)
            }
        }
    }

    private fun setupUI() {
        findViewById<TextView>(R.id.textViewPreselectedAddress)?.text = address

        findViewById<Button>(R.id.addressConfirmPreferToTakeMyselfButton)?.setOnClickListener {
            // The true argument and currentLatLng go to ConfirmLocalActivity; its result comes
            // back through onActivityResult.
            ConfirmLocalActivity.launchForResult(this, currentLatLng, true)
        }

        findViewById<Button>(R.id.addressConfirmAdjustLocalizationTextView)?.setOnClickListener {
            AddressAdjustActivity.launchForResult(this, currentLatLng)
        }

        findViewById<Button>(R.id.addressConfirmAccessButton)?.setOnClickListener {
            confirmAddressAndAccess()
        }

        // Captured once, before any tag is bolded, so the observer can reset all three labels to
        // this base typeface on each update.
        val typeface = findViewById<TextView>(R.id.tvHomeTag).typeface

        // On each emission, all three labels are first reset to the base typeface. Then each tag
        // gets its coloured or grey icon, its selected state, and bold text if selected. A null
        // value is ignored.
        viewModel.kindAddressWallet.observe(this) { addressWallet: AddressViewModel.KindAddressWallet? ->
            addressWallet?.let {
                findViewById<TextView>(R.id.tvHomeTag).typeface = typeface
                findViewById<TextView>(R.id.tvOfficeTag).typeface = typeface
                findViewById<TextView>(R.id.tvOtherTag).typeface = typeface

                findViewById<ImageView>(R.id.ivHomeTag).setImageResource(
                    if (addressWallet.isKindAddressHomeSelected) R.drawable.ic_address_wallet_home
                    else R.drawable.ic_address_wallet_home_gray
                )
                findViewById<ImageView>(R.id.ivHomeTag).isSelected = addressWallet.isKindAddressHomeSelected
                findViewById<TextView>(R.id.tvHomeTag).isSelected = addressWallet.isKindAddressHomeSelected
                if (addressWallet.isKindAddressHomeSelected) findViewById<TextView>(R.id.tvHomeTag).setTypeface(typeface, Typeface.BOLD)

                findViewById<ImageView>(R.id.ivOfficeTag).setImageResource(
                    if (addressWallet.isKindAddressOfficeSelected) R.drawable.ic_address_wallet_office
                    else R.drawable.ic_address_wallet_office_gray
                )
                findViewById<ImageView>(R.id.ivOfficeTag).isSelected = addressWallet.isKindAddressOfficeSelected
                findViewById<TextView>(R.id.tvOfficeTag).isSelected = addressWallet.isKindAddressOfficeSelected
                if (addressWallet.isKindAddressOfficeSelected) findViewById<TextView>(R.id.tvOfficeTag).setTypeface(typeface, Typeface.BOLD)

                findViewById<ImageView>(R.id.ivOtherTag).setImageResource(
                    if (addressWallet.isKindAddressOtherSelected) R.drawable.ic_address_wallet_other
                    else R.drawable.ic_address_wallet_other_gray
                )
                findViewById<ImageView>(R.id.ivOtherTag).isSelected = addressWallet.isKindAddressOtherSelected
                findViewById<TextView>(R.id.tvOtherTag).isSelected = addressWallet.isKindAddressOtherSelected
                if (addressWallet.isKindAddressOtherSelected) findViewById<TextView>(R.id.tvOtherTag).setTypeface(typeface, Typeface.BOLD)
            }
        }

        findViewById<LinearLayout>(R.id.addressConfirmKindHomeAddressLayout).setOnClickListener {
            viewModel.selectHome()

            // The value is read synchronously right after selectHome. The event is sent only if
            // home then reports as selected.
            if (viewModel.kindAddressWallet.value?.isKindAddressHomeSelected == true) {
                track(
                    AnalyticEvent.EVENT_ID.ACTION_CLICK_ADDRESS_TAG,
                    hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.TYPE to "home")
                )
            }
        }

        findViewById<LinearLayout>(R.id.addressConfirmKindOfficeAddressLayout).setOnClickListener {
            viewModel.selectOffice()

            if (viewModel.kindAddressWallet.value?.isKindAddressOfficeSelected == true) {
                track(
                    AnalyticEvent.EVENT_ID.ACTION_CLICK_ADDRESS_TAG,
                    hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.TYPE to "office")
                )
            }
        }

        findViewById<LinearLayout>(R.id.addressConfirmKindOtherAddressLayout).setOnClickListener {
            viewModel.selectOther()

            if (viewModel.kindAddressWallet.value?.isKindAddressOtherSelected == true) {
                track(
                    AnalyticEvent.EVENT_ID.ACTION_CLICK_ADDRESS_TAG,
                    hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.TYPE to "other")
                )

                // Only the "other" tag opens the dialog, and only when "other" is selected after
                // the click.
                val addressWalletTagDialog: AddressWalletTagDialog =
                    AddressWalletTagDialog.newInstance()
                addressWalletTagDialog.setCallback(object: AddressWalletTagDialog.AddressWalletTagListener {
                    override fun onTagSelected(tag: String) {
                        // Writes the tag into the current KindAddressWallet object in place,
                        // without emitting, so the observer is not called. confirmAddressAndAccess
                        // later reads this tag as the alias. If the value is null, the tag is
                        // dropped.
                        viewModel.kindAddressWallet.value?.apply {
                            this.tag = tag
                        }
                    }
                })
                addressWalletTagDialog.show(supportFragmentManager, "AddressWalletTagDialog")
            }
        }
    }

    /**
     * The hasNumberAddress and address parameters are not read. Only the coordinates drive the
     * lookup, and currentLatLng is updated before geocoding begins.
     */
    override fun handleLatitudeLongitude(latitude: Double?, longitude: Double?, hasNumberAddress: Boolean?, address: String?) {
        latitude?.let { latitude ->
            longitude?.let { longitude ->
                currentLatLng = LatLng(latitude, longitude)

                // Reverse-geocodes the point. The lambda's address shadows the method parameter
                // and is the geocoded Address.
                placesManager.searchAddressByLatLong(this, latitude, longitude) { address ->
                    address?.let {
                        // The availability result is moved to the UI thread with runOnUiThread
                        // before onAvailabilityUpdate touches views and the map.
                        ServicesUtil.providerAvailabilityForAllVerticals(address.toAddress()) { providerId: String?, providerCode: String?, shouldNotify: Boolean? ->
                            providerIdByGoogleAddress = providerId
                            providerCodeByGoogleAddress = providerCode

                            // A provider alone is not enough. For example, a non-null providerId
                            // with an address country code that differs from
                            // SessionPrefs.getCountrySelected() yields false.
                            val isProviderAvailable: Boolean =
                                providerId != null
                                    && address.countryCode == SessionPrefs.getCountrySelected()

                            runOnUiThread {
                                onAvailabilityUpdate(address, isProviderAvailable, latitude, longitude)
                            }
                        }
                    } ?: onAvailabilityUpdate(null, false)
                }
            } ?: onAvailabilityUpdate(null, false)
        } ?: onAvailabilityUpdate(null, false)
    }

    /**
     * These camera and marker callbacks do nothing. The camera moves only through moveCamera in
     * onAvailabilityUpdate.
     */
    override fun onCameraMove() { }

    override fun onCameraMoved() { }

    override fun onMarkerClicked(marker: Marker) {}

    /**
     * Centres on the intent coordinates when present, then disables all gestures. The user cannot
     * drag the map and must use AddressAdjustActivity to change the point.
     */
    override fun onMapPrepared() {
        currentLatLng?.let { launchCenterCurrentLatLng() }

        setAllGesturesEnabled(false)
    }

    /**
     * Shows the take-myself button only for countries where SessionPrefs enables it. Only the
     * available branch of onAvailabilityUpdate calls this.
     */
    private fun showPreferTakeMyselfButton(countryCode: String) {
        findViewById<Button>(R.id.addressConfirmPreferToTakeMyselfButton).visibility =
            if (SessionPrefs.isTakingMyselfEnabled(countryCode)) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing unless both address and map are non-null, so calls with a null address have no
     * effect. Passed coordinates win over the geocoded ones; for example, latitude 40.40 passed
     * with a geocoded 40.41 keeps 40.40.
     */
    internal fun onAvailabilityUpdate(address: Address?, isAddressAvailable: Boolean, latitude: Double? = null, longitude: Double? = null) {
        if (address != null && map != null) {

            // Coordinates passed in take precedence over the geocoded ones
            val latLng = LatLng(
                latitude ?: address.latitude,
                longitude ?: address.longitude
            )
            // Writes the chosen coordinates into the Address itself. As availableAddress, it then
            // carries them into toAddress at confirmation.
            address.apply {
                this.latitude = latLng.latitude
                this.longitude = latLng.longitude
            }
            currentLatLng = latLng

            // The first update uses newLatLngZoom at 15. Later updates use newLatLng and keep
            // whatever zoom the map already has.
            val camUpd = if (isFirstMarker) {
                isFirstMarker = false
                CameraUpdateFactory.newLatLngZoom(latLng, 15f)
            } else { CameraUpdateFactory.newLatLng(latLng)}
            map?.moveCamera(camUpd)

            if (isAddressAvailable) {
                availableAddress = address
                showPreferTakeMyselfButton(address.countryCode)
            } else {
                // Clearing the address blocks confirmation until a serviceable point is found.
                availableAddress = null

                AnalyticsManager.trackEvent(AnalyticEvent(
                    AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ADDRESS_NOTSERVICE,
                    hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY_CODE to address.countryCode,
                        AnalyticEvent.EVENT_ATTRIBUTES.CITY to address.locality,
                        AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to address.getAddressLine(0))
                ))

                // A new dialog is scheduled only when none is currently showing. An old,
                // non-showing instance still attached to a fragment manager is dismissed first,
                // and any exception is swallowed.
                if (resultDialog?.dialog?.isShowing != true) {
                    try {
                        if (resultDialog?.fragmentManager != null) resultDialog?.dismissAllowingStateLoss()
                    } catch (_: Exception) { }

                    // The not-found dialog appears after 500 ms on the main looper. Failures while
                    // showing it, for example after state is saved, are swallowed.
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            val postalCode: String? = address.postalCode

                            // A missing postal code is passed as "0000".
                            resultDialog = GeolocationProviderNotFoundDialog.newInstance(postalCode ?: "0000")
                            resultDialog?.show(supportFragmentManager, "DialogAddressNotFound")
                        } catch (_: Exception) { }
                    }, 500L)
                }
            }
        }
    }

    /**
     * Checks provider availability for the geocoded address; when a provider is found in the
     * selected country, the customer address is saved, otherwise the progress dialog is dismissed
     * and the address is marked as not serviceable.
     */
    private fun checkProviderAvailable(customerAddress: CustomerAddress, googleAddress: Address, provider: Provider? = null, makeSelected: Boolean = false, businessType: BusinessType = BusinessType.LAUNDRY) {
        // Re-checks availability on the forward-geocoded address from confirmAddressAndAccess,
        // using the same providerId-plus-country rule as handleLatitudeLongitude. On failure,
        // passing availableAddress with false nulls it and shows the not-found dialog, so the user
        // must pick a new point.
        ServicesUtil.providerAvailabilityForAllVerticals(googleAddress.toAddress()) { providerId: String?, providerCode: String?, shouldNotify: Boolean? ->

            if (providerId != null && googleAddress.countryCode == SessionPrefs.getCountrySelected()) {

                runOnUiThread {
                    updateCustomerAddress(provider, makeSelected, businessType, customerAddress)
                }
            } else {
                runOnUiThread {
                    progressDialog?.dismiss()
                    onAvailabilityUpdate(availableAddress, false)
                }
            }
        }
    }

    private fun confirmAddressAndAccess(provider: Provider? = null, makeSelected: Boolean = false, businessType: BusinessType = BusinessType.LAUNDRY) {
        // Nothing happens while availableAddress is null: no dialog and no feedback. Any previous
        // progress dialog is closed first, so only one is held.
        availableAddress?.let { addressNonMissingFields ->
            progressDialog?.dismiss()
            progressDialog = createProgressDialogAndShow()

            // The first confirmation passes "1" as the default number; defaultNumberAddress is
            // then cleared for any retry.
            val customerAddress = addressNonMissingFields.toAddress(defaultNumberAddress)

            defaultNumberAddress = ""

            // Overrides the mapped fields. The alias is the tag from the "other" dialog,
            // capitalised, or an empty string. The category falls back to OTHER when the view
            // model has no value.
            customerAddress.apply {
                this.address = this@AddressConfirmActivity.address
                this.addressDetails = this@AddressConfirmActivity.addressDetails
                this.alias =
                    viewModel.kindAddressWallet.value?.tag?.customCapitalize() ?: ""
                this.category = viewModel.kindAddressWallet.value?.category
                    ?: CustomerAddress.CategoryType.OTHER
            }

            // Forward-geocodes the text form of customerAddress. The Address this returns, not the
            // one from the map, is the address that checkProviderAvailable tests.
            placesManager.getAddressFromMaps(
                customerAddress.toString()
            ) { address, _, _, _ ->
                if (address == null) {
                    // A failed lookup stops here: the progress dialog is dismissed and a snackbar
                    // is shown, and the user can press access again.
                    runOnUiThread {
                        progressDialog?.dismiss()

                        Snackbar.make(
                            findViewById<Button>(R.id.addressConfirmAccessButton),
                            getString(R.string.server_connection_problems),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Leaves the progress dialog open. It is dismissed later by
                    // checkProviderAvailable or updateCustomerAddress.
                    checkProviderAvailable(customerAddress, address, provider, makeSelected, businessType)
                }
            }
        }
    }

    internal fun updateCustomerAddress(provider: Provider? = null, makeSelected: Boolean = false, businessType: BusinessType = BusinessType.LAUNDRY, customerAddress: CustomerAddress) {
        // A wallet edition returns the locally built address to the caller without saving or
        // syncing anything.
        if (isWalletAddressEdition) {
            val intent = Intent()
            intent.putExtra(
                "KEY_ADDRESS_SELECTED",
                customerAddress
            )

            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            // A new LiveData is created for each call. Removing its observers after ERROR or
            // SUCCESS stops a later emission from repeating the steps.
            val saveAddressLiveData = viewModel.saveAddress(customerAddress)
            // A SUCCESS goes on below; an ERROR closes the progress dialog and shows a snackbar,
            // so the user can press access again. LOADING waits.
            saveAddressLiveData.observe(this) { resource ->
                if (resource?.status == Resource.Status.ERROR) {
                    progressDialog?.dismiss()

                    Snackbar.make(
                        findViewById<Button>(R.id.addressConfirmAccessButton),
                        getString(R.string.server_connection_problems),
                        Snackbar.LENGTH_SHORT
                    ).show()

                    saveAddressLiveData.removeObservers(this)
                }
                if (resource?.status == Resource.Status.SUCCESS) {
                    val address: CustomerAddress? = resource.data

                    // Marks the address as default only when the launcher asked for it and the
                    // server returned data.
                    address?.let { if (makeAddressDefault) viewModel.setAddressAsDefault(it) }

                    // Sets the default pickup from the locally built customerAddress, not from
                    // resource.data.
                    CustomerAddresses(AccountManager.getCustomer(), userSession).setDefaultPickupAddress(customerAddress)

                    // On success, the steps run in a fixed nested order: reset the cart, set the
                    // default user hub from the saved address, add the hub, register the preferred
                    // provider, then finish. A sync failure stops after the snackbar.
                    AccountManager.syncServerConfig { success: Boolean ->
                        if (success) {
                            progressDialog?.dismiss()

                            cartManagerOperationsAdapter.resetCart()

                            viewModel.setDefaultUserAddressHub(address) {
                                // makeSelected chooses SELECTED over TEMP; this flag comes from
                                // ConfirmLocalActivity and defaults to false for the access
                                // button.
                                val stateType =
                                    if (makeSelected) Hub.StateType.SELECTED
                                    else Hub.StateType.TEMP

                                viewModel.addNewHub(provider, stateType, businessType) {
                                    viewModel.registerPreferredProvider()

                                    // Wallet creation returns the server's address, which may be
                                    // null, as "KEY_ADDRESS_SELECTED". Otherwise the main laundry
                                    // screen opens.
                                    if (isWalletAddressCreation) {
                                        val intent = Intent()
                                        intent.putExtra(
                                            "KEY_ADDRESS_SELECTED",
                                            address
                                        )

                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    } else {
                                        LaundryMainActivity.launch(this)

                                        finish()
                                    }

                                    // finish() does not stop execution, so this event is still
                                    // sent. It reads availableAddress and the hub stored in
                                    // SessionPrefs at that moment.
                                    AnalyticsManager.trackEvent(
                                        AnalyticEvent(
                                            AnalyticEvent.EVENT_ID.ACTION_CLICK_ADDRESS_ACCESS,
                                            hashMapOf(
                                                AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to availableAddress?.countryName,
                                                AnalyticEvent.EVENT_ATTRIBUTES.CITY to availableAddress?.locality,
                                                AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS to availableAddress?.toString(),
                                                AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_CODE to SessionPrefs.getUserHub()?.code
                                            )
                                        )
                                    )
                                }
                            }
                        } else {
                            progressDialog?.dismiss()

                            Snackbar.make(
                                findViewById<Button>(R.id.addressConfirmAccessButton),
                                getString(R.string.server_connection_problems),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Runs as soon as syncServerConfig has been started, not after its callback,
                    // so the sync result does not depend on this observer.
                    saveAddressLiveData.removeObservers(this)
                }
            }
        }
    }
}
