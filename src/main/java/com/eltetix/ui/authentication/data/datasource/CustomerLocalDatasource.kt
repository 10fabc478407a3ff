/*
 * Stores a customer locally by handing it to the user session and the account manager, then sets
 * its id as the analytics customer id.
 */
package com.eltetix.ui.authentication.data.datasource

import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.session.UserSession
import com.eltetix.managers.AccountManager

class CustomerLocalDatasource(
    private val userSession: UserSession
) {

    fun updateCustomer(customer: Customer) {
        userSession.setCustomer(customer)
        AccountManager.setCustomer(customer)
        AnalyticsManager.setCustomerId(customer.id)
    }

}
