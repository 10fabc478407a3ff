/*
 * Wraps AccountManager's callback-based subscription status refresh in a suspending call that
 * returns the callback's Boolean.
 */
package com.eltetix.ui.laundrymain.domain

import com.eltetix.managers.AccountManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetUserSubscriptionStatus {
    suspend operator fun invoke() = suspendCoroutine<Boolean> { cont ->
        AccountManager.updateCustomerSubscriptionStatus {
            cont.resume(it)
        }
    }
}
