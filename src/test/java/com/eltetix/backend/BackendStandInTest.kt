/*
 * Exercises sign-up, log-in, ordering and class booking through the app's Retrofit services
 * against a BackendServer on localhost. It uses the plain Application, so App's own start does not
 * run. setUp does some of that start by hand: it launches the session, sets the analytics context,
 * starts Koin with three bindings, and starts a server and a one-thread worker. tearDown undoes
 * it, ending with stopKoin. Every request goes through call, which runs the suspending block on
 * the worker while the test thread keeps idling the main looper.
 */
package com.eltetix.backend

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.api.BaseUrlSetting
import com.eltetix.data.network.io.requests.CheckoutPaymentRequestBody
import com.eltetix.data.network.io.requests.CheckoutPaymentRequestBody.VisitRequest
import com.eltetix.data.network.remote.OrderService
import com.eltetix.managers.JwtManager
import com.eltetix.ui.authentication.data.datasource.AuthenticationNetworkDatasource
import com.eltetix.ui.authentication.data.dto.request.CreateNewCustomerRequest
import com.eltetix.ui.authentication.data.network.AuthenticationApiService
import com.eltetix.ui.authentication.data.network.CustomerApiService
import com.eltetix.ui.authentication.data.service.JwtTokenStateHolder
import com.eltetix.ui.orderhistory.data.network.OrderApiService
import com.eltetix.zzz.framework.util.ContextContainer
import com.melnemex.core.analytics.AppCoreAnalytics
import com.melnemex.core.analytics.error.ErrorEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.network.fit.api.service.FitClassApiService
import com.melnemex.core.session.AppCoreSession
import com.melnemex.fit.data.datasource.FitClassNetworkDatasource
import java.time.LocalDate
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs B3/B4 (sign up, log in), F11/H1 (place an order, see it in the history) and L5/L7 (book a class, cancel it),
 * through the app's own Retrofit services against the backend stand-in, with the app's JWT refresh on the way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var worker: ExecutorService

    @Before
    fun setUp() {
        AppCoreSession.launch(app)
        AppCoreAnalytics.context = app
        // These three singles are the only Koin bindings, so resolving any other type from Koin
        // throws. startKoin also throws if a Koin context is already running, which is why
        // tearDown calls stopKoin.
        startKoin {
            modules(module {
                single { ContextContainer(app) }
                single { HttpLoggingInterceptor() }
                single<ErrorTrackerComponent> {
                    object : ErrorTrackerComponent {
                        /**
                         * Tracked errors are dropped, so an error the code under test reports does
                         * not by itself fail a test.
                         */
                        override fun <E : ErrorEvent> trackError(event: E) {}
                    }
                }
            })
        }
        server = BackendServer.startLocal()
        // One thread runs the calls one at a time, in the order the test makes them.
        worker = Executors.newSingleThreadExecutor()
    }

    @After
    fun tearDown() {
        // JwtManager is cleared first so a token from this test does not reach the next.
        // shutdownNow then interrupts any call still running before the server stops.
        JwtManager.clear()
        worker.shutdownNow()
        server.stop()
        System.clearProperty(BaseUrlSetting.PROPERTY)
        stopKoin()
    }

    @Test
    fun signUpThenLogIn() {
        val customers = ApiService.getService(CustomerApiService::class.java)
        val created = call {
            customers.createNewCustomer(
                CreateNewCustomerRequest("Bob", "Ruiz", "+34600999888", "SMS", "bob@example.com", "pw-12345", "es", "ES")
            )
        }
        val auth = AuthenticationNetworkDatasource(ApiService.getService(AuthenticationApiService::class.java))

        // A wrong password comes back as a Left value, not an exception. On the right password,
        // orNull()!! fails the test unless log-in succeeded.
        assertTrue(call { auth.getEmailPasswordToken("bob@example.com", "wrong-password") }.isLeft())
        JwtTokenStateHolder.setToken(call { auth.getEmailPasswordToken("bob@example.com", "pw-12345") }.orNull()!!)

        // getTokenPayload decodes the token set just above; its id must equal the id
        // createNewCustomer returned.
        val payload = JwtTokenStateHolder.getTokenPayload().orNull()!!
        assertEquals(created.id, payload.id)
        assertEquals("bob@example.com", payload.email)
        // the first call after log-in refreshes the token (12 h rule) and reads the stored customer
        assertEquals("Ruiz", call { customers.findByCustomerId(created.id) }.lastName)
        assertFalse(JwtManager.isTokenExpired())
    }

    @Test
    fun orderPlacedThenListed() {
        logIn("ana@example.com", "secret123")
        // Monday, with delivery on Wednesday: both days the hub works, whatever day the test runs.
        val pickup = LocalDate.now().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY))
        // TemporalAdjusters.next skips the current day. On a Monday it gives the next week's
        // Monday, on a Sunday the next day, so pickup is 1 to 7 days ahead and delivery, 2 days
        // later, is a Wednesday.
        val order = CheckoutPaymentRequestBody(
            "cus-1", "Android", "CASH", null, "", null, "adr-1",
            contactDetails = null,
            visits = listOf(
                VisitRequest(pickup.toString(), "PICKUP", "09:00-11:00", "adr-1"),
                VisitRequest(pickup.plusDays(2).toString(), "DELIVERY", "18:00-20:00", "adr-1")
            ),
            products = listOf(hashMapOf<String, Any?>("code" to "ES-WASH-BAG", "quantity" to 2)),
            marketingCampaign = null, providerId = "hub-mad-laundry", paymentData = null, paymentType = "DEFERRED"
        )
        val orders = ApiService.getService(OrderService::class.java)

        // execute() blocks, and call keeps that on the worker thread. The Response body carries
        // the code of the new order.
        val placed = call { orders.paymentCheckout("b2c", "pickup-delivery", order).execute() }

        val history = call { ApiService.getService(OrderApiService::class.java).getOrderHistoryForUserId("cus-1", 0, 20) }
        // Only CREATED orders are kept, and the next assertion requires that they are exactly the
        // order just placed.
        val listed = history.orders._embedded.content!!.filter { it.orderStatus.code == "CREATED" }
        assertEquals(listOf(placed.body()!!.code), listed.map { it.code })
        assertEquals(32.99, listed[0].totalPrice.toDouble(), 0.001) // 2 x 15.00 + 2.99 pickup and delivery
    }

    @Test
    fun classBookedThenCancelled() {
        logIn("ana@example.com", "secret123")
        val classes = FitClassNetworkDatasource(ApiService.getService(FitClassApiService::class.java))
        // Tomorrow in ISO yyyy-MM-dd form, which is what LocalDate.toString gives.
        val day = LocalDate.now().plusDays(1).toString()
        // Re-reads the list on every use. first throws NoSuchElementException if fc-1 is not in
        // it.
        fun spotsLeft() = call { classes.getClassesList("hub-mad-fit", day) }.orNull()!!.first { it.id == "fc-1" }.remainingSpots

        // Spots go from 2 to 1 after booking. A second booking of the same class by the same user
        // is a Left, and cancelling brings the count back to 2.
        assertEquals(2, spotsLeft())
        val booking = call { classes.takeFitClass("fc-1", false) }.orNull()!!
        assertEquals(1, spotsLeft())
        assertTrue(call { classes.takeFitClass("fc-1", false) }.isLeft())

        assertTrue(call { classes.cancelFitClass(booking.id) }.orNull()!!.hasCanceled)
        assertEquals(2, spotsLeft())
    }

    /**
     * Used by the order and class tests. orNull()!! fails the test when the credentials are
     * refused.
     */
    private fun logIn(email: String, password: String) {
        val auth = AuthenticationNetworkDatasource(ApiService.getService(AuthenticationApiService::class.java))
        JwtTokenStateHolder.setToken(call { auth.getEmailPasswordToken(email, password) }.orNull()!!)
    }

    /** Runs a call off the main thread while the main looper delivers Retrofit callbacks (the JWT refresh uses one). */
    private fun <T> call(block: suspend () -> T): T {
        // runBlocking blocks only the worker, so the test thread stays free to idle the main
        // looper. Under Robolectric's paused looper a callback posted there would otherwise never
        // run, and the call would never finish.
        val result = worker.submit(Callable { runBlocking { block() } })
        // Polls every 5 ms with no time limit, so a call that never completes hangs the test.
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // get rethrows a failure of the block wrapped in an ExecutionException.
        return result.get()
    }
}
