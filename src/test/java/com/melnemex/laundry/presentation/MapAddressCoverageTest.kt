/*
 * Builds MapAddressViewModel from in-memory use cases: a geocoder that turns any point into a
 * Madrid address whose street each test can choose per point, a coverage check that answers
 * available or not, and an AddressRepository proxy that accepts only saveAddress and records each
 * saved address. Each call to viewModel runs init, reports the pin as the user's location and
 * drains the main looper, so a test starts with the pin's address and coverage already resolved.
 * saveAndGetFinish sends the save event and waits for the FinishActivity effect. The session
 * country is fixed to "ES" before each test.
 */
package com.melnemex.laundry.presentation

import android.app.Application
import android.location.Address
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.analytics.v2.AnalyticsEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailableContact
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailableTaxes
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.domain.usecase.GetAddressByLatLngUseCase
import com.melnemex.core.domain.usecase.GetLatLngFromLocationNameUseCase
import com.melnemex.core.session.AppCoreSession
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase
import com.melnemex.laundry.domain.usecase.GetAddressWithLaundryServiceUseCase
import com.melnemex.core.domain.model.misc.customer.Address as CustomerAddress
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * Adding an address by dropping a pin (job D5): the pin's address is checked for laundry service,
 * and only a covered address is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapAddressCoverageTest {

    private val pin = LatLng(40.4153, -3.7074)
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test and
     * collects only that test's saves.
     */
    private val saved = mutableListOf<CustomerAddress>()

    @Before
    fun setUp() {
        // The core session is started and the country set before any view model reads
        // SessionPrefs.
        AppCoreSession.launch(ApplicationProvider.getApplicationContext())
        SessionPrefs.countryCode = "ES"
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * covered sets the coverage answer; street gives the street name for each geocoded point and
     * may suspend, and by default it returns "Calle Mayor" for every point.
     */
    private fun viewModel(covered: Boolean, street: suspend (LatLng) -> String = { "Calle Mayor" }): MapAddressViewModel {
        // Every point geocodes to Madrid with featureName "5"; the title expected in the tests,
        // "Calle Mayor ,5", combines the thoroughfare with this value.
        fun geocoded(at: LatLng, street: String) = Address(Locale("es", "ES")).apply {
            latitude = at.latitude
            longitude = at.longitude
            countryCode = "ES"
            countryName = "Spain"
            locality = "Madrid"
            thoroughfare = street
            featureName = "5"
            setAddressLine(0, "Calle Mayor 5, Madrid")
        }
        // Any repository method other than saveAddress throws AssertionError; saveAddress records
        // its first argument and returns Unit.
        val addresses = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressRepository::class.java)) { _, method, args ->
            if (method.name != "saveAddress") throw AssertionError("not expected: ${method.name}")
            saved += args[0] as CustomerAddress
            Unit
        } as AddressRepository
        return MapAddressViewModel(
            getAddressByLatLngUseCase = object : GetAddressByLatLngUseCase {
                // The address is built only after street returns, so a street function that
                // suspends holds back that lookup.
                override suspend fun invoke(latitude: Double, longitude: Double) =
                    LatLng(latitude, longitude).let { Either.Right(geocoded(it, street(it))) }
            },
            getLatLngFromLocationNameUseCase = object : GetLatLngFromLocationNameUseCase {
                // A search by location name finds nothing.
                override fun invoke(locationName: String, maxResult: Int) = Either.Right(emptyList<Address>())
            },
            getAddressWithLaundryServiceUseCase = object : GetAddressWithLaundryServiceUseCase {
                // The coverage answer ignores its coordinates, country and postal code, and emits
                // a single value.
                override suspend fun invoke(latitude: Double, longitude: Double, countryCode: String, postalCode: String) =
                    flowOf(Either.Right(availability(covered)))
            },
            getAddressByNameUseCase = object : GetAddressByNameUseCase {
                // A search by address name answers with a Left.
                override suspend fun invoke(addressName: String) = Either.Left(AssertionError("not expected"))
            },
            addressRepository = addresses,
            analyticsTrackerComponent = object : AnalyticsTrackerComponent {
                override fun <E : AnalyticsEvent> trackEvent(event: E) {}
            },
            sessionPrefs = SessionPrefs,
        ).also {
            // Sends init, then the first location event for pin, then drains the looper, so
            // geocoding and the coverage check have both finished before the model is returned.
            it.init()
            it.setEvent(MapAddressViewModel.Event.OnUserLatLng(pin, null))
            idle()
        }
    }

    /**
     * Sends the save event with the details "2nd floor"; first with a predicate skips any earlier
     * effects, and the one-second timeout turns a missing finish into a failure.
     */
    private fun MapAddressViewModel.saveAndGetFinish(): MapAddressViewModel.Effect {
        setEvent(MapAddressViewModel.Event.SaveSelectedAddress("2nd floor"))
        idle()
        return runBlocking {
            withTimeout(1_000) { effect.first { it is MapAddressViewModel.Effect.FinishActivity } }
        }
    }

    @Test
    fun `a covered address can be saved, with the details typed and the hub's postal code`() {
        val viewModel = viewModel(covered = true)
        // A covered address turns the button on.
        assertEquals(MapAddressViewModel.State.ButtonState.Enabled, viewModel.currentState.buttonState)
        assertEquals("Calle Mayor ,5", viewModel.currentState.addressView?.title)

        assertEquals(MapAddressViewModel.Effect.FinishActivity(true), viewModel.saveAndGetFinish())
        assertEquals(1, saved.size)
        assertEquals("2nd floor", saved[0].addressDetails)
        // The geocoded address sets no postal code, so "28013" can only come from
        // providerPostalCode in the coverage answer.
        assertEquals("28013", saved[0].postalCode)
    }

    @Test
    fun `an address without laundry service shows the banner and is not saved`() {
        // Without coverage, the NoService banner shows and the button is off.
        val viewModel = viewModel(covered = false)
        assertEquals(MapAddressViewModel.State.BannerType.NoService, viewModel.currentState.bannerType)
        assertEquals(MapAddressViewModel.State.ButtonState.Disabled, viewModel.currentState.buttonState)

        // Saving still finishes, with false, and nothing reaches the repository.
        assertEquals(MapAddressViewModel.Effect.FinishActivity(false), viewModel.saveAndGetFinish())
        assertTrue(saved.isEmpty())
    }

    @Test
    fun `after two quick drags the address shown is the second drag's, though the first's lookup ends last`() {
        val first = LatLng(40.42, -3.70)
        val firstLookup = CompletableDeferred<Unit>()
        // Only the first drag's lookup waits on firstLookup; every other point answers at once.
        val viewModel = viewModel(covered = true) { if (it == first) firstLookup.await().let { "Calle Toledo" } else "Calle Mayor" }

        viewModel.setEvent(MapAddressViewModel.Event.OnMapMovedByUser)
        viewModel.setEvent(MapAddressViewModel.Event.OnUserLatLng(first, true))
        viewModel.setEvent(MapAddressViewModel.Event.OnUserLatLng(LatLng(40.43, -3.71), true))
        // This drain lets the second drag's lookup finish while the first one is still suspended.
        idle()
        // The first lookup is released only after the second has finished, and the title is
        // expected to stay "Calle Mayor ,5", not switch to "Calle Toledo".
        firstLookup.complete(Unit)
        idle()

        assertEquals("Calle Mayor ,5", viewModel.currentState.addressView?.title)
    }

    /**
     * Only available changes; providerPostalCode "28013" is the value a saved address is expected
     * to carry.
     */
    private fun availability(available: Boolean) = ProviderAssignmentAvailable(
        available = available, providerFranchise = false, providerCityName = "Madrid", providerPostalCode = "28013",
        contact = ProviderAssignmentAvailableContact("910000000", "600000000", "Shop", false),
        providerAddress = "Calle Toledo", providerAddressNumber = "1", providerAddressDetails = "",
        providerLatitude = 40.41, providerLongitude = -3.70, taxes = ProviderAssignmentAvailableTaxes(false, false)
    )
}
