/*
 * Sends app analytics to Segment, Firebase, Facebook and AppsFlyer, and identifies the customer to
 * Segment, Appboy and Firebase. The top-level track helpers build an AnalyticEvent from an
 * EVENT_ID and hand it to AnalyticsManager.trackEvent. trackEvent adds vertical, channel and UTM
 * keys to the event's attribute map, passes the event to the Facebook and AppsFlyer mapping, then
 * copies the non-null attributes to Segment and Firebase. UTM values are held in memory and
 * persisted in prefs, and customerId is filled lazily from the session user.
 * AppCoreAnalytics.launch must have set its context before any event is tracked or any UTM value
 * is read.
 */
package com.melnemex.core.analytics

import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appboy.Appboy
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.VERTICALS
import com.melnemex.core.analytics.appsflyer.AppsFlyerEvent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.session.AppCoreSession
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.LogStatus
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import java.math.BigDecimal

/**
 * When the caller passes a HashMap, trackEvent writes the VERTICAL, CHANNEL and UTM keys into that
 * same map, so the caller sees them afterwards.
 */
fun AnalyticEvent.EVENT_ID.track(
    attributes: Map<EVENT_ATTRIBUTES, String?>? = null,
    vertical: VERTICALS? = null
) = AnalyticsManager.trackEvent(AnalyticEvent(this, attributes.asAttributes()), vertical)

/**
 * Like track, but also gives the event an untyped additional map; trackEvent looks up
 * TOKENIZE_RESULTS objects in a map held in the event's aditionalAny.
 */
fun AnalyticEvent.EVENT_ID.trackAdditional(
    attributes: Map<EVENT_ATTRIBUTES, String?>? = null,
    additional: HashMap<EVENT_ATTRIBUTES, Any>? = null,
    vertical: VERTICALS? = null
) = AnalyticsManager.trackEvent(AnalyticEvent(this, attributes.asAttributes(), additional), vertical)

// The same trackers called with the event id as the first argument.
@JvmName("trackId")
fun track(
    id: AnalyticEvent.EVENT_ID,
    attributes: Map<EVENT_ATTRIBUTES, String?>? = null,
    vertical: VERTICALS? = null
) = id.track(attributes, vertical)

/**
 * The JvmName is needed because this function and the extension above both compile to static
 * methods with the id as the first parameter, so their JVM signatures would otherwise clash.
 */
@JvmName("trackAdditionalId")
fun trackAdditional(
    id: AnalyticEvent.EVENT_ID,
    attributes: Map<EVENT_ATTRIBUTES, String?>? = null,
    additional: HashMap<EVENT_ATTRIBUTES, Any>? = null,
    vertical: VERTICALS? = null
) = id.trackAdditional(attributes, additional, vertical)

/**
 * Renamed for the same signature clash; no vertical can be passed here, so delayed events never
 * get a VERTICAL attribute.
 */
@JvmName("trackWithDelayId")
fun trackWithDelay(
    id: AnalyticEvent.EVENT_ID,
    attributes: Map<EVENT_ATTRIBUTES, String?>? = null,
    delay: Long = 5000
) = id.trackWithDelay(attributes, delay)

/**
 * The caller's HashMap itself when it is one, so the keys the manager adds land in it; any other
 * map is copied.
 */
@Suppress("UNCHECKED_CAST")
private fun Map<EVENT_ATTRIBUTES, String?>?.asAttributes(): HashMap<EVENT_ATTRIBUTES, String?>? =
    this as? HashMap<EVENT_ATTRIBUTES, String?> ?: this?.let { HashMap(it) }

