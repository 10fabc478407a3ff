package com.eltetix.jobs

import com.eltetix.AppUser
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.ui.main.DeepLinkActivity
import com.eltetix.ui.phoneverification.PhoneVerificationActivity
import com.eltetix.ui.main.profile.ProfileActivity
import com.eltetix.ui.welcome.selectcountry.CountryActivity
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import java.util.Locale
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun `A5 A6 picking Egypt on a Spanish device makes it the session's country, in English`() {
        user.launch()
        user.tap(R.id.btnChangeCountry)
        assertTrue(user.follow() is CountryActivity)
        tapItem("REST_CONTINENTS")
        tapItem("EG")

        assertTrue(user.follow() is AuthenticationActivity)
        assertEquals("EG", SessionPrefs.countryCode)
        assertEquals("en", Locale.getDefault().language)
    }

    @Test
    fun `N4 a link with a referrer opens the app, which keeps its campaign`() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jeff://referral?referrer=utm_source%3Dnewsletter%26utm_campaign%3Dspring"))
        val target = user.app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, target.name)
        user.open(link.setClassName(user.app, target.name))

        assertEquals("newsletter" to "spring", AnalyticsManager.utmSource to AnalyticsManager.utmCampaign)
    }

    @Test
    fun `B3 signing up with e-mail and password creates the customer and opens home`() {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.btnEmailSignUp)
        user.type(R.id.tietName, "Luis")
        user.type(R.id.tietLastName, "Gil")
        user.type(R.id.tietEmail, "luis@example.com")
        user.type(R.id.tietPassword, "secret456")
        user.type(R.id.tietPhone, "600123456")
        user.tap(R.id.cbTextLegal)
        user.tap(R.id.btnRegister)

        user.follow()
        assertTrue(user.follow() is JeffMainActivity)
        val customer = user.backend.state.find("customers", "email", "luis@example.com")!!
        assertEquals("+34600123456", customer["phoneNumber"].asString)
    }

    @Test
    fun `B3 a malformed e-mail is refused with the field's error`() {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.btnEmailSignUp)
        user.type(R.id.tietName, "Luis")
        user.type(R.id.tietLastName, "Gil")
        user.type(R.id.tietEmail, "luis@example")
        user.type(R.id.tietPassword, "secret456")
        user.type(R.id.tietPhone, "600123456")
        user.tap(R.id.cbTextLegal)
        user.tap(R.id.btnRegister)

        user.waitFor("the e-mail's error") { user.find<EditText>(R.id.tietEmail)!!.error == user.app.getString(R.string.errorformatmail) }
        assertTrue(user.backend.state.find("customers", "email", "luis@example") == null)
    }

    @Test
    fun `N3 the install referrer's campaign is kept`() {
        user.launch()
        user.app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(user.app.packageName)
            .putExtra("referrer", "utm_source%3Dplay%26utm_medium%3Dcpc%26utm_campaign%3Dwinter"))
        user.idle()

        assertEquals(listOf("play", "cpc", "winter"), listOf(AnalyticsManager.utmSource, AnalyticsManager.utmMedium, AnalyticsManager.utmCampaign))
    }

    /** Taps the list row whose label is tagged with [tag] (a region's name or a country's code). */
    private fun tapItem(tag: String) {
        user.waitFor("row $tag") { user.screen.window.decorView.findViewWithTag<View>(tag) != null }
        var row: View = user.screen.window.decorView.findViewWithTag(tag)
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        user.idle()
    }
}
