/*
 * Holds the session state. This covers country and currency codes, the customer, an address and
 * four laundry hubs, each exposed as an Option. Hubs are set one at a time, and the best hub is
 * observable as a Flow.
 */
package com.melnemex.core.domain.session

import arrow.core.Either
import arrow.core.Option
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.misc.provider.Hub
import kotlinx.coroutines.flow.Flow

interface UserSession {

    var countryCode: String
    var currencyCode: String

    val customer: Option<Customer>

    val address: Option<Address>

    val laundryTemporalHub: Option<Hub>
    val laundryDefaultHub: Option<Hub>
    val laundryBestHub: Option<Hub>
    val laundryFavoriteHub: Option<Hub>

    fun setCustomer(customer: Customer)

    suspend fun getImage(): Either<Throwable, String>

    /**
     * Both tax flags come only from the default hub's provider. With no default hub, no provider
     * or a null flag, both isExemptFromTaxes and showTaxes return false.
     */
    fun isExemptFromTaxes(): Boolean = laundryDefaultHub.orNull()?.provider?.isExemptFromTaxes ?: false

    fun showTaxes(): Boolean = laundryDefaultHub.orNull()?.provider?.showTaxes ?: false

    fun setLaundryTemporalHub(hub: Hub)

    fun setLaundryDefaultHub(hub: Hub)

    fun setLaundryFavoriteHub(hub: Hub)

    fun laundryBestHubObservable(): Flow<Option<Hub>>

    fun removeNonDefaultLaundryHubs()

    fun isLogisticsModeEnabledForLaundry(): Boolean
}