// Tracks the event on the main thread once the delay has passed
fun AnalyticEvent.EVENT_ID.trackWithDelay(
    attributes: Map<EVENT_ATTRIBUTES, String?>? = null,
    delay: Long = 5000
) {
    // The background task only posts the callback and returns at once; the waiting happens in the
    // main thread's message queue.
    object : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void): Void? {
            // The event is built inside the posted callback, so a non-HashMap attributes map is
            // copied when the delay fires, e.g. 5000 ms after posting, not when trackWithDelay is
            // called.
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                AnalyticsManager.trackEvent(
                    AnalyticEvent(this@trackWithDelay, attributes.asAttributes())
                )
            }, delay)
            return null
        }
    }.execute()
}

/**
 * Process-wide singleton, so customerId and the UTM fields are shared by every caller and thread.
 */
object AnalyticsManager {

    /**
     * Read only after isCustomerLogged has returned true, which fills it from the session user
     * when unset; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var customerId: String
    private val logTag = "AnalyticsMgr"

    /**
     * Created on first Facebook event, so AppCoreSession.context must already be set by then.
     */
    private val facebookAppEventsLogger by lazy {
        AppEventsLogger.newLogger(AppCoreSession.context)
    }

    /**
     * The in-memory value wins; while it is null (for example after a process restart) every read
     * goes back to the persisted UTM_CAMPAIGN pref, and each write updates both the field and the
     * pref.
     */
    var utmCampaign: String? = null
        get() = field ?: PrefsManager.getInstance(AppCoreAnalytics.context).prefsPersistable.getString("UTM_CAMPAIGN", null)
        set(value) {
            field = value
            PrefsManager.getInstance(AppCoreAnalytics.context).editorPersistable.putString("UTM_CAMPAIGN", value).apply()
        }

    /**
     * Same caching and persistence as utmCampaign, under the UTM_MEDIUM pref.
     */
    var utmMedium: String? = null
        get() = field ?: PrefsManager.getInstance(AppCoreAnalytics.context).prefsPersistable.getString("UTM_MEDIUM", null)

        set(value) {
            field = value
            PrefsManager.getInstance(AppCoreAnalytics.context).editorPersistable.putString("UTM_MEDIUM", value).apply()
        }

    /**
     * Same caching and persistence as utmCampaign, under the UTM_SOURCE pref.
     */
    var utmSource: String? = null
        get() = field ?: PrefsManager.getInstance(AppCoreAnalytics.context).prefsPersistable.getString("UTM_SOURCE", null)

        set(value) {
            field = value
            PrefsManager.getInstance(AppCoreAnalytics.context).editorPersistable.putString("UTM_SOURCE", value).apply()
        }


    // The setter form that the deep link, referrer and login code call.
    @JvmName("writeCustomerId") fun setCustomerId(id: String) { customerId = id }
    /**
     * Kotlin already generates setUtmCampaign for the property, so these explicit setters need
     * other JVM names to compile.
     */
    @JvmName("writeUtmCampaign") fun setUtmCampaign(campaign: String?) { utmCampaign = campaign }
    @JvmName("writeUtmMedium") fun setUtmMedium(medium: String?) { utmMedium = medium }
    @JvmName("writeUtmSource") fun setUtmSource(source: String?) { utmSource = source }

