/*
 * Holds one card transaction, deriving its enum type and timestamp from raw strings on each
 * access.
 */
package com.eltetix.data.models.jeffcard

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class Transaction(
        val id: String,
        val jeffCardId: String,
        val balance: Double,
        val amount: Double,
        val creationDate: String,
        val transactionType: String
) {
    /**
     * Throws if transactionType is not exactly one of the enum names.
     */
    val type: TypeTransactions
        get() = TypeTransactions.valueOf(transactionType)

    val dateTime: DateTime
        get() {
            val format = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSSZ")
            return format.parseDateTime(creationDate)
        }

}
