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
}
