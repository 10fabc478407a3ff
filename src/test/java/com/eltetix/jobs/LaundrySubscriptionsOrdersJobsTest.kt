package com.eltetix.jobs

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.eltetix.backend.State.obj
import com.eltetix.infrastructure.notification.CustomMessagingService
import com.eltetix.ui.activesubscription.ActiveSubscriptionActivity
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.eltetix.ui.main.orders.tracking.TrackingLinkActivity
import com.eltetix.ui.main.subscriptions.SubscriptionFaqsActivity
import com.eltetix.ui.orderhistory.presentation.OrderHistoryActivity
import com.eltetix.ui.subscription.presentation.SubscriptionPlanDetailsActivity
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs of groups G (laundry subscriptions) and H (laundry orders), on a Spanish device. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class LaundrySubscriptionsOrdersJobsTest {

    @get:Rule
    val user = AppUser()

    /** A returning laundry customer (the laundry onboarding seen) signs in with no extra charges waiting. */
    private fun signInWithoutAuthorizations() {
        user.app.getSharedPreferences("JeffUserOnboarding", 0).edit().putBoolean("LAUNDRY_ONBOARDING_SEEN", true).commit()
        user.signInWithoutAuthorizations()
    }

    /** Opens the laundry home's subscriptions tab from the shared link. */
    private fun openSubscriptionPlans() {
        signInWithoutAuthorizations()
        openLaundryLink("subscriptions")
        assertTrue(user.screen is LaundryMainActivity)
        user.waitFor("the laundry tabs") { user.find<TabLayout>(R.id.tlLaundryMain)?.isShown == true }
        user.find<TabLayout>(R.id.tlLaundryMain)!!.getTabAt(1)!!.select()
        user.idle()
    }

    /** Opens a shared link to a laundry screen, as tapped outside the app, and follows the app to it. */
    private fun openLaundryLink(target: String) {
        user.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://jeff.onelink.me/x?af_dp=" + Uri.encode("jeff://mrjeff/$target")))
            .setClassName(user.app, "com.eltetix.ui.main.DeepLinkActivity"))
        user.follow()
        user.follow()
    }

    /** Ana's active monthly plan of two bags, paid, started today. */
    private fun seedActiveSubscription() {
        val start = LocalDate.now()
        user.backend.state.put("laundrySubscriptions", obj("customerId", "cus-1", "countryCode", "ES", "subscriptionTypeId", "st-es-1",
            "providerId", "hub-mad-laundry", "subscriptionStatus", "ACTIVE", "subscriptionError", null, "start", start.toString(),
            "end", start.plusMonths(1).toString(), "price", 25.0, "paymentMethodCode", "CASH",
            "periods", listOf(obj("id", "per-1", "start", start.toString(), "end", start.plusMonths(1).toString(), "paymentId", "pay-1", "paid", true))))
    }

    /** The plan's FAQ shows in the app's language only (Spanish, or the English the code falls back to). */
    private fun seesInOneLanguage(spanish: String, english: String) {
        user.waitFor("the plan's FAQ") { user.sees(spanish) || user.sees(english) }
        assertFalse(user.sees(spanish) && user.sees(english))
    }

    private fun tapFirstOf(list: Int) {
        user.waitFor("a row in the list") { (user.find<RecyclerView>(list)?.childCount ?: 0) > 0 }
        user.find<RecyclerView>(list)!!.getChildAt(0).performClick()
        user.idle()
    }

    /** Puts Ana's order in the given state and logistics, its visits two days apart from the given day. */
    private fun seedOrder(status: String, logistics: String = "PICKUP-DELIVERY", visitsFrom: LocalDate? = null) {
        val order = user.backend.state.get("orders", "ord-1")
        if (visitsFrom != null) order.getAsJsonArray("visits").forEachIndexed { i, visit -> visit.asJsonObject.addProperty("date", visitsFrom.plusDays(2L * i).toString()) }
        order.add("orderStatus", obj("id", status, "code", status, "name", status, "description", status))
        order.add("logistics", obj("id", logistics, "code", logistics, "name", logistics))
        user.backend.state.put("orders", order)
    }

    private fun openOrderFromHistory() {
        signInWithoutAuthorizations()
        user.tap(R.id.navMainProfile)
        user.tap(R.id.niOrders)
        assertTrue(user.follow() is OrderHistoryActivity)
        tapFirstOf(R.id.rvOrderHistory)
        assertTrue(user.follow() is OrderDetailActivity)
    }

    @Test
    fun `G1 the subscriptions link opens the laundry home, whose subscriptions tab lists the country's plans`() {
        openSubscriptionPlans()

        user.waitForText("Plan 2 bolsas")
    }

    @Test
    fun `G2 a plan's detail shows its FAQs in one language`() {
        openSubscriptionPlans()
        tapFirstOf(R.id.rvSubscriptionsList)
        assertTrue(user.follow() is SubscriptionPlanDetailsActivity)
        user.tap(R.id.tvSubscriptionPlanFaqs)

        seesInOneLanguage("¿Puedo cancelar cuando quiera?", "Can I cancel at any time?")
    }

    @Test
    fun `G4 the customer subscription link shows the active plan`() {
        seedActiveSubscription()
        signInWithoutAuthorizations()
        openLaundryLink("customersubscription")

        assertTrue(user.screen is ActiveSubscriptionActivity)
        user.waitForText("Plan 2 bolsas")
    }

    @Test
    fun `G7 the active plan's FAQs show its questions in one language`() {
        seedActiveSubscription()
        signInWithoutAuthorizations()
        openLaundryLink("customersubscription")
        user.tap(R.id.btnSubscriptionViewFaqs)

        assertTrue(user.follow() is SubscriptionFaqsActivity)
        seesInOneLanguage("¿Qué incluye el plan?", "What does the plan include?")
    }

    @Test
    fun `H1 H2 the profile's orders list the customer's order and open its detail`() {
        openOrderFromHistory()

        user.waitForText("ORD0001")
    }

    @Test
    fun `H6 rating the delivered order with four stars and a comment stores them`() {
        openOrderFromHistory()
        user.tap(R.id.sectionRatingButton)
        user.tap(R.id.ivRateServiceStar4)
        user.type(R.id.etRateServiceExtraComments, "Muy bien")
        user.tap(R.id.btnRateServiceSend)

        user.waitFor("the rating stored") { user.backend.state.get("orders", "ord-1").has("orderRating") }
        val rating = user.backend.state.get("orders", "ord-1").getAsJsonObject("orderRating")
        assertEquals(4 to "Muy bien", rating["rating"].asInt to rating["comment"].asString)
    }

    @Test
    fun `H6 sending a rating with no star chosen sends nothing and keeps the dialog open`() {
        openOrderFromHistory()
        user.tap(R.id.sectionRatingButton)
        user.tap(R.id.btnRateServiceSend)

        assertTrue(user.find<android.view.View>(R.id.btnRateServiceSend)!!.isShown)
        assertFalse(user.backend.state.get("orders", "ord-1").has("orderRating"))
    }

    @Test
    fun `H7 approving the extra charges shown at home authorizes them`() {
        user.signIn()
        user.tap(R.id.extraClothesConfirmProductsButton)

        user.waitFor("the extra charge authorized") {
            user.backend.state.get("authorizations", "auth-1").getAsJsonObject("authorizationState")["code"].asString == "AUTHORIZED"
        }
    }
    @Test
    fun `H3 H9 an order waiting pickup opens its tracking, whose call button dials the order's hub`() {
        seedOrder("WAITING_PICKUP")
        signInWithoutAuthorizations()
        user.tap(R.id.navMainProfile)
        user.tap(R.id.niOrders)
        assertTrue(user.follow() is OrderHistoryActivity)
        tapFirstOf(R.id.rvOrderHistory)
        assertTrue(user.follow() is TrackingLinkActivity)
        user.waitFor("the hub's contact") { user.find<android.view.View>(R.id.btnCallDriver)?.hasOnClickListeners() == true }
        user.tap(R.id.btnCallDriver)

        val dial = shadowOf(user.screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+34910000001", dial.action to dial.dataString)
    }

    @Test
    fun `H5 cancelling a created order with a reason and a comment stores them`() {
        seedOrder("CREATED", "LOCAL", LocalDate.now().plusDays(2))
        openOrderFromHistory()
        user.waitFor("the cancel button") { user.find<android.view.View>(R.id.btnCancel)?.isShown == true }
        user.tap(R.id.btnCancel)
        user.waitFor("the cancellation reasons") { user.find<android.view.View>(R.id.imgoption1)?.isShown == true }
        user.tap(R.id.imgoption1)
        user.type(R.id.editReviewComment, "Ya no lo necesito")
        user.tap(R.id.btnCancelOrder)

        user.waitFor("the order cancelled") { user.backend.state.get("orders", "ord-1").has("cancellation") }
        val order = user.backend.state.get("orders", "ord-1")
        val cancellation = order.getAsJsonObject("cancellation")
        assertEquals("CANCELLED", order.getAsJsonObject("orderStatus")["code"].asString)
        assertEquals("Ya no lo necesito", cancellation["message"].asString)
        assertEquals(1, cancellation.getAsJsonArray("cancellationCategories").size())
    }

    @Test
    fun `H8 a delayed delivery push, tapped, opens the orders with the new expected time`() {
        signInWithoutAuthorizations()
        Robolectric.setupService(CustomMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("jeff@fcm.googleapis.com")
            .addData("actionId", "TASK_DELAYED").addData("body", "Tu pedido llega tarde").addData("expectedTime", "20:30").build())

        val push = shadowOf(user.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        user.open(shadowOf(push.contentIntent).savedIntent)
        assertTrue(user.follow() is OrderHistoryActivity)
        user.waitForText("20:30")
    }
}