    /**
     * Segment and Appboy identification runs only once per stored flag, while the Firebase user id
     * and properties are set on every call.
     */
    fun identifyCustomer(customerId: String,
                         name: String,
                         email: String,
                         phoneNumber: String,
                         languageCode: String,
                         countryCode: String,
                         notificationsEnabled: Boolean,
                         isRegistration: Boolean,
                         firebaseInstanceIdToken: String?) {

        // These become Firebase user properties; a null value clears that property in Firebase.
        val map = mutableMapOf<String, String?>(
                Pair("customer_id", customerId),
                Pair("email", email),
                Pair("name", name),
                Pair("phone_number", phoneNumber),
                Pair("language_code", languageCode),
                Pair("country_code", countryCode),
                Pair("notifications_allowed", notificationsEnabled.toString())
        )


        // The flag is saved before the identify calls, so later logins with a different customer
        // skip Segment and Appboy.
        if(!SessionPrefs.getUserIdentifiedInSegment()) {
            SessionPrefs.setUserIdentifiedInSegment(true)

            if (isRegistration) {
                // On registration the current anonymous Segment identity is aliased to the new
                // customer id before identify.
                Analytics.with(AppCoreSession.context).alias(customerId)
            }

            // Name and email go in both as standard traits and as title-cased custom keys, and the
            // country code is written under two key spellings.
            val traits = Traits()
            traits.putName(name)
            traits.putEmail(email)
            traits.put("Customer Id", customerId)
            traits.put("Name", name)
            traits.put("Phone Number", phoneNumber)
            traits.put("Language Code", languageCode)
            traits.put("Country Code", countryCode)
            traits.put("country_code", countryCode)
            // Null when the session has no hub.
            traits.put("Provider Code", SessionPrefs.getUserHub()?.code)
            traits.put("Country", CountryType.getEnum(countryCode).countryName)
            traits.put("Notifications Allowed", notificationsEnabled.toString())
            // Carries the Firebase token, which may be null.
            traits.put("\$android_devices", firebaseInstanceIdToken)

            Appboy.getInstance(AppCoreSession.context).changeUser(customerId)
            Analytics.with(AppCoreSession.context).identify(customerId, traits, null)
        }

        // Runs whether or not the Segment block above was skipped.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(AppCoreSession.context)
        firebaseAnalytics.setUserId(customerId)
        map.forEach { (key, value) -> firebaseAnalytics.setUserProperty(key, value) }
    }

    /**
     * The when is an expression over BusinessType, so a new BusinessType entry fails to compile
     * until it is mapped here.
     */
    fun trackEvent(event: AnalyticEvent, businessType: BusinessType){
        val vertical = when (businessType) {
            BusinessType.LAUNDRY -> AnalyticEvent.VERTICALS.LAUNDRY
            BusinessType.BEAUTY -> AnalyticEvent.VERTICALS.BEAUTY
            BusinessType.FIT -> AnalyticEvent.VERTICALS.FIT
            BusinessType.RELAX -> AnalyticEvent.VERTICALS.RELAX
            BusinessType.WORKS -> AnalyticEvent.VERTICALS.WORKS
        }

        trackEvent(event, vertical)

    }


    /**
     * Only CLEAN is handled, and it maps to the CLEAN vertical.
     */
    fun trackEvent(event: AnalyticEvent, scalerPlatformType: ScalerPlatformType){
        when(scalerPlatformType){
            ScalerPlatformType.CLEAN -> { trackEvent(event, AnalyticEvent.VERTICALS.CLEAN) }
        }
    }

