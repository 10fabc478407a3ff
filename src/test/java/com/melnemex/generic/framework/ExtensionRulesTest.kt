/*
 * Pins the behaviour of four shared extensions: Intent.addClearFlags, Double.getStringTrailToZero,
 * nullable String.isFilled and Context.dpToPx. The tests share no state; only the dpToPx check
 * depends on device configuration, which it sets for itself through a qualifier.
 */
package com.melnemex.generic.framework

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.getStringTrailToZero
import com.melnemex.generic.framework.extension.isFilled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Rules of the shared extensions that screens and mappers rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionRulesTest {

    @Test
    fun `clearing the stack starts a fresh task, clearing the top only drops activities above`() {
        // A positional true clears the whole stack and gives NEW_TASK or CLEAR_TASK; naming only
        // clearTop gives CLEAR_TOP alone.
        val stack = Intent().addClearFlags(true).flags
        val top = Intent().addClearFlags(clearTop = true).flags

        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, stack)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, top)
        // With no arguments, no flags are added and the value stays 0.
        assertEquals(0, Intent().addClearFlags().flags)
    }

    @Test
    fun `tax percentages are written without trailing zeros`() {
        // Whole numbers lose ".0", and other values lose only their trailing zeros, so 10.50
        // becomes "10.5".
        assertEquals("21", 21.0.getStringTrailToZero())
        assertEquals("10.5", 10.50.getStringTrailToZero())
    }

    @Test
    fun `text counts as filled only when it has a visible character`() {
        // null and a string of spaces are both not filled.
        assertFalse((null as String?).isFilled())
        assertFalse("  ".isFilled())
        assertTrue("ES".isFilled())
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun `dp are scaled by the screen density`() {
        // xxhdpi has a density factor of 3, so 20 dp becomes 60 px.
        val context: Context = ApplicationProvider.getApplicationContext()
        assertEquals(60, context.dpToPx(20))
    }
}
