package com.melnemex.feature.access.domain.usecase

import com.melnemex.feature.access.domain.exception.OpenException

interface OpenDoorUseCase {
    /**
     * Results come through listener rather than a return value.
     */
    operator fun invoke(key: String, listener: OpenDoorCallback)
    interface OpenDoorCallback {
        fun onDoorFound()
        fun onDoorOpen()
        fun onFailure(exception: OpenException)
    }
}
