/*
 * Checks that a maxHeight given in dp through layout attributes is converted with the screen
 * density and caps the measured height.
 */
package com.melnemex.core.resources.ui.customview

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.melnemex.core.resources.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sheet's height cap, as a layout gives it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "xxhdpi")
class MaxHeightLinearLayoutTest {

    @Test
    fun `a cap of 100dp from the layout keeps taller content to 100dp on a dense screen`() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100dp").build()
        val layout = MaxHeightLinearLayout(context, attrs)
        // The child asks for 2000 px, far more than the cap.
        layout.addView(View(context).apply { minimumHeight = 2000 })

        // An UNSPECIFIED height lets the child's full height through, so only the cap can limit
        // the result.
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // At xxhdpi one dp is three pixels, so 100dp gives 300.
        assertEquals(300, layout.measuredHeight)
    }
}
