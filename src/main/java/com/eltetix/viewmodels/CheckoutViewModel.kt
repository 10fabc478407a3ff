/*
 * Holds the checkout state as LiveData that screens observe: pickup and delivery addresses and
 * visits, the provider, the logistics type, the purchase and its payment state, plus a visit-data
 * status derived from them. Setting an address, visit, provider or logistics type leads to
 * verifyVisitDataStatus, which recomputes whether the data the chosen logistics type needs is
 * present and consistent. The init block seeds the addresses from the logged customer's default
 * address or from the hub provider's address, and observes the purchase so recommendations reload
 * whenever the cart changes. Every payment entry point funnels into createOrder, which hands the
 * current purchase, addresses, visits and flags to OrdersRepository, and progress comes back
 * through purchasePaymentState. Subscription and product lookups wrap repository LiveData and stop
 * observing once a SUCCESS or ERROR arrives.
 */
package com.eltetix.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.mapper.TaxesRowHelper
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.Taxes
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.GetPaymentPaymentFavoriteAsSmartOrCash
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Opening
import com.eltetix.data.models.PaymentType
import com.eltetix.data.models.Product
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchasePrice
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionsTypeProduct
import com.eltetix.data.models.customer.CustomerAddresses
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.VisitSlot
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.responses.OrdersHistoryResponse
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.PaymentData
import com.eltetix.data.network.io.responses.LogisticCostResponse
import com.eltetix.data.network.io.responses.ResponseObjectNearbyProvider
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.network.remote.ProductService
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.data.repositories.OrdersRepository
import com.eltetix.data.repositories.ProductsRepository
import com.eltetix.data.repositories.ProvidersRepository
import com.eltetix.data.repositories.SubscriptionsRepository
import com.eltetix.data.repositories.TimetablesRepository
import com.eltetix.managers.AccountManager
import com.eltetix.managers.CartManager
import com.eltetix.managers.SessionManager
import com.eltetix.ui.checkout.data.analytics.CheckoutAnalyticEvents
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.jeffmain.domain.usecase.GetRecommendationListUseCase
import com.eltetix.ui.laundrymain.domain.usecase.GetLaundryProductByGlobalProductUseCase
import com.eltetix.ui.recommendations.presentation.analytics.RecommendationTypes
import com.eltetix.ui.recommendations.presentation.analytics.RecommendationsAnalyticsEvent
import com.eltetix.utils.PurchasePriceCalculator
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.zzz.framework.util.ContextContainer

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The repositories arrive through constructor injection, while the other collaborators come lazily
 * from Koin through KoinComponent, so each of those is resolved on its first use rather than when
 * the ViewModel is built.
 */
class CheckoutViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val productsRepository: ProductsRepository,
    private val subscriptionsRepository: SubscriptionsRepository,
    val providersRepository: ProvidersRepository,
    private val timetablesRepository: TimetablesRepository,
    private val purchasePriceCalculator: PurchasePriceCalculator,
    private val ordersRepository: OrdersRepository
) : ViewModel(), KoinComponent {
    /**
     * lastPickupVisitSlotsLoaded sits in the companion, so one list is shared by every instance
     * and outlives any single ViewModel.
     */
    companion object {
        /**
         * These are the values stored in currentFragment to tell observers which checkout step is
         * showing; init starts at FRAGMENT_VISIT.
         */
        const val FRAGMENT_VISIT = "FRAGMENT_VISIT"
        const val FRAGMENT_PAYMENT = "FRAGMENT_PAYMENT"
        var lastPickupVisitSlotsLoaded: List<VisitSlot> = mutableListOf()
    }

    /**
     * Result of verifyVisitDataStatus: VALID means the data the current logistics type requires is
     * set and, for pickup and delivery, belongs to one provider.
     */
    enum class VisitDataStatus {
        INVALID, VALID
    }

    /**
     * Set only in the init branch for a guest or a customer without a stored address, and only
     * when the hub provider's address has both latitude and longitude.
     */
    var providerLatLng: LatLng? = null

    private val errorTracker by inject<ErrorTrackerComponent>()
    private val analyticsTracker by inject<AnalyticsTrackerComponent>()

    private val userSession by inject<UserSession>()
    private val isPSD2Enabled by inject<IsPSD2Enabled>()
    private val getPaymentPaymentFavoriteAsSmartOrCash by inject<GetPaymentPaymentFavoriteAsSmartOrCash>()
    internal val getRecommendationListUseCase by inject<GetRecommendationListUseCase>()
    private val getLaundryProductByGlobalProductUseCase by inject<GetLaundryProductByGlobalProductUseCase>()
    private val cartManagerOperationsAdapter by inject<CartManagerOperationsAdapter>()
    private val taxesRowHelper by inject<TaxesRowHelper>()

    /**
     * These two are internal, so code elsewhere in the module can write them directly; such writes
     * skip verifyVisitDataStatus and leave the status unchanged until the next setter runs.
     */
    internal val mutablePickupAddress = MutableLiveData<Address>()
    internal val mutableDeliveryAddress = MutableLiveData<Address>()

    private val mutablePickupVisit = MutableLiveData<Visit>()
    private val mutableDeliveryVisit = MutableLiveData<Visit>()

    private val mutableProvider = MutableLiveData<Provider>()

    /**
     * Passed unchanged to createPurchase when an order is created.
     */
    internal var firstOpeningTimeSlotAvailable: String? = null

    /**
     * Reset to null by clearPurchasePaymentState so the pickup slot search starts again from the
     * beginning.
     */
    var loadNextPickupTimetableAvailableFrom: Visit? = null

    var loadedRecommendations = false

    private val mutableLogisticType = MutableLiveData<LogisticsType>()
    private val mutableVisitDataStatus = MutableLiveData<VisitDataStatus>()
    private var mutableCurrentFragment = MutableLiveData<String>()

    private val mutableSubscriptionType = MutableLiveData<Resource<SubscriptionType>>()
    val subscriptionType: LiveData<Resource<SubscriptionType>> = mutableSubscriptionType

    private val mutableSubscriptionTypeProducts = MutableLiveData<Resource<List<SubscriptionsTypeProduct>>>()
    val subscriptionTypeProducts: LiveData<Resource<List<SubscriptionsTypeProduct>>> = mutableSubscriptionTypeProducts

    val recommendations = MutableLiveData<List<RecommendationResponseItem>>()
    private val mutablePurchase = MutableLiveData<Purchase>()
    /**
     * Written by OrdersRepository.createPurchase during payment and cleared to null by
     * clearPurchasePaymentState.
     */
    private val mutablePurchasePaymentState = MutableLiveData<Resource<String>>()
    val purchasePaymentState: LiveData<Resource<String>> = mutablePurchasePaymentState
    /**
     * Set by createOrder from the payment method code before the order request is made.
     */
    var paymentMethodTrack = ""
    /**
     * Forwarded as is to createPurchase.
     */
    var withUSDCurrency = false

    /**
     * Holds either a formatted logistics price or the offer string, filled by calcLogisticsAmount.
     */
    val logisticsAmount: MutableLiveData<String> = MutableLiveData()
    var orderCategory: String? = ""

    /**
     * Each recommendation click appends its id, so duplicates are kept; the list is reported in
     * sendEventFinishPurchase.
     */
    private val clickedRecommendationsId = mutableListOf<String>()
    /**
     * Null until setFastDelivery runs; createOrder treats null as false, and
     * sendEventFinishPurchase sends no event while it is null.
     */
    private val mutableFastDelivery = MutableLiveData<Boolean>()

    init {
        // A logged customer with a stored address starts with the default address as both pickup
        // and delivery address; anyone else starts from the hub provider's address.
        if (AccountManager.isCustomerLogged() && SessionPrefs.getUserAddress() != null) {
            addressRepository.getDefaultAddress { address ->
                address?.let {
                    // The address is published only inside the provider lookup callback, so it
                    // appears once that lookup answers, and the three values the callback receives
                    // are ignored.
                    ServicesUtil.providerIdAndCodeFromAddress(it) { _, _, _ ->
                        mutablePickupAddress.value = address
                        mutableDeliveryAddress.value = address
                        verifyVisitDataStatus()
                    }
                }
            }
            // A missing customer is reported to the error tracker; a present one fires the
            // begin-checkout event.
            userSession.customer.fold(
                {
                    errorTracker.trackError(IllegalStateException("No customer configured"))
                }
            ) {
                analyticsTracker.trackEvent(CheckoutAnalyticEvents.PurchaseBeginCheckoutFlow)
            }
        } else {
            // Only the pickup address is filled here, so delivery stays unset and the pickup and
            // delivery check cannot be VALID until a delivery address is chosen.
            val hub = SessionPrefs.getUserHub()
            hub?.id?.let { hubId ->
                providersRepository.findProviderAddressByProviderId(hubId) { address ->
                    mutablePickupAddress.value = address
                    address?.latitude?.let { latitude ->
                        address.longitude?.let { longitude ->
                            providerLatLng = LatLng(latitude, longitude)
                        }
                    }
                }
            }
        }
        // Reload the related-product recommendations every time the cart changes
        purchase().observeForever { purchase ->
            val productIds = purchase?.cartEntries?.asSequence()
                ?.map { it.product.id }
                ?.filterNotNullTo(LinkedHashSet())
            // productIds holds the distinct non-null product ids in cart order, kept by the
            // LinkedHashSet; it is null when the purchase or its entries are null, and that null
            // is passed on. Each purchase change launches its own coroutine.
            viewModelScope.launch {
                loadRecommendations(productIds)
            }
        }
        // The initial step, logistics type and status are set after the lookups above start; a
        // verifyVisitDataStatus call that runs before these assignments finds no logistics type
        // and does nothing.
        mutableCurrentFragment.value = FRAGMENT_VISIT
        mutableLogisticType.value = LogisticsType.PICKUP_DELIVERY
        mutableVisitDataStatus.value = VisitDataStatus.INVALID
    }

    fun pickupAddress(): LiveData<Address> {
        return mutablePickupAddress
    }

    fun deliveryAddress(): LiveData<Address> {
        return mutableDeliveryAddress
    }

    fun pickupVisit(): LiveData<Visit> {
        return mutablePickupVisit
    }

    fun deliveryVisit(): LiveData<Visit> {
        return mutableDeliveryVisit
    }

    fun provider(): LiveData<Provider> {
        return mutableProvider
    }

    fun logisticType() : LiveData<LogisticsType> {
        return mutableLogisticType
    }

    fun purchaseVisitDataStatus(): LiveData<VisitDataStatus> {
        return mutableVisitDataStatus
    }

    fun currentFragment(): LiveData<String> {
        return mutableCurrentFragment
    }

    fun purchase(): LiveData<Purchase> {
        return mutablePurchase
    }

    /**
     * Exposes the calculator's own LiveData, which calculatePurchasePrice and refreshPrice update.
     */
    fun purchasePrice(): LiveData<Resource<PurchasePrice>> {
        return purchasePriceCalculator.priceLiveData
    }

    fun isFastDelivery(): LiveData<Boolean> {
        return mutableFastDelivery
    }

    fun setLogisticType(logisticsType: LogisticsType) {
        mutableLogisticType.value = logisticsType
        verifyVisitDataStatus()
    }

    /**
     * Resolves the recommended global product id to laundry products and adds each one through the
     * adapter. When the purchase has a cart entry list, the product is also merged into a copy of
     * it: an entry with a positive quantity goes up by one, otherwise a new entry of quantity 1 is
     * added. For example, a cart with A×2 becomes A×3 when A is clicked, and clicking B adds B×1.
     * The id is recorded even when the use case returns null.
     */
    fun onRecommendationClick(id: String) {
        viewModelScope.launch {
            getLaundryProductByGlobalProductUseCase.invoke(listOf(id))?.let { products ->
                products.forEach {
                    cartManagerOperationsAdapter.addProduct(it)
                    // The block runs only when the current purchase has a non-null entry list.
                    purchase().value?.cartEntries?.toMutableList()?.let { _ ->
                        CartManager().apply {
                            addProduct(it)
                        }
                        // toMutableSet copies the collection but not the entries, so raising
                        // existingEntry.quantity changes the entry object that the purchase
                        // already holds.
                        val entries = purchase().value?.cartEntries?.toMutableSet()
                        val existingEntry = entries?.find { entry -> entry.product.id == it.id }
                        if (existingEntry != null && existingEntry.quantity > 0) {
                            existingEntry.quantity = existingEntry.quantity + 1
                        } else {
                            entries?.add(CartManager.CartEntry(it, 1))
                        }
                        // Replacing cartEntries and republishing the purchase triggers the init
                        // observer, which reloads recommendations.
                        purchase().value?.apply {
                            cartEntries = entries?.toList()
                        }?.let { current -> setPurchase(current) }
                    }
                    // A click event is sent for each product returned, matched against the loaded
                    // recommendations.
                    sendEventClickRelatedProducts(it.id)
                }
                // The purchase is republished once more after the loop, which notifies observers
                // again.
                purchase().value?.let { setPurchase(it) }
            }
            clickedRecommendationsId.add(id)
        }
    }

    fun setPickupAddress(address: Address?) {
        // An address without an id has not been stored yet. It is marked as default pickup and
        // billing, created for the customer, and the stored result is published instead of the
        // input and becomes the customer's default; a failed create publishes null and sets none.
        if (address != null && address.id == null) {
            address.defaultPickup = true
            address.defaultBilling = true
            // The create request uses the logged customer's id, so this branch expects
            // AccountManager to have a customer.
            addressRepository.createAddress(AccountManager.getCustomer().id, address) {
                mutablePickupAddress.value = it
                it?.let { stored -> CustomerAddresses(AccountManager.getCustomer(), userSession).setDefaultPickupAddress(stored) }
                verifyVisitDataStatus()
            }
        } else {
            // An address that already has an id replaces the pickup address; a null address keeps
            // the previous one but the status is still rechecked.
            address?.let {
                mutablePickupAddress.value = address
            }
            verifyVisitDataStatus()
        }
    }

    /**
     * A null delivery address is ignored entirely, and the status is not rechecked.
     */
    fun setDeliveryAddress(address: Address?) {
        address?.let {
            // A new delivery address gets addressNumber "1" when none was given, then it is
            // created and the stored result is published and becomes the customer's default.
            if (address.id == null) {
                address.defaultDelivery = true
                if (address.addressNumber == null) {
                    address.addressNumber = "1"
                }
                addressRepository.createAddress(AccountManager.getCustomer().id, address) {
                    mutableDeliveryAddress.value = it
                    it?.let { stored -> CustomerAddresses(AccountManager.getCustomer(), userSession).setDefaultDeliveryAddress(stored) }
                    verifyVisitDataStatus()
                }
            } else {
                mutableDeliveryAddress.value = address
                verifyVisitDataStatus()
            }

        }
    }

    /**
     * Resolves the provider for an address within the LAUNDRY business type and hands its three
     * results to the callback.
     */
    fun getProviderIdFromAddress(address: Address, callback: (String?, String?, Boolean?) -> Unit) {
        ServicesUtil.providerIdAndCodeFromAddress(address, BusinessType.LAUNDRY, callback)
    }

    /**
     * A null visit keeps the previous pickup visit, but the status is still rechecked.
     */
    fun setPickupVisit(pickupVisit: Visit?) {
        pickupVisit?.let { mutablePickupVisit.value = it }
        verifyVisitDataStatus()
    }

    /**
     * Same as setPickupVisit: null keeps the old delivery visit, and the status is always
     * rechecked.
     */
    fun setDeliveryVisit(deliveryVisit: Visit?) {
        deliveryVisit?.let {
            mutableDeliveryVisit.value = it
        }
        verifyVisitDataStatus()
    }

    fun setCurrentFragment(currentFragment: String) {
        mutableCurrentFragment.value = currentFragment
    }

    fun setPurchase(purchase: Purchase) {
        mutablePurchase.value = purchase
    }

    fun setProvider(provider: Provider) {
        mutableProvider.value = provider
        verifyVisitDataStatus()
    }

    fun clearPurchasePaymentState() {
        // Setting null lets observers tell that no payment is in progress.
        mutablePurchasePaymentState.value = null

        // restart available pickup visit slots
        loadNextPickupTimetableAvailableFrom = null
    }

    fun findNearbyProvidersByLatitudeAndLongitude(latitude: Double, longitude: Double): LiveData<Resource<List<ResponseObjectNearbyProvider>>> {
        return providersRepository.findNearbyProvidersByLatitudeAndLongitude(latitude, longitude)
    }

    fun findProviderIdById(providerId: String): LiveData<Resource<Provider>> {
        return providersRepository.findProviderById(providerId)
    }

    /**
     * Each call creates a new LiveData, which the openings observer fills; that observer also
     * receives this ViewModel.
     */
    fun findOpeningsForProvider(provider: Provider): LiveData<Resource<List<Opening>>> {
        val openings = MutableLiveData<Resource<List<Opening>>>()
        timetablesRepository.findOpeningsForProviderAndDate(
            provider.countryCode,
            provider.id,
            CheckoutViewModelOpeningsObserver(openings, this)
        )
        return openings
    }

    /**
     * LOCAL is VALID exactly when a provider is set. PICKUP_DELIVERY and EXPRESS_DELIVERY need
     * both addresses and both visits, and are VALID when the two addresses have equal providerId
     * values (two nulls count as equal); if any of the four is missing, a VALID status drops to
     * INVALID. Other types leave the status alone. Updates go through postValue, so the new value
     * lands later, and a second call before then compares against the old value. Example: pickup
     * providerId "a" and delivery "b" post INVALID.
     */
    fun verifyVisitDataStatus() {
        logisticType().value?.let {
            when (it) {
                LogisticsType.LOCAL -> {
                    val visitDataStatus = if (provider().value != null) {
                        VisitDataStatus.VALID
                    } else {
                        VisitDataStatus.INVALID
                    }

                    if (mutableVisitDataStatus.value != visitDataStatus) {
                        mutableVisitDataStatus.postValue(visitDataStatus)
                    }
                }
                LogisticsType.PICKUP_DELIVERY, LogisticsType.EXPRESS_DELIVERY -> {
                    ifNotNull(
                        pickupAddress().value,
                        deliveryAddress().value,
                        mutablePickupVisit.value,
                        mutableDeliveryVisit.value,
                        { pickupAddress, deliveryAddress, _, _ ->
                            mutableVisitDataStatus.value?.let { currentStatus ->
                                val visitDataStatus = if (pickupAddress.providerId == deliveryAddress.providerId) {
                                    VisitDataStatus.VALID
                                } else {
                                    VisitDataStatus.INVALID
                                }

                                if (currentStatus != visitDataStatus) {
                                    mutableVisitDataStatus.postValue(visitDataStatus)
                                }
                            }
                        },
                        { _, _, _, _ ->
                            mutableVisitDataStatus.value?.let { currentStatus ->
                                if (currentStatus == VisitDataStatus.VALID) {
                                    mutableVisitDataStatus.postValue(VisitDataStatus.INVALID)
                                }
                            }
                        })
                }
                else -> {
                }
            }
        }
    }

    /**
     * Forwards each non-null response, loading states included, and removes the observer after the
     * first SUCCESS or ERROR, so one call follows one request to its end. The country comes from
     * the session.
     */
    fun refreshSubscriptionTypeDataByCode(subscriptionTypeCode: String) {
        val liveData = subscriptionsRepository.findSubscriptionTypeByCodeAndCountryCode(subscriptionTypeCode, SessionPrefs.getCountryCode())

        liveData.observeForever(object : Observer<Resource<SubscriptionType>> {
            override fun onChanged(response: Resource<SubscriptionType>?) {
                response?.let {
                    mutableSubscriptionType.value = it

                    when (it.status) {
                        Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                            liveData.removeObserver(this)
                        }
                        else -> Unit
                    }
                }
            }
        })
    }

    /**
     * Same pattern as refreshSubscriptionTypeDataByCode: non-null responses are forwarded, and
     * observing stops after SUCCESS or ERROR.
     */
    fun refreshSubscriptionTypeProductsDataBySubscriptionTypeId(subscriptionTypeId: String) {
        val liveData = subscriptionsRepository.findSubscriptionsTypeProductBySubscriptionTypeId(subscriptionTypeId)

        liveData.observeForever(object : Observer<Resource<List<SubscriptionsTypeProduct>>> {
            override fun onChanged(response: Resource<List<SubscriptionsTypeProduct>>?) {
                response?.let {
                    mutableSubscriptionTypeProducts.value = response

                    when (it.status) {
                        Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                            liveData.removeObserver(this)
                        }
                        else -> Unit
                    }
                }
            }
        })
    }

    /**
     * The callback runs only on SUCCESS with non-null data; an ERROR, or a SUCCESS without data,
     * ends observing without calling it, so the caller hears nothing.
     */
    fun findProductById(productId: String, callback: (Product) -> Unit) {
        val productByProductId = productsRepository.productByProductId(productId)

        productByProductId.observeForever(object : Observer<Resource<Product>> {
            override fun onChanged(t: Resource<Product>?) {
                when (t?.status) {
                    Resource.Status.SUCCESS -> {
                        t.data?.let(callback)
                        productByProductId.removeObserver(this)

                    }
                    Resource.Status.ERROR -> productByProductId.removeObserver(this)
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Nothing happens without a purchase. A non-null coupon clears the session's deep-link
     * referral coupon when they match and is tracked; a null coupon clears the purchase's coupon.
     * In both cases the payment method is reset to the favorite. With consult false, the purchase
     * object is changed in place but not republished, so observers are not notified.
     */
    fun setCouponCode(couponCode: String?, consult: Boolean = true) {
        purchase().value?.let {
            couponCode?.let {
                if (it == SessionManager.deepLinkReferralCoupon) {
                    SessionManager.deepLinkReferralCoupon = null
                }
                AnalyticsManager.trackEvent(AnalyticEvent(
                    AnalyticEvent.EVENT_ID.PURCHASE_ADD_ORDER_COUPON, hashMapOf(
                        AnalyticEvent.EVENT_ATTRIBUTES.COUPON to it
                    )))
            }
            it.couponCode = couponCode
            // A local lazy inject that resolves the same type as the class field.
            val paymentFavorite by inject<GetPaymentPaymentFavoriteAsSmartOrCash>()
            it.paymentMethodCode = paymentFavorite.invoke()
            if (consult) {
                setPurchase(it)
            }
        }
    }

    /**
     * An empty string is ignored, so this cannot clear an existing comment.
     */
    fun setComments(comments: String) {
        if (comments.isNotEmpty()) {
            purchase().value?.let {
                it.comment = comments
                setPurchase(it)
            }
        }
    }

    /**
     * Returns nothing; the result arrives through purchasePrice().
     */
    fun calculatePurchasePrice(
        logisticType: LogisticsType,
        purchase: Purchase,
        countryCode: String,
        pickupAddress: Address?,
        deliveryAddress: Address?,
        pickupVisit: Visit?,
        deliveryVisit: Visit?,
        provider: Provider?
    ) {
        purchasePriceCalculator.calculatePurchasePrice(
            logisticType,
            purchase,
            countryCode,
            pickupAddress,
            deliveryAddress,
            pickupVisit,
            deliveryVisit,
            provider
        )
    }

    /**
     * Uses the session's country code; the callback may receive null.
     */
    fun calculateOneclickPriceByCountryCode(callback: (Double?) -> Unit) {
        purchasePriceCalculator.findPriceForOneClickFromCountryCode(SessionPrefs.getCountryCode(), callback)
    }

    /**
     * True when the favorite payment code equals the PSD2 code checked here.
     */
    fun isPaymentByPSD2(): Boolean {
        return getPaymentPaymentFavoriteAsSmartOrCash.invoke() == "STRIPE-PSD2"
    }

    fun payPurchaseUsingCash() {
        createOrder(PaymentType.CASH.type)
    }

    fun payPurchaseUsingJeffCard() {
        createOrder(PaymentType.JEFF_CARD.type)
    }

    /**
     * Chooses the payment type in order: the flag gives MERCADOPAGO_CUSTOMER with the token;
     * otherwise PSD2 enabled and a PSD2 favorite give STRIPE_PSD2 with the token; otherwise SMART,
     * which sends no token.
     */
    fun payPurchaseUsingSmart(isCVVMErcadopago: Boolean = false, paymentToken: String? = null) {
        if (isCVVMErcadopago) {
            createOrder(PaymentType.MERCADOPAGO_CUSTOMER.type, null, paymentToken)
        } else {
            if (isPSD2Enabled.value && isPaymentByPSD2()) {
                createOrder(PaymentType.STRIPE_PSD2.type, paymentToken = paymentToken)
            } else {
                createOrder(PaymentType.SMART.type)
            }
        }
    }

    /**
     * Only this path sends PaymentData with the order.
     */
    fun payPurchaseUsingBaintree(paymentData: PaymentData) {
        createOrder(PaymentType.BRAINTREE_CUSTOMER.type, paymentData)
    }

    /**
     * Needs both a purchase and a logistics type; if either is null nothing is sent and
     * purchasePaymentState does not change. The provider id comes from the session hub, not from
     * the provider set on this ViewModel.
     */
    private fun createOrder(paymentMethod: String, paymentData: PaymentData? = null, paymentToken: String? = null) {
        ifNotNull(purchase().value,
            logisticType().value,
            { purchase, logisticsType ->
                paymentMethodTrack = getPaymentMethodTrack(paymentMethod)
                orderCategory = purchase.orderCategory?.name
                with(ordersRepository) {
                    createPurchase(
                        liveData = mutablePurchasePaymentState,
                        purchase = purchase,
                        logisticsType = logisticsType,
                        pickupAddress = mutablePickupAddress.value,
                        deliveryAddress = mutableDeliveryAddress.value,
                        pickupVisit = mutablePickupVisit.value,
                        deliveryVisit = mutableDeliveryVisit.value,
                        firstOpeningTimeSlotAvailable = firstOpeningTimeSlotAvailable,
                        paymentMethod = paymentMethod,
                        paymentToken = paymentToken,
                        providerId = SessionPrefs.getUserHub()?.id,
                        paymentData = paymentData,
                        withUSDCurrency = withUSDCurrency,
                        isFastDelivery = mutableFastDelivery.value ?: false
                    )
                }
            },
            { _, _ -> })
    }

    /**
     * A subscription purchase asks the subscription service and anything else the product service,
     * both for PICKUP_DELIVERY. A missing hub sends an empty id.
     */
    fun calcLogisticsAmount() {
        val call = if (purchase().value?.purchaseType == PurchaseType.SUBSCRIPTION) {
            ApiService.getService(SubscriptionService::class.java)
                .getLogisticPrice(SessionPrefs.getUserHub()?.id.orEmpty(), LogisticsType.PICKUP_DELIVERY)
        } else {
            ApiService.getService(ProductService::class.java)
                .getLogisticPrice(SessionPrefs.getUserHub()?.id.orEmpty(), LogisticsType.PICKUP_DELIVERY)
        }

        call.enqueue(object : ApiCallback2<LogisticCostResponse>() {
            override fun onSuccess(response: LogisticCostResponse?) {
                if (response != null) {
                    // toInt truncates, so a price of 0.5 counts as zero and shows the offer string
                    // instead of a price.
                    if(response.price.toInt() == 0) {
                        logisticsAmount.value = inject<ContextContainer>().value.context.getString(R.string.offer)
                    } else logisticsAmount.value = CountryLocale.getFormattedPriceWithCurrency(response.price)
                }
            }

            // On error the field shows a formatted zero price rather than staying empty.
            override fun onError(error: ApiCallback2.Error) {
                logisticsAmount.value = CountryLocale.getFormattedPriceWithCurrency(0.0)
            }

        })
    }

    /**
     * Compares the session hub id with the selected provider's id; when both are null it returns
     * true.
     */
    fun selectedProviderMatchWithUserAddress(): Boolean {
        return SessionPrefs.getUserHub()?.id == mutableProvider.value?.id
    }

    /**
     * Runs only when neither the first-order flag nor the first-subscription flag is set. When the
     * history holds exactly one order, it fires the event that matches subscriptionType and then
     * sets firstOrderTracked, even for a subscription; firstSubscriptionTracked is not written
     * here. Errors are ignored.
     */
    fun trackFirstOrder(subscriptionType: Boolean = false) {
        val firstOrderPersisted = SessionPrefs.firstOrderTracked
        val firstSubscriptionTracked = SessionPrefs.firstSubscriptionTracked
        if (!firstOrderPersisted && !firstSubscriptionTracked) {
            // A comma-separated list of order statuses sent as the history filter.
            val status = "CREATED, UNPAID, PENDING, WAITING_PICKUP, PICKUP, PICKED_UP, WASHING, WASHED, ABSENT, WAITING_DELIVERY, DELIVERY, DELIVERED, CANCELLED, ABSENT_PICKUP, ABSENT_DELIVERY"
            ApiService.getService(OrderService::class.java)
                .getOrdersHistory(AccountManager.getCustomer().id, status, 5).enqueue(object : ApiCallback2<OrdersHistoryResponse>() {
                    override fun onSuccess(response: OrdersHistoryResponse?) {
                        response?.orders?.let {
                            if (it.size == 1) {
                                if (subscriptionType) {
                                    if (!firstSubscriptionTracked) {
                                        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.PURCHASE_CREATE_SUBSCRIPTION_FIRST_ORDER))
                                    }
                                } else {
                                    if (!firstOrderPersisted) {
                                        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.PURCHASE_CREATE_FIRST_ORDER))
                                    }
                                }
                                SessionPrefs.firstOrderTracked = true
                            }
                        }
                    }

                    override fun onError(error: ApiCallback2.Error) {
                    }
                })
        }
    }

    /**
     * The `!!` operators throw if the logistics type or the purchase is unset. The provider is the
     * session's best laundry hub, not the provider set on this ViewModel.
     */
    fun refreshPrice() {
        calculatePurchasePrice(
            logisticType = logisticType().value!!,
            purchase = purchase().value!!,
            countryCode = SessionPrefs.getCountryCode(),
            pickupAddress = pickupAddress().value,
            deliveryAddress = deliveryAddress().value,
            pickupVisit = pickupVisit().value,
            deliveryVisit = deliveryVisit().value,
            provider = userSession.laundryBestHub.orNull()?.provider,
        )
    }

    internal fun sendEventNavigationViewRelatedProducts(relatedRecommendations: List<RecommendationResponseItem>) {
            analyticsTracker.trackEvent(
                RecommendationsAnalyticsEvent.NavigationViewRecommendation(
                    recommendationType = RecommendationTypes.RECOMMENDATION_TYPE_RELATED,
                    recommendations = relatedRecommendations,
                )
            )
    }

    /**
     * Finds the recommendation whose first item has this product id and reports that item's
     * globalCode; when nothing matches, no event is sent.
     */
    private fun sendEventClickRelatedProducts(productId: String) {
        recommendations.value?.firstOrNull { recommendation ->
            recommendation.recommendationItems?.firstOrNull()?.id == productId
        }?.recommendationItems?.firstOrNull()?.globalCode?.let { globalCode ->
            analyticsTracker.trackEvent(
                RecommendationsAnalyticsEvent.ActionClickRecommendation(
                    recommendationType = RecommendationTypes.RECOMMENDATION_TYPE_RELATED,
                    recommendationId = globalCode,
                )
            )
        }
    }

    /**
     * The recommendation ids come from the cart products' agenda field; the clicked ids are copied
     * with toList, so the event keeps the list as it is at this moment. No event is sent while
     * fast delivery is null.
     */
    fun sendEventFinishPurchase(orderCode: String) {
        viewModelScope.launch {
            val purchaseProducts = purchase().value?.cartEntries?.mapNotNull { it.product.fromAgendaRecommendationId }.orEmpty()
            val recommendationIds =
            if (clickedRecommendationsId.isNotEmpty()) clickedRecommendationsId else emptyList()

            mutableFastDelivery.value?.let { fastDelivery ->
                analyticsTracker.trackEvent(
                    CheckoutAnalyticEvents.PurchaseEndCheckoutFlow(
                        orderID = orderCode,
                        relatedProducts = recommendationIds.toList(),
                        recommendations = purchaseProducts,
                        withFastDelivery = fastDelivery)
                )
            }
        }
    }

    fun setFastDelivery(isFastDelivery: Boolean){
        mutableFastDelivery.value = isFastDelivery
    }

    /**
     * Forwards to the helper and passes null as its sixth argument.
     */
    fun setTaxesTotal(
        context: Context,
        total: String,
        taxes: Taxes?,
        isExemptFromTaxes: Boolean,
        showTaxes: Boolean,
        subscription: Boolean
    ): List<RowView> {
        return taxesRowHelper.setTaxesTotal(
            context,
            total,
            taxes,
            isExemptFromTaxes,
            showTaxes,
            null,
            subscription
        )
    }

    /**
     * Returns the payment method code unchanged.
     */
    private fun getPaymentMethodTrack(paymentMethod: String): String {
        return paymentMethod
    }
}
