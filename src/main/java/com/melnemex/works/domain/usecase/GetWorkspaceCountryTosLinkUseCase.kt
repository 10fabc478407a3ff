package com.melnemex.works.domain.usecase

import arrow.core.Either

/**
 * This use case returns the TOS link of the workspace's country
 */
fun interface GetWorkspaceCountryTosLinkUseCase {

    /**
     * Left carries Unit, so a failure gives no reason, only the absence of a link.
     */
    suspend operator fun invoke(): Either<Unit, String>
}
