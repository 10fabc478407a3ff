package com.eltetix.jobs

import com.eltetix.AppUser
import com.eltetix.app.R
import com.eltetix.ui.authentication.presentation.AuthenticationActivity
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.eltetix.ProcessPerTestRunner
import org.robolectric.annotation.Config

/** Jobs of groups A (start and routing), B (sign-in and session) and N (background), on a Spanish device. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class StartJobsTest {

    @get:Rule
    val user = AppUser()

    @Test
    fun `B4 logging in with e-mail and password opens the home tabs with the customer's name`() {
        val home = user.signIn()

        assertTrue(home is JeffMainActivity)
        val tabs = user.find<BottomNavigationView>(R.id.bottomNavigationView)!!.menu
        assertEquals(listOf(R.id.navMainHome, R.id.navMainAgenda, R.id.navMainProfile), (0 until tabs.size()).map { tabs.getItem(it).itemId })
        user.waitForText("${user.app.getString(R.string.hello)} Ana,")
        assertTrue(user.backend.state.where("devices", "customerId", "cus-1").any { it["active"].asBoolean })
    }

    @Test
    fun `B4 a wrong password leaves the user on the login screen with the code's error`() {
        user.logIn("ana@example.com", "wrong-password")

        user.waitForText(user.app.getString(R.string.login_modal_error_text))
        assertTrue(user.screen is AuthenticationActivity)
        assertTrue(user.find<android.view.View>(R.id.btnLogin)!!.isShown)
    }
}
