/*
 * Runs credit card database work as tasks on AppDatabase.executor rather than on the caller's
 * thread. findDefaultCreditCard invokes its callback directly on the executor's thread. insert
 * writes the card, reads back the default card and posts that result to the main looper. As a
 * result, only insert's callback is guaranteed to run on the main thread.
 */
package com.eltetix.data.repositories

import android.os.Handler
import android.os.Looper
import com.eltetix.data.database.appdatabase.AppDatabase
import com.eltetix.data.database.dao.CreditCardDao
import com.eltetix.data.models.CreditCard
import javax.inject.Inject

class CreditCardRepository @Inject constructor(private val creditCardDao: CreditCardDao) {

    fun findDefaultCreditCard(callback: (CreditCard?) -> Unit) {
        return AppDatabase.executor.execute {
            val defaultPaymentMethod: CreditCard? = creditCardDao.findDefault()
            callback.invoke(defaultPaymentMethod)
        }
    }

    fun insert(creditCard: CreditCard, callback: (CreditCard?) -> Unit) {
        return AppDatabase.executor.execute {
            creditCardDao.insert(creditCard)
            // The callback gets the stored default card, not necessarily the one just inserted;
            // reading it after the insert lets the lookup see the new row.
            val defaultCreditCard: CreditCard? = creditCardDao.findDefault()
            // The callback is delivered on the main thread
            Handler(Looper.getMainLooper()).post(Runnable {
                callback.invoke(defaultCreditCard)
            })
        }
    }
}
