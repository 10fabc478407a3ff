/*
 * Persists payment choices in the SharedPreferences obtained from the Koin-injected PrefsManager:
 * the favorite type and ids, the CVV requirement, cash activation, a card balance and PayPal
 * device data. Getters read straight from prefs and setters write through with apply(), so values
 * survive restarts and are shared across instances. The explicit get/set functions forward to the
 * properties under distinct JVM names.
 */
package com.melnemex.core.payments

import android.content.SharedPreferences
import com.melnemex.core.session.data.prefs.PrefsManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentPreferences : KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so the Koin graph must be started before any
     * property is used.
     */
    private val prefsManager: PrefsManager by inject()

    private val prefs: SharedPreferences by lazy {
        prefsManager.prefs
    }

    /**
     * Returns null while the key is absent; setting null writes nothing, so a balance stored
     * earlier keeps being returned.
     */
    var balanceJeffCard: Float? = null
        get() {
            return if (prefs.contains(BALANCE_MONEY_JEFF_CARD)) {
                prefs.getFloat(BALANCE_MONEY_JEFF_CARD,0f)
            }
            else
                null
        }
        set(data) {
            field = data
            data?.let { prefs.edit().putFloat(BALANCE_MONEY_JEFF_CARD, it).apply() }
        }


    var isCashPayment: Boolean = false
        get() {
            return prefs.getBoolean(CASH_PAYMENT_ACTIVATED,false)
        }
        set(data) {
            field = data
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so a read right after the set already sees the new value.
            prefs.edit().putBoolean(CASH_PAYMENT_ACTIVATED, data).apply()
        }

    var paymentFavoriteCVVNeeded: Boolean = false
        get() {
            return prefs.getBoolean(TYPE_PAYMENT_FAVORITE_CVV_NEEDED,false)
        }
        set(data) {
            field = data
            prefs.edit().putBoolean(TYPE_PAYMENT_FAVORITE_CVV_NEEDED, data).apply()
        }

    var paymentFavorite: PaymentType = PaymentType.NONE
        get() {
            // valueOf throws IllegalArgumentException if the stored name matches no constant, so
            // renaming a PaymentType constant breaks previously saved favorites.
            val type = prefs.getString(TYPE_PAYMENT_FAVORITE, null) ?: PaymentType.NONE.name
            return PaymentType.valueOf(type)
        }
        set(data) {
            field = data
            prefs.edit().putString(TYPE_PAYMENT_FAVORITE, data.name).apply()
        }

    /**
     * The ?: only satisfies the nullable return type; an absent key already yields the "" default.
     */
    var idCard: String = ""
        get() = prefs.getString(TYPE_PAYMENT_ID_CARD, "") ?: ""
        set(data) {
            field = data
            prefs.edit().putString(TYPE_PAYMENT_ID_CARD, data).apply()
        }

    var idpaymentFavorite: String = ""
        get() = prefs.getString(ID_PAYMENT_FAVORITE, "") ?: ""
        set(data) {
            field = data
            prefs.edit().putString(ID_PAYMENT_FAVORITE, data).apply()
        }

    var paypalDeviceData: String = ""
        get() {
            return prefs.getString(DEVICE_DATA_PAYPAL, "") ?: ""
        }
        set(data) {
            field = data
            prefs.edit().putString(DEVICE_DATA_PAYPAL, data).apply()
        }

    // The accessor form that the checkout and payment screens call.
    @JvmName("readBalanceJeffCard") fun getBalanceJeffCard(): Float? = balanceJeffCard
    @JvmName("writeBalanceJeffCard") fun setBalanceJeffCard(balance: Float?) { balanceJeffCard = balance }
    @JvmName("writeCashPayment") fun setCashPayment(cashPayment: Boolean) { isCashPayment = cashPayment }
    @JvmName("readPaymentFavoriteCVVNeeded") fun getPaymentFavoriteCVVNeeded(): Boolean = paymentFavoriteCVVNeeded
    @JvmName("writePaymentFavoriteCVVNeeded") fun setPaymentFavoriteCVVNeeded(cvvNeeded: Boolean) { paymentFavoriteCVVNeeded = cvvNeeded }
    @JvmName("readPaymentFavorite") fun getPaymentFavorite(): PaymentType = paymentFavorite
    @JvmName("writePaymentFavorite") fun setPaymentFavorite(type: PaymentType) { paymentFavorite = type }
    @JvmName("readIdCard") fun getIdCard(): String = idCard
    @JvmName("writeIdCard") fun setIdCard(id: String) { idCard = id }
    @JvmName("readIdpaymentFavorite") fun getIdpaymentFavorite(): String = idpaymentFavorite
    @JvmName("writeIdpaymentFavorite") fun setIdpaymentFavorite(idPayment: String) { idpaymentFavorite = idPayment }
    @JvmName("readPaypalDeviceData") fun getPaypalDeviceData(): String = paypalDeviceData

    enum class PaymentType {
        CARD,
        CASH,
        PAYPAL,
        JEFF_CARD,
        NONE
    }

    companion object {
        private const val DEVICE_DATA_PAYPAL = "DEVICE_DATA_PAYPAL"
        /**
         * Stored keys are these literal strings, which differ from some constant names; changing a
         * literal orphans values already saved.
         */
        private const val CASH_PAYMENT_ACTIVATED = "CASH_PAYMENT_ACTIVED"
        private const val BALANCE_MONEY_JEFF_CARD = "BALANCE_MONEY_JEFFCARD"
        private const val TYPE_PAYMENT_FAVORITE_CVV_NEEDED = "TYPE_PAYMENT_FAVORITE_CVV_NEEDED"
        private const val TYPE_PAYMENT_FAVORITE = "TYPE_PAYMENT_FAVORITE"
        private const val TYPE_PAYMENT_ID_CARD = "TYPE_PAYMENT_IDCARD"
        private const val ID_PAYMENT_FAVORITE = "ID_PAYMENT_FAVORITE"
    }

}
