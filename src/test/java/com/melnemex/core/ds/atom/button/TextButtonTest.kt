/*
 * Builds a text button from an attribute set that sets the small height variant, shows it in a
 * bare activity, runs the main looper, and compares its layout height with the small button
 * dimension.
 */
package com.melnemex.core.ds.atom.button

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import com.melnemex.core.ds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The design system's text button as a layout declares it: its height variant.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextButtonTest {

    @Test
    fun `a button declared small in its layout is as high as a small button`() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The app theme around the activity lets the button resolve its themed attributes.
        val context = ContextThemeWrapper(screen, com.eltetix.app.R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ds_button_text_height_variant, "small").build()
        val button = TextButton(context, attrs)
        // Setting the button as the content gives it layout params, and idling the main looper
        // runs any posted work before the height is read.
        screen.setContentView(button)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(context.resources.getDimensionPixelSize(R.dimen.DS_Button_Height_Small), button.layoutParams.height)
    }
}
