/*
 * Declares suspending reads of a fit-attendants availability flag and of link key-value pairs,
 * each returning failures as Left.
 */
package com.melnemex.core.data.datasource.firebase

import arrow.core.Either

interface FitRemoteConfigDatasource {
    suspend fun getFitAttendantsAvailability(): Either<Throwable, Boolean>
    suspend fun getOnlineLinkValue(): Either<Throwable, List<Pair<String, String>>>
}
