/*
 * Checks that a product list whose request fails ends in an ERROR status. Each collaborator of the
 * repository is a proxy from stub, so the test decides every answer: the call hands an IO failure
 * to the callback it is given, and two collaborators fail the test if any of their methods is
 * called.
 */
package com.eltetix.data.repositories

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.eltetix.data.models.Product
import com.eltetix.data.network.Resource
import com.eltetix.data.network.io.responses.ResponseObjectProductsByProductTypeCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import java.io.IOException
import java.lang.reflect.Proxy

/** The shop's product list when the network cannot be reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsRepositoryTest {

    /**
     * Builds an object implementing interface T that sends every call, equals and toString
     * included, to answer with the proxy, the method's name and its arguments, which are null for
     * a method without parameters.
     */
    private inline fun <reified T> stub(noinline answer: (Any, String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answer(proxy, method.name, args)
        } as T

    @Suppress("UNCHECKED_CAST")
    @Test
    fun `a product list that cannot be fetched ends in an error`() {
        // Any method called on this call takes its first argument as the callback and fails it at
        // once, as an enqueue would, so it relies on being handed a callback first.
        val offline = stub<Call<ResponseObjectProductsByProductTypeCode>> { call, _, args ->
            (args!![0] as Callback<ResponseObjectProductsByProductTypeCode>).onFailure(
                call as Call<ResponseObjectProductsByProductTypeCode>, IOException("offline"))
        }
        val repository = ProductsRepository(
            stub { _, _, _ -> MutableLiveData<List<Product>>(emptyList()) },
            stub { _, name, _ -> throw AssertionError("not expected: $name") },
            stub { _, name, _ -> throw AssertionError("not expected: $name") },
            stub { _, _, _ -> offline }
        )

        val products = repository.productsByProductTypeCodeAndCountryCode("LAUNDRY", "ES", "HUB1")
        products.observeForever { }
        // Runs what was posted to the main looper, so the failure delivered there is in
        // products.value before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Resource.Status.ERROR, products.value?.status)
    }
}
