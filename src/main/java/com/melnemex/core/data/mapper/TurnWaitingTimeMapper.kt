/*
 * Maps a waiting-time response to its remainingTime and passes null through unchanged.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.network.dto.TurnWaitingTimeResponse

interface TurnWaitingTimeMapper {
    fun TurnWaitingTimeResponse.toTurnWaitingTime(): Int? = this.remainingTime

}
