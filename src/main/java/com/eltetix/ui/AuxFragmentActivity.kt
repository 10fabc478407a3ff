/*
 * Hosts one of three fragments (payment methods, Jeff card or coupons) in a single container,
 * chosen by the AUXFRAGMENT extra that the companion factories write. For payments, the intent
 * extras are copied into the fragment's arguments, and AUXMODE is forced to true. The activity
 * registers itself as listener for payment and coupon selections; each selection finishes with
 * RESULT_OK and an empty result Intent. A coupon choice is saved into CouponPreferences before
 * finishing, so callers read it from there. Back and toolbar-up also finish with RESULT_OK.
 */
package com.eltetix.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.CouponPreferences
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.library.base.extensions.initTbWithoutBack
import com.eltetix.ui.main.coupons.CouponsFragment
import com.eltetix.ui.main.jeffcard.JeffCardFragment
import com.eltetix.ui.main.payments.PaymentMethodsFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_aux_fragment.*

import org.koin.core.KoinComponent
import org.koin.core.inject

@AndroidEntryPoint(AppCompatActivity::class)
class AuxFragmentActivity : Hilt_AuxFragmentActivity(), PaymentMethodsFragment.PaymentsClickListener,
    CouponsFragment.CouponsClickListener,
    KoinComponent {

    /**
     * These keys name both the launching intent's extras and the payments fragment's argument
     * bundle.
     */
    companion object {
        const val AUXFRAGMENT = "AUXFRAGMENT"
        const val ISSUBSCRIPTION = "ISSUBSCRIPTION"
        const val ISJEFFCARDENABLE = "ISJEFFCARDENABLE"
        const val AUXMODE = "AUXMODE"
        const val PRICEPURCHASE = "PRICEPURCHASE"
        const val ISCARDONLY = "ISCARDONLY"
        const val RESULT_PAYMENTS_IDSELECTED = "RESULT_PAYMENTS_IDSELECTED"

        /**
         * Unlike the other factories, this one turns the Jeff card off (ISJEFFCARDENABLE false),
         * and the subscription flag is always false.
         */
        fun createIntentJeffCard(
            context: Context,
            type: AuxFragmentTypes,
            isCardOnly: Boolean = false
        ): Intent {
            val intent = Intent(context, AuxFragmentActivity::class.java)
            intent.putExtra(AUXFRAGMENT, type.name)
            intent.putExtra(ISSUBSCRIPTION, false)
            intent.putExtra(ISJEFFCARDENABLE, false)
            intent.putExtra(ISCARDONLY, isCardOnly)
            return intent
        }

        /**
         * No price is written, so onCreate passes 0.0 as PRICEPURCHASE to the payments fragment.
         */
        fun createIntent(
            context: Context,
            type: AuxFragmentTypes,
            isCardOnly: Boolean = false
        ): Intent {
            val intent = Intent(context, AuxFragmentActivity::class.java)
            intent.putExtra(AUXFRAGMENT, type.name)
            intent.putExtra(ISSUBSCRIPTION, false)
            intent.putExtra(ISJEFFCARDENABLE, true)
            intent.putExtra(ISCARDONLY, isCardOnly)
            return intent
        }

        fun createIntent(
            context: Context,
            type: AuxFragmentTypes,
            isSubscription: Boolean,
            isCardOnly: Boolean = false
        ): Intent {
            val intent = Intent(context, AuxFragmentActivity::class.java)
            intent.putExtra(AUXFRAGMENT, type.name)
            intent.putExtra(ISSUBSCRIPTION, isSubscription)
            intent.putExtra(ISJEFFCARDENABLE, true)
            intent.putExtra(ISCARDONLY, isCardOnly)
            return intent
        }

        /**
         * This is the only factory that writes PRICEPURCHASE.
         */
        fun createIntent(
            context: Context,
            type: AuxFragmentTypes,
            isSubscription: Boolean,
            pricePurchase: Double,
            isCardOnly: Boolean = false
        ): Intent {
            val intent = Intent(context, AuxFragmentActivity::class.java)
            intent.putExtra(AUXFRAGMENT, type.name)
            intent.putExtra(ISSUBSCRIPTION, isSubscription)
            intent.putExtra(PRICEPURCHASE, pricePurchase)
            intent.putExtra(ISJEFFCARDENABLE, true)
            intent.putExtra(ISCARDONLY, isCardOnly)
            return intent
        }
    }

    /**
     * Resolved lazily through Koin on first use, even though the activity is a Hilt entry point.
     */
    private val couponPreferences: CouponPreferences by inject()

    var fragmentType: AuxFragmentTypes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aux_fragment)
        initTbWithoutBack(tb)
        // The AUXFRAGMENT extra must name an AuxFragmentTypes constant. If it is missing, the
        // empty string reaches valueOf, which throws IllegalArgumentException because no enum
        // constant has an empty name.
        fragmentType =
            AuxFragmentTypes.valueOf(intent?.getStringExtra(AUXFRAGMENT) ?: "")
        // Any constant not matched below leaves the container empty, with only the toolbar set up.
        when (fragmentType) {
            AuxFragmentTypes.FRAGMENT_PAYMENTS -> {
                tb.setTvTitle(getString(R.string.title_toolbar_methods_payment))
                val bundle = Bundle()
                bundle.putBoolean(
                    ISSUBSCRIPTION,
                    intent.getBooleanExtra(ISSUBSCRIPTION, false)
                )
                // Defaults to true when absent, but every factory writes this extra explicitly.
                bundle.putBoolean(
                    ISJEFFCARDENABLE,
                    intent.getBooleanExtra(ISJEFFCARDENABLE, true)
                )
                bundle.putBoolean(AUXMODE, true)
                bundle.putDouble(
                    PRICEPURCHASE,
                    intent.getDoubleExtra(PRICEPURCHASE, 0.0)
                )
                bundle.putBoolean(
                    ISCARDONLY,
                    intent.getBooleanExtra(ISCARDONLY, false)
                )
                // After recreation the fragment manager has already restored the fragment into the
                // container. Reusing it lets the listener below point at this new activity instead
                // of the destroyed one.
                val paymentMethodsFragment =
                    supportFragmentManager.findFragmentById(R.id.auxFragmentLayout) as? PaymentMethodsFragment
                        ?: PaymentMethodsFragment()
                paymentMethodsFragment.arguments = bundle
                paymentMethodsFragment.listenerPayments = this
                // The fragment is added only on first creation; on recreation the restored
                // instance is already attached, and adding again would stack a second one.
                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.auxFragmentLayout, paymentMethodsFragment)
                        .commit()
                }
            }
            AuxFragmentTypes.FRAGMENT_JEFFCARD -> {

                tb.setTvTitle(getString(R.string.jeffCard))
                // No listener is needed here, so a fresh instance is built each time but added
                // only on first creation. The simple-class-name tag is what onBackPressed looks up
                // to detect this screen.
                var jeffCardFragment =
                    JeffCardFragment()

                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction()
                        .add(
                            R.id.auxFragmentLayout,
                            jeffCardFragment,
                            JeffCardFragment::class.java.simpleName
                        )
                        .commit()
                }
            }
            AuxFragmentTypes.FRAGMENT_COUPONS -> {
                tb.setTvTitle(getString(R.string.menu_drawer_coupons_title))
                var couponsFragment =
                    supportFragmentManager.findFragmentById(R.id.auxFragmentLayout) as? CouponsFragment
                        ?: CouponsFragment()
                // Set on every onCreate, including after recreation, so the coupon callback
                // reaches the current activity.
                couponsFragment.listenerCoupons = this
                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.auxFragmentLayout, couponsFragment)
                        .commit()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only the result code signals success; the returned Intent carries no data.
     */
    override fun onPaymentSelectedClick() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * The coupon and the selected flag are saved before finish, so the caller can read them from
     * CouponPreferences once it gets RESULT_OK.
     */
    override fun onCouponSelectedClick(coupon: CouponModel.CouponCustomer) {
        couponPreferences.setCouponSelected(coupon)
        couponPreferences.isCouponSelected = true
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onBackPressed() {
        // The back-purchase event is tracked only while the tagged Jeff card fragment is attached.
        if (supportFragmentManager.findFragmentByTag(JeffCardFragment::class.java.simpleName) is JeffCardFragment) {
            AnalyticEvent.EVENT_ID.ACTION_CLICK_BACK_PURCHASE_JEFF_CARD.track()
        }
        // Back also reports RESULT_OK, so the result code alone does not tell a selection apart
        // from leaving.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through back so that it returns the same result and runs the same tracking.
        onBackPressed()
        return true
    }
}
