package com.melnemex.feature.turnscheduled.data.datasource

import android.content.SharedPreferences
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.feature.turnscheduled.domain.session.TurnAddressSession

/**
 * Keeps the address typed for an at-home turn, and its details, in the given preferences. A value
 * that was never stored (or was cleared) is read as a Left.
 */
class TurnAddressLocalDataSource(private val sharedPreferences: SharedPreferences) : TurnAddressSession {

    companion object {
        private const val TURN_ADDRESS = "TURN_ADDRESS"
        private const val TURN_ADDRESS_DETAILS = "TURN_ADDRESS_DETAILS"
    }

    override fun getTurnAddress(): Either<Throwable, String> = read(TURN_ADDRESS)

    override fun setTurnAddress(address: String) = write(TURN_ADDRESS, address)

    override fun clearTurnAddress() = clear(TURN_ADDRESS)

    override fun getTurnAddressDetails(): Either<Throwable, String> = read(TURN_ADDRESS_DETAILS)

    override fun setTurnAddressDetails(addressDetails: String) = write(TURN_ADDRESS_DETAILS, addressDetails)

    override fun clearTurnAddressDetails() = clear(TURN_ADDRESS_DETAILS)

    private fun read(key: String): Either<Throwable, String> =
        sharedPreferences.getString(key, null)?.right() ?: NoSuchElementException(key).left()

    private fun write(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    private fun clear(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }
}
