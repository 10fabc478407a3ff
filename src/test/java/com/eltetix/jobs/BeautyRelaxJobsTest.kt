/*
 * Drives the beauty and relax parts of the app through the user rule, one job per test, checking
 * the screen reached and the records the backend state holds afterwards. Helpers chain from home
 * outward: openHubPicker signs in and passes the onboarding, pickHub adds the search, openServices
 * opens the hub's catalogue, and openBeautyServices and openRelaxService start from there. Changes
 * to the backend state (openEveryDay, putTurn, the removed opening hours, the at-home service) are
 * made before the screen that reads them loads. bookSlot is the shared way to take a slot on the
 * turn screen and returns the day it booked, from which tests build the expected booking date.
 */
package com.eltetix.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.melnemex.beauty.ui.selecthub.BeautySelectHubActivity
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailActivity
import com.melnemex.feature.turnscheduled.presentation.AskPhoneActivity
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledActivity
import com.melnemex.feature.turnscheduled.presentation.adapter.TimeTabAdapter
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.melnemex.relax.ui.selecthub.RelaxSelectHubActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Jobs of groups J (beauty: queue turns at a salon) and K (relax), on a Spanish device. The salon
 * picker's map is drawn by Play services (a part of the device): the hub is found through the search.
 */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class BeautyRelaxJobsTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own rule and its own backend
     * state.
     */
    @get:Rule
    val user = AppUser()

    @Test
    fun `J1 opening beauty the first time shows its onboarding, then the salon picker`() {
        // Beauty's tile leads through its onboarding to the beauty hub picker.
        assertOnboardingThenPicker(R.string.jeffHome_beautyMessage_text, BeautySelectHubActivity::class.java)
    }

    @Test
    fun `J2 searching a place picks the nearest salon, with its address and opening hours`() {
        // The salon's name, address and hours are expected from the hub record the backend holds,
        // found through the search near that street.
        openHubPicker(R.string.jeffHome_beautyMessage_text)
        searchPlace("Calle de Alcalá")
        user.waitForText("Beauty Salón Sol")
        assertTrue(user.sees("Calle del Carmen, 10"))
        assertTrue(user.sees("10:00 - 14:00 16:00 - 20:00"))
    }

    @Test
    fun `J3 a salon's services are listed from its catalogue`() {
        openBeautyServices()
        user.waitForText("Corte de pelo")
        assertTrue(user.sees("Manicura"))
    }

    @Test
    fun `J4 booking a slot tomorrow takes a turn at that hour for the chosen service`() {
        // Done before the hub's data is loaded, so the turn screen has slots tomorrow whatever
        // weekday the test runs.
        openEveryDay("hub-mad-beauty")
        openBeautyServices()
        user.tapText("Corte de pelo")
        user.tap(R.id.btnRequestTurn)
        assertTrue(user.follow() is TurnScheduledActivity)
        // Tab 1 is the day after the first tab; a returned day D makes the expected booking
        // "DT10:00:00".
        val day = bookSlot(1, "10:00")
        // The turn is written after the screen's request completes, so the check is retried until
        // a turn with status AWAITING exists.
        user.waitFor("the turn taken") { user.backend.state.find("turns", "status", "AWAITING") != null }
        val turn = user.backend.state.find("turns", "status", "AWAITING")
        assertEquals("${day}T10:00:00", turn.get("bookedDate").asString)
        // The booked service's category is read from the first reservation of the turn.
        assertEquals("HAIR", turn.getAsJsonArray("reservations")[0].asJsonObject.get("productCategory").asString)
    }

    @Test
    fun `J4 a failed request for the salon's hours stops the loader and shows the error`() {
        openBeautyServices()
        user.tapText("Corte de pelo")
        val state = user.backend.state
        // The hub record goes back without its openingHours, so the turn screen's request for the
        // salon's hours fails.
        state.put("providers", state.get("providers", "hub-mad-beauty").apply { remove("openingHours") })
        user.tap(R.id.btnRequestTurn)
        assertTrue(user.follow() is TurnScheduledActivity)
        user.waitForText(user.app.getString(R.string.network_error_body))
        // The loader must be hidden once the error shows.
        assertFalse(user.screen.findViewById<View>(R.id.ivLoading).isShown)
    }

    @Test
    fun `J5 booking at home asks my phone and address first, then books the turn there`() {
        val state = user.backend.state
        bookAtHomeUpToPhone()
        // The phone field is a composite view; the text goes to its inner edit text.
        user.type(user.find<View>(R.id.etPhone)!!.findViewById<EditText>(R.id.et), "600999888")
        user.pickPlace(R.id.actvAddressSearch, "Calle de Alcalá")
        user.tap(R.id.btnAddPhone)
        user.waitFor("the turn taken") { state.find("turns", "status", "AWAITING") != null }
        // The typed "600999888" is expected back stored with the country prefix, "+34600999888".
        assertEquals("+34600999888", state.get("customers", "cus-1").get("phoneNumber").asString)
        // Only the start is compared, since the stored address may carry more than the searched
        // street.
        assertTrue(state.find("turns", "status", "AWAITING").get("customerAddress").asString.startsWith("Calle de Alcalá"))
    }

    @Test
    fun `J5 backing out of the phone step leaves the booking at home open to confirm again`() {
        bookAtHomeUpToPhone()
        // Leaving the phone step must land on the turn screen, not close the booking.
        user.back()
        assertTrue(user.screen is TurnScheduledActivity)
        // The confirm button may re-enable only after the screen resumes, so it is waited for.
        user.waitFor("confirm enabled again") { user.find<View>(R.id.btnConfirmTurn)!!.isEnabled }
    }

    @Test
    fun `J6 opening beauty with a turn in the queue follows it, showing its number`() {
        // followTurn's defaults queue turn "7" at the beauty salon and open its detail screen.
        followTurn()
        user.waitFor("the turn number") { user.find<TextView>(R.id.tvNumber)?.text?.toString() == "7" }
    }

    @Test
    fun `J7 changing my turn to a slot tomorrow moves it to that hour`() {
        // Tomorrow needs slots for the move, so the hub opens every day before followTurn loads
        // it.
        openEveryDay("hub-mad-beauty")
        followTurn()
        user.waitFor("the turn loaded") { user.find<TextView>(R.id.tvNumber)?.text?.toString() == "7" }
        user.tap(R.id.btnModifyTurn)
        assertTrue(user.follow() is TurnScheduledActivity)
        val day = bookSlot(1, "11:00")
        val state = user.backend.state
        // followTurn stored the turn as "turn-7", built from its default number "7"; the move is
        // seen when its type turns SCHEDULED.
        user.waitFor("the turn moved") { state.get("turns", "turn-7").get("type").asString == "SCHEDULED" }
        assertEquals("${day}T11:00:00", state.get("turns", "turn-7").get("bookedDate").asString)
    }

    @Test
    fun `J8 cancelling my turn needs a reason, then cancels it with the reasons ticked`() {
        followTurn()
        user.waitFor("the turn loaded") { user.find<TextView>(R.id.tvNumber)?.text?.toString() == "7" }
        user.tap(R.id.btnCancelTurn)
        // The mistake the code checks: no reason ticked, no cancelling.
        user.waitFor("the cancel screen") { user.find<View>(R.id.cbFarAway)?.isShown == true }
        // With no reason ticked, the cancel button stays disabled.
        assertFalse(user.find<View>(R.id.btnCancelTurn)!!.isEnabled)
        user.tap(R.id.cbFarAway)
        user.tap(R.id.cbWaitToMuch)
        user.tap(R.id.btnCancelTurn)
        val state = user.backend.state
        // Two reasons are ticked, then cancelling is waited for on the stored turn.
        user.waitFor("the turn cancelled") { state.get("turns", "turn-7").get("status").asString == "CANCELLED" }
        val reasons = state.get("turns", "turn-7").getAsJsonObject("cancellation").getAsJsonArray("cancellationCategories")
        // Compared as a set, so the order in which the reasons are stored does not matter.
        assertEquals(setOf("TOO_FAR", "WAITING_TIME"), reasons.map { it.asString }.toSet())
    }

    @Test
    fun `J9 rating the finished service sends the stars and the reason for the salon`() {
        // The rating shows on the beauty picker, as followTurn's back presses allow for.
        openHubPicker(R.string.jeffHome_beautyMessage_text)
        // cb5 is taken as the five-star option; the stored rating 5.0 is expected below.
        user.tap(R.id.cb5)
        // A match that is always true takes the first laid-out reason row.
        user.waitFor("the reasons") { findRow(R.id.rvFeedbackOptions) { true } != null }
        user.tap(findRow(R.id.rvFeedbackOptions) { true }!!.findViewById<View>(R.id.tv))
        user.tap(R.id.btn)
        user.waitFor("the rating stored") { user.backend.state.all("ratings").isNotEmpty() }
        val rating = user.backend.state.all("ratings").single()
        assertEquals("hub-mad-beauty", rating.get("providerId").asString)
        // A delta of 0.0 asks for exactly 5.0.
        assertEquals(5.0, rating.get("rating").asDouble, 0.0)
    }

    @Test
    fun `K1 opening relax the first time shows its onboarding, then the centre picker`() {
        assertOnboardingThenPicker(R.string.jeffHome_relaxMessage_text, RelaxSelectHubActivity::class.java)
    }

    @Test
    fun `K2 a relax centre shows the waiting time of the turns in its queue`() {
        // Two turns of another customer, numbers 4 and 5, queue at the relax centre before it is
        // picked.
        putTurn("turn-8", "4", "hub-mad-relax", "cus-2")
        putTurn("turn-9", "5", "hub-mad-relax", "cus-2")
        pickHub(R.string.jeffHome_relaxMessage_text, "Relax Centro Retiro")
        // Two queued turns are expected to show "60", where K4's single turn ahead shows "30".
        user.waitFor("the waiting time") { user.find<TextView>(R.id.tvWaitingTime)?.text?.contains("60") == true }
    }

    @Test
    fun `K3 a relax service is seen and booked at the centre`() {
        openRelaxService()
        // The service's button opens the turn screen for this centre.
        user.tap(R.id.btn)
        val turnScreen = user.follow()
        assertTrue(turnScreen is TurnScheduledActivity)
        // The turn screen learns the vertical and the hub only from these extras.
        assertEquals(BusinessType.RELAX, turnScreen.intent.getSerializableExtra("EXTRA_BUSINESS_TYPE"))
        assertEquals("hub-mad-relax", turnScreen.intent.getStringExtra("EXTRA_PROVIDER_ID"))
    }

    @Test
    fun `K4 opening relax with a turn in its queue follows it, with the wait for the turns ahead`() {
        // Turn 4 of another customer is ahead of this customer's turn 5.
        putTurn("turn-8", "4", "hub-mad-relax", "cus-2")
        followTurn(R.string.jeffHome_relaxMessage_text, "Relax Centro Retiro", "hub-mad-relax", "5")
        user.waitFor("the turn number") { user.find<TextView>(R.id.tvNumber)?.text?.toString() == "5" }
        // One turn ahead is expected to give a wait containing "30".
        user.waitFor("the waiting time") { user.find<TextView>(R.id.tvWaitingTime)?.text?.contains("30") == true }
    }

    /**
     * Picks the hub (stored as the chosen one), gets my turn [number] in its queue meanwhile, goes
     * home and opens the vertical again: the turn's screen shows.
     */
    private fun followTurn(
        tile: Int = R.string.jeffHome_beautyMessage_text, hub: String = "Beauty Salón Sol", hubId: String = "hub-mad-beauty", number: String = "7"
    ) {
        // Picking first makes this hub the chosen one, so the tile later opens the queued turn
        // rather than the picker.
        pickHub(tile, hub)
        // The turn is queued after the hub is picked, so the picker still opened without a turn.
        putTurn("turn-$number", number, hubId)
        // Back home, past the rating dialog the picker may show.
        user.waitFor("home") { user.screen is JeffMainActivity || run { user.back(); false } }
        user.tapTile(user.app.getString(tile))
        // The first screen the tile starts is passed; the one after it must be the turn's detail.
        user.follow()
        assertTrue(user.follow() is TurnDetailActivity)
    }

    /** A live turn for now in the hub's queue, as the seeded finished one. */
    private fun putTurn(id: String, number: String, hubId: String, customer: String = "cus-1") {
        // The hub record supplies the business code and name, so the turn belongs to that hub as
        // the app reads it.
        val state = user.backend.state
        val hub = state.get("providers", hubId)
        // The new turn starts from the record "turn-0" and has its id, number, status, customer
        // and hub fields set over it.
        state.put("turns", state.get("turns", "turn-0").apply {
            addProperty("id", id); addProperty("number", number); addProperty("status", "AWAITING"); addProperty("customerId", customer)
            addProperty("providerId", hubId); add("businessCode", hub.get("businessCode")); add("providerName", hub.get("name"))
        })
    }

    /** The hub opens every day with its Monday hours, so tomorrow has slots whatever day it is. */
    private fun openEveryDay(hubId: String) {
        val state = user.backend.state
        // Each day of the week, Monday included, is given Monday's hours, so every day has the
        // same slots.
        state.put("providers", state.get("providers", hubId).apply {
            val hours = getAsJsonObject("openingHours")
            java.time.DayOfWeek.values().forEach { hours.add(it.name, hours.get("MONDAY")) }
        })
    }

    /** On the turn screen, takes the slot from [from] on the tab [day] days after the first, confirms it, and gives that day. */
    private fun bookSlot(day: Int, from: String): org.joda.time.LocalDate {
        // The tab at index day exists only once there are more than day tabs, e.g. day 1 needs
        // two.
        user.waitFor("the days") { (user.find<TabLayout>(R.id.tl)?.tabCount ?: 0) > day }
        user.tap(user.find<TabLayout>(R.id.tl)!!.getTabAt(day)!!.view)
        val pager = user.find<ViewPager2>(R.id.vp)!!
        var row: View? = null
        user.waitFor("the slot from $from") {
            // ViewPager2 keeps its pages in a RecyclerView as its first child; the page for tab
            // day holds the slot list rvTurns.
            val rows = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(day)?.itemView?.findViewById<RecyclerView>(R.id.rvTurns)
            // A slot from "10:00" shows as "10:00h - …"; only rows laid out as children are
            // searched, so a row off screen is not found.
            row = rows?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { it.findViewById<TextView>(R.id.tvTurn)?.text?.startsWith("${from}h - ") == true }
            row != null
        }
        user.tap(row!!)
        // Confirm enables only once the slot is taken as chosen.
        user.waitFor("the slot chosen") { user.find<View>(R.id.btnConfirmTurn)!!.isEnabled }
        user.tap(R.id.btnConfirmTurn)
        // The adapter's dates are indexed like the tabs, so dates[day] is the day the slot was
        // booked on.
        return (pager.adapter as TimeTabAdapter).dates[day]
    }

    /** Signs in and opens the vertical's tile from home: its onboarding shows first, and closing it shows [picker]. */
    private fun assertOnboardingThenPicker(tile: Int, picker: Class<*>) {
        user.signIn()
        user.tapTile(user.app.getString(tile))
        // The first screen the tile starts is passed; the second must be the onboarding.
        user.follow()
        assertTrue(user.follow() is MultistepOnboardingActivity)
        user.tap(R.id.ibOnboardingClose)
        // Checked through isInstance, since the picker class is given at run time.
        assertTrue(picker.isInstance(user.follow()))
    }

    /** Signs in, opens the vertical from home and closes its onboarding: the hub picker shows. */
    private fun openHubPicker(tile: Int) {
        user.signIn()
        user.tapTile(user.app.getString(tile))
        // The same two screens as assertOnboardingThenPicker, without the checks.
        user.follow()
        user.follow()
        user.tap(R.id.ibOnboardingClose)
        // After the onboarding closes, the screen followed is the hub picker.
        user.follow()
    }

    /** Opens the vertical's hub picker and picks the hub [hub] through the search. */
    private fun pickHub(tile: Int, hub: String) {
        openHubPicker(tile)
        // Every hub here is found through a search near the same street.
        searchPlace("Calle de Alcalá")
        user.waitForText(hub)
        // The hub may show before the address search ends; its loader takes the back press until then.
        user.waitFor("the search's loader gone", 60) { user.dialog() == null }
    }

    /** Picks the hub and opens its services. */
    private fun openServices(tile: Int, hub: String) {
        // The picker's primary button opens the picked hub's services.
        pickHub(tile, hub)
        user.tap(R.id.btnPrimary)
        user.follow()
    }

    /** A relax service done at home, a slot picked and confirmed: the app asks the phone and address. */
    private fun bookAtHomeUpToPhone() {
        val state = user.backend.state
        openEveryDay("hub-mad-relax")
        // The relax service rs-1 becomes an at-home one before its screen loads, which sends the
        // booking through the phone step.
        state.put("hubServices", state.get("hubServices", "rs-1").apply { addProperty("category", "AT_HOME") })
        openRelaxService()
        user.tap(R.id.btn)
        user.follow()
        // Tab 0 is the first day offered.
        bookSlot(0, "10:00")
        // An at-home booking asks for the phone before the turn is taken.
        assertTrue(user.follow() is AskPhoneActivity)
    }

    private fun openRelaxService() {
        openServices(R.string.jeffHome_relaxMessage_text, "Relax Centro Retiro")
        user.tapText("Masaje relajante")
        // This text shows once the service's details have loaded.
        user.waitForText("Aceites esenciales")
    }

    private fun openBeautyServices() = openServices(R.string.jeffHome_beautyMessage_text, "Beauty Salón Sol")

    /** Types into the picker's search and takes the row the geocoder offers for it. */
    private fun searchPlace(text: String) {
        user.tap(R.id.ibSearch)
        // pickPlace types the text and takes the row offered for it.
        user.pickPlace(R.id.actvAddressSearch, text)
    }


    /**
     * Searches only the rows laid out as children of the list; null when the list is not on screen
     * or no row matches.
     */
    private fun findRow(list: Int, match: (View) -> Boolean): View? =
        user.find<RecyclerView>(list)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull(match) }
}
