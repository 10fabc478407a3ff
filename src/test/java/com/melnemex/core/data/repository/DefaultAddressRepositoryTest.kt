/*
 * Builds DefaultAddressRepository over a real Retrofit CustomerService whose OkHttp client stays
 * in process: an interceptor records each request and answers 200 with the JSON in answer.
 * defaultAddress() waits on a latch until getDefaultAddress calls back. setUp launches the session
 * and stores a country and a customer in SessionPrefs, and the tests expect these to appear as the
 * countryCode query parameter and as the customer id in the path. The tests pin the choice order:
 * an address flagged default, else one flagged defaultPickup, else null.
 */
package com.melnemex.core.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.services.CustomerService
import com.melnemex.core.session.AppCoreSession
import com.melnemex.core.session.data.prefs.SessionPrefs
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Job "list my saved addresses": which stored address the app takes as the customer's default.
 * The customer service answers from an interceptor on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultAddressRepositoryTest {

    /**
     * Requests in the order they were sent; JUnit creates a new test instance per test, so each
     * test starts with an empty list and single() holds for one lookup.
     */
    private val requests = mutableListOf<Request>()
    /**
     * The interceptor reads this when each request runs, so reassigning it between lookups changes
     * the next answer.
     */
    private var answer = ""

    private fun repository(): DefaultAddressRepository {
        // The interceptor builds its response without calling chain.proceed, so nothing is sent to
        // the base URL.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            okhttp3.Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // Callbacks run on the calling thread instead of being posted, so the latch is released
        // without idling any looper.
        val service = Retrofit.Builder()
            .baseUrl("http://127.0.0.1/customer-service/v1/")
            .client(client)
            .callbackExecutor { it.run() }
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CustomerService::class.java)
        return DefaultAddressRepository(service, ExceptionMessageHelper(ApplicationProvider.getApplicationContext()))
    }

    private fun defaultAddress(): Address? {
        val latch = CountDownLatch(1)
        var result: Address? = null
        // Each lookup builds a fresh repository and client, so nothing is shared between lookups
        // except requests and answer.
        repository().getDefaultAddress { result = it; latch.countDown() }
        latch.await(10, TimeUnit.SECONDS)
        return result
    }

    @Before
    fun logIn() {
        AppCoreSession.launch(ApplicationProvider.getApplicationContext())
        // Customer "c9" and country "ES" are the values the first test expects in the request path
        // and the countryCode parameter.
        SessionPrefs.countryCode = "ES"
        SessionPrefs.user = Customer("c9", "ana@example.com", true, "Ana", "Ruiz", null, "es", "ES", null, null)
    }

    @Test
    fun `the address marked default wins over the default pickup one`() {
        answer = """{"_embedded":{"addresses":[
            {"id":"a1","address":"Side St","addressNumber":"2","defaultPickup":true},
            {"id":"a2","address":"Main St","addressNumber":"5","cityName":"Madrid","default":true}
        ]}}"""

        val address = defaultAddress()

        assertEquals("a2", address?.id)
        // toString is expected to join street, number and city with ", ".
        assertEquals("Main St, 5, Madrid", address.toString())
        assertEquals("/customer-service/v1/customers/c9/addresses", requests.single().url.encodedPath)
        assertEquals("ES", requests.single().url.queryParameter("countryCode"))
    }

    @Test
    fun `without a default the default pickup address is taken, else none`() {
        // a1 carries no flag and a3 only defaultPickup, so a3 is expected as the fallback.
        answer = """{"_embedded":{"addresses":[{"id":"a1"},{"id":"a3","defaultPickup":true}]}}"""
        val pickup = defaultAddress()
        answer = """{"_embedded":{"addresses":[{"id":"a1"}]}}"""
        // With no flagged address at all, the lookup is expected to answer null.
        val none = defaultAddress()

        assertEquals("a3", pickup?.id)
        assertEquals(null, none)
    }
}
