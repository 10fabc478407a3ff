/*
 * Drives the fit and works parts of the app through the user rule, one job per test, checking the
 * screen reached, the intents started and the records in the backend state. Most tests first
 * change the backend state (removing the gym plan, adding a card, a booking or a works
 * subscription) and then walk from home through helpers: openFit or openWorks sign in, tap the
 * tile and close the onboarding, and openTimeSlots, openBookedClass, chooseMyCard and
 * payWithMyCard go further. Screens drawn with Compose are reached through their semantics in
 * tapDrawn, and the date selector through its listeners. Text is found with textView, which
 * searches the dialog on top as well as the screen.
 */
package com.eltetix.jobs

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.eltetix.backend.State
import com.melnemex.core.ds.atom.button.TextButton
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.ds.molecules.date_selector.DateSelector
import com.melnemex.works.presentation.access.AccessActivity
import com.google.android.material.tabs.TabLayout
import com.melnemex.fit.presentation.boooking_details.BookingDetailsActivity
import com.melnemex.fit.presentation.main.FitMainActivity
import com.melnemex.fit.presentation.selecthub.FitSelectHubActivity
import com.melnemex.fit.presentation.service_details.FitClassServiceDetailsActivity
import com.melnemex.fit.presentation.subscription.FitSubscriptionFragment
import com.melnemex.works.presentation.room_details.RoomDetailsActivity
import com.melnemex.works.presentation.selecthub.WorksSelectHubActivity
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceDetailsActivity
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs of groups L (fit: gym classes and plans) and M (works: coworking rooms and door access), on a Spanish device. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class FitWorksJobsTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own rule and its own backend
     * state.
     */
    @get:Rule
    val user = AppUser()

    @Test
    fun `L1 the fit tile shows the onboarding once, then the gym of the customer's plan`() {
        // With the seeded plan, fit lands on the gym's main screen after the onboarding.
        openFit()

        assertTrue(user.screen is FitMainActivity)
        user.waitForText(user.app.getString(R.string.fit_classes_tab_explore))
    }

    @Test
    fun `L10 the gym's info shows its address, and its phone number is dialled`() {
        openFit()
        // This button opens the gym's info.
        user.tap(R.id.ib)
        user.waitForText("Calle de Santa Engracia")
        user.tap(R.id.tvPhone)

        // Takes the intent the phone tap started out of the queue the application's shadow keeps.
        val dial = shadowOf(user.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number dialled is the gym's own.
        assertEquals("tel:+34910000004", dial.data.toString())
    }

    @Test
    fun `L2 searching a place picks the nearest gym, whose screen then opens`() {
        // Ana without a gym plan or a preferred hub: fit opens the gym picker (its map is drawn by Play services, a device part).
        user.backend.state.remove("fitSubscriptions", "fs-1")
        user.backend.state.put("customers", user.backend.state.get("customers", "cus-1").apply { addProperty("preferredProviderId", "") })
        openFit()
        // With neither a plan nor a preferred hub, fit lands on the gym picker.
        assertTrue(user.screen is FitSelectHubActivity)
        user.tap(R.id.ibSearch)
        user.pickPlace(R.id.actvAddressSearch, "Gran Vía 28")
        user.waitForText("Gym Chamberí")
        user.tap(R.id.btn)

        // The gym's screen is given the picked hub's id in this extra.
        assertEquals("hub-mad-fit", user.follow().intent.getStringExtra("extraProviderId"))
    }

    @Test
    fun `L3 tomorrow's tab lists the gym's classes of that day`() {
        openFit()
        // Tab 1 is the day after the first tab.
        showTomorrow()

        user.waitForText("Yoga Flow")
        // The class name's view sits in a row that is a direct child of the list, so parent.parent
        // is the list; tomorrow is expected to have two classes.
        assertEquals(2, (textView("Yoga Flow").parent.parent as RecyclerView).adapter!!.itemCount)
        // A class of another day must not show on tomorrow's tab.
        assertFalse(user.sees("Pilates Mat"))
    }

    @Test
    fun `L4 a class of the list tells what its type is`() {
        openFit()
        showTomorrow()
        // tapText climbs to the clickable row holding the name.
        tapText("Yoga Flow")

        assertTrue(user.follow() is FitClassServiceDetailsActivity)
        user.waitForText(user.app.getString(R.string.fit_details_yoga_title))
    }

    @Test
    fun `L5 booking tomorrow's class reserves a place in it`() {
        openFit()
        showTomorrow()
        user.waitForText("Yoga Flow")
        // The booking button of the row that holds the class name.
        user.tap((textView("Yoga Flow").parent as View).findViewById<View>(R.id.btn))
        user.follow()
        // Confirms the booking on the screen followed.
        user.tap(R.id.btnPrimary)

        // Fit bookings are stored with snake_case keys; the class fc-1 must get a booking of
        // cus-1.
        user.waitFor("class booked") { user.backend.state.where("fitBookings", "class_id", "fc-1").any { State.str(it, "user_id") == "cus-1" } }
        assertTrue(user.follow() is BookingDetailsActivity)
    }

    @Test
    fun `L6 a booked class in the agenda shows its trainer and time`() {
        // openBookedClass already waited for the trainer's name; the class's hour is checked here.
        openBookedClass()

        assertTrue(user.sees("18:00"))
    }

    @Test
    fun `L7 a booked class is cancelled from its details`() {
        openBookedClass()
        // Cancel opens a confirmation whose primary button confirms.
        user.tap(R.id.buttonCancel)
        user.follow()
        user.tap(R.id.btnPrimary)

        // Cancelling is stored on the booking as has_canceled, not by removing it.
        user.waitFor("booking cancelled") { user.backend.state.get("fitBookings", "fb-1").get("has_canceled").asBoolean }
    }

    @Test
    fun `L7 a cancel the backend refuses shows the error, then the class and its cancel button again`() {
        openBookedClass()
        user.tap(R.id.buttonCancel)
        user.follow()
        // Cancelled meanwhile on another device: the backend refuses this cancel.
        user.backend.state.put("fitBookings", user.backend.state.get("fitBookings", "fb-1").apply { addProperty("has_canceled", true) })
        // The refused cancel shows an error dialog, dismissed with its accept button.
        user.tap(R.id.btnPrimary)
        user.tapText(user.app.getString(R.string.accept))

        // After the error, the class and an enabled cancel button are expected back.
        user.waitFor("the class and its cancel button back") { user.find<View>(R.id.btnPrimary)?.isEnabled == true && user.sees("Yoga Flow") }
    }

    @Test
    fun `L8 buying the gym's plan with my card asks the payment service for its price, which leaves it unpaid`() {
        // Without a plan but with the gym as preferred hub, the subscription tab offers the plan
        // to buy.
        user.backend.state.remove("fitSubscriptions", "fs-1")
        user.backend.state.put("customers", user.backend.state.get("customers", "cus-1").apply { addProperty("preferredProviderId", "hub-mad-fit") })
        // The payment method field opens the list of payment methods.
        payWithMyCard(R.id.tiPaymentMethod)

        // The failed payment must leave no subscription for the customer.
        assertTrue(user.backend.state.where("fitSubscriptions", "customerId", "cus-1").isEmpty())
    }

    @Test
    fun `L9 renewing after a failed renewal asks the payment service for the plan's price again, which leaves it unpaid`() {
        // The plan is marked as failed at its renewal's payment, which offers renewal through the
        // secondary button.
        user.backend.state.put("fitSubscriptions", user.backend.state.get("fitSubscriptions", "fs-1").apply { addProperty("status", "RENEWAL_ERROR_PAYMENT") })
        payWithMyCard(R.id.btnSecondary)

        // The failed payment leaves the plan's status as it was.
        assertEquals("RENEWAL_ERROR_PAYMENT", State.str(user.backend.state.get("fitSubscriptions", "fs-1"), "status"))
    }

    @Test
    fun `L8 the plan of an open gym lists what the plan gives, not the pre-opening offer`() {
        openFit()
        // The subscription tab of a customer with a plan.
        user.tap(R.id.navSubscription)

        user.waitForText(user.app.getString(R.string.fit_subscription_subtitle_1))
    }

    @Test
    fun `L8 Stripe's answer to the plan's payment, back after the screen was made anew (turned), shows its error`() {
        user.backend.state.remove("fitSubscriptions", "fs-1")
        user.backend.state.put("customers", user.backend.state.get("customers", "cus-1").apply { addProperty("preferredProviderId", "hub-mad-fit") })
        // Same start as L8's purchase, without payWithMyCard's checks.
        chooseMyCard(R.id.tiPaymentMethod)
        user.tap(R.id.btnPrimary)
        // The payment screen's start is recorded by the application's shadow before it runs.
        user.waitFor("Stripe's screen started") { shadowOf(user.app).peekNextStartedActivity() != null }
        val started = shadowOf(user.app).nextStartedActivity
        // The started payment screen is built and set up from its own intent, so the result it
        // sets can be read from its shadow.
        val stripe = shadowOf(Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup().get())
        // The plan's screen is made anew, as a turn of the device does, before the result comes
        // back.
        user.screen.recreate()
        user.idle()
        // Stripe's answer comes back to the plan's screen as it now is (Stripe's payment request code).
        (user.screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<FitSubscriptionFragment>().single()
            .onActivityResult(50000, stripe.resultCode, stripe.resultIntent)

        // The result read from the payment screen must end in the error message.
        user.waitForText(user.app.getString(R.string.error))
    }

    @Test
    fun `M3 a subscribed customer opening works sees the workspace and its rooms`() {
        // A subscribed customer is routed straight to the workspace's details.
        openWorks()

        assertTrue(user.screen is WorksWorkplaceDetailsActivity)
        user.waitForText("Sala Retiro")
    }

    @Test
    fun `M5 a room of the workspace shows its description`() {
        openWorks()
        // The room's row leads to its details screen.
        tapText("Sala Retiro")
        user.follow()

        assertTrue(user.screen is RoomDetailsActivity)
        user.waitForText("Sala de reuniones con pantalla.")
    }

    @Test
    fun `M7 a room booking in the agenda is cancelled with a reason`() {
        subscribeToWorks()
        // A confirmed booking two days ahead with one time slot, so it shows in the agenda as a
        // coming booking.
        user.backend.state.put("roomBookings", State.obj("id", "rb-1", "customerId", "cus-1", "roomId", "room-1", "status", "CONFIRMED",
            "date", java.time.LocalDate.now().plusDays(2).toString()).apply { add("timeslotCodes", com.google.gson.JsonArray().apply { add("10:00-11:00") }) })
        user.signIn()
        user.tap(R.id.navMainAgenda)
        tapText("Sala Retiro")
        user.follow()
        // The booking's primary action opens the cancellation screen.
        user.tap(R.id.btnPrimaryAction)
        user.follow()
        user.waitFor("cancel reasons shown") { user.find<View>(R.id.cbCancelOption1)?.isShown == true }
        // One reason is ticked before the primary button cancels.
        user.tap(R.id.cbCancelOption1)
        user.tap(R.id.textButtonPrimary)

        // Cancelling is stored as the booking's status.
        user.waitFor("booking cancelled") { State.str(user.backend.state.get("roomBookings", "rb-1"), "status") == "CANCELLED" }
    }

    @Test
    fun `M1 with no plan, works opens the workspace picker`() {
        user.signIn()
        // Without a works subscription, the tile routes to the workspace picker.
        enterWorks()

        assertTrue(user.screen is WorksSelectHubActivity)
    }

    @Test
    fun `M2 the workspace nearest a searched place is picked and its details open`() {
        pickCastellana()

        assertTrue(user.screen is WorksWorkplaceDetailsActivity)
    }

    @Test
    fun `M4 subscribing with a held card, the terms accepted, asks the backend for the plan`() {
        // A card that needs no security code, so taking it asks for nothing more.
        user.backend.state.put("paymentMethods", State.obj("id", "pm-card", "customerId", "cus-1", "countryCode", "ES",
            "paymentMethodCode", "STRIPE-PSD2", "details", State.obj("lastDigits", "4242", "securityCodeRequired", false)))
        pickCastellana()
        user.tap(R.id.btnPrimaryAction)
        user.follow()
        // Takes the plan row whose text matches "Flex".
        user.tapRow(R.id.rv, "Flex")
        user.tap(R.id.textButtonCTA)
        user.follow()
        // Index 0 takes the first payment method, the card just stored.
        user.tapRow(R.id.listPayments, 0)
        user.follow()
        // The recurring checkbox is drawn with Compose, so it is tapped through its semantics.
        tapDrawn(R.id.cbRecurring)
        // The mistake the code checks: the terms not accepted, no subscribing.
        assertEquals(TextButtonState.DISABLED, user.find<TextButton>(R.id.textButtonCTA)!!.dsState)
        // With the terms accepted the button enables and subscribes.
        tapDrawn(R.id.cbTos)
        user.tap(R.id.textButtonCTA)

        user.waitFor("subscription stored") { user.backend.state.where("worksSubscriptions", "customerId", "cus-1").isNotEmpty() }
        val subscription = user.backend.state.where("worksSubscriptions", "customerId", "cus-1")[0]
        // The subscription must be for the plan and the workspace chosen.
        assertEquals("wp-1", State.str(subscription, "subscriptionPlanId"))
        assertEquals("hub-mad-works", State.str(subscription, "providerId"))
    }

    @Test
    fun `M6 booking a room's first slot on the next open day shows its price with tax and books it`() {
        openTimeSlots()
        val days = user.find<DateSelector>(R.id.dateSelector)!!
        // Items arrive after the slots load, so the list is waited for.
        user.waitFor("days shown") { days.dsItems.isNotEmpty() }
        // Index 0 is skipped and the first active day after it is taken.
        val day = (1 until days.dsItems.size).first { days.dsItems[it].isActive }
        // The day's tab, as its tap reports it (under the host the drawn tab row lays out no tabs to tap).
        days.dsOnTabClickListener!!(day, days.dsItems[day])
        days.dsOnSelectionChangeListener!!(day, days.dsItems[day])
        // Lets the slot list load for the chosen day.
        user.idle()
        // Row 0 is the day's first slot.
        user.tapRow(R.id.rv, 0)
        user.tap(R.id.textButtonCTA)
        // "12,10" is the price with tax in the Spanish decimal format, stored below as 12.1.
        user.waitForText("12,10")
        user.tap(R.id.textButtonCTA)

        user.waitFor("room booked") { user.backend.state.where("roomBookings", "customerId", "cus-1").isNotEmpty() }
        val booking = user.backend.state.where("roomBookings", "customerId", "cus-1")[0]
        // The selector's index is taken as days from today; day 2 gives today plus two days.
        assertEquals(java.time.LocalDate.now().plusDays(day.toLong()).toString(), State.str(booking, "date"))
        assertEquals("CONFIRMED", State.str(booking, "status"))
        assertEquals(12.1, State.num(booking, "price.amount"), 0.001)
    }

    @Test
    fun `M8 the key button, signed in with the lock vendor, runs to opening the door, and no lock is found`() {
        // A token response built by hand with an access token valid for 3600 seconds, which the
        // stored auth state below is updated with.
        val token = TokenResponse.Builder(TokenRequest.Builder(AuthorizationServiceConfiguration(Uri.parse("https://identity.saltoks.com/connect/authorize"),
            Uri.parse("https://identity.saltoks.com/connect/token")), "jeff").setGrantType("authorization_code").setAuthorizationCode("code")
            .setRedirectUri(Uri.parse("jeff://access/works/saltoks")).build())
            .setAccessToken("lock-token-ana").setTokenType("Bearer").setAccessTokenExpiresIn(3600L).build()
        // Location granted and Bluetooth on, so the access flow is not stopped for either.
        shadowOf(user.app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        openWorks()
        // Written after openWorks and before the key button, where the access screen reads it;
        // mode 0 is MODE_PRIVATE.
        user.app.getSharedPreferences("UserPreferences", 0).edit().putString("auth_state", AuthState().apply { update(token, null) }.jsonSerializeString()).commit()
        user.tap(R.id.iconButton)
        user.follow()

        assertTrue(user.screen is AccessActivity)
        // With no lock found, the open-door error is shown.
        user.waitForText(user.app.getString(R.string.works_access_door_open_error_title))
        // The phone was registered with the vendor and got its key before the door was looked for.
        assertTrue(State.str(user.backend.state.all("lockDevices").single(), "mkey_data").isNotEmpty())
    }

    @Test
    fun `M8 location refused once before, the key button asks for it again, and a second refusal shows the error`() {
        val token = TokenResponse.Builder(TokenRequest.Builder(AuthorizationServiceConfiguration(Uri.parse("https://identity.saltoks.com/connect/authorize"),
            Uri.parse("https://identity.saltoks.com/connect/token")), "jeff").setGrantType("authorization_code").setAuthorizationCode("code")
            .setRedirectUri(Uri.parse("jeff://access/works/saltoks")).build())
            .setAccessToken("lock-token-ana").setTokenType("Bearer").setAccessTokenExpiresIn(3600L).build()
        openWorks()
        // Location is denied, with a rationale due as after an earlier refusal, so the screen asks
        // again.
        shadowOf(user.app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(user.app.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION, true)
        user.app.getSharedPreferences("UserPreferences", 0).edit().putString("auth_state", AuthState().apply { update(token, null) }.jsonSerializeString()).commit()
        user.tap(R.id.iconButton)
        val access = user.follow() as AccessActivity

        // The system's permission dialog, answered "deny" as the user does.
        user.waitFor("location asked again") { shadowOf(access).lastRequestedPermission != null }
        // The last permission request the access screen made is answered by hand.
        val request = shadowOf(access).lastRequestedPermission
        access.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        user.waitForText(user.app.getString(R.string.works_access_door_open_error_title))
    }

    @Test
    fun `M9 a day with a slot taken can't be booked whole, and the workspace is called`() {
        (0L..8L).forEach { n ->
            user.backend.state.put("roomBookings", State.obj("id", "rb-$n", "customerId", "cus-2", "roomId", "room-1", "status", "CONFIRMED",
                "date", java.time.LocalDate.now().plusDays(n).toString()).apply { add("timeslotCodes", com.google.gson.JsonArray().apply { add("19:00-20:00") }) })
        }
        openTimeSlots()
        // Asking for the whole day is refused and offers to call the workspace instead.
        user.tap(R.id.switchAllDay)
        tapText(user.app.getString(R.string.works_call_the_workspace))

        user.waitFor("the dialler") { shadowOf(user.app).peekNextStartedActivity() != null }
        val dial = shadowOf(user.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number dialled is the workspace's own.
        assertEquals("tel:+34910000005", dial.data.toString())
    }

    /** From home, with no workspace plan: the works tile, the onboarding closed, the picker; a search near Castellana, its workspace taken. */
    private fun pickCastellana() {
        user.signIn()
        enterWorks()
        user.tap(R.id.ibSearch)
        user.pickPlace(R.id.actvAddressSearch, "Calle de Alcalá")
        user.waitForText("Works Castellana")
        // The hub's card opens the workspace's details.
        user.tap(R.id.cvHubInfo)
        user.follow()
        // The details are loaded once a room name shows.
        user.waitForText("Sala Retiro")
    }

    /** As a subscribed customer, the room's booking: its time slots. */
    private fun openTimeSlots() {
        openWorks()
        tapText("Sala Retiro")
        user.follow()
        user.tap(R.id.btnPrimaryAction)
        user.follow()
        // Waits until the slot list has at least one row.
        user.waitFor("time slots shown") { (user.find<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) > 0 }
    }

    /** Taps a drawn (Compose) control as a screen reader's tap does: its first tappable part, once its next frame is drawn. */
    private fun tapDrawn(id: Int) {
        // Waits until the view is shown.
        user.shown(id)
        // Collects the nodes that take a click, each before its children, so first() is the
        // outermost one.
        fun tappable(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { tappable(it) }
        // Lets the drawn control lay out and publish its semantics before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The view's first child is the Compose root, which gives the semantics tree.
        val root = (user.find<ViewGroup>(id)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // Runs the click action directly; first() fails if nothing in the control takes a click.
        tappable(root).first().config[SemanticsActions.OnClick].action!!()
        // Runs what the click posted before the caller checks.
        user.idle()
    }

    /** Switches the gym's day tabs to tomorrow's. */
    private fun showTomorrow() {
        // The tab at index 1 exists only once there are at least two tabs.
        user.waitFor("day tabs") { (user.find<TabLayout>(R.id.tl)?.tabCount ?: 0) > 1 }
        user.tap(user.find<TabLayout>(R.id.tl)!!.getTabAt(1)!!.view)
    }

    /** The agenda's entry of Ana's booking of tomorrow's yoga class, opened. */
    private fun openBookedClass() {
        // A booking of cus-1 in class fc-1, not cancelled, stored before the agenda loads.
        user.backend.state.put("fitBookings", State.obj("id", "fb-1", "class_id", "fc-1", "user_id", "cus-1", "has_participated", false,
            "has_canceled", false, "cancel_date", "", "created_at", "2021-12-01T08:00:00Z", "updated_at", "2021-12-01T08:00:00Z"))
        user.signIn()
        user.tap(R.id.navMainAgenda)
        tapText("Yoga Flow")
        // The agenda entry opens the booking's details.
        assertTrue(user.follow() is BookingDetailsActivity)
        // Waits for the trainer's name, which shows once the details have loaded.
        user.waitForText("Laura")
    }

    /**
     * With a card of Ana's in the backend (added earlier through the payment service): the gym's plan from the fit
     * screen's subscription tab, once its price shows; [button] opens the payment methods, the card is taken and paid
     * with. The plan's price becomes a payment intent of Ana's at the payment service, and Stripe (an outside payment
     * service, unreachable here) answers with an error, which the plan shows.
     */
    private fun payWithMyCard(button: Int) {
        chooseMyCard(button)
        user.tap(R.id.btnPrimary)
        user.follow()
        user.waitForText(user.app.getString(R.string.error))
        // single() fails unless exactly one payment intent of the customer was made.
        val intent = user.backend.state.where("paymentIntents", "customerId", "cus-1").single()
        // 39.9 is the plan's price shown earlier as "39,90".
        assertEquals(39.9, State.num(intent, "amount"), 0.001)
    }

    /** With a card of Ana's in the backend: the gym's plan from the fit screen's subscription tab, [button] opens the payment methods, the card is taken. */
    private fun chooseMyCard(button: Int) {
        // A card of cus-1 that expires in 12/30 and needs no security code.
        user.backend.state.put("paymentMethods", State.obj("id", "pm-card", "customerId", "cus-1", "countryCode", "ES", "paymentMethodCode", "STRIPE-PSD2",
            "token", "pm_card", "details", State.obj("lastDigits", "4242", "expirationMonth", "12", "expirationYear", "30", "securityCodeRequired", false)))
        openFit()
        user.tap(R.id.navSubscription)
        // The plan's price shows once the tab has loaded.
        user.waitForText("39,90")
        user.tap(button)
        user.follow()
        // Takes the payment row showing the card's expiry "12/30".
        user.tapRow(R.id.listPayments, "12/30")
        // The card is taken once the fit screen is back with its primary button enabled.
        user.waitFor("the card taken for the plan") { user.screen is FitMainActivity && user.find<View>(R.id.btnPrimary)?.isEnabled == true }
    }

    /** From home, as a customer subscribed to the Castellana workspace: the works tile, the onboarding closed. */
    private fun openWorks() {
        // The subscription is put before signing in, so works routes the customer straight to the
        // workspace.
        subscribeToWorks()
        user.signIn()
        enterWorks()
    }

    /** From home: the works tile, its onboarding closed, then where works routes the customer. */
    private fun enterWorks() {
        user.tapTile(user.app.getString(R.string.jeffHome_worksMessage_text))
        // The first screen the tile starts is passed; the second is the onboarding, closed next.
        user.follow()
        user.follow()
        user.tap(R.id.ibOnboardingClose)
        user.follow()
    }

    /** Puts an active subscription of the customer to the Castellana workspace in the backend. */
    private fun subscribeToWorks() {
        // An ACTIVE subscription of cus-1 to plan wp-1 at hub-mad-works.
        user.backend.state.put("worksSubscriptions", State.obj("id", "ws-1", "customerId", "cus-1", "providerId", "hub-mad-works",
            "subscriptionPlanId", "wp-1", "startDate", "2021-12-01", "subscriptionStatus", "ACTIVE"))
    }

    /** From home: the fit tile, the onboarding closed, then the gym of the customer's plan. */
    private fun openFit() {
        user.signIn()
        // The first screen the tile starts is passed; the second is the onboarding, closed next.
        user.tapTile(user.app.getString(R.string.jeffHome_fitnessMessage_text))
        user.follow()
        user.follow()
        user.tap(R.id.ibOnboardingClose)
        user.follow()
    }

    /** Taps the view that shows exactly this text, or the nearest clickable one holding it. */
    private fun tapText(text: String) {
        // textView throws while no view shows the text, so the failure counts as not yet shown.
        user.waitFor("\"$text\" shown") { runCatching { textView(text) }.isSuccess }
        // Starts at the text's own view and climbs its parents, stopping below the window's root;
        // first() fails if none is clickable.
        user.tap(generateSequence<View>(textView(text)) { it.parent as? View }.first { it.isClickable })
    }

    /**
     * A dialog's views are searched before the screen's; only views that pass AppUser.seen and
     * show exactly this text match.
     */
    private fun textView(text: String): TextView =
        listOfNotNull(user.dialog()?.window?.decorView, user.screen.window.decorView).flatMap { views(it) }
            .first { it is TextView && AppUser.seen(it) && it.text.toString() == text } as TextView

    /**
     * Lists the view and then each child's subtree in order, depth first.
     */
    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
}
