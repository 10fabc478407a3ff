/*
 * Drives the home shell and the profile screens as the signed-in customer cus-1, then checks which
 * activities start, what texts show and what the backend state holds afterwards. Tabs switch by
 * setting the bottom navigation's selected item. The helpers chain: editName builds on
 * openProfile, and openMapAtSol on deviceAtSol. Seeding, such as backend puts and removals or
 * onboardingSeen, happens before signInWithoutAuthorizations so the first screens load it. Started
 * activities are read from Robolectric's application shadow, and answers from other apps come back
 * through receiveResult.
 */
package com.eltetix.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.eltetix.backend.State.obj
import com.eltetix.backend.State.str
import com.eltetix.ui.activesubscription.ActiveSubscriptionActivity
import com.eltetix.ui.checkout.presentation.NewCheckoutActivity
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity
import com.eltetix.ui.location.map.ConfirmLocalActivity
import com.eltetix.ui.main.MainLoaderActivity
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnemex.beauty.ui.main.BeautyMainActivity
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.resources.ui.customview.EditText
import com.melnemex.laundry.presentation.MapAddressActivity
import android.location.Location
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs of groups C (home shell: home, agenda and profile tabs) and D (profile, addresses and location), on a Spanish device. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class ShellJobsTest {

    /**
     * A new AppUser for each test method, as JUnit builds the class anew per test.
     */
    @get:Rule
    val user = AppUser()

    private fun tab(id: Int) {
        user.find<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = id
        // idle lets the selected tab's fragment load before the caller looks up its views.
        user.idle()
    }

    /** Signs Ana in and opens her profile from the profile tab. */
    private fun openProfile() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)
        user.tap(R.id.niProfile)
        user.follow()
    }

    /** On her profile, edits the name to [name] and taps the edit button again to save it. */
    private fun editName(name: String) {
        openProfile()
        user.tap(R.id.profileEditTextView)
        user.type(user.find<EditText>(R.id.etName)!!.findViewById(R.id.et), name)
        user.tap(R.id.profileEditTextView)
    }

    /**
     * Reads the customer anew on every call, so waits see the latest save.
     */
    private fun ana() = user.backend.state.get("customers", "cus-1")

    /** The device's location: Puerta del Sol, Madrid. */
    private fun deviceAtSol() {
        // Sets the GPS provider's last known location before any screen asks for it.
        shadowOf(user.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.4168; longitude = -3.7038 })
    }

    /** Signs in on a device at Puerta del Sol (Madrid) and opens the map from "my addresses" → "+". */
    private fun openMapAtSol() {
        user.signInWithoutAuthorizations()
        deviceAtSol()
        tab(R.id.navMainProfile)
        user.tap(R.id.niAddresses)
        user.follow()
        user.tap(R.id.addressesAddButton)
        // The "+" must open the map screen; any other screen fails here.
        assertTrue(user.follow() is MapAddressActivity)
    }

    private fun addresses() = user.backend.state.where("addresses", "customerId", "cus-1")

    @Test
    fun `C1 tapping a service on home opens that service`() {
        user.signInWithoutAuthorizations()
        // Row 1 of the home services list is the beauty service.
        user.tapRow(R.id.rv, 1)

        assertTrue(user.follow() is BeautyMainActivity)
    }

    @Test
    fun `C2 a subscription whose renewal was not paid shows the pending-action banner, which opens the subscription`() {
        // Starting 15 days ago with a one-month period puts today inside that unpaid period.
        val start = java.time.LocalDate.now().minusDays(15)
        // RENEW_PAYMENT_ERROR on an ACTIVE subscription whose only period is unpaid is what the
        // pending-action banner answers to.
        user.backend.state.put("laundrySubscriptions", obj("customerId", "cus-1", "countryCode", "ES", "subscriptionTypeId", "st-es-1",
            "providerId", "hub-mad-laundry", "subscriptionStatus", "ACTIVE", "start", "$start", "end", "${start.plusMonths(1)}", "price", 39.9,
            "paymentMethodCode", "card", "subscriptionError", obj("subscriptionErrorType", "RENEW_PAYMENT_ERROR", "subscriptionErrorCode", "DECLINED"),
            "periods", listOf(obj("id", "per-1", "start", "$start", "end", "${start.plusMonths(1)}", "paid", false))))
        // Ana has seen the laundry introduction before (its first showing stands in the banner's way).
        user.onboardingSeen("LAUNDRY_ONBOARDING_SEEN")
        user.signInWithoutAuthorizations()
        user.waitForText(user.app.getString(R.string.jeff_pendingActionsBanner_title))
        user.tap(R.id.bannerPendingActions)

        assertTrue(user.follow() is ActiveSubscriptionActivity)
    }

    @Test
    fun `C3 a service with no hub in the customer's country says so, naming the country`() {
        // Without the beauty hub, Spain has no provider for that service.
        user.backend.state.remove("providers", "hub-mad-beauty")
        user.onboardingSeen("BEAUTY_ONBOARDING_SEEN")
        user.signInWithoutAuthorizations()
        user.tapRow(R.id.rv, 1)
        // Follows each started screen until one shows a dialog.
        while (user.dialog() == null) user.follow()

        // The title is formatted with the service's business name and the localized country name.
        user.waitForText(user.app.getString(R.string.not_available_vertical_title, BusinessType.BEAUTY.businessName, user.app.getString(R.string.country_spain)))
    }

    @Test
    fun `C4 the agenda lists the services booked, and a laundry order opens its detail`() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainAgenda)
        // tapRow by text picks the agenda row showing that label.
        user.tapRow(R.id.rvAgenda, user.app.getString(R.string.agenda_item_laundry_delivery_home))

        val detail = user.follow()
        assertTrue(detail is OrderDetailActivity)
    }

    @Test
    fun `C4 an agenda with nothing booked shows its empty view`() {
        // Ana's one laundry order taken out; with no hub kept yet, she gets no recommendations either.
        user.backend.state.remove("orders", "ord-1")
        user.signInWithoutAuthorizations()
        tab(R.id.navMainAgenda)

        user.shown(R.id.agendaEmptyViewFull)
    }

    @Test
    fun `C5 a recommended product in the agenda opens the checkout`() {
        user.signInWithoutAuthorizations()
        // Entering laundry (its onboarding, then the shop) keeps the customer's hub, which recommendations ask for.
        user.tapRow(R.id.rv, 0)
        // The first entry shows the onboarding, which is finished so the second tap goes on to the
        // shop.
        user.follow().finish()
        user.idle()
        user.tapRow(R.id.rv, 0)
        val shop = user.follow()
        // Reads the UserSession from Koin until it holds a best laundry hub, since recommendations
        // need it.
        user.waitFor("the hub kept") { KoinContextHandler.get().get<UserSession>().laundryBestHub.isDefined() }
        shop.finish()
        user.idle()
        tab(R.id.navMainAgenda)
        user.waitFor("recommendations") { user.find<RecyclerView>(R.id.rvRecommendationCards)?.adapter?.itemCount ?: 0 > 0 }
        user.tapRow(R.id.rvRecommendationCards, 0)
        // The checkout opens (a laundry start still queued from the shop visit is passed over).
        user.waitFor("the checkout started") {
            // If the queued start is the checkout, the wait passes. Otherwise nextStartedActivity
            // removes that queued start and returns it, so the comparison is false and the next
            // poll looks at what follows. An empty queue gives false.
            shadowOf(user.app).peekNextStartedActivity()?.let { started ->
                started.component?.className == NewCheckoutActivity::class.java.name || shadowOf(user.app).nextStartedActivity == null
            } ?: false
        }
    }

    @Test
    fun `C6 the profile menu shows the wallet balance`() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)

        val balance = user.backend.state.get("jeffcards", "jc-1").get("balance").asDouble
        // Formats like es-ES and compares after mapping no-break spaces to plain ones; for
        // example, a balance of 12.5 must appear as "12,50 €".
        user.waitFor("the balance") { user.texts().any { it.replace('\u00a0', ' ') == String.format(java.util.Locale("es", "ES"), "%.2f €", balance) } }
    }

    @Test
    fun `C7 legal opens the terms of the customer's country in the web view`() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)
        user.tap(R.id.niLegal)
        user.follow()
        user.tap(R.id.llTerms)

        val web = user.follow().findViewById<WebView>(R.id.webView)
        // The web view must have loaded the terms page for the es country.
        assertEquals("https://company.example/info/es/terminos-condiciones", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun `C8 a release build's profile menu offers no QR payments, which the code keeps to other variants`() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)
        user.shown(R.id.niPayments)

        // Requires the item to exist in the layout without being seen; if find returns null, the
        // comparison gives false and the check fails.
        assertTrue(user.find<View>(R.id.niQrPayment)?.let { AppUser.seen(it) } == false)
    }

    @Test
    fun `C9 a coupon deep link adds the coupon to the wallet`() {
        user.signInWithoutAuthorizations()
        // The app link carries the app-scheme link, URI-encoded, in its af_dp parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://jeff.onelink.me/x?af_dp=" + Uri.encode("jeff://jeff/addcoupon/WELCOME10")))
            .setPackage(user.app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // resolveActivity picks the app's own handler, and setComponent makes the intent explicit.
        user.app.startActivity(link.setComponent(link.resolveActivity(user.app.packageManager)))
        // The link's screen hands it to the loader, which opens home with it.
        repeat(3) { user.follow() }
        user.waitFor("the coupon in the wallet") { user.backend.state.where("walletCoupons", "customerId", "cus-1").isNotEmpty() }
    }

    @Test
    fun `D1 editing the name saves it to the customer`() {
        editName("Anabel")

        // The saved name is read back from the customer record in the backend.
        user.waitFor("the name saved") { str(ana(), "name") == "Anabel" }
    }

    @Test
    fun `D1 a one-letter name is refused with the code's message and nothing is saved`() {
        editName("A")

        val field = user.find<EditText>(R.id.etName)!!.findViewById<android.widget.EditText>(R.id.et)
        // The message is the min-length error formatted with 2, and the stored name is unchanged.
        assertEquals(user.app.getString(R.string.input_error_min_length, 2), field.error?.toString())
        assertEquals("Ana", str(ana(), "name"))
    }

    @Test
    fun `D2 a picture taken with the camera is uploaded and becomes the customer's image`() {
        openProfile()
        user.tap(R.id.profileUserPictureImageView)
        user.tap(R.id.bottomSheetPicturePickSourceCameraTextView)
        // The tap asks the camera for a capture, taken from the queue here.
        val capture = shadowOf(user.app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera app writes the picture to the file it was handed.
        val photo = user.app.cacheDir.listFiles()!!.single { it.name.startsWith("cameraUserImage_") }
        photo.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte()))
        // No data intent is passed, as a camera that wrote to the given file returns.
        shadowOf(user.screen).receiveResult(capture, Activity.RESULT_OK, null)

        // A non-empty imageUrl means the upload finished and the customer record points at it.
        user.waitFor("the image saved") { str(ana(), "imageUrl").isNotEmpty() }
    }

    @Test
    fun `D3 choosing a language saves it and restarts the app in it`() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)
        user.tap(R.id.niLanguage)
        user.follow()
        user.tapRow(R.id.rvLanguages, "English")

        // Lowercasing and startsWith accept both "en" and regional forms of it.
        user.waitFor("the language saved") { str(ana(), "locale").lowercase().startsWith("en") }
        // The loader ends the process; the app starts again and opens home in the chosen language.
        assertTrue(user.follow() is MainLoaderActivity)
        // Follows the restarted screens until home is reached.
        while (user.screen !is JeffMainActivity) user.follow()
        assertEquals("en", user.screen.resources.configuration.locales[0].language)
    }

    @Test
    fun `D4 my addresses lists the saved addresses`() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)
        user.tap(R.id.niAddresses)
        user.follow()

        // The one address seeded for cus-1 must appear on screen.
        user.waitForText(str(addresses().single(), "address"))
    }

    @Test
    fun `D5 an address dropped on the map at the device's location is checked for coverage and saved`() {
        openMapAtSol()
        // The pin starts at the device's location, whose address is checked for laundry coverage.
        user.waitFor("the pin's address checked") { user.find<View>(R.id.btnAddAddress)!!.isEnabled }
        user.type(R.id.etAddressDetails, "2º B")
        user.tap(R.id.btnAddAddress)

        // The seeded address plus the new one.
        user.waitFor("the address saved") { addresses().size == 2 }
    }

    @Test
    fun `D6 an address searched by name sets the map's pin there`() {
        openMapAtSol()
        user.tap(R.id.actvAddressSearch)
        user.follow()
        user.type(R.id.tbEditText, "Gran Vía 28")
        user.tapRow(R.id.rvSearchAddress, "Gran Vía")

        // The map is back and its search field's title starts with the chosen street.
        user.waitFor("the pin on the searched address") { user.screen is MapAddressActivity && user.find<View>(R.id.actvAddressSearch)!!.findViewById<TextView>(R.id.tvTitle).text.startsWith("Gran Vía") }
    }

    @Test
    fun `D7 editing an address's details saves them`() {
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)
        user.tap(R.id.niAddresses)
        user.follow()
        user.tap(R.id.cellAddressOptionsImageView)
        user.tap(R.id.bottomSheetAddressEditTextView)
        user.follow()
        user.type(R.id.addressEditInputAddressDetail, "Piso 3, puerta B")
        user.tap(R.id.addressEditSaveButton)

        user.waitFor("the details saved") { str(addresses().single(), "addressDetails") == "Piso 3, puerta B" }
        // Saving also closes the edit screen.
        assertTrue(user.screen !is com.eltetix.ui.main.addresses.edit.AddressEditActivity)
    }

    @Test
    fun `D8 a second address is deleted from the address's menu`() {
        // put returns the stored record, whose id is read later to check the deletion.
        val extra = user.backend.state.put("addresses", obj("customerId", "cus-1", "alias", "Trabajo", "category", "WORK", "address", "Calle Mayor",
            "addressNumber", "1", "cityName", "Madrid", "postalCode", "28013", "countryCode", "ES", "countryName", "España",
            "latitude", 40.4168, "longitude", -3.7038, "defaultAddress", false))
        user.signInWithoutAuthorizations()
        tab(R.id.navMainProfile)
        user.tap(R.id.niAddresses)
        user.follow()
        user.waitForText("Calle Mayor")
        // Opens the options of the list row at adapter position 1.
        user.tap(user.find<RecyclerView>(R.id.addressesRecyclerView)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cellAddressOptionsImageView))
        user.tap(R.id.bottomSheetAddressDeleteTextView)
        user.tap(R.id.addressDeleteDialogDeleteButton)

        // find gives null once the record is gone.
        user.waitFor("the address deleted") { user.backend.state.find("addresses", "id", str(extra, "id")) == null }
    }

    @Test
    fun `D9 taking the laundry to a shop offers the hub nearest to the device, which the customer confirms`() {
        user.onboardingSeen("LAUNDRY_ONBOARDING_SEEN")
        user.signInWithoutAuthorizations()
        deviceAtSol()
        user.tapRow(R.id.rv, 0)
        assertTrue(user.follow(40) is LaundryMainActivity)
        // Dismisses a dialog over the laundry screen, if one shows.
        user.dialog()?.dismiss()
        user.tap(R.id.tvLaundryMainAddress)
        user.tap(R.id.currentAddressBottomDialogPreferToTakeMyselfButton)
        assertTrue(user.follow() is ConfirmLocalActivity)
        // The hub's name comes from the backend, so the check follows whatever name is seeded.
        val hub = str(user.backend.state.get("providers", "hub-mad-laundry"), "name")
        user.waitForText(hub)
        user.tap(R.id.btnConfirmProviderGeolocationSuccess)
        // The name appears again in the confirm-provider dialog, whose favourite button the test
        // taps.
        user.waitForText(hub)
        user.tap(R.id.confirmProviderDialogFavoriteButton)

        // Confirming returns to the laundry main screen.
        assertTrue(user.screen is LaundryMainActivity)
    }
}
