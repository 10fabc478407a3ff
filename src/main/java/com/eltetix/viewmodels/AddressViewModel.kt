/*
 * Manages customer addresses and the providers tied to them for an address screen. Writes go
 * through AddressRepository only when AccountManager has a customer, and their results come back
 * as LiveData: one shared Resource for saves, and a Boolean flag that drops to false when a
 * default change or delete starts and turns true in the repository callback. Nearby-provider
 * lookups choose the vertical-aware query when the beauty vertical is available in the session
 * country. Making an address default also probes four business types one after another and stores
 * the hubs found in SessionPrefs, where addNewHub can later append to them. One mutable
 * KindAddressWallet holds the home, office or other choice and is re-posted after each toggle.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.melnemex.R
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Hub
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.model.misc.provider.UserAddressHub
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.verticalnotavailable.domain.repository.VerticalRepository
import com.eltetix.data.network.Resource
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.ResponseObjectNearbyProvider
import com.eltetix.data.network.remote.CustomerService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.data.repositories.ProvidersRepository
import com.eltetix.managers.AccountManager
import com.eltetix.ui.laundrymain.data.LaundryMainAnalyticEvents
import com.eltetix.zzz.framework.util.ContextContainer

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.java.KoinJavaComponent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The injected constructor dependencies work alongside a Koin-resolved VerticalRepository and the
 * static AccountManager, SessionPrefs, ServicesUtil and ApiService, which are read directly.
 */
