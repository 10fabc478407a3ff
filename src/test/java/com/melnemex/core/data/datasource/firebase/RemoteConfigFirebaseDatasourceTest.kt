package com.melnemex.core.data.datasource.firebase

import arrow.core.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner

/**
 * The switches the app reads at run time (maps key, phone-verification signing, fit attendants,
 * works cancel window and terms) come from Remote Config through the app's own datasource, as the
 * started app builds it: the values file the app ships, and the datasource's own defaults.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFirebaseDatasourceTest {

    private val datasource = KoinContextHandler.get().get<RemoteConfigFirebaseDatasource>()

    @Test
    fun switchesComeFromTheShippedValues() = runBlocking {
        assertEquals(Either.Right("local-geocoding"), datasource.getMapsApiKey())
        assertEquals(Either.Right(false), datasource.getPhoneVerificationSecretActivated())
        assertEquals(Either.Right(true), datasource.getFitAttendantsAvailability())
        assertEquals(Either.Right(24), datasource.getWorksCancelBookingPriorHours())
        assertEquals(Either.Right(emptyList<Any>()), datasource.getDisabledVerticals())
        val terms = (datasource.getWorksTosLinks() as Either.Right).b
        assertEquals(listOf("ES", "MX"), terms.map { it.countryCode }.take(2))
    }
}
