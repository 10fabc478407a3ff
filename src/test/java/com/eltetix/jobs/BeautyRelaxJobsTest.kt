package com.eltetix.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import com.melnemex.beauty.ui.selecthub.BeautySelectHubActivity
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailActivity
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledActivity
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

    @get:Rule
    val user = AppUser()

    @Test
    fun `J1 opening beauty the first time shows its onboarding, then the salon picker`() {
        user.signIn()
        tapTile(R.string.jeffHome_beautyMessage_text)
        user.follow()
        assertTrue(user.follow() is MultistepOnboardingActivity)
        user.tap(R.id.ibOnboardingClose)
        assertTrue(user.follow() is BeautySelectHubActivity)
    }

    @Test
    fun `J2 searching a place picks the nearest salon, with its address and opening hours`() {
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
    fun `J6 opening beauty with a turn in the queue follows it, showing its number`() {
        followTurn()
        user.waitFor("the turn number") { user.find<TextView>(R.id.tvNumber)?.text?.toString() == "7" }
    }

    @Test
    fun `J8 cancelling my turn needs a reason, then cancels it with the reasons ticked`() {
        followTurn()
        user.waitFor("the turn loaded") { user.find<TextView>(R.id.tvNumber)?.text?.toString() == "7" }
        user.tap(R.id.btnCancelTurn)
        // The mistake the code checks: no reason ticked, no cancelling.
        user.waitFor("the cancel screen") { user.find<View>(R.id.cbFarAway)?.isShown == true }
        assertFalse(user.find<View>(R.id.btnCancelTurn)!!.isEnabled)
        user.tap(R.id.cbFarAway)
        user.tap(R.id.cbWaitToMuch)
        user.tap(R.id.btnCancelTurn)
        val state = user.backend.state
        user.waitFor("the turn cancelled") { state.get("turns", "turn-7").get("status").asString == "CANCELLED" }
        val reasons = state.get("turns", "turn-7").getAsJsonObject("cancellation").getAsJsonArray("cancellationCategories")
        assertEquals(setOf("TOO_FAR", "WAITING_TIME"), reasons.map { it.asString }.toSet())
    }

    @Test
    fun `J9 rating the finished service sends the stars and the reason for the salon`() {
        openHubPicker(R.string.jeffHome_beautyMessage_text)
        user.tap(R.id.cb5)
        user.waitFor("the reasons") { findRow(R.id.rvFeedbackOptions) { true } != null }
        findRow(R.id.rvFeedbackOptions) { true }!!.findViewById<View>(R.id.tv).performClick()
        user.tap(R.id.btn)
        user.waitFor("the rating stored") { user.backend.state.all("ratings").isNotEmpty() }
        val rating = user.backend.state.all("ratings").single()
        assertEquals("hub-mad-beauty", rating.get("providerId").asString)
        assertEquals(5.0, rating.get("rating").asDouble, 0.0)
    }

    @Test
    fun `K1 opening relax the first time shows its onboarding, then the centre picker`() {
        user.signIn()
        tapTile(R.string.jeffHome_relaxMessage_text)
        user.follow()
        assertTrue(user.follow() is MultistepOnboardingActivity)
        user.tap(R.id.ibOnboardingClose)
        assertTrue(user.follow() is RelaxSelectHubActivity)
    }

    @Test
    fun `K3 a relax service is seen and booked at the centre`() {
        openHubPicker(R.string.jeffHome_relaxMessage_text)
        searchPlace("Calle de Alcalá")
        user.waitForText("Relax Centro Retiro")
        user.tap(R.id.btnPrimary)
        user.follow()
        tapRow(R.id.rvServices, "Masaje relajante")
        user.waitForText("Aceites esenciales")
        user.tap(R.id.btn)
        val turnScreen = user.follow()
        assertTrue(turnScreen is TurnScheduledActivity)
        assertEquals(BusinessType.RELAX, turnScreen.intent.getSerializableExtra("EXTRA_BUSINESS_TYPE"))
        assertEquals("hub-mad-relax", turnScreen.intent.getStringExtra("EXTRA_PROVIDER_ID"))
    }

    /**
     * Picks the salon (stored as the chosen one), gets a turn in its queue meanwhile, goes home and
     * opens beauty again: the turn's screen shows.
     */
    private fun followTurn() {
        openHubPicker(R.string.jeffHome_beautyMessage_text)
        searchPlace("Calle de Alcalá")
        user.waitForText("Beauty Salón Sol")
        val state = user.backend.state
        state.put("turns", state.get("turns", "turn-0").deepCopy().apply {
            addProperty("id", "turn-7"); addProperty("number", "7"); addProperty("status", "AWAITING")
        })
        user.back()
        if (user.screen !is JeffMainActivity) user.back()
        tapTile(R.string.jeffHome_beautyMessage_text)
        user.follow()
        assertTrue(user.follow() is TurnDetailActivity)
    }

    /** Signs in, opens the vertical from home and closes its onboarding: the hub picker shows. */
    private fun openHubPicker(tile: Int) {
        user.signIn()
        tapTile(tile)
        user.follow()
        user.follow()
        user.tap(R.id.ibOnboardingClose)
        user.follow()
    }

    private fun openBeautyServices() {
        openHubPicker(R.string.jeffHome_beautyMessage_text)
        searchPlace("Calle de Alcalá")
        user.waitForText("Beauty Salón Sol")
        user.tap(R.id.btnPrimary)
        user.follow()
    }

    /** Types into the picker's search and takes the row the geocoder offers for it. */
    private fun searchPlace(text: String) {
        user.tap(R.id.ibSearch)
        user.type(R.id.actvAddressSearch, text)
        val search = user.find<AutoCompleteTextView>(R.id.actvAddressSearch)!!
        user.waitFor("places offered") { search.adapter.count > 0 }
        search.onItemClickListener.onItemClick(ListView(user.screen).apply { adapter = search.adapter as ListAdapter }, null, 0, 0)
        user.idle()
    }

    /** Scrolls the home tiles until the one whose title is this string shows, and taps it. */
    private fun tapTile(title: Int) {
        val text = user.app.getString(title)
        var position = 0
        user.waitFor("tile \"$text\" shown") {
            val tiles = user.find<RecyclerView>(R.id.rv)!!
            val count = tiles.adapter?.itemCount ?: 0
            if (count > 0) tiles.scrollToPosition(position++ % count)
            user.idle()
            tiles.layout(tiles.left, tiles.top, tiles.right, tiles.bottom)
            user.sees(text)
        }
        findRow(R.id.rv) { texts(it).contains(text) }!!.findViewById<View>(R.id.cardViewVerticalBig).performClick()
        user.idle()
    }

    /** Taps the row of this list that shows the text. */
    private fun tapRow(list: Int, text: String) {
        user.waitForText(text)
        clickable(findRow(list) { texts(it).contains(text) }!!)!!.performClick()
        user.idle()
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    private fun findRow(list: Int, match: (View) -> Boolean): View? =
        user.find<RecyclerView>(list)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull(match) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