class AddressViewModel @Inject constructor(
    private val addressRepository : AddressRepository,
    val providersRepository : ProvidersRepository,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent
) : ViewModel() {
    var provider: Provider? = null
    var providerAddress: String? = null
    var providerAddressLatLng: LatLng? = null
    /**
     * Resolved lazily through Koin on first access and used by both the nearby-provider query and
     * the hub availability checks.
     */
    val verticalRepository: VerticalRepository by KoinJavaComponent.inject(VerticalRepository::class.java)

    private val mutableCustomerAddress = MutableLiveData<Resource<Address?>>()

    private val mutableAddressSelected = MutableLiveData<Resource<Address?>>()

    /**
     * Read-only view of mutableAddressSelected, which starts in the loading state set in init.
     */
    var addressSelected: LiveData<Resource<Address?>> = mutableAddressSelected

    /**
     * Holds false while a default change or delete is pending and true once the repository calls
     * back, so observers should react to the change from false to true.
     */
    internal val mutableAddressHasChanged = MutableLiveData<Boolean?>()
    var addressHasChanged: LiveData<Boolean?> = mutableAddressHasChanged

    /**
     * This one instance is changed in place and posted again, so every value of kindAddressWallet
     * is the same object and observers can't compare an old value with a new one.
     */
    private val kindAddressWalletObject = KindAddressWallet()
    private val mutableKindAddressWallet = MutableLiveData<KindAddressWallet?>()
    var kindAddressWallet: LiveData<KindAddressWallet?> = mutableKindAddressWallet
    var mutableAddressList = MutableLiveData<Resource<MutableList<Address?>?>>()

    /**
     * setValue must run on the main thread, so the ViewModel must be created there.
     */
    init {
        mutableAddressSelected.setValue(Resource.loading(null))
        mutableKindAddressWallet.setValue(kindAddressWalletObject)
        mutableAddressHasChanged.setValue(false)
    }

    fun sendAnalyticsEventTakeMySelf(){
        analyticsTrackerComponent.trackEvent(LaundryMainAnalyticEvents.ActionClickTakeMySelf)
    }

    /**
     * With isForDelivery false the address becomes the default for billing, pickup and delivery;
     * with true it becomes the default for delivery only. Its id is cleared before createAddress.
     * If no customer is initialized, nothing is sent and the shared LiveData is returned as it
     * was, possibly still holding an earlier result.
     */
    fun saveAddress(address: Address, isForDelivery: Boolean = false): LiveData<Resource<Address?>> {
        if (AccountManager.isCustomerInitialized) {
            address.isDefaultBilling = !isForDelivery
            address.isDefaultPickup = !isForDelivery
            address.isDefaultDelivery = true
            address.id = null
            // The same LiveData is returned on every call, so it is set back to loading first and
            // a new observer doesn't get the previous call's result.
            mutableCustomerAddress.value = Resource.loading(null)
            addressRepository.createAddress(AccountManager.customer.id, address) {
                // A failed create (null) is published as an error.
                if (it != null) {
                    mutableCustomerAddress.value = Resource.success(it)
                } else {
                    mutableCustomerAddress.value = Resource.error(null, null)
                }
            }
        }
        return mutableCustomerAddress
    }

    /**
     * If no customer is initialized, completionCallback is never invoked, so callers must not wait
     * on it unconditionally.
     */
    fun updateAddress(address: Address, completionCallback: (isUpdated: Boolean) -> Unit) {
        if (AccountManager.isCustomerInitialized) {
            addressRepository.updateAddress(AccountManager.customer.id, address) {
                completionCallback(it)
            }
        }
    }

    /**
     * The hub lookup is launched first and runs apart from the default-address request; neither
     * waits for the other. An address without an id still gets the hub lookup, but the server
     * default is never set and the flag stays false.
     */
    fun setAddressAsDefault(address: Address) {
        mutableAddressHasChanged.value = false
        // save current address in city hub flow
        setDefaultUserAddressHub(address)

        val addressId = address.id
        addressId?.let {
            // The provider id, code and franchise values are ignored; the lookup only decides when
            // setDefaultAddress runs, which is once ServicesUtil invokes this callback.
            getProviderIdFromAddress(address){ _, _, _ ->
                addressRepository.setDefaultAddress(it) {
                    // The local object's flags are updated only after the repository reports
                    // success, so the caller's instance then matches the new default.
                    makeAddressDefault(address)
                    mutableAddressHasChanged.value = true
                }
            }
        }
    }

    /**
     * Changes the given object in place; a null address is ignored.
     */
    fun makeAddressDefault(address: Address?) {
        address?.let {
            address.isDefault = true
            address.isDefaultPickup = true
            address.isDefaultDelivery = true
            address.isDefaultBilling = true
        }
    }

    private fun getProviderIdFromAddress(address: Address, callback: (providerId: String?, providerCode: String?, isFranchise: Boolean) -> Unit) {
        ServicesUtil.providerIdAndCodeFromAddress(address, BusinessType.LAUNDRY, callback)
    }

    /**
     * Delete [address].
     *
     * If [addressToMakeDefault] provided, this is made as default.
     */
    fun deleteAddress(address: Address, addressToMakeDefault: Address? = null) {
        // An address without an id leaves the flag false and deletes nothing. With
        // addressToMakeDefault, the callback trace is: setAddressAsDefault sets false, this line
        // sets true, and the later setDefaultAddress callback sets true again, so observers see
        // false, true, true.
        mutableAddressHasChanged.value = false

        address.id?.let { addressId ->
            addressRepository.deleteAddress(addressId) {
                addressToMakeDefault?.let { newDefault -> setAddressAsDefault(newDefault) }
                mutableAddressHasChanged.value = true
            }
        }

    }

    fun getDefaultAddress(): LiveData<com.melnemex.core.domain.model.network.Resource<Address>> {
        return addressRepository.getDefaultAddress()
    }

    fun getDefaultAddress(completionCallback: (address: Address?) -> Unit) {
        addressRepository.getDefaultAddress(completionCallback)
    }

    fun getAddresses(): LiveData<com.melnemex.core.domain.model.network.Resource<List<Address>>> {
        return addressRepository.getCustomerAddresses()
    }

    fun getProviderAddress(providerId: String, callback: (address: Address?) -> Unit) {
        providersRepository.findProviderAddressByProviderId(providerId, callback)
    }

    /**
     * The country code is read once, when the method is called. An empty MediatorLiveData is
     * returned at once and filled from the coroutine; a failed availability check (the left branch
     * of fold) counts as unavailable and falls back to the plain nearby query.
     */
    fun findNearbyVerticalProvidersByLatitudeAndLongitude(latitude: Double, longitude: Double): LiveData<Resource<List<ResponseObjectNearbyProvider?>?>?> {
        val countryCode = SessionPrefs.countryCode

            val result = MediatorLiveData<Resource<List<ResponseObjectNearbyProvider?>?>?>()

            viewModelScope.launch {
                val isBeautyAvailable = verticalRepository.isVerticalAvailableInCountry(
                    countryCode,
                    BusinessType.BEAUTY
                ).fold({ false }) {
                    it
                }

                val data = if(isBeautyAvailable) {
                    providersRepository.findNearbyVerticalProvidersByLatitudeAndLongitude(
                        latitude,
                        longitude
                    )
                } else {
                    providersRepository.findNearbyProvidersByLatitudeAndLongitude(
                        latitude,
                        longitude
                    )
                }
                // Each repository value is forwarded, and the source is detached at the first
                // value that isn't loading, so one success or error follows the loading states.
                // Sources only deliver while result has an active observer.
                result.addSource(data) {
                    result.value = it
                    if (it.status != Resource.Status.LOADING) {
                        result.removeSource(data)
                    }
                }
            }
            return result

    }

    /**
     * No vertical check here: FIT is passed directly, and the result uses the core network
     * Resource type rather than the data-layer one.
     */
    fun findNearbyFitProvidersByLatitudeAndLongitude(latitude: Double,longitude: Double): LiveData<com.melnemex.core.network.util.Resource<List<ResponseObjectNearbyProvider>>> {
        return providersRepository.findNearbyProviders(latitude, longitude, BusinessType.FIT)
    }

    fun findProviderIdById(providerId: String): LiveData<Resource<Provider>> {
        return providersRepository.findProviderById(providerId)
    }

    fun findProviderIdByIdService(providerId: String, callback: (Provider?) -> Unit) {
        providersRepository.findProviderByIdService(providerId, callback)
    }

    /**
     * Nothing is sent when SessionPrefs holds no user hub; the request is enqueued, and both its
     * response and any failure are ignored.
     */
    fun registerPreferredProvider() {
        val customerId = AccountManager.customer.id
        val cityHubId = SessionPrefs.getUserHub()?.id

        cityHubId?.let {
            val service = ApiService.getService(CustomerService::class.java)
            val call = service.registerPreferredProvider(customerId, it)
            call.enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                }
            })
        }
    }

    /**
     * Posting the same instance again is what notifies observers after the toggle.
     */
    fun selectHome() {
        kindAddressWalletObject.selectHome()
        mutableKindAddressWallet.value = kindAddressWalletObject
    }

    fun selectOffice() {
        kindAddressWalletObject.selectOffice()
        mutableKindAddressWallet.value = kindAddressWalletObject
    }

    fun selectOther() {
        kindAddressWalletObject.selectOther()
        mutableKindAddressWallet.value = kindAddressWalletObject
    }

    /**
     * Each select method clears the other two flags and toggles its own, so at most one flag is
     * true. The category is set even when toggling off: calling selectHome twice leaves the home
     * flag false and the tag empty, but the category HOUSE.
     */
    class KindAddressWallet : KoinComponent {
        var isKindAddressHomeSelected: Boolean = false
        var isKindAddressOfficeSelected: Boolean = false
        var isKindAddressOtherSelected: Boolean = false
        /**
         * Injected lazily by Koin; the context is only used when a flag is toggled on, to load the
         * label.
         */
        private val contextContainer: ContextContainer by inject()
        var category: Address.CategoryType = Address.CategoryType.OTHER
        var tag: String = ""

        fun selectHome() {
            this.isKindAddressHomeSelected = !isKindAddressHomeSelected
            this.isKindAddressOfficeSelected = false
            this.isKindAddressOtherSelected = false
            this.category = Address.CategoryType.HOUSE
            this.tag = if (isKindAddressHomeSelected)
                contextContainer.context.getString(R.string.confirmAddress_house)
            else
                ""
        }

        fun selectOffice() {
            this.isKindAddressHomeSelected = false
            this.isKindAddressOfficeSelected = !isKindAddressOfficeSelected
            this.isKindAddressOtherSelected = false
            this.category = Address.CategoryType.WORK
            this.tag = if (isKindAddressOfficeSelected)
                contextContainer.context.getString(R.string.confirmAddress_office)
            else
                ""
        }

        /**
         * Unlike home and office, other never gets a label; the tag is emptied whether the flag
         * turns on or off.
         */
        fun selectOther() {
            this.isKindAddressHomeSelected = false
            this.isKindAddressOfficeSelected = false
            this.isKindAddressOtherSelected = !isKindAddressOtherSelected
            this.category = Address.CategoryType.OTHER
            this.tag = ""
        }
    }

    /**
     * Sets default user [Address] and [UserAddressHub] requesting all availables [Hub]s for this zone
     *
     * @param address User [Address]
     */
    fun setDefaultUserAddressHub(address: Address?, callback: (() -> Unit)? = null) {
        // A null address does nothing and never invokes callback. The four checks run in sequence,
        // each suspending until its availability reply, and unavailable verticals are skipped, so
        // the list holds zero to four hubs in the order LAUNDRY, BEAUTY, FIT, RELAX.
        address?.let {
            val addressHubs = mutableListOf<Hub>()
            CoroutineScope(Dispatchers.Main).launch {
                val defaultHub = checkHubAvailability(address, BusinessType.LAUNDRY)
                val beautyHub = checkHubAvailability(address, BusinessType.BEAUTY)
                val fitHub = checkHubAvailability(address, BusinessType.FIT)
                val relaxHub = checkHubAvailability(address, BusinessType.RELAX)

                defaultHub?.let { addressHubs.add(it) }
                beautyHub?.let { addressHubs.add(it) }
                fitHub?.let { addressHubs.add(it) }
                relaxHub?.let { addressHubs.add(it) }

                // The new object is built only from these checks and replaces the stored one, so
                // hubs added earlier through addNewHub are not carried over.
                val userAddressHub = UserAddressHub(address, addressHubs)
                // save default hubs for this address
                SessionPrefs.userAddressHub = userAddressHub
                callback?.invoke()
            }
        }
    }

    /**
     * Add [provider] to the current [UserAddressHub] if exists, using [stateType] as the state to add the hub
     * and [businessType] to know the type of service for this hub
     *
     * @param provider New [Provider] to add as a [Hub] to the current user data
     * @param stateType State used to add the hub
     * @param businessType Business type of the hub
     */
    fun addNewHub(provider: Provider?, stateType: Hub.StateType, businessType: BusinessType, callback: (() -> Unit)? = null) {
        // callback runs on every path, even for a null provider or when no UserAddressHub is
        // stored; in the second case the new hub is built and discarded.
        provider?.let {
            val providerHub = Hub(provider, stateType, businessType)
            // Read, change, then write back: the assignment below is what stores the change.
            val userAddressHub = SessionPrefs.userAddressHub
            userAddressHub?.let {
                // add hub to [UserAddressHub]
                when(stateType) {
                    Hub.StateType.DEFAULT -> { userAddressHub.addDefaultHub(providerHub) }
                    Hub.StateType.SELECTED -> { userAddressHub.addSelectedHub(providerHub) }
                    Hub.StateType.TEMP -> { userAddressHub.addTempHub(providerHub) }
                }
                // save and update this address
                SessionPrefs.userAddressHub = userAddressHub
            }
            callback?.invoke()
        } ?: run {
            callback?.invoke()
        }
    }

    /**
     * Func for checking availability of [businessType] [provider]s
     *
     * @param address User [Address]
     * @param businessType The business vertical of the availability
     */
    private suspend fun checkHubAvailability(address: Address, businessType: BusinessType, stateType: Hub.StateType = Hub.StateType.DEFAULT): Hub? {
        // The address's own country code takes precedence over the session's.
        val countryCode = address.countryCode ?: SessionPrefs.countryCode
        // first test if vertical is available on given country
        val isVerticalAvailable = verticalRepository.isVerticalAvailableInCountry(countryCode, businessType).fold({
            false
        }) {
            it
        }
        var hub: Hub? = null
        if(isVerticalAvailable) {
            // Turns the callback API into a suspend call: the coroutine waits until ServicesUtil
            // calls back, and resume runs whether or not a provider was found, so no provider
            // gives a null hub.
            suspendCancellableCoroutine<Unit> { continuation ->
                ServicesUtil.checkProviderAvailability(address, businessType) { availableProviderId, providerCode, franchise, available, showTaxes, exemptFromTaxes ->
                    if (availableProviderId != null) {
                        // Missing reply values get defaults: franchise false, available true,
                        // exemptFromTaxes true, showTaxes false, and a null provider code becomes
                        // an empty string.
                        val availableProvider = Provider(availableProviderId, providerCode.orEmpty(), "", null, franchise ?: false, countryCode, available ?: true, null, exemptFromTaxes ?: true, showTaxes ?: false)
                        hub = Hub(availableProvider, stateType, businessType)
                    }
                    continuation.resume(Unit)
                }
            }
        }
        return hub
    }
}
