/*
 * Supplies Philology with translations fetched from the network at the moment a text is looked up.
 * getText blocks the calling thread while it asks the remote configuration whether over-the-fly
 * texts are active, then loads the whole string map for the current locale and picks the key. It
 * returns null when the flag is off, the configuration call fails, no map comes back or the key is
 * absent. The companion Factory resolves both datasources from Koin, so Koin must be started
 * before Philology requests a repository.
 */
package com.melnemex.library.localization

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jcminarro.philology.PhilologyRepository
import com.jcminarro.philology.PhilologyRepositoryFactory
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.library.localization.data.NetworkTextOverTheFlyDatasource
import com.melnemex.library.localization.data.RemoteLocalizationConfigDatasource
import com.melnemex.library.localization.data.dto.GetStringsForLocaleParams
import kotlinx.coroutines.runBlocking
import org.koin.core.KoinComponent
import java.util.Locale

class DefaultTextsPhilologyRepository(
    private val remoteConfiguration: RemoteLocalizationConfigDatasource,
    private val networkTextOverTheFlyDatasource: NetworkTextOverTheFlyDatasource,
    locale: Locale
) : PhilologyRepository {

    /**
     * Only language and country are kept, so a locale's variant or script does not affect which
     * texts are requested.
     */
    private val currentLocale = LocaleTag(locale.language, locale.country)

    /**
     * runBlocking holds the caller until both suspend calls finish; nothing is cached here, so
     * every lookup repeats the configuration check and the map fetch.
     */
    override fun getText(key: String): CharSequence? = runBlocking {
        if (areTextOverTheFlyEnabled()) {
            val networkText: Option<Map<String, String>> =
                getNetworkTextsForLocale(currentLocale)

            when (networkText) {
                is None -> null
                is Some -> formatResult((networkText.t)[key])
            }
        } else {
            null
        }
    }

    // Unescapes line breaks and single quotes coming from the remote texts
    private fun formatResult(string: String?) = string
        ?.replace("\\n", "\n")
        ?.replace("\\'", "'")

    /**
     * A Left from the configuration source is treated as disabled, so a failed config call yields
     * null texts instead of an exception.
     */
    private suspend fun areTextOverTheFlyEnabled(): Boolean {
        return when (val result = remoteConfiguration.areTextOverTheFlyActivated()) {
            is Either.Right -> result.b
            is Either.Left -> false
        }
    }

    private suspend fun getNetworkTextsForLocale(localeTag: LocaleTag): Option<Map<String, String>> {
        // Build version and type are fixed values sent with every request, whatever build is
        // running.
        val getStringsPayload = GetStringsForLocaleParams(
            localeTag = localeTag,
            buildVersion = "2.1.0",
            buildType = "release"
        )

        return networkTextOverTheFlyDatasource.getStringsForLocale(
            getStringsPayload
        )
    }

    /**
     * KoinComponent is what gives this companion access to getKoin() for resolving the
     * datasources.
     */
    companion object Factory : PhilologyRepositoryFactory, KoinComponent {
        override fun getPhilologyRepository(locale: Locale): PhilologyRepository {
            val remoteLocalizationConfigDatasource: RemoteLocalizationConfigDatasource =
                getKoin().get()

            val textsOverTheFlyNetworkDatasource: NetworkTextOverTheFlyDatasource =
                getKoin().get()

            return DefaultTextsPhilologyRepository(
                remoteLocalizationConfigDatasource,
                textsOverTheFlyNetworkDatasource,
                locale
            )
        }
    }

}
