/*
 * Checks which remote strings file getStringsForLocale asks for, given a locale, build version and
 * build type. RecordingService logs the three arguments of each request and answers with a
 * one-entry map, or throws when fail is set. From the expected list, es-MX gives
 * "strings-es-MX.xml", en-GB gives plain "strings.xml" and fr with an empty region gives
 * "strings-fr.xml". A failed download comes back as None rather than as an exception.
 */
package com.melnemex.library.localization

import arrow.core.None
import arrow.core.Some
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.network.dto.ResourceStrings
import com.melnemex.core.network.misc.MrJeffAmazonService
import com.melnemex.library.localization.data.NetworkTextOverTheFlyDatasource
import com.melnemex.library.localization.data.dto.GetStringsForLocaleParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Texts replaced over the fly are fetched per language from a strings file of the build.
 */
class NetworkTextOverTheFlyDatasourceTest {

    /**
     * Each request is logged before the possible throw, so a failed call still appears in
     * requests.
     */
    private class RecordingService(private val fail: Boolean = false) : MrJeffAmazonService {
        val requests = mutableListOf<List<String>>()

        override suspend fun getRemoteResourceStrings(languageStrings: String, buildVersion: String, buildType: String): ResourceStrings {
            requests += listOf(languageStrings, buildVersion, buildType)
            if (fail) throw java.io.IOException("offline")
            // Every successful call returns this same map, and the test expects to get it back
            // wrapped in Some.
            return ResourceStrings().apply { strings = mapOf("accept" to "Aceptar") }
        }
    }

    @Test
    fun `each language asks for its own strings file of the build`() = runBlocking {
        val service = RecordingService()
        val datasource = NetworkTextOverTheFlyDatasource(service)

        val strings = datasource.getStringsForLocale(GetStringsForLocaleParams(LocaleTag("es", "MX"), "2.1.0", "release"))
        // en-GB is the locale that maps to the plain "strings.xml" rather than to
        // "strings-en-GB.xml".
        datasource.getStringsForLocale(GetStringsForLocaleParams(LocaleTag("en", "GB"), "2.1.0", "release"))
        // With an empty region the name has no trailing hyphen: "strings-fr.xml", not
        // "strings-fr-.xml".
        datasource.getStringsForLocale(GetStringsForLocaleParams(LocaleTag("fr", ""), "2.1.0", "release"))

        assertEquals(Some(mapOf("accept" to "Aceptar")), strings)
        assertEquals(
            listOf(
                listOf("strings-es-MX.xml", "2.1.0", "release"),
                listOf("strings.xml", "2.1.0", "release"),
                listOf("strings-fr.xml", "2.1.0", "release"),
            ),
            service.requests
        )
    }

    @Test
    fun `a failed download gives no texts`() = runBlocking {
        // The IOException thrown by the service must not escape getStringsForLocale; it comes back
        // as None.
        val strings = NetworkTextOverTheFlyDatasource(RecordingService(fail = true))
            .getStringsForLocale(GetStringsForLocaleParams(LocaleTag("es", "ES"), "2.1.0", "release"))

        assertEquals(None, strings)
    }
}
