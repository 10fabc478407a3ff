/*
 * Contract for storing, reading and clearing a turn's address and address details; reads return
 * Either, giving a Throwable on the left instead of a value.
 */
package com.melnemex.feature.turnscheduled.domain.session

import arrow.core.Either

interface TurnAddressSession {
    fun getTurnAddress(): Either<Throwable, String>
    fun setTurnAddress(address: String)
    fun clearTurnAddress()
    fun getTurnAddressDetails(): Either<Throwable, String>
    fun setTurnAddressDetails(addressDetails: String)
    fun clearTurnAddressDetails()
}
