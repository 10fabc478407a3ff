/*
 * Builds an ordered map of the scaler platforms the app can show for a country, each flagged with
 * whether that country supports it. invoke gathers the app's scaler types minus the remotely
 * disabled ones, plus the country's platforms, and turns any repository failure into an empty
 * list. mergeScalerAvailability then pairs each type with the country's URL and a flag, and the
 * private comparator puts supported entries first.
 */
package com.melnemex.feature.verticalnotavailable.domain.usecase

import arrow.core.extensions.list.foldable.exists
import arrow.core.getOrHandle
import com.melnemex.core.domain.model.misc.ScalerPlatform
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.feature.verticalnotavailable.domain.repository.VerticalRepository

class GetAvailableScalersForCountryUseCase(
    private val verticalRepository: VerticalRepository
) {

    suspend operator fun invoke(countryCode: String): Map<ScalerPlatform, Boolean> {
        val disabledScalers =
            verticalRepository.getDisabledScalers().getOrHandle { emptyList() }

        val appSupportedScalersType = verticalRepository.getAppAvailableScalers()
            .filterNot { disabledScalers.contains(it) }

        val countrySupportedScalers = verticalRepository.getCountryAvailableScalers(countryCode)
            .getOrHandle { emptyList() }

        return mergeScalerAvailability(appSupportedScalersType, countrySupportedScalers)
    }

    private fun mergeScalerAvailability(
        appSupportedScalersType: List<ScalerPlatformType>,
        countrySupportedScalers: List<ScalerPlatform>
    ): Map<ScalerPlatform, Boolean> {
        val appSupportedScalers = appSupportedScalersType.map {
            // The first country entry of the same type supplies the URL; with no such entry the
            // URL is null.
            val supportedScaler = countrySupportedScalers.firstOrNull { supported ->
                supported.type == it
            }
            ScalerPlatform(
                type = it,
                url = supportedScaler?.url
            )
        }
        val rawMap = appSupportedScalers.associateWith { scalerPlatform ->
            countrySupportedScalers.exists {
                it.type == scalerPlatform.type
            }
        }

        // Example: app types [A, B] with country list [B] give A to false and B to true, so after
        // sorting B comes first, and toMap keeps that order.
        return rawMap.toList()
            .sortedWith(ScalerPlatformComparator(appSupportedScalers, countrySupportedScalers))
            .toMap()
    }

    private class ScalerPlatformComparator(
        val firstPattern: List<ScalerPlatform>,
        val secondPattern: List<ScalerPlatform>
    ) : Comparator<Pair<ScalerPlatform, Boolean>> {
        override fun compare(o1: Pair<ScalerPlatform, Boolean>, o2: Pair<ScalerPlatform, Boolean>): Int {
            return getIndex(o1).compareTo(getIndex(o2))
        }

        fun getIndex(item: Pair<ScalerPlatform, Boolean>): Int {
            // Supported entries rank by their position in the app list, while the others get the
            // weight added so they sort after them.
            return if (item.second) {
                firstPattern.indexOf(item.first)
            } else {
                secondPattern.indexOf(item.first) + SCORE_WEIGHT
            }
        }

        companion object {
            private const val SCORE_WEIGHT = 1000
        }
    }

}
