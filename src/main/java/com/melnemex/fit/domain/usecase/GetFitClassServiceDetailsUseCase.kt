/*
 * Serves as the detail-information use case for a fit class by returning the FitClassType given at
 * construction, always wrapped as a success.
 */
package com.melnemex.fit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.melnemex.feature.detail.domain.GetDetailInformationUseCase
import com.melnemex.fit.domain.FitClassType

class GetFitClassServiceDetailsUseCase(private val fitClassType: FitClassType) :
    GetDetailInformationUseCase<FitClassType> {

    override suspend operator fun invoke(): Either<Throwable, FitClassType> = fitClassType.right()
}
