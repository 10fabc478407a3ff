/*
 * Declares suspendable remote reads of per-country language setup and the text-over-the-fly
 * switch, each returned as an Either.
 */
package com.melnemex.library.localization.data

import arrow.core.Either
import com.melnemex.library.localization.model.CountryLanguageConfig

interface RemoteLocalizationConfigDatasource {
    suspend fun getCountriesLanguageConfig() : Either<Throwable, List<CountryLanguageConfig>>
    suspend fun areTextOverTheFlyActivated() : Either<Throwable, Boolean>
}
