/*
 * Builds AddressViewModel with a hand-written AddressRepository that only records createAddress
 * callbacks, plus throwing proxies for every other collaborator, so any unexpected call fails the
 * test. setUp launches the core session, registers a ContextContainer in Koin and sets a customer;
 * tearDown logs out and stops Koin. The test completes the first create by hand with null and
 * expects ERROR on its LiveData. It then expects a second save to start in LOADING rather than
 * repeating that error.
 */
package com.eltetix.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.network.Resource
import com.eltetix.data.repositories.ProvidersRepository
import com.eltetix.managers.AccountManager
import com.eltetix.zzz.framework.util.ContextContainer
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.network.Resource as CoreResource
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.session.AppCoreSession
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
import java.lang.reflect.Proxy

/** Saving a new address: the result of each create reaches the screen that waits for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressViewModelTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Pending createAddress callbacks in call order; invoking one stands for the server answering
     * that create.
     */
    private val creates = mutableListOf<(Address?) -> Unit>()

    /**
     * Only createAddress does anything; every other member throws through error(), so the view
     * model reaching any of them fails the test.
     */
    private val repository = object : AddressRepository {
        override fun createAddress(customerId: String, address: Address, completionCallback: (Address?) -> Unit) {
            creates += completionCallback
        }
        override fun getCustomerAddresses(): LiveData<CoreResource<List<Address>>> = error("not expected")
        override fun getDefaultAddress(): LiveData<CoreResource<Address>> = error("not expected")
        override fun getDefaultAddress(completionCallback: (Address?) -> Unit) = error("not expected")
        override fun saveAddress(address: Address) = error("not expected")
        override fun updateAddress(customerId: String, address: Address, completionCallback: (Boolean) -> Unit) = error("not expected")
        override fun deleteAddress(addressId: String, completionCallback: (Boolean) -> Unit) = error("not expected")
        override fun setDefaultAddress(addressId: String, completionCallback: (Boolean) -> Unit) = error("not expected")
    }

    @Before
    fun setUp() {
        AppCoreSession.launch(app)
        startKoin { modules(module { single { ContextContainer(app) } }) }
        // AccountManager holds the customer globally, which is why tearDown logs out: it keeps the
        // customer from carrying into other tests.
        AccountManager.setCustomer(Customer("c-1", "c-1@mail.test", true, "Ana", "Ruiz", null, "es", "ES", null, null))
    }

    @After
    fun tearDown() {
        AccountManager.executeLogout(app, isJwtExpired = false)
        stopKoin()
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose every method throws an AssertionError
     * naming the method; T has to be an interface for Proxy to accept it.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T

    @Test
    fun `a failed create is reported as an error, and the next save waits instead of replaying it`() {
        // ProvidersRepository gets throwing proxies, and so does the third constructor argument,
        // so the save path must not touch either.
        val viewModel = AddressViewModel(repository, ProvidersRepository(unused(), unused(), unused()), unused())

        val first = viewModel.saveAddress(Address())
        // creates[0] is the first save's callback; passing null stands for a failed create.
        creates[0](null)
        assertEquals(Resource.Status.ERROR, first.value?.status)

        val second = viewModel.saveAddress(Address())
        // The second save's callback, creates[1], is never invoked, so LOADING shows this save
        // starts fresh instead of handing back the first one's ERROR.
        assertEquals(Resource.Status.LOADING, second.value?.status)
    }
}
