/*
 * Drives laundry subscription and order flows end to end through the AppUser rule: tests seed
 * backend JSON state (subscriptions, orders, payment methods, errors), sign in, and then assert
 * both what the screens show and what the app writes back. The app is entered in one of three
 * ways: by shared links routed through the deep-link activity, by the profile's order history, or
 * by a push message built and handed to the messaging service. The seeding helpers depend on each
 * other: seedSubscriptionError reads the subscription that seedActiveSubscription stored, and
 * seedOrder rewrites ord-1. Tests that recreate a screen then reach restored fragments through the
 * fragment manager wherever a restored copy and a new one coexist.
 */
package com.eltetix.jobs

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import com.eltetix.ui.subscription.presentation.SubscriptionActivity
import com.eltetix.ui.subscription.presentation.SubscriptionPlanDetailsActivity
import com.eltetix.ui.subscription.presentation.detail.SubscriptionDetailFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity
import com.eltetix.ui.main.orders.detail.OrderSubscriptionRestoreTimetableActivity
import com.eltetix.ui.main.orders.detail.OrderTimetableActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs of groups G (laundry subscriptions) and H (laundry orders), on a Spanish device. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class LaundrySubscriptionsOrdersJobsTest {

    /**
     * The rule annotation goes on the getter so JUnit finds the rule; each test gets its own
     * AppUser.
     */
    @get:Rule
    val user = AppUser()

    /** A returning laundry customer (the laundry onboarding seen) signs in with no extra charges waiting. */
    private fun signInWithoutAuthorizations() {
        // The onboarding flag is set before sign-in, so the first laundry screen already sees it.
        user.onboardingSeen("LAUNDRY_ONBOARDING_SEEN")
        user.signInWithoutAuthorizations()
    }

    /** Opens the laundry home's subscriptions tab from the shared link. */
    private fun openSubscriptionPlans() {
        signInWithoutAuthorizations()
        openLaundryLink("subscriptions")
        // The link has to land on the laundry home before its tabs are used.
        assertTrue(user.screen is LaundryMainActivity)
        // Tapping waits for the tab bar to be shown, since tab 1 is looked up on it.
        user.waitFor("the laundry tabs") { user.find<TabLayout>(R.id.tlLaundryMain)?.isShown == true }
        // Tab 1 is the subscriptions tab.
        user.tap(user.find<TabLayout>(R.id.tlLaundryMain)!!.getTabAt(1)!!.view)
        user.idle()
    }

    /** Opens a shared link to a laundry screen, as tapped outside the app, and follows the app to it. */
    private fun openLaundryLink(target: String) {
        // The app-scheme target is encoded into one query value of a web link, and setClassName
        // sends the intent straight to the deep-link activity.
        user.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://jeff.onelink.me/x?af_dp=" + Uri.encode("jeff://mrjeff/$target")))
            .setClassName(user.app, "com.eltetix.ui.main.DeepLinkActivity"))
        // Follows two activity starts in turn, ending on the screen that callers then check
        // through user.screen.
        user.follow()
        user.follow()
    }

    /** Ana's active monthly plan of two bags, paid, started today. */
    private fun seedActiveSubscription() {
        // The period and the plan share this start and end one month later, as plusMonths computes
        // it.
        val start = LocalDate.now()
        // An active, error-free ES plan st-es-1 of cus-1 at the Madrid hub, paid in cash, with one
        // paid period per-1.
        user.backend.state.put("laundrySubscriptions", obj("customerId", "cus-1", "countryCode", "ES", "subscriptionTypeId", "st-es-1",
            "providerId", "hub-mad-laundry", "subscriptionStatus", "ACTIVE", "subscriptionError", null, "start", start.toString(),
            "end", start.plusMonths(1).toString(), "price", 25.0, "paymentMethodCode", "CASH",
            "periods", listOf(obj("id", "per-1", "start", start.toString(), "end", start.plusMonths(1).toString(), "paymentId", "pay-1", "paid", true))))
    }

    /** The plan's FAQ shows in the device's Spanish only. */
    private fun seesInOneLanguage(spanish: String, english: String) {
        user.waitForText(spanish)
        // Checked only after the Spanish text appeared, so the English one cannot still be on its
        // way.
        assertFalse(user.sees(english))
    }

    /** Opens the first plan of the list and waits for its detail: "hire" and "FAQs" act on a loaded plan. */
    private fun openFirstPlan() {
        tapFirstOf(R.id.rvSubscriptionsList)
        assertTrue(user.follow() is SubscriptionPlanDetailsActivity)
        user.waitForText("Plan 2 bolsas")
    }

    private fun tapFirstOf(list: Int) {
        // A missing list counts as zero rows, so the wait keeps going instead of failing.
        user.waitFor("a row in the list") { (user.find<RecyclerView>(list)?.childCount ?: 0) > 0 }
        user.tap(user.find<RecyclerView>(list)!!.getChildAt(0))
    }

    /** On the payments screen, cash added and chosen. */
    private fun addAndChooseCash() {
        // Runs on the payments screen: adds cash, follows into the cash screen, closes it and
        // chooses the new method.
        user.tap(R.id.btnAddPayment)
        user.tap(R.id.dialogPaymentsButtonCash)
        user.follow()
        user.tap(R.id.btnCloseCash)
        user.tap(R.id.viewForeground)
    }

    /** Ana's active plan with this error, as the stand-in's subscription shows it. */
    private fun seedSubscriptionError(type: String, code: String) = user.backend.state.where("laundrySubscriptions", "customerId", "cus-1")[0].also {
        it.add("subscriptionError", obj("subscriptionErrorType", type, "subscriptionErrorCode", code))
        user.backend.state.put("laundrySubscriptions", it)
    }

    /** Puts Ana's order in the given state and logistics, its visits two days apart from the given day. */
    private fun seedOrder(status: String, logistics: String = "PICKUP-DELIVERY", visitsFrom: LocalDate? = null) {
        // Starts from the fixture order ord-1 and stores it again at the end.
        val order = user.backend.state.get("orders", "ord-1")
        // Visit i is dated visitsFrom plus 2·i days: with visitsFrom today+2, the pickup is
        // today+2 and the delivery today+4; without it the fixture dates stay.
        if (visitsFrom != null) order.getAsJsonArray("visits").forEachIndexed { i, visit -> visit.asJsonObject.addProperty("date", visitsFrom.plusDays(2L * i).toString()) }
        // The status and logistics objects repeat one string as id, code and name, so any of them
        // matches.
        order.add("orderStatus", obj("id", status, "code", status, "name", status, "description", status))
        order.add("logistics", obj("id", logistics, "code", logistics, "name", logistics))
        user.backend.state.put("orders", order)
    }

    /** From the profile's orders, the first order of the history opens [screen] (its detail, or its tracking while it waits for pickup). */
    private fun openOrderFromHistory(screen: Class<*> = OrderDetailActivity::class.java) {
        signInWithoutAuthorizations()
        user.tap(R.id.navMainProfile)
        user.tap(R.id.niOrders)
        assertTrue(user.follow() is OrderHistoryActivity)
        tapFirstOf(R.id.rvOrderHistory)
        // isInstance checks that the activity reached is of the expected class, the detail by
        // default or the tracking screen.
        assertTrue(screen.isInstance(user.follow()))
    }

    @Test
    fun `G1 the subscriptions link opens the laundry home, whose subscriptions tab lists the country's plans`() {
        openSubscriptionPlans()

        // The plan title shows once the country's plans have loaded in the tab.
        user.waitForText("Plan 2 bolsas")
    }

    @Test
    fun `G2 a plan's detail shows its FAQs in the device's Spanish`() {
        openSubscriptionPlans()
        openFirstPlan()
        // The FAQ link works only on a loaded plan, which openFirstPlan waited for.
        user.tap(R.id.tvSubscriptionPlanFaqs)

        seesInOneLanguage("¿Puedo cancelar cuando quiera?", "Can I cancel at any time?")
    }

    @Test
    fun `G2 back from the FAQs after the device turned, the plan's detail opens them again`() {
        openSubscriptionPlans()
        openFirstPlan()
        user.tap(R.id.tvSubscriptionPlanFaqs)
        user.waitForText("¿Puedo cancelar cuando quiera?")
        // Recreates the FAQ screen so back returns to a restored plan detail.
        user.screen.recreate()
        user.idle()
        user.back()
        // The detail the system restored comes back over the one the screen made anew.
        val restored = (user.screen as FragmentActivity).supportFragmentManager.fragments.last { it is SubscriptionDetailFragment }
        // Taps inside the restored fragment's own view, not a match that user.tap might find in
        // the other copy.
        user.tap(restored.requireView().findViewById<View>(R.id.tvSubscriptionPlanFaqs))

        seesInOneLanguage("¿Puedo cancelar cuando quiera?", "Can I cancel at any time?")
    }

    @Test
    fun `G1 back to the plans screen's list after the device turned, a plan opens its detail`() {
        // With the subscription onboarding seen, the plans screen opens on its list.
        user.onboardingSeen("SUBSCRIPTION_ONBOARDING_SEEN")
        openSubscriptionPlans()
        // The plans on their own screen, as the laundry home's NavigateToSubscriptionPlans opens them.
        SubscriptionActivity.launch(user.screen)
        assertTrue(user.follow() is SubscriptionActivity)
        tapFirstOf(R.id.rvSubscriptionsList)
        // The FAQ link shows that the plan's detail opened.
        user.shown(R.id.tvSubscriptionPlanFaqs)
        user.screen.recreate()
        user.idle()
        user.back()
        // The list the system restored comes back over the one the screen made anew.
        val restored = (user.screen as FragmentActivity).supportFragmentManager.fragments.last { it.javaClass.simpleName == "SubscriptionListFragment" }
        val plans = restored.requireView().findViewById<RecyclerView>(R.id.rvSubscriptionsList)
        // Waits for the restored list to bind rows before tapping its first one.
        user.waitFor("a row in the restored list") { plans.childCount > 0 }
        user.tap(plans.getChildAt(0))

        user.shown(R.id.tvSubscriptionPlanFaqs)
    }

    @Test
    fun `G4 the customer subscription link shows the active plan`() {
        seedActiveSubscription()
        signInWithoutAuthorizations()
        openLaundryLink("customersubscription")

        // The customersubscription link lands on the active plan's screen.
        assertTrue(user.screen is ActiveSubscriptionActivity)
        user.waitForText("Plan 2 bolsas")
    }

    @Test
    fun `G7 the active plan's FAQs show its questions in the device's Spanish`() {
        seedActiveSubscription()
        signInWithoutAuthorizations()
        openLaundryLink("customersubscription")
        // Opens the FAQs from the active plan, not from a plan's detail.
        user.tap(R.id.btnSubscriptionViewFaqs)

        assertTrue(user.follow() is SubscriptionFaqsActivity)
        seesInOneLanguage("¿Qué incluye el plan?", "What does the plan include?")
    }

    @Test
    fun `H1 H2 the profile's orders list the customer's order, whose detail shows its visits and delivery price`() {
        openOrderFromHistory()

        user.waitForText("ORD0001")
        // Each field of the order detail must be visible, not just present.
        listOf(R.id.orderCode, R.id.orderPickupDate, R.id.orderPickupHour, R.id.orderDeliveryDate, R.id.orderDeliveryHour, R.id.productName).forEach { user.shown(it) }
        // The fixture visits are two days apart, and 2,99 € is the delivery price.
        assertTrue(listOf("03 noviembre", "09:00-11:00", "05 noviembre", "18:00-20:00", "Bolsa de lavado y secado", "2,99\u00a0€").all { user.sees(it) })
    }

    @Test
    fun `H6 rating the delivered order with four stars and a comment stores them`() {
        openOrderFromHistory()
        user.tap(R.id.sectionRatingButton)
        user.tap(R.id.ivRateServiceStar4)
        user.type(R.id.etRateServiceExtraComments, "Muy bien")
        // Sends four stars and the comment typed above.
        user.tap(R.id.btnRateServiceSend)

        user.waitFor("the rating stored") { user.backend.state.get("orders", "ord-1").has("orderRating") }
        val rating = user.backend.state.get("orders", "ord-1").getAsJsonObject("orderRating")
        // Compares rating and comment as one pair in a single assertion.
        assertEquals(4 to "Muy bien", rating["rating"].asInt to rating["comment"].asString)
    }

    @Test
    fun `H6 sending a rating with no star chosen sends nothing and keeps the dialog open`() {
        openOrderFromHistory()
        user.tap(R.id.sectionRatingButton)
        user.tap(R.id.btnRateServiceSend)

        // Still showing after the tap means the dialog did not close.
        assertTrue(user.find<android.view.View>(R.id.btnRateServiceSend)!!.isShown)
        // No orderRating field means nothing was sent.
        assertFalse(user.backend.state.get("orders", "ord-1").has("orderRating"))
    }

    @Test
    fun `H7 approving the extra charges shown at home authorizes them`() {
        // A plain sign-in, unlike signInWithoutAuthorizations, leaves auth-1 waiting, so home
        // shows the extra-charges confirmation.
        user.signIn()
        user.tap(R.id.extraClothesConfirmProductsButton)

        user.waitFor("the extra charge authorized") {
            // The authorization's state code turns AUTHORIZED once the approval reaches the
            // backend.
            user.backend.state.get("authorizations", "auth-1").getAsJsonObject("authorizationState")["code"].asString == "AUTHORIZED"
        }
    }

    @Test
    fun `H7 approving the extra charges after home was made anew (turned) authorizes them and leaves no dialog`() {
        user.signIn()
        // The button must show before the activity is recreated, so its dialog is among what gets
        // restored.
        user.shown(R.id.extraClothesConfirmProductsButton)
        user.screen.recreate()
        user.idle()
        user.tap(R.id.extraClothesConfirmProductsButton)

        user.waitFor("the extra charge authorized and no dialog left") {
            // Requires both the authorization and that no dialog Robolectric has seen shown is
            // still showing.
            user.backend.state.get("authorizations", "auth-1").getAsJsonObject("authorizationState")["code"].asString == "AUTHORIZED" && ShadowDialog.getShownDialogs().none { it.isShowing }
        }
    }
    @Test
    fun `H3 H9 an order waiting pickup opens its tracking, whose call button dials the order's hub`() {
        // A WAITING_PICKUP order opens tracking instead of the detail.
        seedOrder("WAITING_PICKUP")
        openOrderFromHistory(TrackingLinkActivity::class.java)
        // Waits until the call button has a click listener, since a tap before that starts
        // nothing.
        user.waitFor("the hub's contact") { user.find<android.view.View>(R.id.btnCallDriver)?.hasOnClickListeners() == true }
        user.tap(R.id.btnCallDriver)

        // nextStartedActivity takes the next intent the screen started, here the dial intent.
        val dial = shadowOf(user.screen).nextStartedActivity
        // Action and number are compared as one pair.
        assertEquals(Intent.ACTION_DIAL to "tel:+34910000001", dial.action to dial.dataString)
    }

    @Test
    fun `H5 cancelling a created order with a reason and a comment stores them`() {
        // A created LOCAL order whose visits fall two and four days ahead.
        seedOrder("CREATED", "LOCAL", LocalDate.now().plusDays(2))
        openOrderFromHistory()
        user.waitFor("the cancel button") { user.find<android.view.View>(R.id.btnCancel)?.isShown == true }
        user.tap(R.id.btnCancel)
        user.waitFor("the cancellation reasons") { user.find<android.view.View>(R.id.imgoption1)?.isShown == true }
        // Picks the first cancellation reason.
        user.tap(R.id.imgoption1)
        user.type(R.id.editReviewComment, "Ya no lo necesito")
        user.tap(R.id.btnCancelOrder)

        user.waitFor("the order cancelled") { user.backend.state.get("orders", "ord-1").has("cancellation") }
        val order = user.backend.state.get("orders", "ord-1")
        val cancellation = order.getAsJsonObject("cancellation")
        assertEquals("CANCELLED", order.getAsJsonObject("orderStatus")["code"].asString)
        assertEquals("Ya no lo necesito", cancellation["message"].asString)
        // A single reason picked gives one cancellation category.
        assertEquals(1, cancellation.getAsJsonArray("cancellationCategories").size())
    }

    @Test
    fun `H8 a delayed delivery push, tapped, opens the orders with the new expected time`() {
        signInWithoutAuthorizations()
        // setupService creates the messaging service, and the message is handed to it as if it had
        // arrived by push.
        Robolectric.setupService(CustomMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("jeff@fcm.googleapis.com")
            .addData("actionId", "TASK_DELAYED").addData("body", "Tu pedido llega tarde").addData("expectedTime", "20:30").build())

        // The last notification posted is the one this message produced.
        val push = shadowOf(user.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // Opens the intent saved in the notification's PendingIntent, as tapping it would.
        user.open(shadowOf(push.contentIntent).savedIntent)
        assertTrue(user.follow() is OrderHistoryActivity)
        // The expected time from the push shows on the orders screen.
        user.waitForText("20:30")
    }

    @Test
    fun `H8 the delayed delivery dialog, after the device turned, still opens contact us`() {
        signInWithoutAuthorizations()
        Robolectric.setupService(CustomMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("jeff@fcm.googleapis.com")
            .addData("actionId", "TASK_DELAYED").addData("body", "Tu pedido llega tarde").addData("expectedTime", "20:30").build())
        val push = shadowOf(user.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        user.open(shadowOf(push.contentIntent).savedIntent)
        assertTrue(user.follow() is OrderHistoryActivity)
        user.waitForText("20:30")
        user.screen.recreate()
        user.idle()
        // The contact link on the delay dialog must still work after the screen is recreated.
        user.tap(R.id.tvOrderDelayedContact)

        assertTrue(user.follow() is ContactUsActivity)
    }

    @Test
    fun `G3 subscribing with a picked pickup day, paid with the wallet, starts the plan that day at that slot`() {
        // A wallet card with a balance of 60,00, enough for the 27,99 € plan.
        user.backend.state.put("paymentMethods", obj("customerId", "cus-1", "countryCode", "ES", "paymentMethodCode", "JEFF-CARD", "token", null,
            "details", obj("jeffCard", obj("countryCode", "ES", "balance", 60.0))))
        openSubscriptionPlans()
        openFirstPlan()
        user.tap(R.id.btnSubscriptionPlanHire)
        user.follow()
        user.pickPickupNextWorkingDay()
        user.tap(R.id.btnContinueToPayment)

        // Matches the day/month/year dates in the validity text.
        val date = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // The validity runs from the next working day to 28 days later.
        user.waitForText(user.app.getString(R.string.subscription_validation_from_to_date, user.nextWorkingDay.format(date), user.nextWorkingDay.plusDays(28).format(date)))
        user.waitForText("27,99\u00a0€")
        user.tap(R.id.cell_pay_method)
        user.follow()
        user.waitForText(user.app.getString(R.string.jeffCard))
        // Chooses the wallet method, whose label was just seen.
        user.tap(R.id.viewForeground)
        user.tap(R.id.btnPayment)

        // Waits, with 30 as the limit, until cus-1 has a subscription.
        user.waitFor("the subscription created", 30) { user.backend.state.where("laundrySubscriptions", "customerId", "cus-1").isNotEmpty() }
        val sub = user.backend.state.where("laundrySubscriptions", "customerId", "cus-1")[0]
        val visit = sub.getAsJsonObject("visit")
        // Plan type, payment method, start day and pickup slot are compared as one list, so one
        // assertion covers all four.
        assertEquals(listOf("st-es-1", "JEFF-CARD", user.nextWorkingDay.toString(), "11:00-13:00"),
            listOf(sub["subscriptionTypeId"].asString, sub["paymentMethodCode"].asString, sub["start"].asString, visit["pickupTimeSlotCode"].asString))
    }

    @Test
    fun `G5 a declined renewal is paid from the error dialog with a new method, which clears the error`() {
        seedActiveSubscription()
        val sub = seedSubscriptionError("RENEW_PAYMENT_ERROR", "DECLINED")
        // Marks the only period unpaid, then stores the subscription again with the error.
        sub.getAsJsonArray("periods")[0].asJsonObject.addProperty("paid", false)
        user.backend.state.put("laundrySubscriptions", sub)
        signInWithoutAuthorizations()
        openLaundryLink("customersubscription")
        // The error popup's button leads to the payments screen.
        user.tap(R.id.btnErrorPopup)
        user.follow()
        addAndChooseCash()

        // The same period turns paid once the new method pays it.
        user.waitFor("the period paid") { user.backend.state.get("laundrySubscriptions", sub["id"].asString).getAsJsonArray("periods")[0].asJsonObject["paid"].asBoolean }
        // The error goes back to JSON null once it is cleared.
        user.waitFor("the error cleared") { user.backend.state.get("laundrySubscriptions", sub["id"].asString)["subscriptionError"].isJsonNull }
    }

    @Test
    fun `G6 a subscription order without slots gets the pickup picked again`() {
        seedActiveSubscription()
        val sub = seedSubscriptionError("ORDER_GENERATION_ERROR", "TIME_SLOT_NOT_AVAILABLE")
        seedOrder("CREATED")
        // Empties ord-1's visits, so the subscription order has no slots.
        user.backend.state.put("orders", user.backend.state.get("orders", "ord-1").apply { add("visits", com.google.gson.JsonArray()) })
        // The object put returns is used for its id.
        val next = user.backend.state.put("subscriptionOrders", obj("subscriptionId", sub["id"].asString, "periodId", "per-1", "orderId", "ord-1",
            "orderCode", "ORD0001", "subscriptionOrderVisits", listOf<Any>()))
        signInWithoutAuthorizations()
        openLaundryLink("customersubscription")
        // The error's button opens the screen that restores the timetable.
        user.tap(R.id.orderGenerationErrorChooseAnotherTimeButton)
        assertTrue(user.follow() is OrderSubscriptionRestoreTimetableActivity)
        user.pickPickupNextWorkingDay()
        user.tap(R.id.orderTimetableSaveButton)

        // Two visits, pickup and delivery, saved on the subscription order.
        user.waitFor("the order's visits saved") { user.backend.state.get("subscriptionOrders", next["id"].asString).getAsJsonArray("subscriptionOrderVisits").size() == 2 }
        val pickup = user.backend.state.get("orders", "ord-1").getAsJsonArray("visits")[0].asJsonObject
        // The order's first visit is the pickup just picked.
        assertEquals(user.nextWorkingDay.toString() to "11:00-13:00", pickup["date"].asString to pickup["timeSlotCode"].asString)
        // Saving the slots also clears the plan's error.
        assertTrue(user.backend.state.get("laundrySubscriptions", sub["id"].asString)["subscriptionError"].isJsonNull)
    }

    @Test
    fun `H4 changing a created order's pickup to another slot saves it`() {
        // The visits of the created order start three days ahead.
        seedOrder("CREATED", "PICKUP-DELIVERY", LocalDate.now().plusDays(3))
        openOrderFromHistory()
        // Opens the timetable screen to change the pickup.
        user.tap(R.id.btnChangePickupDelivery)
        assertTrue(user.follow() is OrderTimetableActivity)
        user.pickPickupNextWorkingDay()
        user.tap(R.id.orderTimetableSaveButton)

        user.waitFor("the pickup changed") {
            // The first visit is the pickup; both its day and its slot must change.
            val pickup = user.backend.state.get("orders", "ord-1").getAsJsonArray("visits")[0].asJsonObject
            pickup["date"].asString == user.nextWorkingDay.toString() && pickup["timeSlotCode"].asString == "11:00-13:00"
        }
    }

    @Test
    fun `H9 help from an order's detail finds the order's hub contact and offers its call`() {
        openOrderFromHistory()
        // The banner's primary action opens help for this order.
        user.tap(R.id.btnBannerPrimary)

        assertTrue(user.follow() is ContactUsActivity)
        // The call button shows once the order's hub contact is found.
        user.waitFor("the hub's call button") { user.find<android.view.View>(R.id.buttonCall)?.isShown == true }
    }
}
