/*
 * Tests choosing a relax centre with the real RelaxSelectHubViewModel, wired to in-memory fakes.
 * The location repository returns two centres only for RELAX in ES; the timetable repository
 * returns one fixed day; the turn repository records its calls and answers 25; the session keeps
 * the selection in a field. Collaborators the job must not touch are reflection proxies that throw
 * on any call. viewModel() runs init and the country load and drains the main looper, so each test
 * starts with providers loaded. The tests then move the user and check the state, the session and
 * the turn calls.
 */
package com.melnemex.relax.ui.selecthub

import android.app.Application
import android.os.Looper
import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.core.domain.repository.ProviderTimetableRepository
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService
import com.melnemex.feature.RecordingTurnRepository
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.feature.selecthub.domain.usecase.GetProviderWaitingTime
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Choosing a relax centre on the map (jobs K2, J2): the nearest centre within reach is picked,
 * remembered for the next screens, and shown with its opening hours and waiting time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HubSelectionTest {

    /**
     * Both centres differ only in id and coordinates, so distance alone decides between them.
     */
    private val sol = provider("hub-sol", 40.4168, -3.7038)
    private val chamartin = provider("hub-chamartin", 40.4722, -3.6826)

    /**
     * The selection lives in a plain field, so tests read session.selected directly. An unset
     * selection gives Left(NoSuchElementException), not null.
     */
    private val session = object : ProviderUserSession {
        var selected: FullProvider? = null
        override fun setSelectedProvider(provider: FullProvider) { selected = provider }
        override fun getSelectedProvider(): Either<Throwable, FullProvider> =
            selected?.let { Either.Right(it) } ?: Either.Left(NoSuchElementException())
        override fun clearSelectedProvider() { selected = null }
    }
    /**
     * Its calls list is checked at the end, and its waiting time of 25 is expected back in the
     * view state.
     */
    private val turns = RecordingTurnRepository(waitingTime = 25)
    /**
     * Any provider id gets the same single weekly day, while the range query gives an empty list.
     * Only the weekly answer is expected in the state.
     */
    private val timetables = object : ProviderTimetableRepository {
        override suspend fun getTimetablesByWeek(providerId: String) =
            Either.Right(listOf(ProviderTimetable("2026-12-16", listOf("10:00-20:00"))))
        override suspend fun getTimetablesByRange(providerId: String, startDate: String, endDate: String) =
            Either.Right(emptyList<ProviderTimetable>())
    }
    private val locations = object : LocationRepository {
        // Any business type other than RELAX, or any country other than "ES", gives an empty list,
        // so a wrong query would show up as no providers at the first assertion.
        override suspend fun getCountryProviders(countryCode: String, businessType: BusinessType) =
            Either.Right(if (businessType == BusinessType.RELAX && countryCode == "ES") listOf(sol, chamartin) else emptyList())
    }
    private val tracker = object : AnalyticsTrackerComponent {
        // Events are dropped; the tests check no analytics.
        override fun <E : AnalyticsEvent> trackEvent(event: E) {}
    }

    /** Collaborators that this job never reaches. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * GetProviderWaitingTime and CalculateDistanceBetweenLocationsUseCase are real and share the
     * fake session and turns. PlacesManager sits on a throwing GoogleApiService proxy, so any
     * Places lookup during these jobs fails the test.
     */
    private fun viewModel() = RelaxSelectHubViewModel(
        providerAssignmentRepository = unused<ProviderAssignmentRepository>(),
        geoRetrieverRepository = unused<GeoRetrieverRepository>(),
        locationRepository = locations,
        getProviderWaitingTime = GetProviderWaitingTime(session, turns),
        providerTimetableRepository = timetables,
        placesManager = PlacesManager(GeolocationNetworkDatasource(unused<GoogleApiService>())),
        providerUserSession = session,
        calculateDistanceBetweenLocationsUseCase = CalculateDistanceBetweenLocationsUseCase(),
        analyticsTracker = tracker,
        params = SelectHubViewModel.Params("ES", 15_000, "customer-1"),
    ).also {
        // The country load is started explicitly after init, and idle() then runs both, so tests
        // begin with the providers in state.
        it.init()
        it.loadProvidersByCountryCode(false)
        idle()
    }

    @Test
    fun `the nearest centre in reach is selected and shown with its hours and waiting time`() {
        val viewModel = viewModel()
        // Both centres are listed in repository order before any location is known.
        assertEquals(listOf(sol, chamartin), viewModel.viewState.providers)

        // This point is about 1 km from chamartin and about 5.5 km from sol, so chamartin is the
        // nearest centre.
        viewModel.onLocationChanged(LatLng(40.4650, -3.6890))
        idle()

        // The cast reaches the relax-only fields timetables and waitingTime; selectedProvider is
        // readable without it.
        val state = viewModel.viewState as RelaxSelectHubViewState
        assertEquals(chamartin, state.selectedProvider)
        // The selected location is the centre's coordinates, not the user's position.
        assertEquals(LatLng(chamartin.latitude, chamartin.longitude), state.selectedLocation)
        // The choice is also written to the session, where later screens read it.
        assertEquals(chamartin, session.selected)
        assertEquals(listOf(ProviderTimetable("2026-12-16", listOf("10:00-20:00"))), state.timetables)
        assertEquals(25, state.waitingTime)
        // The waiting time is asked exactly once, for the chosen centre's id. A lookup for sol or
        // a repeated lookup would change this list.
        assertEquals(listOf("waitingTime hub-chamartin"), turns.calls)
    }

    @Test
    fun `no centre is picked when the nearest one is out of reach`() {
        val viewModel = viewModel()

        viewModel.onLocationChanged(LatLng(41.3874, 2.1686)) // about 500 km away
        idle()

        // Neither the state nor the session gets a centre: with the nearest one out of reach, no
        // other centre is picked instead.
        assertNull(viewModel.viewState.selectedProvider)
        assertNull(session.selected)
    }

    /**
     * name is the id and code is the upper-cased id; deliveryMaxDistance is 0 for every centre.
     */
    private fun provider(id: String, latitude: Double, longitude: Double) = FullProvider(
        id = id, latitude = latitude, longitude = longitude, deliveryMaxDistance = 0, countryCode = "ES",
        countryName = "Spain", address = "Street", addressNumber = "1", name = id, code = id.uppercase()
    )
}
