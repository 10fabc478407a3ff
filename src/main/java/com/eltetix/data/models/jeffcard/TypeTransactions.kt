/*
 * Lists the transaction kinds that Transaction.type maps transactionType onto, by exact name.
 */
package com.eltetix.data.models.jeffcard

enum class TypeTransactions {
    PAYMENT, RECHARGE, REFUND
}
