/*
 * Response holding a turn's remaining waiting time as an integer.
 */
package com.melnemex.core.network.dto

data class TurnWaitingTimeResponse(
    val remainingTime: Int)
