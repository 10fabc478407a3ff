/*
 * Switches PSD2 on through Koin, then runs JeffCardRechargeUseCase on a JeffcardRepository whose
 * API service is a dynamic proxy. Every method of that proxy returns the same fake Call, and the
 * Call answers enqueue by calling onResponse at once with a success carrying a secret. The use
 * case runs in GlobalScope.async and is joined with a five-second limit. The test then checks that
 * the secret reached the callback passed to the use case.
 */
package com.eltetix.ui.main.jeffcard

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.network.remote.JeffcardApiService
import com.eltetix.data.repositories.JeffcardRepository
import com.eltetix.data.repositories.ResponsePaymentIntentSecret
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.session.AppCoreSession
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Topping up the wallet with PSD2 (job E8): the first step hands the payment intent's secret to Stripe's confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JeffCardRechargeUseCaseTest {

    /** An interface answering every call with [answer]. */
    private inline fun <reified T> stand(crossinline answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method, args ?: emptyArray()) } as T

    @Before
    fun startPSD2() {
        AppCoreSession.launch(ApplicationProvider.getApplicationContext())
        // The two proxies return null for every call; value is set to true after construction, so
        // PSD2 counts as enabled.
        startKoin { modules(module { single { IsPSD2Enabled("ES", stand(), stand()).apply { value = true } } }) }
    }

    @After
    fun stopPSD2() = stopKoin()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `the first step hands the intent's secret on and returns`() {
        val intent = stand<Call<ResponsePaymentIntentSecret>> { method, args ->
            if (method.name == "enqueue") (args[0] as Callback<ResponsePaymentIntentSecret>).onResponse(stand(), Response.success(ResponsePaymentIntentSecret("pi_secret")))
            null
        }
        var secret: String? = null
        // The use case runs outside runBlocking, and the join below bounds the wait at five
        // seconds.
        val recharge = GlobalScope.async {
            // Whatever method the use case calls on the API service, it gets the same fake Call.
            JeffCardRechargeUseCase(JeffcardRepository(stand(), stand<JeffcardApiService> { _, _ -> intent }))(rechargePackId = "pack-1", paymentCode = "STRIPE_PSD2") { secret = it }
        }

        runBlocking { withTimeout(5_000) { recharge.join() } }
        // The secret is whatever the use case passed to its last lambda argument.
        assertEquals("pi_secret", secret)
    }
}
