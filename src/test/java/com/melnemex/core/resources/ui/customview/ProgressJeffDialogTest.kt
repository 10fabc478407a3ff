/*
 * Shows the loader made by createProgressDialog and dismisses it at once, before the main looper
 * has run, then idles the looper so every queued transaction executes, and checks that no dialog
 * is left showing.
 */
package com.melnemex.core.resources.ui.customview

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.eltetix.app.R
import com.eltetix.zzz.framework.extension.createProgressDialog
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The search's loader (select hub) is dismissed even when its work ends before the show's transaction has run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressJeffDialogTest {

    @Test
    fun dismissedRightAfterShowItDoesNotStay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val loader = activity.createProgressDialog()

        loader.show()
        // The dismiss comes while the show may still be queued, which is the order under test.
        loader.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // A null latest dialog, when none was ever shown, also counts as not showing.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
