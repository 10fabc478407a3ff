package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.datasource.WorksRemoteConfigDatasource

class GetCancelPriorHoursUseCaseImpl(
        val dataSource: WorksRemoteConfigDatasource
) : GetCancelPriorHoursUseCase {
    override suspend operator fun invoke(): Either<*, Int> {
        // Reads the value from remote config; a failure is returned as Left.
        return when (val result = dataSource.getWorksCancelBookingPriorHours()) {
            is Either.Right -> Either.Right(result.b)
            is Either.Left -> Either.Left(result.a)
        }
    }
}
