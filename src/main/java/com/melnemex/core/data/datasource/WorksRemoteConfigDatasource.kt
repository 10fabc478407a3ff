/*
 * Reads works settings from remote config, and each read returns failures as a Left value.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import com.melnemex.core.data.dto.WorksTosLink

interface WorksRemoteConfigDatasource {
    suspend fun getWorksCancelBookingPriorHours(): Either<Throwable, Int>
    suspend fun getWorksTosLinks(): Either<Throwable, List<WorksTosLink>>
}
