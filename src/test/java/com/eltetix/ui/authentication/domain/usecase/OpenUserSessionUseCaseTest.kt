/*
 * Calls OpenUserSessionUseCase with a repository whose updateCustomer always returns a Left, in a
 * Koin graph holding only a context container. It checks that the SESSION_OPENED flag is not left
 * true in prefs and that the caller gets that same Left back. The repository's other two methods
 * throw, so the test fails if the use case calls either of them.
 */
package com.eltetix.ui.authentication.domain.usecase

import android.app.Application
import arrow.core.Either
import androidx.test.core.app.ApplicationProvider
import com.eltetix.ui.authentication.domain.model.NewUserInfo
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.repository.CustomerRepository
import com.eltetix.zzz.framework.util.ContextContainer
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.session.data.prefs.PrefsManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job B4/B3's last step: opening the session of the customer just signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenUserSessionUseCaseTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aCustomerThatCouldNotBeSavedGetsNoOpenSessionAndTheCallerGetsTheFailure() {
        // Any context left by an earlier test is stopped first, because starting a second one
        // would throw; tearDown stops this one.
        stopKoin()
        startKoin { modules(module { single { ContextContainer(app) } }) }
        val failure = IllegalStateException("not saved")
        val repository = object : CustomerRepository {
            override suspend fun findCustomerById(customerId: String) = throw UnsupportedOperationException()
            override suspend fun createNewCustomer(
                newUserInfo: NewUserInfo,
                phoneVerificationMethod: PhoneVerificationMethod,
                localeTag: LocaleTag,
                countryCode: String
            ) = throw UnsupportedOperationException()
            // Every save attempt fails with the same exception instance, so the result can be
            // matched against it.
            override suspend fun updateCustomer(customer: Customer, updateRemote: Boolean) = Either.left(failure)
        }

        // runBlocking waits for the suspending invoke to finish on the test thread.
        val result: Any = runBlocking {
            OpenUserSessionUseCase(repository)(Customer("c-1", "c-1@mail.test", true, "Ana", "Ruiz", null, "es", "ES", null, null))
        }

        // The default is false, so a missing key also passes; the check only rules out a stored
        // true.
        assertFalse(PrefsManager.getInstance(app).prefs.getBoolean("SESSION_OPENED", false))
        // Either equality compares the wrapped values, and here that is the same exception object.
        assertTrue(result == Either.left(failure))
    }
}
