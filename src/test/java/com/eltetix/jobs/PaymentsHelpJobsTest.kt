package com.eltetix.jobs

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.AppUser
import com.eltetix.ProcessPerTestRunner
import com.eltetix.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Jobs of groups E (payments, wallet, coupons, referral) and I (help), on a Spanish device, through the profile menu. */
@RunWith(ProcessPerTestRunner::class)
@Config(qualifiers = "es-rES")
class PaymentsHelpJobsTest {

    @get:Rule
    val user = AppUser()

    /** Signs Ana in and opens the profile menu's item [item]; her order awaiting authorization is taken out first, as its dialog would cover home. */
    private fun openFromMenu(item: Int) {
        user.signInWithoutAuthorizations()
        user.find<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navMainProfile
        user.idle()
        user.tap(item)
        user.follow()
    }

    private fun rows(list: Int) = user.find<RecyclerView>(list)?.adapter?.itemCount ?: 0

    @Test
    fun `E1 my payment methods say there is none while only cash is held by the server`() {
        openFromMenu(R.id.niPayments)

        user.waitForText(user.app.getString(R.string.payments_empty))
        assertEquals(0, rows(R.id.listPayments))
    }

    @Test
    fun `E4 choosing cash lists it once among my payment methods`() {
        openFromMenu(R.id.niPayments)
        user.tap(R.id.btnAddPayment)
        user.tap(R.id.dialogPaymentsButtonCash)
        user.follow()
        user.tap(R.id.btnCloseCash)

        user.waitFor("cash listed") { rows(R.id.listPayments) > 0 }
        user.idle()
        assertEquals(1, rows(R.id.listPayments))
    }

    @Test
    fun `E7 the wallet shows the card's balance`() {
        openFromMenu(R.id.niJeffCard)

        user.waitFor("the balance") { user.find<TextView>(R.id.textBalanceJeffcard)?.text?.contains("60,00") == true }
    }

    @Test
    fun `E11 a coupon code is redeemed into the wallet, and an unknown one is refused`() {
        openFromMenu(R.id.niCoupons)
        user.tap(R.id.btnAddCupon)
        user.follow()
        user.type(R.id.couponCodeEditText, "NOSUCHCODE")
        user.tap(R.id.btnAddCupon)
        user.waitFor("the code refused") { user.find<EditText>(R.id.couponCodeEditText)?.error != null }
        assertTrue(user.backend.state.where("walletCoupons", "customerId", "cus-1").isEmpty())

        user.type(R.id.couponCodeEditText, "WELCOME10")
        user.tap(R.id.btnAddCupon)

        user.waitFor("the coupon in the wallet") { user.backend.state.where("walletCoupons", "customerId", "cus-1").isNotEmpty() }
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
        user.backend.state.put("incidences", com.eltetix.backend.State.obj("subject", "Pedido tarde", "description", "Llega tarde", "issueType", "delay",
            "status", "OPEN", "creationDate", "2026-12-01T10:00:00Z", "lastModificationDate", "2026-12-01T10:00:00Z", "countryCode", "ES",
            "incidenceCustomer", com.eltetix.backend.State.obj("id", "cus-1", "email", "ana@example.com", "name", "Ana")))
        openFromMenu(R.id.niHelp)
        user.tapRow(R.id.rvHelpCategories, 1)
        user.follow()

        user.waitFor("the ticket listed") { rows(R.id.rv) > 0 }
    }

    /** A returning laundry customer signs in and opens her orders from the profile menu; the laundry checks on the way put her address's hub in the session. */
    private fun openOrdersAsLaundryCustomer() {
        user.app.getSharedPreferences("JeffUserOnboarding", 0).edit().putBoolean("LAUNDRY_ONBOARDING_SEEN", true).commit()
        openFromMenu(R.id.niOrders)
    }

    /** From her orders, back to the profile menu and into help's second screen (ask for help). */
    private fun openHelpTopics() {
        user.back()
        user.tap(R.id.niHelp)
        user.follow()
        user.tapRow(R.id.rvHelpCategories, 0)
    }

    /** Writes [text] as a ticket and sends it; once the code's confirmation shows, returns the ticket's [fields] as the backend stand-in keeps them. */
    private fun sendTicket(text: String, vararg fields: String): List<String> {
        user.type(R.id.etCreateIncidenceBody, text)
        user.tap(R.id.btnCreateIncidence)
        user.waitForText(user.app.getString(R.string.help_ask_details_confirm_title))
        user.waitFor("the ticket in the backend") { user.backend.state.where("incidences", "description", text).isNotEmpty() }
        val ticket = user.backend.state.where("incidences", "description", text).single()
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
        user.tapRow(R.id.rvHelpCategories, 4)
        user.follow()
        user.waitFor("the call button") { user.find<android.view.View>(R.id.buttonCall)?.hasOnClickListeners() == true }
        user.tap(R.id.buttonCall)

        val started = org.robolectric.Shadows.shadowOf(user.app)
        user.waitFor("the dialer") { started.peekNextStartedActivity() != null }
        val dial = started.nextStartedActivity
        assertEquals(android.content.Intent.ACTION_DIAL to "tel:+34910000001", dial.action to dial.dataString)
    }
}
