/*
 * Keeps session state for the app in a private SharedPreferences file. Plain values go through
 * DelegatedPreferences, while the customer, address hub and turn are stored as Gson JSON strings
 * and decoded again on every read. The hub helpers read the stored UserAddressHub, keep the hubs
 * of one business type (laundry by default) and pick a provider by hub state.
 * AppCoreSession.context must be ready before the object is first used, because the delegates
 * built at initialisation open the preferences from it.
 */
package com.melnemex.core.session.data.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.BusinessType.BEAUTY
import com.melnemex.core.domain.model.misc.BusinessType.FIT
import com.melnemex.core.domain.model.misc.BusinessType.LAUNDRY
import com.melnemex.core.domain.model.misc.BusinessType.RELAX
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.misc.provider.Hub
import com.melnemex.core.domain.model.misc.provider.Hub.StateType.DEFAULT
import com.melnemex.core.domain.model.misc.provider.Hub.StateType.SELECTED
import com.melnemex.core.domain.model.misc.provider.Hub.StateType.TEMP
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.model.misc.provider.UserAddressHub
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.session.AppCoreSession
import com.melnemex.generic.data.prefs.DelegatedPreferences
import java.util.Currency
import java.util.Locale

object SessionPrefs {
    /**
     * Opens the file named after the package plus ".SessionPrefs" in private mode, on first access
     * only.
     */
    val prefs: SharedPreferences by lazy {
        AppCoreSession.context.let { it.getSharedPreferences(it.packageName + ".SessionPrefs", Context.MODE_PRIVATE) }
    }

    /**
     * The device locale's country, or ES when the locale has none, is used until a value is stored.
     */
    var countryCode: String by DelegatedPreferences(prefs, Locale.getDefault().country.ifEmpty { "ES" })
    var currencyCode: String by DelegatedPreferences(prefs, "EUR")
    /**
     * Built from currencyCode once, when the object initialises; later writes to currencyCode do
     * not change it.
     */
    var currency: Currency = Currency.getInstance(currencyCode)
    var countrySelected: String? by DelegatedPreferences(prefs, null)
    private var _user: String? by DelegatedPreferences(prefs, null)
    var userIdentifiedInSegment: Boolean by DelegatedPreferences(prefs, false)
    private var _userAddressHub: String? by DelegatedPreferences(prefs, null)
    private var _turn: String? by DelegatedPreferences(prefs, null)
    var isEnterMenu: Boolean by DelegatedPreferences(prefs, false)
    var isEnterJeffCard: Boolean by DelegatedPreferences(prefs, false)
    var isJeffCardDialogViewed: Boolean by DelegatedPreferences(prefs, false)
    var isJeffCardActived: Boolean by DelegatedPreferences(prefs, false)
    var firstOrderTracked: Boolean by DelegatedPreferences(prefs, false)
    var firstSubscriptionTracked: Boolean by DelegatedPreferences(prefs, false)

    /**
     * Removes every key, including the stored user, address hub and turn, so all the JSON-backed
     * getters return null afterwards; apply writes to disk asynchronously.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    // The accessor form that many callers use beside the properties.
    @JvmName("readCountryCode") fun getCountryCode(): String = countryCode
    /**
     * Each JvmName gives the function its own JVM name so it does not clash with the getter or
     * setter that the matching property already generates.
     */
    @JvmName("readCurrencyCode") fun getCurrencyCode(): String = currencyCode
    @JvmName("readCurrency") fun getCurrency(): Currency = currency
    @JvmName("readCountrySelected") fun getCountrySelected(): String? = countrySelected
    @JvmName("writeCountrySelected") fun setCountrySelected(country: String?) { countrySelected = country }
    @JvmName("readUserIdentifiedInSegment") fun getUserIdentifiedInSegment(): Boolean = userIdentifiedInSegment
    @JvmName("writeUserIdentifiedInSegment") fun setUserIdentifiedInSegment(identified: Boolean) { userIdentifiedInSegment = identified }
    @JvmName("writeJeffCardActived") fun setJeffCardActived(actived: Boolean) { isJeffCardActived = actived }
    @JvmName("readFirstOrderTracked") fun getFirstOrderTracked(): Boolean = firstOrderTracked
    @JvmName("writeFirstOrderTracked") fun setFirstOrderTracked(tracked: Boolean) { firstOrderTracked = tracked }
    @JvmName("readFirstSubscriptionTracked") fun getFirstSubscriptionTracked(): Boolean = firstSubscriptionTracked
    @JvmName("readUser") fun getUser(): Customer? = user
    @JvmName("writeUserAddressHub") fun setUserAddressHub(hub: UserAddressHub?) { userAddressHub = hub }

