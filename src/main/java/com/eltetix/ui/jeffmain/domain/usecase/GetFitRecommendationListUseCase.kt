/*
 * Builds the fit recommendations for the agenda from a remote config flag: when the light-user
 * flag is on, the list holds one FitLightUsersAgendaRecommendation, and otherwise it is empty.
 */
package com.eltetix.ui.jeffmain.domain.usecase

import android.content.Context
import arrow.core.getOrElse
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.eltetix.ui.recommendations.presentation.AgendaRecommendation
import com.eltetix.ui.recommendations.presentation.FitLightUsersAgendaRecommendation

class GetFitRecommendationListUseCase(
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
    private val context: Context
) {
    fun invoke(): List<AgendaRecommendation<*, *>> {
        val fitRecommendations = mutableListOf<AgendaRecommendation<*, *>>()
        // A flag read that yields no value counts as false, so it gives an empty list.
        if (remoteConfigFirebaseDatasource.getRecommendationsFitIsLightUser().getOrElse { false }) {
            fitRecommendations.add(FitLightUsersAgendaRecommendation(context))
        }
        return fitRecommendations
    }
}
