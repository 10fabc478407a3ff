/*
 * Runs AccountManager and JwtManager against a local JDK HTTP server inside a Robolectric app,
 * with a Koin graph holding only a context container, a logging interceptor and an error tracker
 * that drops events. The server records every request URI. It answers customer-service paths with
 * customerJson and every other path with a one-entry subscription search built from
 * subscriptionStatus. The base-URL system property points the network layer at that server. Both
 * managers are singletons, so tearDown logs out to leave each test starting from a closed session.
 * The sync and subscription helpers wait on latches because their callbacks come back on other
 * threads.
 */
package com.eltetix.managers

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.network.api.BaseUrlSetting
import com.eltetix.ui.main.generic.BlockedUserActivity
import com.eltetix.zzz.framework.util.ContextContainer
import com.melnemex.core.analytics.error.ErrorEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.session.AppCoreSession
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Jobs A1 (routing by session state), A8 (blocked account), B8 (logout), B9 (token expiry) and the
 * laundry subscription gate: the session rules of AccountManager and JwtManager, and the customer
 * and subscription status asked of a local backend through the base-URL setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpServer
    /**
     * The server's handler thread appends here while the test thread reads, hence a copy-on-write
     * list.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Written by the test thread and read on the server's handler thread, so changes show in the
     * very next response.
     */
    @Volatile private var subscriptionStatus = "ACTIVE"
    /**
     * Each test that reaches customer-service sets this before the request is made.
     */
    @Volatile private var customerJson = ""

    @Before
    fun setUp() {
        AppCoreSession.launch(app)
        // Koin throws if a context is already running, so any context left by an earlier test is
        // stopped first.
        stopKoin()
        startKoin {
            modules(module {
                single { ContextContainer(app) }
                single { HttpLoggingInterceptor() }
                single<ErrorTrackerComponent> {
                    object : ErrorTrackerComponent {
                        override fun <E : ErrorEvent> trackError(event: E) {}
                    }
                }
            })
        }
        // Port 0 lets the OS pick a free port; it is read back from server.address when the base
        // URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            // Routing is by path prefix only: customer-service paths get customerJson, and
            // everything else, including the subscription search and the urgency file, gets the
            // subscription body.
            val body = (if (exchange.requestURI.path.startsWith("/customer-service/")) customerJson
                else """{"_embedded":{"subscriptions":[{"subscriptionStatus":"$subscriptionStatus"}]}}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count of the body, not its character count.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // This is set after start so the bound port is known; the network layer reads this
        // property to build its base URL.
        System.setProperty(BaseUrlSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        // Logging out here clears the session, customer and token kept in the singletons, so the
        // next test's check that the session is closed holds.
        AccountManager.executeLogout(app, isJwtExpired = false)
        System.clearProperty(BaseUrlSetting.PROPERTY)
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        server.stop(0)
        stopKoin()
    }

    private fun customer(id: String) =
        Customer(id, "$id@mail.test", true, "Ana", "Ruiz", null, "es", "ES", null, null)

    private fun jwtExpiringIn(millis: Long): String {
        // exp is in seconds since the epoch; for 30 days it is now/1000 + 2,592,000.
        val exp = (System.currentTimeMillis() + millis) / 1000
        // The payload is encoded as a JWT segment: URL-safe, no padding, no line breaks.
        val payload = Base64.encodeToString("""{"exp":$exp}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        // Only the payload's exp matters to the checks; the first and last segments are fixed
        // text.
        return "e30.$payload.sig"
    }

    private fun useToken(token: String, refreshedAgo: Long) {
        // Clearing first drops any token and refresh date left by an earlier step, so only the two
        // values set below apply.
        JwtManager.clear()
        JwtManager.token = token
        // refreshedAgo moves the last refresh into the past; for example, 13 hours puts it beyond
        // the 12-hour limit.
        JwtManager.lastTokenRefreshDate = System.currentTimeMillis() - refreshedAgo
    }

    @Test
    fun sessionOpensAtLoginAndLogoutClosesItAndForgetsTheCustomer() {
        assertTrue(AccountManager.isSessionClosed())
        AccountManager.setCustomer(customer("c-1"))
        // A stored customer alone is no open session: login forces it open.
        assertTrue(AccountManager.isSessionClosed())
        AccountManager.forceSessionOpened()
        assertFalse(AccountManager.isSessionClosed())
        // With the session open but no token yet, the customer does not count as logged in; the
        // token on the next line makes it count.
        assertFalse(AccountManager.isCustomerLogged())
        useToken(jwtExpiringIn(TimeUnit.DAYS.toMillis(30)), 0)
        assertTrue(AccountManager.isCustomerLogged())
        assertEquals("c-1", SessionPrefs.user?.id)

        // isJwtExpired = true is what leaves the JWT_LOGOUT flag set in the persistable prefs
        // checked below.
        AccountManager.executeLogout(app, isJwtExpired = true)

        assertTrue(AccountManager.isSessionClosed())
        assertFalse(AccountManager.isCustomerInitialized)
        assertNull(SessionPrefs.user)
        assertNull(JwtManager.token)
        assertTrue(PrefsManager.getInstance(app).prefsPersistable.getBoolean("JWT_LOGOUT", false))
    }

    @Test
    fun tokenCountsAsExpiredTwelveHoursAfterRefreshOrFourDaysBeforeExp() {
        useToken(jwtExpiringIn(TimeUnit.DAYS.toMillis(30)), TimeUnit.HOURS.toMillis(1))
        // Refreshed 1 hour ago with exp 30 days away: neither limit is reached.
        assertFalse(JwtManager.isTokenExpired())
        useToken(jwtExpiringIn(TimeUnit.DAYS.toMillis(30)), TimeUnit.HOURS.toMillis(13))
        assertTrue(JwtManager.isTokenExpired())
        useToken(jwtExpiringIn(TimeUnit.DAYS.toMillis(3)), 0)
        // An exp 3 days away falls inside the 4-day margin, even though the token was just
        // refreshed.
        assertTrue(JwtManager.isTokenExpired())
        JwtManager.clear()
        // With no token at all, the token counts as expired.
        assertTrue(JwtManager.isTokenExpired())
    }

    @Test
    fun subscriptionStatusIsActiveOnlyForAnActiveFirstSubscriptionAndIsStoredOnTheCustomer() {
        AccountManager.setCustomer(customer("c-7"))
        AccountManager.forceSessionOpened()
        useToken(jwtExpiringIn(TimeUnit.DAYS.toMillis(30)), 0)

        assertTrue(askSubscriptionStatus())
        assertTrue(AccountManager.customer.hasSubscription)
        assertTrue(SessionPrefs.user!!.hasSubscription)
        // The search asks by the stored customer's id, so the id c-7 from setCustomer appears in
        // the query.
        assertEquals(
            "/subscription-service/v1/api/subscriptions/search/findByCustomerIdAndActive?customerId=c-7&projection=basic",
            requests.last()
        )

        // The next response carries a non-active status, which gives false and is written back
        // onto the stored customer.
        subscriptionStatus = "CANCELLED"
        assertFalse(askSubscriptionStatus())
        assertFalse(SessionPrefs.user!!.hasSubscription)
    }

    @Test
    fun serverSyncStoresTheServersCustomerAndSendsADisabledOneToTheBlockedScreen() {
        AccountManager.setCustomer(customer("c-9"))
        AccountManager.forceSessionOpened()
        useToken(jwtExpiringIn(TimeUnit.DAYS.toMillis(30)), 0)

        customerJson = """{"id":"c-9","email":"c-9@mail.test","enabled":true,"name":"Eva"}"""
        // An enabled server customer makes the callback answer true and replaces the stored
        // customer, so the name now comes from the server.
        assertEquals(true, sync())
        assertEquals("Eva", SessionPrefs.user!!.name)
        // An enabled customer's sync goes on to the sign-up coupon urgency file.
        assertEquals(listOf("/customer-service/v1/api/customers/c-9?projection=full", "/UrgencyConfiguration.json"), requests.takeLast(2))
        assertNull(shadowOf(app).nextStartedActivity)

        customerJson = """{"id":"c-9","email":"c-9@mail.test","enabled":false,"name":"Eva"}"""
        // A disabled customer gets no callback within the helper's two seconds, so null comes
        // back; the blocked screen is started instead.
        assertNull(sync())
        assertEquals(BlockedUserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTokenRefreshAskedWhileOneIsInFlightCallsBackBothCallers() {
        useToken(jwtExpiringIn(TimeUnit.DAYS.toMillis(30)), 0)
        // The refresh may ask customer-service, so it is given valid JSON to answer with.
        customerJson = "{}"
        // A count of two means the await succeeds only if both callers are called back.
        val answered = CountDownLatch(2)
        JwtManager.refreshJwtToken { answered.countDown() }
        JwtManager.refreshJwtToken { answered.countDown() }
        assertTrue(answered.await(10, TimeUnit.SECONDS))
    }

    /** The callback's answer, or null when it is not called within two seconds. */
    private fun sync(): Boolean? {
        val latch = CountDownLatch(1)
        var result: Boolean? = null
        // The count is taken before the call so that the check below proves this sync reached the
        // server.
        val before = requests.size
        AccountManager.syncServerConfig {
            result = it
            latch.countDown()
        }
        // The await's result is ignored: a timeout is what leaves result null.
        latch.await(2, TimeUnit.SECONDS)
        // This shows that a null answer means the callback stayed silent, not that no request was
        // made.
        assertTrue(requests.size > before)
        return result
    }

    private fun askSubscriptionStatus(): Boolean {
        val latch = CountDownLatch(1)
        var result: Boolean? = null
        AccountManager.updateCustomerSubscriptionStatus {
            result = it
            latch.countDown()
        }
        // The count reaches zero only after result has been set, so result is non-null once the
        // await succeeds.
        assertTrue("no answer from the backend", latch.await(10, TimeUnit.SECONDS))
        return result!!
    }
}
