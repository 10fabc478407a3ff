package com.eltetix.managers

import android.content.Context
import android.content.Intent
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.network.api.dto.FirebaseConfigUrgencyResponse
import com.melnemex.core.session.data.UserAccount
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.database.appdatabase.AppDatabase
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CustomerService
import com.eltetix.data.network.remote.Projection
import com.eltetix.data.network.api.firebaseapp.ApiServiceFirebaseApp
import com.eltetix.data.network.remote.thirdparty.FirebaseAppService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.ui.main.generic.BlockedUserActivity
import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * The signed-in customer and the state of the session. The customer is kept in memory and in
 * SessionPrefs, so it survives a restart; the session is open from login until logout.
 */
object AccountManager : UserAccount, KoinComponent {
    private const val KEY_SESSION_OPENED = "SESSION_OPENED"
    private const val KEY_JWT_LOGOUT = "JWT_LOGOUT"

    private val contextContainer: ContextContainer get() = get()

    private var currentCustomer: Customer? = null

    /**
     * Throws while no customer has been stored; check isCustomerInitialized first where a guest
     * can get here.
     */
    override var customer: Customer
        get() = currentCustomer ?: SessionPrefs.user?.also { currentCustomer = it }
            ?: throw IllegalStateException("No customer in session")
        set(value) {
            currentCustomer = value
            SessionPrefs.user = value
        }

    @get:JvmName("customerInitialized")
    val isCustomerInitialized: Boolean
        get() = currentCustomer != null || SessionPrefs.user != null

    fun isCustomerInitialized(): Boolean = isCustomerInitialized

    @JvmName("currentCustomer")
    fun getCustomer(): Customer = customer

    @JvmName("storeCustomer")
    fun setCustomer(customer: Customer) {
        this.customer = customer
    }

    /**
     * Stores the customer the server returned after an update.
     */
    fun saveCustomer(customer: Customer, context: Context) {
        this.customer = customer
    }

    private val prefs get() = PrefsManager.getInstance(contextContainer.context).prefs

    fun forceSessionOpened() {
        prefs.edit().putBoolean(KEY_SESSION_OPENED, true).commit()
    }

    fun isSessionClosed(): Boolean = !prefs.getBoolean(KEY_SESSION_OPENED, false) || !isCustomerInitialized

    /**
     * Logged in means an open session with a customer and a token.
     */
    fun isCustomerLogged(): Boolean = !isSessionClosed() && JwtManager.token != null

    /**
     * Refreshes the stored customer from the server when the customer is logged in. A customer the
     * server reports as not enabled is sent to the blocked-user screen, and the callback is not
     * called. Without a login there is nothing to sync, which counts as success. A logged-in
     * customer also gets the sign-up coupon urgency item of the session's country, if any.
     */
    fun syncServerConfig(callback: (Boolean) -> Unit) {
        if (!isCustomerLogged()) {
            callback(true)
            return
        }
        ApiService.getService(CustomerService::class.java).findByCustomerId(customer.id, Projection.FULL)
            .enqueue(object : ApiCallback2<Customer>() {
                override fun onSuccess(response: Customer?) {
                    if (response != null) {
                        customer = response
                        if (!response.enabled) {
                            val context = contextContainer.context
                            context.startActivity(
                                Intent(context, BlockedUserActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            )
                            return
                        }
                    }
                    syncUrgencyConfig { callback(true) }
                }

                override fun onError(error: Error) {
                    callback(false)
                }
            })
    }

    private fun syncUrgencyConfig(then: () -> Unit) {
        ApiServiceFirebaseApp.getService(FirebaseAppService::class.java).getUrgencyConfig()
            .enqueue(object : ApiCallback2<FirebaseConfigUrgencyResponse>() {
                override fun onSuccess(response: FirebaseConfigUrgencyResponse?) {
                    SessionManager.discountCouponsUrgencyItem = response?.discountCouponsUrgency
                        ?.firstOrNull { it.countryCode == SessionPrefs.countryCode }
                    then()
                }

                override fun onError(error: Error) = then()
            })
    }

    /**
     * Asks the server whether the customer has an active subscription, stores the answer on the
     * customer and hands it on. Without a customer the answer is false.
     */
    fun updateCustomerSubscriptionStatus(callback: (Boolean) -> Unit) {
        if (!isCustomerInitialized) {
            callback(false)
            return
        }
        ServicesUtil.customerHasSubscription { hasSubscription ->
            if (isCustomerInitialized) {
                customer = customer.also { it.hasSubscription = hasSubscription }
            }
            callback(hasSubscription)
        }
    }

    /**
     * Closes the session: forgets the customer, the token and the session's preferences (address
     * and hubs, country and language, which the welcome screen sets again) and empties the local
     * tables. A logout caused by an expired token is remembered in the persistable file, which
     * stays, so the next start routes to Welcome.
     */
    fun executeLogout(context: Context, isJwtExpired: Boolean) {
        val prefsManager = PrefsManager.getInstance(context)
        prefsManager.clear()
        if (isJwtExpired) {
            prefsManager.editorPersistable.putBoolean(KEY_JWT_LOGOUT, true).commit()
        }
        currentCustomer = null
        SessionPrefs.clear()
        JwtManager.clear()
        AppDatabase.clearAllTables(context)
    }
}
