/*
 * Maps each vertical the app offers, minus disabled ones, to whether the given country supports
 * it. invoke gathers the lists from the repository and passes them to mergeVerticalAvailability,
 * which marks each entry and orders it with VerticalComparator.
 */
package com.melnemex.feature.verticalnotavailable.domain.usecase

import arrow.core.getOrElse
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.verticalnotavailable.domain.repository.VerticalRepository

class GetAvailableVerticalsForCountryUseCase(
    private val verticalRepository: VerticalRepository,
) {

    /**
     * If the disabled-verticals lookup fails, nothing is filtered out; if the country lookup
     * fails, every remaining vertical maps to false.
     */
    suspend operator fun invoke(countryCode: String): Map<BusinessType, Boolean> {
        // Get disabled verticals and filter out them
        val disabledVerticals = verticalRepository.getDisabledVerticals().getOrElse { emptyList() }
        val appSupportedVerticals = verticalRepository.getAppAvailableVerticals()
            .filterNot { it in disabledVerticals }

        // Get verticals available in country returning no verticals as fallback on error
        val countrySupportedVerticals = verticalRepository.getCountryAvailableVerticals(countryCode)
            .getOrElse { emptyList() }

        return mergeVerticalAvailability(appSupportedVerticals, countrySupportedVerticals)
    }

    private fun mergeVerticalAvailability(
        appSupportedVerticals: List<BusinessType>,
        countrySupportedVerticals: List<BusinessType>,
    ): Map<BusinessType, Boolean> {
        // toMap keeps the sorted pair order in the result. For example, app [LAUNDRY, FIT, WORKS]
        // and country [FIT, LAUNDRY] give FIT=true, LAUNDRY=true, WORKS=false.
        return appSupportedVerticals.associateWith { vertical ->
            countrySupportedVerticals.contains(vertical)
        }.toList()
            .sortedWith(
                VerticalComparator(
                    firstPattern = countrySupportedVerticals,
                    secondPattern = appSupportedVerticals
                )
            ).toMap()
    }

    private class VerticalComparator(
        val firstPattern: List<BusinessType>,
        val secondPattern: List<BusinessType>,
    ) : Comparator<Pair<BusinessType, Boolean>> {
        override fun compare(
            o1: Pair<BusinessType, Boolean>,
            o2: Pair<BusinessType, Boolean>,
        ) = getIndex(o1).compareTo(getIndex(o2))

        // Available verticals come first in country order, unavailable ones after them in app order
        fun getIndex(item: Pair<BusinessType, Boolean>): Int {
            // An available item is in firstPattern, so its index is never -1. The 1000 offset
            // keeps unavailable items after available ones while the country list has fewer than
            // 1000 entries.
            return if (item.second) firstPattern.indexOf(item.first)
            else secondPattern.indexOf(item.first) + 1000
        }
    }
}
