/*
 * Checks that a SharedPreferences-backed relax session over an empty "relax" preferences file, in
 * a Robolectric application context, reports no selected provider as a Left rather than a found
 * centre.
 */
package com.melnemex.relax.data.service

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesRelaxUserSessionTest {

    @Test
    fun `no relax centre chosen yet reads as none, not as a found centre`() {
        val prefs = ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("relax", Context.MODE_PRIVATE)
        assertTrue(SharedPreferencesRelaxUserSession(prefs).getSelectedProvider().isLeft())
    }
}
