/*
 * Drives the app end to end under Robolectric with a JUnit rule that launches screens, taps,
 * types, follows started activities, waits on conditions and exposes the backend's in-memory
 * records. Each test prepares its case in one of a few ways: it edits backend records through
 * change, publishes Remote Config values, switches connectivity or sends broadcasts and service
 * callbacks. It then walks the screens and asserts on the activity reached, on visible views, on
 * manager singletons or on backend records. The private helpers at the end find list rows by text,
 * tag or id and climb to the RecyclerView's direct child, so each tap lands on the row itself.
 */
package com.eltetix.jobs

import com.eltetix.AppUser
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import android.widget.TextView
import android.app.AlertDialog
import com.eltetix.managers.AccountManager
import com.eltetix.managers.JwtManager
import com.eltetix.ui.main.generic.BlockedUserActivity
import com.eltetix.ui.main.generic.MustUpdateActivity
import com.eltetix.ui.welcome.welcome.WelcomeActivity
import java.util.concurrent.TimeUnit
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.ui.main.DeepLinkActivity
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.instacart.library.truetime.TrueTime
import com.appsflyer.AppsFlyerProperties
import androidx.viewpager2.widget.ViewPager2
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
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

    /**
     * The get: target puts the annotation on the property's public getter, which JUnit needs
     * because the Kotlin backing field is private.
     */
    @get:Rule
    val user = AppUser()

    @Test
    fun `B4 logging in with e-mail and password opens the home tabs with the customer's name`() {
        // signIn returns the activity it ends on, so the type check below tells where the login
        // landed.
        val home = user.signIn()

        assertTrue(home is JeffMainActivity)
        val tabs = user.find<BottomNavigationView>(R.id.bottomNavigationView)!!.menu
        // The item ids are compared in menu order, so a reordered tab, an extra tab or a missing
        // tab all fail.
        assertEquals(listOf(R.id.navMainHome, R.id.navMainAgenda, R.id.navMainProfile), (0 until tabs.size()).map { tabs.getItem(it).itemId })
        // The greeting is built from the localized hello string plus the name and a comma, so
        // under the Spanish qualifier it is the Spanish greeting.
        user.waitForText("${user.app.getString(R.string.hello)} Ana,")
        // An active device record for cus-1 shows that the login also registered this device with
        // the backend.
        assertTrue(user.backend.state.where("devices", "customerId", "cus-1").any { it["active"].asBoolean })
    }

    @Test
    fun `B4 a wrong password leaves the user on the login screen with the code's error`() {
        user.logIn("ana@example.com", "wrong-password")

        user.waitForText(user.app.getString(R.string.login_modal_error_text))
        // The screen check alone would not show that the form is still usable, so the visibility
        // of the login button is checked too.
        assertTrue(user.screen is AuthenticationActivity)
        assertTrue(user.find<android.view.View>(R.id.btnLogin)!!.isShown)
    }

    @Test
    fun `A5 A6 picking Egypt on a Spanish device makes it the session's country, in English`() {
        user.launch()
        user.tap(R.id.btnChangeCountry)
        assertTrue(user.follow() is CountryActivity)
        // Countries are listed under regions, so the region row is opened before the country row
        // can be tapped; both are matched by tag in tapItem.
        tapItem("REST_CONTINENTS")
        tapItem("EG")

        assertTrue(user.follow() is AuthenticationActivity)
        assertEquals("EG", SessionPrefs.countryCode)
        // The default locale's language becomes English even though the device qualifier is
        // Spanish.
        assertEquals("en", Locale.getDefault().language)
    }

    @Test
    fun `N4 a link with a referrer opens the app, which keeps its campaign`() {
        // The referrer value is percent-encoded, so one decoding gives a query string with two
        // keys, which the app has to split into its source and campaign.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jeff://referral?referrer=utm_source%3Dnewsletter%26utm_campaign%3Dspring"))
        // Resolving through the package manager checks that the manifest's intent filter routes
        // this link to DeepLinkActivity, and not only that the class exists.
        val target = user.app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeepLinkActivity::class.java.name, target.name)
        // setClassName makes the intent explicit, so open starts exactly the activity that was
        // resolved.
        user.open(link.setClassName(user.app, target.name))

        assertEquals("newsletter" to "spring", AnalyticsManager.utmSource to AnalyticsManager.utmCampaign)
    }

    @Test
    fun `B3 signing up with e-mail and password creates the customer and opens home`() {
        signUp("marta@example.com")

        // The first follow passes an intermediate screen, and only the second one is expected to
        // be home.
        user.follow()
        assertTrue(user.follow() is JeffMainActivity)
        val customer = user.backend.state.find("customers", "email", "marta@example.com")!!
        // The stored number joins the +34 prefix of the Spanish device with the 600123456 that
        // signUp types.
        assertEquals("+34600123456", customer["phoneNumber"].asString)
    }

    @Test
    fun `B3 a malformed e-mail is refused with the field's error`() {
        signUp("marta@example")

        // The address has no dot after the @, and the check passes once the field's error equals
        // errorformatmail.
        user.waitFor("the e-mail's error") { user.find<EditText>(R.id.tietEmail)!!.error == user.app.getString(R.string.errorformatmail) }
        // The backend holds no customer with the refused address.
        assertTrue(user.backend.state.find("customers", "email", "marta@example") == null)
    }

    @Test
    fun `N3 the install referrer's campaign is kept`() {
        user.launch()
        // setPackage limits the broadcast to the app itself, and the extra is percent-encoded the
        // same way as in the deep-link test.
        user.app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(user.app.packageName)
            .putExtra("referrer", "utm_source%3Dplay%26utm_medium%3Dcpc%26utm_campaign%3Dwinter"))
        // Runs pending work so the receiver has finished before the analytics singleton is read.
        user.idle()

        // All three UTM fields are decoded from the single extra.
        assertEquals(listOf("play", "cpc", "winter"), listOf(AnalyticsManager.utmSource, AnalyticsManager.utmMedium, AnalyticsManager.utmCampaign))
    }

    @Test
    fun `A1 a signed-in customer who starts the app again goes straight home`() {
        user.signIn()

        // launch starts the app again and returns the screen it settles on.
        assertTrue(user.launch() is JeffMainActivity)
    }

    @Test
    fun `A2 below the server's minimum version the app asks for the update`() {
        user.signIn()
        // Raising the ANDROID channel's minimumVersion to 99.0.0 makes the next launch compare the
        // app's version against it.
        change("channels", "ANDROID") { addProperty("minimumVersion", "99.0.0") }

        assertTrue(user.launch() is MustUpdateActivity)
        user.tap(R.id.btnUpdate)
        // nextStartedActivity returns the most recent started intent that has not been read yet;
        // its data must point the store at this app's package.
        assertEquals("market://details?id=com.eltetix.app", shadowOf(user.app).nextStartedActivity.dataString)
    }

    @Test
    fun `A3 a device the server gave to another customer is logged out to the welcome screen`() {
        user.signIn()
        val device = user.backend.state.find("devices", "customerId", "cus-1")!!
        // Moving the device record to cus-2, as the server could, is what the next launch must
        // detect, and it must then close the session.
        change("devices", device["id"].asString) { addProperty("customerId", "cus-2") }

        assertTrue(user.launch() is WelcomeActivity)
        assertTrue(AccountManager.isSessionClosed())
    }

    @Test
    fun `A4 offline the start offers a retry, which goes on once online`() {
        // The shadow lets the test replace the active network, and the real one is kept in online
        // so it can be restored.
        val network = shadowOf(user.app.getSystemService(ConnectivityManager::class.java))
        val online = user.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // A null active network means no connection for any code that reads activeNetworkInfo.
        network.setActiveNetworkInfo(null)
        // The launcher intent starts the app the way its home-screen icon would.
        user.open(user.app.packageManager.getLaunchIntentForPackage(user.app.packageName)!!)
        user.waitForText(user.app.getString(R.string.network_error_body))

        network.setActiveNetworkInfo(online)
        // The retry is the dialog's positive button, and it is tapped only after the network is
        // back, so the retry can succeed.
        user.tap((user.dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(user.follow() is WelcomeActivity)
    }

    @Test
    fun `A8 a blocked customer is shown the support contacts and can call`() {
        user.signIn()
        // Setting enabled to false on cus-1 blocks the customer for the next launch.
        change("customers", "cus-1") { addProperty("enabled", false) }
        user.launch()

        assertTrue(user.screen is BlockedUserActivity)
        user.tap(R.id.buttonCall)
        val dial = shadowOf(user.app).nextStartedActivity
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        assertEquals(Intent.ACTION_DIAL to "tel:+34600000000", dial.action to dial.dataString)
    }

    @Test
    fun `B5 a forgotten password sends the reset instructions`() {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.tvLoginLabel)
        user.tap(R.id.tvForgottenPassword)
        // The form appears some time after the tap, so the test polls until its button is shown.
        user.waitFor("the recovery form") { user.find<View>(R.id.btnRecoverPassword)?.isShown == true }
        // The login form under it has an e-mail field of the same id: type into the recovery form's.
        user.type(allWithId(user.screen.window.decorView, R.id.tietEmail).last() as EditText, "ana@example.com")
        user.tap(R.id.btnRecoverPassword)

        // Only the success text proves the request went through, since the form's own screen stays
        // the same.
        user.waitFor("the success text") { user.find<View>(R.id.tvRecoverPasswordSuccess)!!.isShown }
    }

    @Test
    fun `B7 the phone prefix sheet sets the prefix of the country picked`() {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.btnEmailSignUp)
        user.tap(R.id.countrySelector)
        // Typing into the sheet's search field filters the list before the row is looked up by its
        // visible text.
        user.type(R.id.tietCountry, "Mex")
        tapRowShowing("Mexico")

        // +52 is Mexico's calling prefix, shown once the picked row reaches the sign-up form.
        user.waitFor("+52 shown") { user.find<TextView>(R.id.tvPrefixCountry)!!.text.toString() == "+52" }
    }

    @Test
    fun `B7 after the device turned with the phone prefix sheet open, the country picked still sets the prefix`() {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.btnEmailSignUp)
        user.tap(R.id.countrySelector)
        // shown waits for the sheet's search field, so the sheet is open when the activity is
        // recreated.
        user.shown(R.id.tietCountry)
        // recreate rebuilds the activity as a rotation would, and the rest of the test checks that
        // a pick made afterwards still reaches the prefix field.
        user.screen.recreate()
        user.idle()
        user.type(R.id.tietCountry, "Mex")
        tapRowShowing("Mexico")

        user.waitFor("+52 shown") { user.find<TextView>(R.id.tvPrefixCountry)!!.text.toString() == "+52" }
    }

    @Test
    fun `B8 logging out from the profile tab ends the session and the device's registration, and the next customer gets his own address and hub`() {
        user.signIn()
        // Opening laundry and going back, then following, returns to the home tabs where the
        // profile tab is.
        user.openLaundry()
        user.back()
        user.follow()
        user.tap(R.id.navMainProfile)
        user.tap(R.id.navitemLogout)

        assertTrue(user.follow() is WelcomeActivity)
        // No device record for cus-1 may stay active once the user has logged out.
        assertTrue(user.backend.state.where("devices", "customerId", "cus-1").none { it["active"].asBoolean })
        user.tap(R.id.btnChangeCountry)
        user.follow()
        // Unlike tapItem, these rows are matched by their visible text inside the list with this
        // id.
        user.tapRow(R.id.rvRegionsCountriesList, "Latin America")
        user.tapRow(R.id.rvRegionsCountriesList, "Mexico")
        user.follow()
        // logInHere logs in from the current screen instead of launching the app first.
        user.logInHere("luis@example.com", "secret123")
        user.follow()
        user.follow()
        user.openLaundry()
        // The address, product and price must be the second customer's, which shows nothing from
        // the first session was kept.
        assertEquals("Avenida Álvaro Obregón", user.find<TextView>(R.id.tvLaundryMainAddress)!!.text.toString())
        user.waitForText("Bolsa de lavado y secado")
        // The backslash stops Kotlin from reading $180 as a string template.
        user.waitForText("\$180.00")
        user.checkoutTwoBags()
        user.takeToShop()
        // The provider's name is read with safe calls because the view may not exist yet while
        // polling.
        user.waitFor("his hub offered") { user.find<TextView>(R.id.tvProviderName)?.text?.toString() == "MEX01" }
    }

    @Test
    fun `B9 a token last refreshed over 12 hours ago is refreshed on the next call`() {
        user.signIn()
        val before = JwtManager.token
        // Back-dating the last refresh by 13 hours puts it past the 12-hour limit in the test's
        // name.
        JwtManager.lastTokenRefreshDate = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(13)
        user.launch()

        user.waitFor("the token refreshed") { JwtManager.token != before }
        // A refresh date within a minute of now shows it was stamped by this refresh and not
        // carried over.
        assertTrue(System.currentTimeMillis() - JwtManager.lastTokenRefreshDate < TimeUnit.MINUTES.toMillis(1))
    }

    @Test
    fun `N1 an order push posts a notification whose tap carries the order into the app`() {
        user.signIn()
        // buildService(...).create().get() gives a created service instance whose callbacks the
        // test can call directly.
        val service = org.robolectric.Robolectric.buildService(com.eltetix.infrastructure.notification.CustomMessagingService::class.java).create().get()
        // The message carries only a data payload, so the app's own handler builds the
        // notification from these keys.
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm")
            .setData(mapOf("actionId" to "ORDER_DETAIL", "orderId" to "ord-1", "title" to "Pedido", "body" to "Tu pedido llega hoy")).build())
        user.idle()

        // single() fails if there are no notifications or more than one.
        val posted = shadowOf(user.app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Tu pedido llega hoy", shadowOf(posted).contentText.toString())
        // savedIntent is the intent the PendingIntent wraps, that is, what tapping the
        // notification would start.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(listOf("ORDER_DETAIL", "ord-1"), listOf(tap.getStringExtra("push_notification_action_type"), tap.getStringExtra("orderId")))
        user.open(tap)
        // The tap first lands on the home screen, which then starts the order's detail with
        // EXTRA_ORDER_ID.
        assertTrue(user.follow() is JeffMainActivity)
        assertEquals("ord-1", user.follow().intent.getStringExtra("EXTRA_ORDER_ID"))
        assertTrue(user.screen is OrderDetailActivity)
    }

    @Test
    fun `N1 with two order pushes shown, tapping the older one opens its own order, not the newer`() {
        user.signIn()
        // Stores ord-1's record, edited to id ord-2 and code ORD0002, so a second order exists to
        // be pushed.
        user.backend.state.put("orders", user.backend.state.get("orders", "ord-1").apply { addProperty("id", "ord-2"); addProperty("code", "ORD0002") })
        val service = org.robolectric.Robolectric.buildService(com.eltetix.infrastructure.notification.CustomMessagingService::class.java).create().get()
        listOf("ord-1" to "ORD0001", "ord-2" to "ORD0002").forEach { (id, code) ->
            service.onMessageReceived(com.google.firebase.messaging.RemoteMessage.Builder("app@fcm")
                .setData(mapOf("actionId" to "ORDER_DETAIL", "orderId" to id, "title" to "Pedido", "body" to "Tu pedido $code llega hoy")).build())
            user.idle()
            Thread.sleep(5) // the next push comes a moment later
        }

        val posted = shadowOf(user.app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        // Two notifications show that the second push did not replace the first.
        assertEquals(2, posted.size)
        // The older notification is picked by its text, not by its position in the list.
        user.open(shadowOf(posted.single { shadowOf(it).contentText.toString() == "Tu pedido ORD0001 llega hoy" }.contentIntent).savedIntent)
        user.follow()
        assertTrue(user.follow() is OrderDetailActivity)
        user.waitForText("ORD0001")
    }

    @Test
    fun `B6 N9 with signing on, e-mail sign-up verifies the phone by the SMS code, its first signed request starting trusted time`() {
        signingOn()
        signUp("marta@example.com")
        // TrueTime.now throws while trusted time has not been set up, and runCatching turns that
        // into a failure to assert on.
        assertTrue(runCatching { TrueTime.now() }.isFailure)
        user.tap(R.id.phoneVerificationSubmit)
        user.waitFor("the code sent") { user.backend.state.smsCodes.containsKey("+34600123456") }
        // Once the code has been requested, trusted time reads within a minute of the system
        // clock.
        assertTrue(System.currentTimeMillis() - TrueTime.now().time < TimeUnit.MINUTES.toMillis(1))
        // The backend keeps each sent code under the full phone number, prefix included.
        user.type(R.id.phoneVerificationCode, user.backend.state.smsCodes["+34600123456"]!!)
        user.tap(R.id.phoneVerificationSubmit)

        user.follow(40)
        assertTrue(user.follow() is JeffMainActivity)
        assertEquals("+34600123456", user.backend.state.find("customers", "email", "marta@example.com")!!["phoneNumber"].asString)
    }

    @Test
    fun `B6 with signing on, a phone verified after the device turned still signs up with it`() {
        signingOn()
        signUp("marta@example.com")
        // The verify button must be on screen before recreate, so the turn happens
        // mid-verification.
        user.shown(R.id.phoneVerificationSubmit)
        user.screen.recreate()
        user.idle()
        user.tap(R.id.phoneVerificationSubmit)
        user.waitFor("the code sent") { user.backend.state.smsCodes.containsKey("+34600123456") }
        user.type(R.id.phoneVerificationCode, user.backend.state.smsCodes["+34600123456"]!!)
        user.tap(R.id.phoneVerificationSubmit)

        user.follow(40)
        assertTrue(user.follow() is JeffMainActivity)
        assertEquals("+34600123456", user.backend.state.find("customers", "email", "marta@example.com")!!["phoneNumber"].asString)
    }

    @Test
    fun `B10 N5 with signing on, a new phone in the profile is verified by the code the SMS brings, and saved`() {
        signingOn()
        // signInWithoutAuthorizations ends on the home tabs, whose profile tab is tapped next.
        user.signInWithoutAuthorizations()
        user.tap(R.id.navMainProfile)
        user.tap(R.id.niProfile)
        user.follow()
        user.tap(R.id.profileEditTextView)
        // The phone field is a compound view, and the editable text sits in its child with id et.
        user.type(user.find<View>(R.id.etPhone)!!.findViewById<EditText>(R.id.et), "600999888")
        // A second tap on the same view ends editing, which leads to the phone verification
        // screen.
        user.tap(R.id.profileEditTextView)
        assertTrue(user.follow() is PhoneVerificationActivity)
        user.tap(R.id.verifyButton)
        user.waitFor("the code sent") { user.backend.state.smsCodes.containsKey("+34600999888") }
        // The SMS arrives: Play services broadcasts it, the user allows the app to read it.
        user.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")), SmsRetriever.SEND_PERMISSION)
        user.idle()
        val sms = "Tu código es ${user.backend.state.smsCodes["+34600999888"]}"
        // receiveResult hands the verification screen the consent activity's result, whose SMS
        // text holds the code the app must pick out.
        shadowOf(user.screen).receiveResult(shadowOf(user.app).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms))
        user.tap(R.id.verifyButton)

        // Polls the backend until cus-1's phone number is the verified one.
        user.waitFor("the phone saved") { user.backend.state.get("customers", "cus-1")["phoneNumber"].asString == "+34600999888" }
    }

    @Test
    fun `A7 the laundry onboarding shows its two pages, and its last page's button opens laundry`() {
        user.signInWithoutAuthorizations()
        user.tapText(user.app.getString(R.string.jeffHome_laundryMessage_text))
        assertTrue(user.follow() is MultistepOnboardingActivity)
        user.waitForText(user.app.getString(R.string.laundryOnBoarding_title_step1_label))
        // Setting the pager's current item moves to the second page without a swipe.
        user.find<ViewPager2>(R.id.vpOnboardingStepContainer)!!.currentItem = 1
        user.waitForText(user.app.getString(R.string.laundryOnBoarding_title_step2_label))
        user.tap(R.id.btnOnboardingPrimary)

        // follow is given 40 here, as after phone verification.
        assertTrue(user.follow(40) is LaundryMainActivity)
    }

    @Test
    fun `N7 texts published with texts over the fly on replace the app's own`() {
        // Publishes the flag on the Remote Config server, so the app turns the feature on when it
        // fetches.
        FirebaseRemoteConfig.server["isTextsOverTheFlyActivated"] = "true"
        // The bundle id names the es-ES strings file to match the device, and its hello entry
        // replaces the app's own text.
        user.backend.state.put("stringBundles", JsonObject().apply {
            addProperty("id", "strings-es-ES.xml")
            add("strings", JsonObject().apply { addProperty("hello", "Buenas") })
        })
        user.signInWithoutAuthorizations()

        // The replaced greeting shows that the downloaded text won over the resource.
        user.waitForText("Buenas Ana,")
    }

    @Test
    fun `N2 a new push token is handed to the attribution SDK`() {
        user.launch()
        org.robolectric.Robolectric.buildService(com.eltetix.infrastructure.notification.CustomMessagingService::class.java).create().get().onNewToken("token-n2")
        user.idle()

        // orEmpty turns a missing property into an empty string, so the check fails instead of
        // throwing.
        assertTrue(AppsFlyerProperties.getInstance().getString("afUninstallToken").orEmpty().contains("token-n2"))
    }

    @Test
    fun `N8 the welcome screen's view is tracked, and Segment queues it for its server`() {
        user.launch()

        // Mode 0 is private mode, and the directory is where Segment's queue files are expected.
        val queue = user.app.getDir("segment-disk-queue", 0)
        user.waitFor("the view queued") {
            // Files are read as ISO-8859-1 so that any byte decodes; the event name and the ES
            // country must both be in the same file.
            queue.listFiles().orEmpty().any { it.readText(Charsets.ISO_8859_1).let { q -> "NAVIGATION_VIEW_COUNTRY_DEFAULT" in q && "\"Country\":\"ES\"" in q } }
        }
    }

    /** Publishes phone-verification signing on the Remote Config server (off in the app's defaults). */
    private fun signingOn() {
        FirebaseRemoteConfig.server["android_phoneVerificationSecretActivated"] = "true"
        FirebaseRemoteConfig.server["phoneVerificationSecret"] = "published-phone-verification-secret"
    }

    /** From the welcome screen, fills in the e-mail sign-up form for Marta Gil (+34 600123456) and taps "register". */
    private fun signUp(email: String) {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.btnEmailSignUp)
        user.type(R.id.tietName, "Marta")
        user.type(R.id.tietLastName, "Gil")
        user.type(R.id.tietEmail, email)
        user.type(R.id.tietPassword, "secret456")
        user.type(R.id.tietPhone, "600123456")
        // Ticks the legal box before the form is submitted.
        user.tap(R.id.cbTextLegal)
        user.tap(R.id.btnRegister)
    }

    @Test
    fun `B1 signing up with Google on a device with no account shows the Google error`() {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.btnGoogleSignUp)
        user.follow()

        // Robolectric's device has no Google account, so the Google flow ends in the app's error
        // text.
        user.waitForText(user.app.getString(R.string.jeff_access_google_error))
        assertTrue(user.screen is AuthenticationActivity)
    }

    @Test
    fun `B2 signing up with Facebook, whose screen closes unanswered, leaves the user signed out on the sign-up screen`() {
        user.launch()
        user.tap(R.id.btnStart)
        user.follow()
        user.tap(R.id.btnFacebookSignUp)
        user.follow()
        // idle lets the return from the closed Facebook screen settle before the checks.
        user.idle()

        assertTrue(user.screen is AuthenticationActivity)
        assertTrue(user.find<View>(R.id.btnFacebookSignUp)!!.isShown)
        assertTrue(AccountManager.isSessionClosed())
    }

    /** Changes a record of the backend stand-in, as the server's own work would. */
    private fun change(collection: String, id: String, edit: JsonObject.() -> Unit) {
        // get fetches the record, apply runs edit on that object, and put stores it back under its
        // collection.
        user.backend.state.put(collection, user.backend.state.get(collection, id).apply(edit))
    }

    /**
     * Walks the tree depth first, putting the view itself before its children's matches in child
     * order; for a root whose children are a login form and a recovery form, each with tietEmail,
     * it returns the login field first and the recovery field last.
     */
    private fun allWithId(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allWithId(g.getChildAt(it), id) } } ?: emptyList())

    /** Taps the list row that shows [text]. */
    private fun tapRowShowing(text: String) {
        // This is a lambda so each poll reads the current dialog or screen, preferring the
        // dialog's window because a dialog's views are not in the activity's window.
        val root = { (user.dialog()?.window ?: user.screen.window).decorView }
        // Polls because the list may fill only after filtering or loading.
        user.waitFor("row $text") { root().findViewsWithTextOf(text) != null }
        tapRow(root().findViewsWithTextOf(text)!!)
    }

    /**
     * findViewsWithText matches when the content contains the text, ignoring case, so a partial
     * label can also match; only the first view found is used.
     */
    private fun View.findViewsWithTextOf(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun tapRow(view: View) {
        var row = view
        // Climbs parents until it reaches the RecyclerView's direct child, so the whole row is
        // tapped rather than its label; it expects a RecyclerView ancestor.
        while (row.parent !is RecyclerView) row = row.parent as View
        user.tap(row)
    }

    /** Taps the list row whose label is tagged with [tag] (a region's name or a country's code). */
    private fun tapItem(tag: String) {
        // The tag is looked up in the activity's window only, not in a dialog's.
        user.waitFor("row $tag") { user.screen.window.decorView.findViewWithTag<View>(tag) != null }
        tapRow(user.screen.window.decorView.findViewWithTag(tag))
    }
}