    /**
     * Returns an empty string, not null, when no user is stored.
     */
    fun getUserId(): String = user?.id.orEmpty()
    fun getUserEmail(): String = user?.email.orEmpty()
    fun getUserName(): String = user?.name.orEmpty()
    fun getUserLastName(): String = user?.lastName.orEmpty()
    fun getUserAddress(): String? = if (userAddressHub?.address != null) userAddressHub?.address.toString() else null

    /**
     * The getter always decodes _user and ignores the backing field. Setting null stores Gson's
     * "null" text, which decodes back to null.
     */
    var user: Customer? = null
        get() = if (_user != null) Gson().fromJson(_user, Customer::class.java) else null
        set(value) {
            field = value
            _user = Gson().toJson(value)
        }

    /**
     * Follows the same JSON round trip as user. Every hub helper below therefore decodes a fresh
     * copy per call.
     */
    var userAddressHub: UserAddressHub? = null
        get() = if (_userAddressHub != null) Gson().fromJson(_userAddressHub, UserAddressHub::class.java) else null
        set(value) {
            field = value
            _userAddressHub = Gson().toJson(value)
        }

    var turn: Turn? = null
        get() = if (_turn != null) Gson().fromJson(_turn, Turn::class.java) else null
        set(value) {
            field = value
            _turn = Gson().toJson(value)
        }

    fun getAllHubs(businessType: BusinessType = LAUNDRY): List<Hub>? =
        userAddressHub?.hubs?.filter { hub -> hub.businessType == businessType }

    // A temporary hub takes precedence over the selected one, then the default one.
    fun getUserHub(businessType: BusinessType = LAUNDRY): Provider? {
        // Example: laundry hubs [DEFAULT A, SELECTED B] have no TEMP hub, so B is returned. With
        // only A stored, A is returned. Each fallback calls getAllHubs again, which decodes the
        // JSON again.
        return getAllHubs(businessType)?.firstOrNull { it.state == TEMP }?.provider ?: getAllHubs(businessType)?.firstOrNull { it.state == SELECTED }?.provider
        ?: getAllHubs(businessType)?.firstOrNull { it.state == DEFAULT }?.provider
    }

    /**
     * Unlike getUserHub, a TEMP hub is never chosen here; only SELECTED, then DEFAULT.
     */
    fun getHubForContact(businessType: BusinessType = LAUNDRY): Provider? =
        getAllHubs(businessType)?.firstOrNull { it.state == SELECTED }?.provider ?: getAllHubs(businessType)?.firstOrNull { it.state == DEFAULT }?.provider

    /**
     * Changes a decoded copy, so the result only lasts because it is assigned back. When no hub is
     * stored, null is written back.
     */
    fun removeNonDefaultHubs(businessType: BusinessType = LAUNDRY) {
        userAddressHub?.also { userAddressHub ->
            userAddressHub.removeNonDefaultHubs(businessType)
        }.also {
            userAddressHub = it
        }
    }

    fun isLogisticsMode(businessType: BusinessType = LAUNDRY): Boolean {
        val hubs = getAllHubs(businessType)?.filter { it.state == TEMP || it.state == SELECTED }
        // Null hubs give null != false, which is true; an empty list also gives true. So the
        // answer is true when there is no TEMP or SELECTED hub of this type or no address hub at
        // all, and false otherwise.
        return hubs?.isNullOrEmpty() != false
    }

    /**
     * True for every country code except CountryType.ES's. The default argument reads the stored
     * countryCode.
     */
    fun isTakingMyselfEnabled(countryCode: String = SessionPrefs.countryCode): Boolean = (CountryType.ES.countryCode != countryCode)

    /**
     * Each of these availability checks is false when no address hub is stored or none of its hubs
     * has that business type.
     */
    fun getLaundryHubAvailable(): Boolean = userAddressHub?.hubs?.any { it.businessType == LAUNDRY } == true
    fun getBeautyHubAvailable(): Boolean = userAddressHub?.hubs?.any { it.businessType == BEAUTY } == true
    fun getFitHubAvailable(): Boolean = userAddressHub?.hubs?.any { it.businessType == FIT } == true
    fun getRelaxHubAvailable(): Boolean = userAddressHub?.hubs?.any { it.businessType == RELAX } == true
}
