/*
 * Opens PaymentErrorDetailActivity with an error type and code passed as enum names in the intent.
 * It checks the subtitle against the string resource for a renewal refused because no account was
 * found. The second test shows ErrorSubscriptionDialog for the same pair on top of that activity
 * and checks the popup's subtitle, so the screen and the dialog are expected to show the same text
 * for the pair.
 */
package com.eltetix.ui.main.subscriptions

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.models.SubscriptionErrorCode
import com.eltetix.data.models.SubscriptionErrorType
import com.melnemex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment error's detail (job G5), as the subscription screen's error banner opens it: each
 * error gives its explanation below its title.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentErrorDetailActivityTest {

    @Test
    fun `a renewal refused for want of an account gives its explanation below the title`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both extras carry the enum's name rather than the enum itself, so the activity has to
        // look the constants up by name; renaming a constant changes what it receives.
        val intent = Intent(app, PaymentErrorDetailActivity::class.java)
            .putExtra(PaymentErrorDetailActivity.EXTRA_ERROR_TYPE, SubscriptionErrorType.RENEW_PAYMENT_ERROR.name)
            .putExtra(PaymentErrorDetailActivity.EXTRA_ERROR_CODE, SubscriptionErrorCode.ACCOUNT_NOT_FOUND.name)
        // setup() takes the activity to resumed, so the subtitle has been filled in before it is
        // read.
        val activity = Robolectric.buildActivity(PaymentErrorDetailActivity::class.java, intent).setup().get()

        // The view's text is a CharSequence, so toString() is needed for it to equal the String
        // from getString.
        assertEquals(app.getString(R.string.subtitle_notification_error_renovation_nocount_detail),
            activity.findViewById<TextView>(R.id.subtitleError).text.toString())
    }

    @Test
    fun `the popup for a renewal refused for want of an account gives its explanation below the title`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, PaymentErrorDetailActivity::class.java)
            .putExtra(PaymentErrorDetailActivity.EXTRA_ERROR_TYPE, SubscriptionErrorType.RENEW_PAYMENT_ERROR.name)
            .putExtra(PaymentErrorDetailActivity.EXTRA_ERROR_CODE, SubscriptionErrorCode.ACCOUNT_NOT_FOUND.name)
        val activity = Robolectric.buildActivity(PaymentErrorDetailActivity::class.java, intent).setup().get()
        // newInstance takes the enum values directly, unlike the activity, which gets their names
        // as strings.
        val dialog = ErrorSubscriptionDialog.newInstance(SubscriptionErrorType.RENEW_PAYMENT_ERROR, SubscriptionErrorCode.ACCOUNT_NOT_FOUND)
        dialog.show(activity.supportFragmentManager, null)
        // show() commits the fragment transaction asynchronously; idling the main looper runs it,
        // so requireView() has a view rather than throwing.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.subtitle_notification_error_renovation_nocount_detail),
            dialog.requireView().findViewById<TextView>(R.id.subtitleErrorPopup).text.toString())
    }
}
