/*
 * Drives the app as the signed-in customer cus-1 through the profile menu's payment, wallet,
 * coupon, referral and help screens, then checks what the screens show and what the backend state
 * holds. Most tests start with openFromMenu, which signs in, switches to the profile tab and
 * follows the tapped item to its screen. Seeding helpers such as holdCard and holdCoupon must run
 * before it, so the screens load their records. Braintree's checkout result is built by hand and
 * handed back with Robolectric's receiveResult, and Stripe's card widget is filled directly. Most
 * checks poll with waitFor or waitForText, so they tolerate work that finishes after the tap.
 */
package com.eltetix.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.dropin.DropInActivity
import com.braintreepayments.api.dropin.DropInRequest
import com.braintreepayments.api.dropin.DropInResult
import com.braintreepayments.api.dropin.utils.PaymentMethodType
import com.braintreepayments.api.models.PayPalAccountNonce
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stripe.android.view.CardInputWidget
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs of groups E (payments, wallet, coupons, referral) and I (help), on a Spanish device, through the profile menu. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class PaymentsHelpJobsTest {

    /**
     * JUnit creates the test class, and so this rule's AppUser, anew for every test method.
     */
    @get:Rule
    val user = AppUser()

    /** Signs Ana in and opens the profile menu's item [item]; her order awaiting authorization is taken out first, as its dialog would cover home. */
    private fun openFromMenu(item: Int) {
        user.signInWithoutAuthorizations()
        // Setting selectedItemId goes through the bottom navigation's item listener as a tap
        // would. idle lets the profile menu lay out before tap looks up [item].
        user.find<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navMainProfile
        user.idle()
        user.tap(item)
        // follow moves onto the screen the tap started, so later lookups search the new screen.
        user.follow()
    }

    /**
     * Counts the adapter's items rather than laid-out children. It yields 0 when the list or its
     * adapter is not found, so a missing list reads as an empty one.
     */
    private fun rows(list: Int) = user.find<RecyclerView>(list)?.adapter?.itemCount ?: 0

    @Test
    fun `E1 my payment methods say there is none while only cash is held by the server`() {
        openFromMenu(R.id.niPayments)

        user.waitForText(user.app.getString(R.string.payments_empty))
        // The empty message alone is not enough: the adapter must also hold no row, not even one
        // for the cash the server keeps.
        assertEquals(0, rows(R.id.listPayments))
    }

    /**
     * Payment method codes the backend holds for cus-1, in the backend's order. E2 expects exactly
     * listOf("CASH") here.
     */
    private fun methods() = user.backend.state.where("paymentMethods", "customerId", "cus-1").map { it["paymentMethodCode"].asString }

    /** Ana's card as the payment service holds it once added (Spain's PSD2 flow). */
    private fun holdCard() = user.backend.state.put("paymentMethods", com.eltetix.backend.State.obj("customerId", "cus-1", "countryCode", "ES",
        "paymentMethodCode", "STRIPE-PSD2", "token", "tok_1", "details", com.eltetix.backend.State.obj("lastDigits", "4242")))

    /**
     * Resolved on each read from the app's resources, so the expected text follows the es-rES
     * qualifiers of the test device.
     */
    private val paymentError get() = user.app.getString(R.string.payment_default_message)

    @Test
    fun `E2 adding a card in Spain ends at Stripe, which answers unpaid here, and the payment error shows`() {
        openFromMenu(R.id.niPayments)
        user.tap(R.id.btnAddPayment)
        user.tap(R.id.dialogPaymentsButtonCard)
        user.follow()
        user.find<CardInputWidget>(R.id.ciwStripe)!!.apply {
            setCardNumber("4242424242424242")
            // The expiry year is always three years past the current one, so the card never reads
            // as expired whenever the test runs.
            setExpiryDate(12, Calendar.getInstance().get(Calendar.YEAR) + 3)
            setCvcCode("123")
        }
        user.type(R.id.etCardHolderName, "Ana López")
        user.tap(R.id.btnAddCard)

        user.waitForText(paymentError)
        // After the payment error, nothing new was stored: the backend still holds only cash for
        // cus-1.
        assertEquals(listOf("CASH"), methods())
    }

    @Test
    fun `E3 PayPal approved in Braintree's checkout, asked with the server's client token, is held by the server with its nonce and listed`() {
        openFromMenu(R.id.niPayments)
        user.tap(R.id.btnAddPayment)
        user.tap(R.id.dialogPaymentsButtonPaypal)
        user.follow()
        var checkout: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the
        // polling keeps the first started activity in checkout.
        user.waitFor("Braintree's checkout started") { checkout = shadowOf(user.app).nextStartedActivity; checkout != null }
        assertEquals(DropInActivity::class.java.name, checkout!!.component!!.className)
        // The drop-in request's authorization must equal the client token the backend issues for
        // cus-1. This shows the screen fetched it before opening the checkout.
        assertEquals("local_braintree_cus-1", checkout!!.getParcelableExtra<DropInRequest>(DropInRequest.EXTRA_CHECKOUT_REQUEST)!!.authorization)
        // Delivers RESULT_OK with the built result to the current screen, as if the checkout
        // activity had finished.
        shadowOf(user.screen).receiveResult(checkout, Activity.RESULT_OK, paypalApproved())

        user.waitForText("PAYPAL")
        // single fails on zero or on two BRAINTREE-CUSTOMER methods, so exactly one PayPal record
        // must have been stored.
        val paypal = user.backend.state.where("paymentMethods", "customerId", "cus-1").single { it["paymentMethodCode"].asString == "BRAINTREE-CUSTOMER" }
        assertEquals("paypal-nonce-1", paypal["token"].asString)
    }

    /** On a device the checkout hands back the PayPal account Ana approved, parcelled as Braintree writes its result. */
    private fun paypalApproved(): Intent {
        // Builds the nonce from a JSON body shaped like the payment API's PayPal response,
        // carrying the nonce string that E3 later expects in the stored token.
        val nonce = PayPalAccountNonce.fromJson("""{"paypalAccounts":[{"nonce":"paypal-nonce-1","description":"PayPal","details":{"email":"ana@example.com","payerInfo":{}}}]}""")
        val result = Parcel.obtain().run {
            // Writes type ordinal, nonce, then device data in the order the existing comment says
            // Braintree writes them. setDataPosition(0) rewinds so CREATOR reads from the start;
            // any other order would misread the parcel.
            writeInt(PaymentMethodType.PAYPAL.ordinal)
            writeParcelable(nonce, 0)
            writeString("{\"correlation_id\":\"device-1\"}")
            setDataPosition(0)
            DropInResult.CREATOR.createFromParcel(this)
        }
        // The result goes under DropInResult's own extra key.
        return Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, result)
    }

    @Test
    fun `E3 PayPal's checkout, open while the screen was made anew (turned), is opened once and its approval held`() {
        openFromMenu(R.id.niPayments)
        user.tap(R.id.btnAddPayment)
        user.tap(R.id.dialogPaymentsButtonPaypal)
        user.follow()
        var checkout: Intent? = null
        user.waitFor("Braintree's checkout started") { checkout = shadowOf(user.app).nextStartedActivity; checkout != null }
        // recreate destroys and rebuilds the payments screen, as a rotation does, while the
        // checkout is still outstanding.
        user.screen.recreate()
        user.idle()
        // The checkout's answer comes back to the screen as it now is.
        shadowOf(user.screen).receiveResult(checkout, Activity.RESULT_OK, paypalApproved())

        user.waitForText("PAYPAL")
        // After the first checkout intent was taken, the queue is empty, so the rebuilt screen
        // started no second checkout.
        assertEquals(null, shadowOf(user.app).nextStartedActivity)
    }

    /** Chooses cash in the add-method dialog of the open payment methods. */
    private fun chooseCash() {
        user.tap(R.id.btnAddPayment)
        user.tap(R.id.dialogPaymentsButtonCash)
        user.follow()
        // Closes the cash screen to return to the payment methods list.
        user.tap(R.id.btnCloseCash)
    }

    @Test
    fun `E4 choosing cash lists it once among my payment methods`() {
        openFromMenu(R.id.niPayments)
        chooseCash()

        user.waitFor("cash listed") { rows(R.id.listPayments) > 0 }
        // Idles after the first row appears, so a duplicate insert from a second load would land
        // before the exact count of one is checked.
        user.idle()
        assertEquals(1, rows(R.id.listPayments))
    }

    /** Swipes the first row of [list] to the left as a finger does, and lets the row's animation end. */
    private fun swipeFirstRowLeft(list: Int) {
        user.waitFor("a row of the list") { user.find<RecyclerView>(list)?.getChildAt(0) != null }
        val rows = user.find<RecyclerView>(list)!!
        // Vertical centre of the first row, in the list's own coordinates, which
        // dispatchTouchEvent expects.
        val y = rows.getChildAt(0).let { it.top + it.height / 2f }
        val start = SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // x = width × (0.9 − 0.08 × step): step 0 is at 0.9 of the width and step 10 at 0.1,
            // so the finger drags 80% of the width leftward. The 11 events are 100 ms apart,
            // spanning one second. Each event is recycled after dispatch.
            MotionEvent.obtain(start, start + step * 100L, action, rows.width * (0.9f - 0.08f * step), y, 0).also { rows.dispatchTouchEvent(it) }.recycle()
        }
        // Advances the main looper's clock by two seconds so the row's delayed animation runs to
        // its end. idle then drains what that scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        user.idle()
    }

    @Test
    fun `E5 swiping my card away and confirming removes that card at the server, and PayPal stays`() {
        // The server holds PayPal before the card, and cash is chosen here, so the list (card, cash, PayPal) is not the server's order.
        user.backend.state.put("paymentMethods", com.eltetix.backend.State.obj("customerId", "cus-1", "countryCode", "ES",
            "paymentMethodCode", "BRAINTREE-CUSTOMER", "token", "paypal-nonce-1", "details", com.eltetix.backend.State.obj("email", "ana@example.com")))
        // Stored after PayPal, so the backend holds PayPal first, as the comment above relies on.
        holdCard()
        openFromMenu(R.id.niPayments)
        chooseCash()
        user.waitFor("card, cash and PayPal listed") { rows(R.id.listPayments) == 3 }
        // The first row is the card, by the list order described above.
        swipeFirstRowLeft(R.id.listPayments)
        user.tap(R.id.deleteBtnPayment)

        user.waitFor("the card removed") { "STRIPE-PSD2" !in methods() }
        // PayPal is still held, so the delete reached only the swiped row.
        assertTrue("BRAINTREE-CUSTOMER" in methods())
        user.waitFor("cash and PayPal listed") { rows(R.id.listPayments) == 2 }
        assertTrue(user.sees("PAYPAL"))
        // The R.string.paidCardTtile text is no longer on screen, so the card left the list as
        // well as the server.
        assertTrue(!user.sees(user.app.getString(R.string.paidCardTtile)))
    }

    /** Ana, holding a card, opens the wallet, picks the first pack (50 €), chooses her card and taps "recharge". */
    private fun rechargeFirstPackWithCard() {
        // The card is seeded before sign-in so the wallet's method picker can list it.
        holdCard()
        openFromMenu(R.id.niJeffCard)
        user.tap(R.id.cardRecharge)
        user.tap(R.id.cell_pay_method)
        user.follow()
        user.tap(R.id.viewForeground)
        user.tap(R.id.btnRecharge)
    }

    @Test
    fun `E6 a card refused in euros is offered the pack's price converted to dollars`() {
        // Set before the flow, so the backend refuses the card's charge with this code when the
        // recharge is attempted.
        user.backend.state.cardRefusal = "CURRENCY_NOT_SUPPORTED"
        rechargeFirstPackWithCard()

        // `== true` turns a missing view or text into false, so the wait keeps polling instead of
        // throwing.
        user.waitFor("the converted price") { user.find<TextView>(R.id.tvInfoTotalValue)?.text?.contains("56.50") == true }
    }

    @Test
    fun `E6 the dollar offer, open while the wallet was made anew (turned), still shows the converted price`() {
        user.backend.state.cardRefusal = "CURRENCY_NOT_SUPPORTED"
        rechargeFirstPackWithCard()
        user.waitFor("the converted price") { user.find<TextView>(R.id.tvInfoTotalValue)?.text?.contains("56.50") == true }
        // Rebuilds the wallet screen while the dollar offer is showing.
        user.screen.recreate()
        user.idle()

        user.waitFor("the converted price again") { user.find<TextView>(R.id.tvInfoTotalValue)?.text?.contains("56.50") == true }
    }

    @Test
    fun `E7 the wallet shows the card's balance`() {
        openFromMenu(R.id.niJeffCard)

        // The balance is written with a decimal comma, as es-ES formats numbers.
        user.waitFor("the balance") { user.find<TextView>(R.id.textBalanceJeffcard)?.text?.contains("60,00") == true }
    }

    @Test
    fun `E8 topping up the wallet with my card asks Stripe to confirm the pack's payment, which stays unpaid`() {
        rechargeFirstPackWithCard()

        // singleOrNull is null for zero or several intents, so the wait passes only when exactly
        // one intent of 50.0 exists for cus-1.
        user.waitFor("the payment intent") { user.backend.state.where("paymentIntents", "customerId", "cus-1").singleOrNull()?.get("amount")?.asDouble == 50.0 }
        user.idle()
        // The intent is left unconfirmed, so the wallet's balance must stay at its seeded value. A
        // delta of 0.0 asks for an exact match.
        assertEquals(60.0, user.backend.state.find("jeffcards", "customerId", "cus-1")["balance"].asDouble, 0.0)
    }

    @Test
    fun `E9 the wallet's transactions tab lists the card's transactions`() {
        openFromMenu(R.id.niJeffCard)
        user.tapText(user.app.getString(R.string.jeffCard_transactionsText))

        user.waitForText("+60,00")
    }

    private fun walletCoupons() = user.backend.state.where("walletCoupons", "customerId", "cus-1")

    /** The seeded FIVEOFF coupon (5 € off) in Ana's coupon wallet. */
    private fun holdCoupon() = user.backend.state.put("walletCoupons", com.eltetix.backend.State.obj("customerId", "cus-1", "couponId", "cou-2",
        "countryCode", "ES", "currentUsages", 0, "maxUsages", 1, "couponStatus", "REGISTERED", "active", true,
        "creationDate", "2026-12-01T10:00:00Z", "lastModificationDate", "2026-12-01T10:00:00Z"))

    private fun openCouponWallet() {
        holdCoupon()
        openFromMenu(R.id.niCoupons)
    }

    @Test
    fun `E10 my coupon wallet lists my coupons`() {
        openCouponWallet()

        user.waitForText("FIVEOFF")
        assertEquals(1, rows(R.id.listCoupons))
    }

    @Test
    fun `E11 a coupon code is redeemed into the wallet, and an unknown one is refused`() {
        openFromMenu(R.id.niCoupons)
        user.tap(R.id.btnAddCupon)
        user.follow()
        user.type(R.id.couponCodeEditText, "NOSUCHCODE")
        user.tap(R.id.btnAddCupon)
        // An error set on the code field is the screen's refusal.
        user.waitFor("the code refused") { user.find<EditText>(R.id.couponCodeEditText)?.error != null }
        // The refused code added nothing to the wallet.
        assertTrue(user.backend.state.where("walletCoupons", "customerId", "cus-1").isEmpty())

        user.type(R.id.couponCodeEditText, "WELCOME10")
        user.tap(R.id.btnAddCupon)

        // The same field and button now redeem a known code into the backend.
        user.waitFor("the coupon in the wallet") { user.backend.state.where("walletCoupons", "customerId", "cus-1").isNotEmpty() }
    }

    @Test
    fun `E12 deleting a coupon in edit mode takes it out of my wallet`() {
        openCouponWallet()
        // Edit mode reveals the delete icon that the next tap uses. deleteBtnCoupon then confirms
        // the removal.
        user.tapText(user.app.getString(R.string.edit))
        user.tap(R.id.icDelete)
        user.tap(R.id.deleteBtnCoupon)

        user.waitFor("the coupon removed") { walletCoupons().isEmpty() }
    }

    @Test
    fun `E13 a coupon chosen at checkout is priced into the order as its discount`() {
        holdCoupon()
        user.signInWithoutAuthorizations()
        user.tapText(user.app.getString(R.string.jeffHome_laundryMessage_text))
        user.follow()
        user.tap(R.id.ibOnboardingClose)
        // Closing the onboarding starts the shop; follow(40) keeps following until it is reached.
        user.follow(40)
        user.waitFor("the shop") { user.find<android.view.View>(R.id.ivProductAdd) != null }
        // A dialog shown over the shop, if any, would cover the product buttons.
        user.dialog()?.dismiss()
        user.tap(R.id.ivProductAdd)
        user.tap(R.id.ivProductAdd)
        user.tap(R.id.btnSummaryProceed)
        user.follow()
        // The second proceed is tapped only once a pickup date is filled in on the checkout.
        user.waitFor("pickup slot") { user.find<TextView>(R.id.tvCheckoutPickupDate)?.text?.isNotEmpty() == true }
        user.tap(R.id.btnSummaryProceed)
        user.tap(R.id.cell_coupon_method_noselected)
        user.follow()
        user.tap(R.id.cardCoupon)

        // Label and amount, the amount with a no-break space before the euro sign as Spanish
        // formatting gives.
        val discount = setOf(user.app.getString(R.string.discount), "-5,00\u00a0€")
        // windowed(2) pairs each text with the next, and comparing as sets ignores which comes
        // first. The label and amount must therefore be adjacent on screen.
        user.waitFor("the order's 5 € discount") { user.texts().windowed(2).any { it.toSet() == discount } }
    }

    @Test
    fun `E14 my referral code is shown to share`() {
        openFromMenu(R.id.niReferral)

        user.waitForText("ANACUS1")
    }

    @Test
    fun `I1 help lists its topics`() {
        openFromMenu(R.id.niHelp)

        user.waitFor("the help topics") { rows(R.id.rvHelpCategories) > 0 }
    }

    @Test
    fun `I5 my incidences list the customer's tickets`() {
        // The ticket belongs to cus-1 through incidenceCustomer's id, which is how the list should
        // pick it up.
        user.backend.state.put("incidences", com.eltetix.backend.State.obj("subject", "Pedido tarde", "description", "Llega tarde", "issueType", "delay",
            "status", "OPEN", "creationDate", "2026-12-01T10:00:00Z", "lastModificationDate", "2026-12-01T10:00:00Z", "countryCode", "ES",
            "incidenceCustomer", com.eltetix.backend.State.obj("id", "cus-1", "email", "ana@example.com", "name", "Ana")))
        openFromMenu(R.id.niHelp)
        // Row 1 of the help topics opens the customer's incidences.
        user.tapRow(R.id.rvHelpCategories, 1)
        user.follow()

        user.waitFor("the ticket listed") { rows(R.id.rv) > 0 }
    }

    /** A returning laundry customer signs in and opens her orders from the profile menu; the laundry checks on the way put her address's hub in the session. */
    private fun openOrdersAsLaundryCustomer() {
        // Marking the laundry introduction as seen keeps it from covering the screens that follow.
        user.onboardingSeen("LAUNDRY_ONBOARDING_SEEN")
        openFromMenu(R.id.niOrders)
    }

    /** From her orders, back to the profile menu and into help's second screen (ask for help). */
    private fun openHelpTopics() {
        // Back from the orders screen to the profile menu.
        user.back()
        user.tap(R.id.niHelp)
        user.follow()
        user.tapRow(R.id.rvHelpCategories, 0)
    }

    /** Writes [text] as a ticket and sends it; once the code's confirmation shows, returns the ticket's [fields] as the backend stand-in keeps them. */
    private fun sendTicket(text: String, vararg fields: String): List<String> {
        user.type(R.id.etCreateIncidenceBody, text)
        user.tap(R.id.btnCreateIncidence)
        // Waits for the confirmation first, then for the record, since the screen may show it
        // before the backend write is visible.
        user.waitForText(user.app.getString(R.string.help_ask_details_confirm_title))
        user.waitFor("the ticket in the backend") { user.backend.state.where("incidences", "description", text).isNotEmpty() }
        // single() requires the description to be unique, so each test sends its own text.
        val ticket = user.backend.state.where("incidences", "description", text).single()
        // Values come back as strings in the order [fields] were asked, which the callers'
        // expected lists rely on.
        return fields.map { ticket[it].asString }
    }

    @Test
    fun `I2 help about an order sends a ticket of the chosen kind that carries the order`() {
        openOrdersAsLaundryCustomer()
        user.tapRow(R.id.rvOrderHistory, 0)
        user.follow()
        user.tap(R.id.btnHelp)
        user.follow()
        user.tapRow(R.id.rvHelpCategories, 0)

        // The ticket carries the order code and the customer's hub. Its subject is the chosen kind
        // prefixed with "[android]".
        assertEquals(listOf("ORD0001", "hub-mad-laundry", "[android] Delay"),
            sendTicket("La bolsa llegó con retraso", "orderCode", "providerId", "subject"))
    }

    @Test
    fun `I3 a general feedback ticket reaches support with the customer's hub and text`() {
        openOrdersAsLaundryCustomer()
        openHelpTopics()
        user.tapRow(R.id.rvHelpCategories, 1)

        assertEquals(listOf("hub-mad-laundry", "[android] General Feedback", "ana@example.com"),
            sendTicket("Me encanta la app, gracias", "providerId", "subject", "customerEmail"))
    }

    @Test
    fun `I4 call support dials the phone of the customer's hub`() {
        openOrdersAsLaundryCustomer()
        openHelpTopics()
        // Row 4 of help's second screen is the contact option.
        user.tapRow(R.id.rvHelpCategories, 4)
        user.follow()
        // Waits for the listener, since a tap on a button with none does nothing.
        user.waitFor("the call button") { user.find<android.view.View>(R.id.buttonCall)?.hasOnClickListeners() == true }
        user.tap(R.id.buttonCall)

        val started = shadowOf(user.app)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity can take it
        // next.
        user.waitFor("the dialer") { started.peekNextStartedActivity() != null }
        val dial = started.nextStartedActivity
        // Comparing a pair checks the dial action and the tel: URI in one assertion.
        assertEquals(android.content.Intent.ACTION_DIAL to "tel:+34910000001", dial.action to dial.dataString)
    }

    @Test
    fun `I4 a customer without orders opens contact us and is offered to write to support`() {
        // Taking out the only order leaves the customer with no orders.
        user.backend.state.remove("orders", "ord-1")
        openFromMenu(R.id.niHelp)
        user.tapRow(R.id.rvHelpCategories, 0)
        // The first tap replaces the topics with help's second screen in the same list. Row 4
        // there is contact.
        user.tapRow(R.id.rvHelpCategories, 4)
        user.follow()
        user.waitFor("the e-mail button") { user.find<android.view.View>(R.id.buttonSendMail)?.hasOnClickListeners() == true }
        user.tap(R.id.buttonSendMail)

        // Writing to support lands on the ticket form, whose body field must be shown.
        user.shown(R.id.etCreateIncidenceBody)
    }
}
