/*
 * Starts FitCongratsActivity through its own getIntent factory with a chosen subscription status,
 * then reads the body text from the included tbi layout and compares it with the string resource
 * expected for that status. bodyFor builds a new activity on every call, so the two checks share
 * no screen state.
 */
package com.melnemex.fit.presentation.congrats

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.fit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The congratulations screen after a class was booked or a plan taken: the body text of each.
 */
@RunWith(RobolectricTestRunner::class)
class FitCongratsActivityTest {

    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun bodyFor(status: FitSubscriptionStatus): String {
        val intent = FitCongratsActivity.getIntent(app, "hub-mad-fit", status)
        val screen = Robolectric.buildActivity(FitCongratsActivity::class.java, intent).setup().get()
        // Drains the main looper twenty times with 20 ms sleeps in between, which gives work
        // posted after setup, including work from other threads, about 400 ms to arrive before the
        // text is read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The id comes from the core resources module's R because tvBody is looked up inside
        // binding.tbi.
        return screen.binding.tbi.findViewById<TextView>(com.melnemex.core.resources.R.id.tvBody).text.toString()
    }

    @Test
    fun `a confirmed class shows the class body and a confirmed plan the subscription body`() {
        assertEquals(app.getString(R.string.fit_classes_confirm_class_body), bodyFor(FitSubscriptionStatus.CLASS_CONFIRMED))
        assertEquals(app.getString(R.string.fit_classes_book_class_subscription_body), bodyFor(FitSubscriptionStatus.SUBSCRIPTION_CONFIRMED))
    }
}
