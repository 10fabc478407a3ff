package com.eltetix.ui.main.payments

import android.app.Activity
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.melnemex.R
import com.melnemex.core.payments.PaymentPreferences
import com.eltetix.ui.main.payments.newmethod.AddPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job E4: choosing cash as the payment method stores it as the customer's cash preference and
 * returns RESULT_OK to the payment methods list.
 */
@RunWith(RobolectricTestRunner::class)
class AddCashPaymentTest {

    @Test
    fun confirmingCashStoresThePreferenceAndReturnsOk() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddPaymentActivity::class.java)
            .putExtra("EXTRA_PAYMENT_METHOD_TYPE", AddPaymentActivity.PaymentMethodType.CASH)
        val activity = Robolectric.buildActivity(AddPaymentActivity::class.java, intent).setup().get()

        activity.findViewById<Button>(R.id.btnCloseCash).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertTrue(KoinContextHandler.get().get<PaymentPreferences>().isCashPayment)
    }
}
