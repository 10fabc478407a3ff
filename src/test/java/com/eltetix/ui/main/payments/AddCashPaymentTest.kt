/*
 * Starts Koin with the two payment modules before each test and stops it after, so every test
 * resolves fresh definitions. The test opens AddPaymentActivity with the cash type extra and
 * clicks the close-cash button. It then checks the activity's result code and finishing state, and
 * reads PaymentPreferences from the same Koin context the screen used.
 */
package com.eltetix.ui.main.payments

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.melnemex.R
import com.melnemex.core.payments.PaymentPreferences
import com.eltetix.di.v2.legacyPaymentsModule
import com.eltetix.di.v2.paymentsModule
import com.eltetix.ui.main.payments.newmethod.AddPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job E4: choosing cash as the payment method stores it as the customer's cash preference and
 * returns RESULT_OK to the payment methods list.
 */
@RunWith(RobolectricTestRunner::class)
// Only the payment modules the screen reads are loaded, as the app's start loads them.
@Config(application = Application::class)
class AddCashPaymentTest {

    @Before
    fun startPayments() {
        // Koin has to be running before the activity is built, because the screen resolves its
        // dependencies from this context.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(legacyPaymentsModule, paymentsModule)
        }
    }

    /**
     * Stopping Koin after each test lets the next test's startKoin succeed, since Koin refuses a
     * second start while one is active.
     */
    @After
    fun stopPayments() = stopKoin()

    @Test
    fun confirmingCashStoresThePreferenceAndReturnsOk() {
        // The type travels as the PaymentMethodType enum, and CASH selects the cash flow whose
        // button is clicked below.
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddPaymentActivity::class.java)
            .putExtra("EXTRA_PAYMENT_METHOD_TYPE", AddPaymentActivity.PaymentMethodType.CASH)
        // setup() drives the activity through create, start and resume, so its views exist before
        // the click.
        val activity = Robolectric.buildActivity(AddPaymentActivity::class.java, intent).setup().get()

        activity.findViewById<Button>(R.id.btnCloseCash).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // PaymentPreferences is read through the live Koin context, so the check uses the same
        // preference object the screen wrote to.
        assertTrue(KoinContextHandler.get().get<PaymentPreferences>().isCashPayment)
    }
}
