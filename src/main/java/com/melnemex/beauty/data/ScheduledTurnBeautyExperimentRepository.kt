/*
 * Answers per-country questions about one experiment from pairs fetched through the experiments
 * datasource, where each pair's first element is a country code. Both methods fetch the experiment
 * value again on every call.
 */
package com.melnemex.beauty.data

import arrow.core.Option
import arrow.core.extensions.list.foldable.exists

import com.melnemex.core.data.datasource.firebase.ABExperimentsDatasource

class ScheduledTurnBeautyExperimentRepository(
    private val abExperimentsDatasource: ABExperimentsDatasource
) {

    /**
     * A failed fetch (Left) yields false; otherwise the result is true when any pair's first
     * element equals countryCode, so "AR" matches ("AR", x).
     */
    suspend fun isScheduledTurnEnabled(countryCode: String): Boolean =
        abExperimentsDatasource.getExperimentEXPERIMENT_MJBAPP_690Value()
            .fold(
                ifLeft = { false },
                ifRight = { countryCodeVariationMap ->
                    countryCodeVariationMap.exists { countryCodeRegionPair ->
                        countryCodeRegionPair.first == countryCode
                    }
                }
            )

    /**
     * Takes the second element of the first pair that matches; a Left, no matching pair, or a null
     * second element each end as None.
     */
    suspend fun getScheduledTurnKey(countryCode: String): Option<String> =
        abExperimentsDatasource.getExperimentEXPERIMENT_MJBAPP_690Value()
            .map { countryCodeVariationMap ->
                countryCodeVariationMap.firstOrNull { countryCodeRegionPair ->
                    countryCodeRegionPair.first == countryCode
                }
            }
            .map { it?.second }
            .toOption()
            .flatMap { Option.fromNullable(it) }

}
