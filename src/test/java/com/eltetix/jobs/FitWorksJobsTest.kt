package com.eltetix.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.eltetix.backend.State
import com.melnemex.fit.presentation.main.FitMainActivity
import com.melnemex.works.presentation.room_details.RoomDetailsActivity
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs of groups L (fit: gym classes and plans) and M (works: coworking rooms and door access), on a Spanish device. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class FitWorksJobsTest {

    @get:Rule
    val user = AppUser()

    @Test
    fun `L1 the fit tile shows the onboarding once, then the gym of the customer's plan`() {
        openFit()

        assertTrue(user.screen is FitMainActivity)
        user.waitForText(user.app.getString(R.string.fit_classes_tab_explore))
    }

    @Test
    fun `L10 the gym's info shows its address, and its phone number is dialled`() {
        openFit()
        user.tap(R.id.ib)
        user.waitForText("Calle de Santa Engracia")
        user.tap(R.id.tvPhone)

        val dial = shadowOf(user.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+34910000004", dial.data.toString())
    }

    @Test
    fun `M3 a subscribed customer opening works sees the workspace and its rooms`() {
        openWorks()

        assertTrue(user.screen is WorksWorkplaceDetailsActivity)
        user.waitForText("Sala Retiro")
    }

    @Test
    fun `M5 a room of the workspace shows its description`() {
        openWorks()
        tapText("Sala Retiro")
        user.follow()

        assertTrue(user.screen is RoomDetailsActivity)
        user.waitForText("Sala de reuniones con pantalla.")
    }

    @Test
    fun `M7 a room booking in the agenda is cancelled with a reason`() {
        subscribeToWorks()
        user.backend.state.put("roomBookings", State.obj("id", "rb-1", "customerId", "cus-1", "roomId", "room-1", "status", "CONFIRMED",
            "date", java.time.LocalDate.now().plusDays(2).toString()).apply { add("timeslotCodes", com.google.gson.JsonArray().apply { add("10:00-11:00") }) })
        user.signIn()
        user.tap(R.id.navMainAgenda)
        tapText("Sala Retiro")
        user.follow()
        user.tap(R.id.btnPrimaryAction)
        user.follow()
        user.waitFor("cancel reasons shown") { user.find<View>(R.id.cbCancelOption1)?.isShown == true }
        user.tap(R.id.cbCancelOption1)
        user.tap(R.id.textButtonPrimary)

        user.waitFor("booking cancelled") { State.str(user.backend.state.get("roomBookings", "rb-1"), "status") == "CANCELLED" }
    }

    /** From home, as a customer subscribed to the Castellana workspace: the works tile, the onboarding closed. */
    private fun openWorks() {
        subscribeToWorks()
        user.signIn()
        user.tapTile(user.app.getString(R.string.jeffHome_worksMessage_text))
        user.follow()
        user.follow()
        user.tap(R.id.ibOnboardingClose)
        user.follow()
    }

    /** Puts an active subscription of the customer to the Castellana workspace in the backend. */
    private fun subscribeToWorks() {
        user.backend.state.put("worksSubscriptions", State.obj("id", "ws-1", "customerId", "cus-1", "providerId", "hub-mad-works",
            "subscriptionPlanId", "wp-1", "startDate", "2021-12-01", "subscriptionStatus", "ACTIVE"))
    }

    /** From home: the fit tile, the onboarding closed, then the gym of the customer's plan. */
    private fun openFit() {
        user.signIn()
        user.tapTile(user.app.getString(R.string.jeffHome_fitnessMessage_text))
        user.follow()
        user.follow()
        user.tap(R.id.ibOnboardingClose)
        user.follow()
    }

    /** Taps the view that shows exactly this text, or the nearest clickable one holding it. */
    private fun tapText(text: String) {
        user.waitFor("\"$text\" shown") { runCatching { textView(text) }.isSuccess }
        var view: View? = textView(text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        user.idle()
    }

    private fun textView(text: String): TextView =
        listOfNotNull(user.dialog()?.window?.decorView, user.screen.window.decorView).flatMap { views(it) }
            .first { it is TextView && it.isShown && it.text.toString() == text } as TextView

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
}
