/*
 * Suspending contract that loads detail data, giving either a Throwable or a T.
 */
package com.melnemex.feature.detail.domain

import arrow.core.Either

interface GetDetailInformationUseCase<T> {

    suspend operator fun invoke(): Either<Throwable, T>
}