    /**
     * Any exception anywhere below is swallowed by the final catch, and the remaining sends for
     * that event are silently dropped.
     */
    fun trackEvent(event: AnalyticEvent, vertical: AnalyticEvent.VERTICALS?=null) {

        val context = AppCoreAnalytics.context

        try {

            // Ensures the keys below always have a map to land in, even for events created without
            // attributes.
            if(event.attributes == null)
                event.attributes = hashMapOf()

            vertical?.let {
                // Overwrites any VERTICAL value the caller supplied.
                event.attributes?.put(AnalyticEvent.EVENT_ATTRIBUTES.VERTICAL,  vertical.nameAttribute)
            }

            event.attributes?.put(AnalyticEvent.EVENT_ATTRIBUTES.CHANNEL, "Android")

            // Runs before the UTM keys are added, so the AppsFlyer copy lacks them; the AF_REVENUE
            // key this step may add is still in the map when Segment and Firebase are filled
            // below.
            trackFacebookAndAppsFlyerEvent(event)

            // get utm values type event
            this.utmCampaign?.let { event.attributes?.put(AnalyticEvent.EVENT_ATTRIBUTES.METRIC_UTM_CAMPAIGN, it) }
            // Each UTM key is added only when a value exists in memory or in prefs.
            this.utmSource?.let { event.attributes?.put(AnalyticEvent.EVENT_ATTRIBUTES.METRIC_UTM_SOURCE, it) }
            this.utmMedium?.let { event.attributes?.put(AnalyticEvent.EVENT_ATTRIBUTES.METRIC_UTM_MEDIUM, it) }

            // Only non-null values are forwarded; the filter makes a new map, so the event's own
            // map is unchanged.
            event.attributes?.filter { it.value != null }?.let { attributes ->
                val inAppTrackingData: MutableMap<String, Any?> = HashMap()
                // Despite its name, this Properties object is what goes to Segment's track call;
                // the Bundle is what goes to Firebase.
                val firebaseAnalyticsProperties = Properties()
                val bundle = Bundle()

                for (entry in attributes.entries) {

                    entry.value?.let {
                        when (entry.key) {
                            AnalyticEvent.EVENT_ATTRIBUTES.PRODUCTS -> {
                                // Segment gets a list, while Firebase keeps the raw string, e.g.
                                // "A, B" becomes ["A", "B"].
                                val products = entry.value!!.split(", ")

                                inAppTrackingData.put(entry.key.eventName, products)
                                firebaseAnalyticsProperties.put(entry.key.eventName, products)
                                bundle.putString(entry.key.eventName, it)
                            }
                            AnalyticEvent.EVENT_ATTRIBUTES.TOKENIZE_RESULTS -> {

                                // If aditionalAny is not a map or has no TOKENIZE_RESULTS entry,
                                // return@let skips this attribute for every destination; otherwise
                                // Segment gets the object and Firebase gets the string.
                                val additionalData = event.aditionalAny as? Map<AnalyticEvent.EVENT_ATTRIBUTES, Any?>? ?: return@let
                                val additionalObject = additionalData[AnalyticEvent.EVENT_ATTRIBUTES.TOKENIZE_RESULTS] ?: return@let

                                inAppTrackingData.put(entry.key.eventName, additionalObject)
                                firebaseAnalyticsProperties.put(entry.key.eventName, additionalObject)
                                bundle.putString(entry.key.eventName, it)
                            }
                            else -> {
                                // Every other attribute is sent as its string value under the
                                // key's eventName.
                                inAppTrackingData.put(entry.key.eventName, it)
                                firebaseAnalyticsProperties.put(entry.key.eventName, it)
                                bundle.putString(entry.key.eventName, it)
                            }
                        }
                    }
                }

                // Besides answering, this call loads customerId from the session user when it is
                // not yet set.
                val distinctIdExists = isCustomerLogged()

                if (distinctIdExists) {
                    // Added to the Segment properties only, not to the Firebase bundle.
                    inAppTrackingData.put("Distinct Id", customerId)
                    firebaseAnalyticsProperties.put("Distinct Id", customerId)
                }

                // The five ids in eventIsNotIgnored are never sent to Segment, and only events
                // that are sent get logged.
                if(eventIsNotIgnored(event.id)){
                    if (LogStatus.Analytics.isLogEnabled()) Log.d(LogStatus.Analytics.tag, event.toString())
                    Analytics.with(context).track(event.id.name, firebaseAnalyticsProperties)
                }


                // An order with an AMOUNT key goes to Firebase as ECOMMERCE_PURCHASE instead of
                // under its own name, and the return skips the generic Firebase log below.
                if (event.id === AnalyticEvent.EVENT_ID.PURCHASE_CREATE_ORDER
                        && event.attributes?.containsKey(AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT) == true
                ) {
                    // The key is known to exist, but a null AMOUNT still throws here; the outer
                    // catch then drops the Firebase event.
                    val totalAmount = event.attributes?.getValue(AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT) ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                    val bundle = Bundle()

                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, SessionPrefs.getCurrencyCode())
                    // VALUE is set only when the amount parses, e.g. "12.50" gives 12.5, while
                    // "12,50" sends the currency alone.
                    totalAmount.toDoubleOrNull()?.let { bundle.putDouble(FirebaseAnalytics.Param.VALUE, it) }

                    FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)
                    return
                }

                // Every other event reaches Firebase under its enum name, with all non-null
                // attributes as strings.
                FirebaseAnalytics.getInstance(context).logEvent(event.id.name, bundle)
            }
        }

        catch (e: Exception) { }
    }

    /**
     * True unless the id is one of the five purchase, login and registration ids below.
     */
    private fun eventIsNotIgnored(event: AnalyticEvent.EVENT_ID) : Boolean {
        return listOf(
                AnalyticEvent.EVENT_ID.PURCHASE_CREATE_ORDER,
                AnalyticEvent.EVENT_ID.PURCHASE_CREATE_SUBSCRIPTION,
                AnalyticEvent.EVENT_ID.CUSTOMER_LOGIN,
                AnalyticEvent.EVENT_ID.CUSTOMER_REGISTER,
                AnalyticEvent.EVENT_ID.PURCHASE_CREATE_FIRST_ORDER
        ).indexOf(event) == -1
    }


    /**
     * Only the ids listed here reach Facebook or AppsFlyer, with AppsFlyer names built from the
     * "af_" prefix. Exceptions are caught here, so a failure doesn't stop the Segment and Firebase
     * sends in trackEvent.
     */
    private fun trackFacebookAndAppsFlyerEvent(event: AnalyticEvent) {

        val PREFIX = "af_"

        try {
            when (event.id) {
                AnalyticEvent.EVENT_ID.PURCHASE_ADD_PRODUCT_CART -> {
                    val productId = event.objectValues?.get("productId") as? String ?: null
                    // Only a Double passes this cast; a price held as an Int or a String becomes
                    // null, so the Facebook event is skipped but AppsFlyer still fires.
                    val productPrice = event.objectValues?.get("price") as? Double ?: null
                    val productName = event.objectValues?.get("name") as? String ?: null
                    val productCode = event.objectValues?.get("code") as? String ?: null
                    val productTypeCode = event.objectValues?.get("productTypeCode") as? String ?: null
                    val fbBundle = Bundle()
                    fbBundle.putString("fb_content", productName)
                    fbBundle.putString("fb_currency", SessionPrefs.getCurrencyCode())
                    fbBundle.putString("fb_content_type", productTypeCode)
                    fbBundle.putString("fb_content_id", productCode)

                    productPrice?.let {
                        // The product price is used as the event's value to sum.
                        facebookAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, productPrice, fbBundle)
                    }

                    AppsFlyerEvent.trackOLD(PREFIX + "add_to_cart", event)
                }
                AnalyticEvent.EVENT_ID.PURCHASE_BEGIN_CHECKOUT_FLOW -> {
                    event.attributes?.let {

                        // aditionalAny is used as the item count only when it is an Int; the
                        // checkout is logged with value 0.0.
                        if (event.aditionalAny as? Int != null) {
                            val initiatedCheckout = Bundle()
                            initiatedCheckout.putInt("fb_num_items", event.aditionalAny as Int)
                            initiatedCheckout.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, SessionPrefs.getCurrencyCode())
                            facebookAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, 0.0, initiatedCheckout)
                        }

                        AppsFlyerEvent.trackOLD(PREFIX + "initiated_checkout", event)
                    }
                }
                AnalyticEvent.EVENT_ID.PURCHASE_CREATE_ORDER -> {
                    if (event.attributes?.containsKey(AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT) == true) {
                        // A null AMOUNT returns from the whole mapping, so nothing is sent to
                        // Facebook or AppsFlyer.
                        val amount = event.attributes?.get(AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT) ?: return
                        val facebookBundle = Bundle()
                        facebookBundle.putString("content_type", "order")
                        facebookBundle.putString("order_type", event.attributes?.get(AnalyticEvent.EVENT_ATTRIBUTES.ORDER_CATEGORY))
                        facebookBundle.putString("\$country", SessionPrefs.getCountryCode())
                        facebookBundle.putString("providerId", SessionPrefs.getUserHub()?.id)
                        // A non-numeric amount makes BigDecimal throw; the catch then skips the
                        // AppsFlyer send below as well.
                        facebookAppEventsLogger.logPurchase(BigDecimal(amount), SessionPrefs.getCurrency(), facebookBundle)
                        // AppsFlyer's currency is set from the country config just before the
                        // purchase is sent.
                        val currencyCode = CountryConfig.getCurrencyCode(CountryType.getEnum(SessionPrefs.getCountryCode()))
                        AppsFlyerLib.getInstance().setCurrencyCode(currencyCode)
                        // Written into the event's own attributes, so AF_REVENUE also reaches
                        // Segment and Firebase afterwards.
                        event.attributes?.put(AnalyticEvent.EVENT_ATTRIBUTES.AF_REVENUE, amount)
                        AppsFlyerEvent.trackOLD(PREFIX + "purchase_order", event)
                    }
                }
                // Registration and login reach AppsFlyer only when a SOURCE key is present.
                AnalyticEvent.EVENT_ID.CUSTOMER_REGISTER -> {
                    if (event.attributes?.containsKey(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE) == true) {
                        AppsFlyerEvent.trackOLD(PREFIX + "complete_registration", event)
                    }
                }
                AnalyticEvent.EVENT_ID.CUSTOMER_LOGIN -> {
                    if (event.attributes?.containsKey(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE) == true) {
                        AppsFlyerEvent.trackOLD(PREFIX + "login", event)
                    }
                }
                AnalyticEvent.EVENT_ID.PURCHASE_CREATE_SUBSCRIPTION -> {
                    // No containsKey check here: a missing or null AMOUNT both return before
                    // anything is sent.
                    val amount = event.attributes?.get(AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT) ?: return
                    val facebookBundle = Bundle()
                    facebookBundle.putString("content_type", "subscription")
                    if (event.attributes?.containsKey(AnalyticEvent.EVENT_ATTRIBUTES.SUBSCRIPTION_TYPE_CODE) == true) {
                        facebookBundle.putString("subscription_type", event.attributes?.get(AnalyticEvent.EVENT_ATTRIBUTES.SUBSCRIPTION_TYPE_CODE) ?: "")
                    }

                    facebookBundle.putString("providerId", SessionPrefs.getUserHub()?.id)

                    facebookAppEventsLogger.logPurchase(BigDecimal(amount), SessionPrefs.getCurrency(), facebookBundle)
                    // AppsFlyer debug logging is switched on only in this branch, and only when
                    // analytics logging is enabled.
                    if (LogStatus.Analytics.isLogEnabled()) AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.DEBUG)
                    val currencyCode = CountryConfig.getCurrencyCode(CountryType.getEnum(SessionPrefs.getCountryCode()))
                    AppsFlyerLib.getInstance().setCurrencyCode(currencyCode)
                    event.attributes?.put(AnalyticEvent.EVENT_ATTRIBUTES.AF_REVENUE, amount)
                    AppsFlyerEvent.trackOLD(PREFIX + "purchase_subscription", event)
                }

                // From here through the first-order ids, each id maps straight to one AppsFlyer
                // event name with no extra data.
                AnalyticEvent.EVENT_ID.ACTION_CLICK_GO_CONFIRM_ADDRESS ->  AppsFlyerEvent.trackOLD(PREFIX + "choose_address_registration", event)

                AnalyticEvent.EVENT_ID.ACTION_CLICK_ADDRESS_ACCESS -> AppsFlyerEvent.trackOLD(PREFIX + "confirm_address_registration", event)

                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_PRODUCTS -> AppsFlyerEvent.trackOLD(PREFIX + "view_product", event)

                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_SUBSCRIPTION -> AppsFlyerEvent.trackOLD(PREFIX + "view_subscription_plans", event)

                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_SUBSCRIPTION_DETAIL -> AppsFlyerEvent.trackOLD(PREFIX + "view_subscription_details", event)

                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ORDER_PAYMENT -> AppsFlyerEvent.trackOLD(PREFIX + "view_order_payment", event)

                AnalyticEvent.EVENT_ID.CUSTOMER_ADD_PAYMENT_METHOD -> AppsFlyerEvent.trackOLD(PREFIX + "add_payment_method", event)

                AnalyticEvent.EVENT_ID.CUSTOMER_ADD_VALID_COUPON -> AppsFlyerEvent.trackOLD(PREFIX + "add_coupon", event)

                AnalyticEvent.EVENT_ID.ACTION_CLICK_SHARE_REFERRAL -> AppsFlyerEvent.trackOLD(PREFIX + "referral_action", event)

                AnalyticEvent.EVENT_ID.PURCHASE_CREATE_FIRST_ORDER -> AppsFlyerEvent.trackOLD(PREFIX + "purchase_first_order", event)

                AnalyticEvent.EVENT_ID.PURCHASE_CREATE_SUBSCRIPTION_FIRST_ORDER -> AppsFlyerEvent.trackOLD(PREFIX + "purchase_subscription_first_order", event)

                // Tracks the vertical chosen on the initial choice
                AnalyticEvent.EVENT_ID.ACTION_CLICK_INITIAL_CHOICE -> {
                    // VERTICAL is normally set by trackEvent from its vertical argument, so the
                    // caller must pass one; any vertical other than the three below sends nothing.
                    val verticalChoosed = event.attributes?.get(AnalyticEvent.EVENT_ATTRIBUTES.VERTICAL) ?: return

                    if(verticalChoosed == AnalyticEvent.VERTICALS.LAUNDRY.nameAttribute) {
                        AppsFlyerEvent.trackOLD(PREFIX + "click_mrjeff", event)

                    } else if(verticalChoosed == AnalyticEvent.VERTICALS.BEAUTY.nameAttribute) {
                        AppsFlyerEvent.trackOLD(PREFIX + "b_click_jeffbeauty", event)

                    } else if(verticalChoosed == AnalyticEvent.VERTICALS.FIT.nameAttribute) {
                        AppsFlyerEvent.trackOLD(PREFIX + "b_click_fit_jeff", event)
                    }
                }

                // The beauty store and turn events below use the "b_" name prefix.
                AnalyticEvent.EVENT_ID.ACTION_CLICK_SELECT_JEFF_STORE -> AppsFlyerEvent.trackOLD(PREFIX + "b_click_confirm_salon", event)

                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_BEAUTYJEFF_NEAREST_SALON_ASSIGNED -> AppsFlyerEvent.trackOLD(PREFIX + "b_view_turn_screen", event)

                AnalyticEvent.EVENT_ID.ACTION_CLICK_CHOOSE_JEFF_STORE -> AppsFlyerEvent.trackOLD(PREFIX + "b_click_change_salon", event)

                AnalyticEvent.EVENT_ID.ACTION_CLICK_SEE_SERVICES_BEAUTYJEFF -> AppsFlyerEvent.trackOLD(PREFIX + "b_click_product_page", event)

                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED -> AppsFlyerEvent.trackOLD(PREFIX + "b_view_ticket_confirmed", event)

                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_TURN_SUCCESSFULLY_CANCELLED -> AppsFlyerEvent.trackOLD(PREFIX + "b_view_ticket_cancelled", event)

                else -> {}
            }
        } catch (e: Exception) { }
    }

    /**
     * True once customerId is set, either directly or from the session user, whose id is copied
     * into it; after that it stays true for the life of the process, even if the session user is
     * later removed.
     */
    fun isCustomerLogged(): Boolean {

        if (!::customerId.isInitialized) {
            val user = SessionPrefs.getUser() ?: return false
            customerId = user.id
        }

        return true
    }
}
