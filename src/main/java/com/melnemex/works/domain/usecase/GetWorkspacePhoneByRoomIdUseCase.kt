/*
 * Suspend lookup keyed by a room id that yields a String or a Throwable.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either

interface GetWorkspacePhoneByRoomIdUseCase {
	suspend operator fun invoke(roomId: String): Either<Throwable, String>
}
