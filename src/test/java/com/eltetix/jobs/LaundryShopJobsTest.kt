/*
 * Drives the laundry shop, basket, checkout and plan-hire flows end to end through the AppUser
 * rule, which signs in, taps views by id, follows each activity start and waits on conditions
 * against a backend whose JSON state the tests read and rewrite. Nearly every test begins with
 * openLaundry, and checkout tests then call checkoutTwoBags before touching visit or payment
 * views. Some tests seed backend state before signing in so the app loads it from the start, while
 * others change it mid-flow to see how an open screen reacts. Each recreate is followed by idle so
 * the restored fragments settle before they are looked up. Assertions check both rendered
 * Spanish-format prices and the records the app writes back to the backend state.
 */
package com.eltetix.jobs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.eltetix.ui.checkout.presentation.NewCheckoutActivity
import com.eltetix.ui.checkout.presentation.visit.delivery.CheckoutDeliveryVisitFragment
import com.eltetix.ui.congratulations.CongratulationsActivity
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity
import com.melnemex.laundry.presentation.MapAddressActivity
import com.eltetix.ui.orderhistory.presentation.OrderHistoryActivity
import com.eltetix.ui.main.shop.ProductDetailActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.eltetix.ui.main.shop.checkout.CheckoutActivity
import com.eltetix.ui.subscription.presentation.SubscriptionPlanDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Jobs of group F (laundry shop, basket and checkout), on a Spanish device unless a job needs Mexico. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class LaundryShopJobsTest {

    /**
     * The rule annotation goes on the getter so JUnit finds the rule; each test gets its own
     * AppUser instance wrapped around it.
     */
    @get:Rule
    val user = AppUser()

    /** Signed in, home → laundry home (AppUser's [AppUser.openLaundry]). */
    private fun openLaundry(email: String = "ana@example.com") {
        // Signs in as the given customer; the default email is the Spanish customer behind cus-1,
        // whose orders orders() reads.
        user.signIn(email)
        // Fails at once if laundry does not open on its home, rather than later on a missing shop
        // view.
        assertTrue(user.openLaundry() is LaundryMainActivity)
    }

    /**
     * Queries the backend afresh on every call, so payCash can compare the order count before and
     * after paying.
     */
    private fun orders() = user.backend.state.where("orders", "customerId", "cus-1")

    /** On to the payment step, cash added and chosen there, and "pay"; waits for the order. */
    private fun payCash() {
        // The count is taken first so the final wait needs a new order, not one of the customer's
        // existing ones.
        val before = orders().size
        user.tap(R.id.btnSummaryProceed)
        user.tap(R.id.cell_pay_method)
        // Moves onto the payments screen that the pay-method cell starts.
        user.follow()
        user.tap(R.id.btnAddPayment)
        user.tap(R.id.dialogPaymentsButtonCash)
        // Follows into the cash screen opened by the cash option before closing it.
        user.follow()
        user.tap(R.id.btnCloseCash)
        // Chooses the cash method just added, so the pay button that follows pays with it.
        user.tap(R.id.viewForeground)
        user.tap(R.id.btnPayment)
        // Waits, with 30 as the limit, until orders() holds more orders than before.
        user.waitFor("the order placed", 30) { orders().size > before }
    }

    /**
     * The non-null assertion makes a missing view fail the test instead of giving an empty text.
     */
    private fun text(id: Int) = user.find<TextView>(id)!!.text.toString()

    /** Taps the visit's [slot], picks [hour] on the day its picker offers, and the slot shows it. */
    private fun pickSlot(slot: Int, hour: String) {
        user.tap(slot)
        user.tapRow(R.id.rvChooseTimeSlotHours, hour)
        user.tap(R.id.btnChooseTimeSlot)
        // The slot text carries the day before the hour, so only its end is compared, e.g. a text
        // ending in "11:00 - 13:00".
        user.waitFor("the slot at $hour") { text(slot).endsWith(hour) }
        // Checks the slot view is visible as well as updated.
        user.shown(slot)
    }

    @Test
    fun `F1 opening laundry shows the shop at the customer's address, with a subscriptions tab`() {
        openLaundry()

        // The header shows only the street, while the visit step in F8 shows the full address with
        // number, city and postcode.
        assertEquals("Calle de Alcalá", text(R.id.tvLaundryMainAddress))
        val tabs = user.find<TabLayout>(R.id.tlLaundryMain)!!
        // Tab titles are read by index, so both their count and their order must match.
        assertEquals(listOf("Shop", "Subscriptions"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun `F2 the shop lists the hub's products with prices and the free-shipping threshold`() {
        openLaundry()

        user.waitForText("Bolsa de lavado y secado")
        user.waitForText("15,00\u00a0€")
        user.waitForText("40,00\u00a0€")
    }

    @Test
    fun `F3 adding two and removing one leaves one in the basket`() {
        openLaundry()

        user.tap(R.id.ivProductAdd)
        user.tap(R.id.ivProductAdd)
        user.tap(R.id.ivProductMinus)

        // Two adds and one removal leave 1 on both the basket badge and the product's own
        // quantity.
        assertEquals("1", text(R.id.tvEcommerceCartCounter))
        assertEquals("1", text(R.id.tvProductQuantity))
    }

    @Test
    fun `F4 tapping a product opens its detail`() {
        openLaundry()

        user.tap(R.id.cardView)

        // follow returns the activity the tap started, so the type check proves which screen
        // opened.
        assertTrue(user.follow() is ProductDetailActivity)
        user.waitForText("Bolsa de lavado y secado")
    }

    @Test
    fun `F5 the basket's subtotal is the sum of what is in it`() {
        openLaundry()

        user.tap(R.id.ivProductAdd)
        user.tap(R.id.ivProductAdd)

        // Two of the 15,00 € product: 2 × 15,00 = 30,00 €.
        assertEquals("30,00\u00a0€", text(R.id.tvSummarySubtotalPrice))
    }

    @Test
    fun `F6 the address header offers the addresses, and adding one opens the map`() {
        openLaundry()

        user.tap(R.id.tvLaundryMainAddress)
        // The add-address option inside the address sheet the header opened.
        user.tap(R.id.currentAddressBottomDialogAddAddressTextView)

        assertTrue(user.follow() is MapAddressActivity)
    }

    @Test
    @Config(qualifiers = "es-rMX")
    fun `F7 an emergency for the country's laundry is told on home`() {
        // Signs in only, without opening laundry, because the emergency shows on home for the
        // Mexican customer.
        user.signIn("luis@example.com")

        // The expected title is read from resources, so it follows the test's Mexican Spanish
        // locale.
        user.waitForText(user.app.getString(R.string.emergencyDefaultService_title))
    }

    @Test
    fun `F8 the visit step offers pickup and delivery slots at the customer's address`() {
        openLaundry()
        user.checkoutTwoBags()

        assertTrue(user.screen is NewCheckoutActivity)
        // shown returns the id it checked, so it can be passed straight to text.
        assertEquals("Calle de Alcalá, 50, Madrid, 28014", text(user.shown(R.id.tvCheckoutPickupAddress)))
        pickSlot(R.id.tvCheckoutPickupDate, "11:00 - 13:00")
        pickSlot(R.id.tvCheckoutDeliveryDate, "16:00 - 18:00")
        // Two bags at 30,00 € plus standard delivery of 2,99 € give 32,99 €.
        assertEquals("32,99\u00a0€", text(user.shown(R.id.tvSummarySubtotalPrice)))
    }

    @Test
    fun `F8 with no slots left at the hub, the slot picker opens empty and the checkout keeps its pickup slot`() {
        openLaundry()
        user.checkoutTwoBags()
        // Keeps the pickup text shown before the slots are emptied, to compare after the picker
        // closes.
        val pickup = text(R.id.tvCheckoutPickupDate)
        // Replaces the hub's timeSlots with an empty object, so the picker opened next gets no
        // slots.
        user.backend.state.put("providers", user.backend.state.get("providers", "hub-mad-laundry").apply { add("timeSlots", JsonObject()) })

        user.tap(R.id.tvCheckoutPickupDate)
        // A missing loader gives null, which is not false, so the wait only ends when the loader
        // exists and is hidden.
        user.waitFor("the picker loaded") { user.find<View>(R.id.ivChooseTimeSlotLoading)?.isShown == false }
        user.back()

        assertEquals(pickup, text(user.shown(R.id.tvCheckoutPickupDate)))
    }

    @Test
    fun `F8 a pickup slot picked in a picker the system recreated is the checkout's pickup slot`() {
        openLaundry()
        user.checkoutTwoBags()
        user.tap(R.id.tvCheckoutPickupDate)
        // Waits until the picker's hour list exists, so the dialog is in its fragment manager when
        // the activity is recreated.
        user.waitFor("the picker") { user.find<View>(R.id.rvChooseTimeSlotHours) != null }
        user.screen.recreate()
        user.idle()

        // The restored picker shows, but the restore shows and hides a dialog after it, so it is reached through its host.
        val picker = (user.screen as FragmentActivity).supportFragmentManager.fragments.first { it is CheckoutDeliveryVisitFragment }
            .childFragmentManager.findFragmentByTag("ChooseTimeSlotDialogFragment") as DialogFragment
        // The list is looked up inside the restored picker's own dialog rather than through
        // user.find.
        val hours = picker.requireDialog().findViewById<RecyclerView>(R.id.rvChooseTimeSlotHours)
        // Rescans the bound rows on each call, since rows appear only once the restored list binds
        // its data.
        fun hour() = (0 until hours.childCount).map(hours::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.tvTimeSlot)?.text == "11:00 - 13:00" }
        user.waitFor("the hour 11:00 - 13:00") { hour() != null }
        user.tap(hour()!!)
        user.tap(picker.requireDialog().findViewById<View>(R.id.btnChooseTimeSlot))

        // The checkout's pickup slot proves the restored picker still reports back to the
        // checkout.
        user.waitFor("the slot at 11:00 - 13:00") { text(R.id.tvCheckoutPickupDate).endsWith("11:00 - 13:00") }
    }

    @Test
    fun `F8 a delivery address sheet the system recreated goes, and the one opened again sets the delivery address`() {
        // Builds an address with id adr-9 and street Calle Mayor from adr-1's fields.
        val mayor = user.backend.state.get("addresses", "adr-1").apply { addProperty("id", "adr-9"); addProperty("address", "Calle Mayor") }
        // Clears every default and selected flag, so the new address becomes the delivery address
        // only when it is picked.
        listOf("default", "defaultPickup", "defaultDelivery", "defaultBilling", "selected").forEach { mayor.addProperty(it, false) }
        user.backend.state.put("addresses", mayor)
        openLaundry()
        user.checkoutTwoBags()
        // Switching off same-address opens the address sheet, which the wait below detects.
        user.tap(R.id.swCheckoutDeliverySameAddress)
        user.waitFor("the address sheet") { user.find<View>(R.id.selectAddressBottomDialogRecyclerView) != null }
        user.screen.recreate()
        user.idle()

        // The restored sheet has lost its host's callback (a pick in it crashed), so it is gone; the host is reached as above.
        val host = (user.screen as FragmentActivity).supportFragmentManager.fragments.first { it is CheckoutDeliveryVisitFragment }
        assertNull(host.childFragmentManager.findFragmentByTag("SelectAddressBottomDialogFragment"))
        // Switching again opens a new sheet in place of the one that was dropped.
        user.tap(R.id.swCheckoutDeliverySameAddress)
        user.tapRow(R.id.selectAddressBottomDialogRecyclerView, "Calle Mayor")
        // The safe calls keep the wait going while the address view is missing or has no text yet.
        user.waitFor("the delivery address") { user.find<TextView>(R.id.tvCheckoutDeliveryAddress)?.text?.startsWith("Calle Mayor") == true }
    }

    @Test
    fun `F8 a busy-slot notice the system recreated goes, and the one shown again leads on to payment when accepted`() {
        // A slot capacity of 0 on the hub makes proceeding from the visit step show the busy-slot
        // notice.
        user.backend.state.put("providers", user.backend.state.get("providers", "hub-mad-laundry").apply { addProperty("slotCapacity", 0) })
        openLaundry()
        user.checkoutTwoBags()
        user.tap(R.id.btnSummaryProceed)
        user.waitFor("the busy-slot notice") { user.find<View>(R.id.btnBusyTimetablePrimaryAction) != null }
        user.screen.recreate()
        user.idle()

        // The restored notice has lost what accepting does (it only closed), so it is gone.
        fun FragmentManager.notice(): Fragment? = findFragmentByTag("BusyTimetableDialog") ?: fragments.firstNotNullOfOrNull { it.childFragmentManager.notice() }
        // notice searches the tag depth-first through every nested child manager and returns the
        // first match, or null.
        assertNull((user.screen as FragmentActivity).supportFragmentManager.notice())
        user.tap(R.id.btnSummaryProceed)
        // Accepting the new notice has to lead on to the payment step, where the pay-method cell
        // shows.
        user.tap(R.id.btnBusyTimetablePrimaryAction)
        user.shown(R.id.cell_pay_method)
    }

    @Test
    fun `F9 choosing express delivery prices the express delivery`() {
        openLaundry()
        user.checkoutTwoBags()

        user.tap(R.id.rbTwo)

        // The price updates only after the change, so it is waited for: 30,00 € plus express
        // delivery of 5,99 € gives 35,99 €.
        user.waitFor("express price") { text(R.id.tvSummarySubtotalPrice) == "35,99\u00a0€" }
        user.shown(R.id.tvSummarySubtotalPrice)
        assertEquals("5,99\u00a0€", text(user.shown(R.id.tvDeliveryCost)))
    }

    @Test
    @Config(qualifiers = "es-rMX")
    fun `F10 in Mexico the customer can take the clothes to a nearby shop`() {
        openLaundry("luis@example.com")
        user.checkoutTwoBags()

        user.takeToShop()
        // MEX01 is the code of the shop the customer is offered.
        user.waitFor("nearby shop") { user.find<TextView>(R.id.tvProviderName)?.text?.toString() == "MEX01" }
        user.shown(R.id.tvProviderName)
    }

    @Test
    @Config(qualifiers = "es-rMX")
    fun `F10 taking the clothes to a shop after the device turned prices the shop's delivery`() {
        openLaundry("luis@example.com")
        user.checkoutTwoBags()
        // The screen is recreated before takeToShop, so the choice is made on the restored
        // checkout.
        user.screen.recreate()
        user.idle()

        user.takeToShop()

        val hubDelivery = user.app.getString(R.string.laundry_timetablesAndAddress_summary_hubDelivery_label)
        // The delivery cost label switches to the hub-delivery text once the shop is chosen.
        user.waitFor("the shop's delivery") { text(R.id.tvDeliveryCostLabel) == hubDelivery }
    }

    @Test
    @Config(qualifiers = "es-rMX")
    fun `F10 a nearby shop open all day reads open`() {
        // Every day of the week gets the single range "00:00-00:00".
        val allDay = JsonObject().apply { java.time.DayOfWeek.values().forEach { add(it.name, JsonArray().apply { add("00:00-00:00") }) } }
        user.backend.state.put("providers", user.backend.state.get("providers", "hub-mex-laundry").apply { add("openingHours", allDay) })
        openLaundry("luis@example.com")
        user.checkoutTwoBags()

        user.takeToShop()
        user.waitFor("the shop's state") { user.find<TextView>(R.id.tvProviderOpeningInfo)?.text?.isNotEmpty() == true }
        // Expected text: the "open" word, a space, then the close-time label formatted with
        // "00:00".
        val open = user.app.getString(R.string.open) + " " + user.app.getString(R.string.laundry_timetablesAndAddress_local_closeTime_label, "00:00")
        assertEquals(open, text(user.shown(R.id.tvProviderOpeningInfo)))
    }

    @Test
    fun `F11 a cash order is placed with the basket's total`() {
        openLaundry()
        user.checkoutTwoBags()
        payCash()

        val order = orders().last()
        // 32,99 is 30,00 for two bags plus 2,99 standard delivery; 0.001 allows for floating-point
        // error.
        assertEquals(32.99, order["totalPrice"].asDouble, 0.001)
        assertEquals("CASH", order["paymentMethodCode"].asString)
    }

    @Test
    fun `F12 the confirmation names the order and leads to my orders`() {
        openLaundry()
        user.checkoutTwoBags()
        payCash()

        // The new order's code is read from the backend before following, so the confirmation has
        // to show that exact code.
        val code = orders().last()["code"].asString
        assertTrue(user.follow() is CongratulationsActivity)
        user.waitForText(code)
        user.tap(R.id.btnCongratulationsGotoMyOrders)
        assertTrue(user.follow() is OrderHistoryActivity)
    }

    @Test
    fun `F12 a customer without a phone is asked for one on the confirmation, and it is saved`() {
        // Gson stores JsonNull for a null added value, so the customer has no phone.
        user.backend.state.put("customers", user.backend.state.get("customers", "cus-1").apply { add("phoneNumber", null) })
        openLaundry()
        user.checkoutTwoBags()
        payCash()
        assertTrue(user.follow() is CongratulationsActivity)
        // The number is typed without a prefix; the wait below expects it stored with +34.
        user.type(R.id.inputPhone, "600999888")
        user.tap(R.id.confirmProviderDialogFavoriteButton)

        // takeIf skips JsonNull, whose asString would throw while the phone is still unset.
        user.waitFor("the phone saved") { user.backend.state.get("customers", "cus-1")["phoneNumber"]?.takeIf { !it.isJsonNull }?.asString == "+34600999888" }
    }

    @Test
    fun `F13 the payment step suggests related products`() {
        openLaundry()
        user.checkoutTwoBags()
        user.tap(R.id.btnSummaryProceed)

        // Needs the recommendations both present and shown; a missing layout gives null and keeps
        // waiting.
        user.waitFor("suggestions") { user.find<View>(R.id.layoutRecommendations)?.isShown == true }
    }

    @Test
    fun `F14 hiring a plan opens the map checkout, whose timetable picker sets the pickup slot picked`() {
        openLaundry()
        // Tab 1 is Subscriptions, as F1 shows.
        user.tap(user.find<TabLayout>(R.id.tlLaundryMain)!!.getTabAt(1)!!.view)
        user.tapRow(R.id.rvSubscriptionsList, 0)
        assertTrue(user.follow() is SubscriptionPlanDetailsActivity)
        user.waitForText("Plan 2 bolsas")
        user.tap(R.id.btnSubscriptionPlanHire)
        assertTrue(user.follow() is CheckoutActivity)
        user.pickPickupNextWorkingDay()

        // The trailing space after the day of the month stops it matching the start of a longer
        // number.
        assertTrue(user.sees("${user.nextWorkingDayName} ${user.nextWorkingDay.dayOfMonth} ") && user.sees("11:00 - 13:00"))
    }

    @Test
    fun `F14 a hub change found on coming back to the plan's checkout is told, and the checkout closes once it is read`() {
        openLaundry()
        user.tap(user.find<TabLayout>(R.id.tlLaundryMain)!!.getTabAt(1)!!.view)
        user.tapRow(R.id.rvSubscriptionsList, 0)
        user.follow()
        user.waitForText("Plan 2 bolsas")
        user.tap(R.id.btnSubscriptionPlanHire)
        // Keeps the plan's checkout activity to check later whether it finishes.
        val checkout = user.follow()
        user.pickPickupNextWorkingDay()
        user.tap(R.id.btnContinueToPayment)
        user.tap(R.id.cell_pay_method)
        user.follow()
        val hub = user.backend.state.get("providers", "hub-mad-laundry")
        // Copies the hub before marking it inactive, so the second hub (hub-mad-2, MAD02) stays as
        // it was.
        user.backend.state.put("providers", hub.deepCopy().apply { addProperty("id", "hub-mad-2"); addProperty("code", "MAD02") })
        user.backend.state.put("providers", hub.apply { addProperty("active", false) })

        // Going back to the checkout is when it finds that its hub has changed.
        user.back()

        user.waitForText(user.app.getString(R.string.laundry_hubChangedAlert_title))
        // While the alert shows, the checkout is still on screen and not finishing.
        assertTrue(user.screen === checkout && !checkout.isFinishing)
        user.tap(R.id.btn)
        // Reading the alert closes the checkout.
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun `a tap on the empty basket tells that it is empty`() {
        openLaundry()

        // Nothing has been added, so the basket is empty when it is tapped.
        user.tap(R.id.flEcommerceCart)

        user.waitForText(user.app.getString(R.string.cart_empty_alert_title))
    }
}
