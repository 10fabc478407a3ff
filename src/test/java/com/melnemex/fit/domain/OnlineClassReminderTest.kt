/*
 * Checks that IsOnlineReminderAvailableUseCase combines the stored subscription status with the
 * link for the selected gym, using a real status repository backed by SharedPreferences, a
 * provider session holding one gym, and an in-memory remote config. The status writes, the "used"
 * flag and each availability check all go through the same repository instance, so each step in
 * the test sees what the earlier steps stored. The assertions rely on this order: status first,
 * then the flag.
 */
package com.melnemex.fit.domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.melnemex.core.data.datasource.firebase.FitRemoteConfigDatasource
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.fit.FitUserStatus
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.network.fit.api.service.FitClassApiService
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.data.datasource.FitUserStatusLocalDatasource
import com.melnemex.fit.data.datasource.FitUserStatusNetworkDatasource
import com.melnemex.fit.data.repository.DefaultUserStatusRepository
import com.melnemex.fit.domain.usecase.GetOnlineClassesLinkUseCase
import com.melnemex.fit.domain.usecase.IsOnlineReminderAvailableUseCase
import com.melnemex.fit.domain.usecase.SetOnlineReminderAvailableUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The online-class reminder of the gym screen (jobs L3, L5): offered to a free-class user whose gym
 * has an online link, and only until it has been used.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineClassReminderTest {

    /**
     * One private preferences file backs both the local status store and the provider session.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("fit-reminder-test", Context.MODE_PRIVATE)

    // Never called: the status is read from the local store.
    private val unusedApi = Proxy.newProxyInstance(
        FitClassApiService::class.java.classLoader, arrayOf(FitClassApiService::class.java)
    ) { _, _, _ -> throw IllegalStateException("no network in this test") } as FitClassApiService

    /**
     * The network datasource gets the throwing proxy, so any call to the network ends the test
     * with "no network in this test" instead of passing silently.
     */
    private val repository = DefaultUserStatusRepository(
        FitUserStatusNetworkDatasource(unusedApi),
        FitUserStatusLocalDatasource(prefs),
    )

    /**
     * The stored gym has id "p1", which matches the statuses written in the test, and code "GYM1",
     * which is one of the keys that links returns.
     */
    private val providerSession = FitProviderLocalDatasource(prefs).apply {
        setSelectedProvider(
            FullProvider(
                id = "p1", latitude = 40.4, longitude = -3.7, deliveryMaxDistance = 0, countryCode = "ES",
                countryName = "Spain", address = "Calle 1", addressNumber = "1", name = "Gym", code = "GYM1",
            )
        )
    }

    /**
     * Attendant availability is always Right(true), and the link list pairs gym codes with URLs,
     * with one entry for another gym and one for GYM1.
     */
    private val links = object : FitRemoteConfigDatasource {
        override suspend fun getFitAttendantsAvailability(): Either<Throwable, Boolean> = Either.Right(true)
        override suspend fun getOnlineLinkValue(): Either<Throwable, List<Pair<String, String>>> =
            Either.Right(listOf("OTHER" to "https://other.example/live", "GYM1" to "https://gym.example/live"))
    }

    /**
     * isAvailable is called as a function, and each call reads the current status and the link
     * lookup again, so later calls see any changes to the repository.
     */
    private val isAvailable = IsOnlineReminderAvailableUseCase(repository, GetOnlineClassesLinkUseCase(providerSession, links))

    @Test
    fun `the reminder is offered to a free-class user of a gym with a link until it is used`() = runBlocking {
        // A subscribed user with provider "p1" gets no reminder, even though the gym has a link.
        repository.setUserStatus(FitUserStatus("p1", FitSubscriptionStatus.SUBSCRIBED))
        assertFalse(isAvailable())

        // Only the status changes, to HAS_FREE_CLASS, so both conditions now hold and the reminder
        // is offered.
        repository.setUserStatus(FitUserStatus("p1", FitSubscriptionStatus.HAS_FREE_CLASS))
        assertTrue(isAvailable())

        // Marking the reminder as used with true turns the offer off while the status stays
        // HAS_FREE_CLASS.
        SetOnlineReminderAvailableUseCase(repository).invoke(true)
        assertFalse(isAvailable())
    }
}
