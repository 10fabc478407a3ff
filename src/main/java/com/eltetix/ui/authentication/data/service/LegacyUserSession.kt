/*
 * Implements UserSession on top of SessionPrefs, so each property getter reads the stored state
 * anew on every call. Laundry hubs are stored per business type. The temporal, favorite and
 * default getters each pick the first hub in the matching state, and laundryBestHub falls back
 * through them in that order. Each hub setter changes the stored user address hub and then pushes
 * the recomputed best hub into laundryBestHubFlow, which observers reach through
 * laundryBestHubObservable.
 */
package com.eltetix.ui.authentication.data.service

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.Option
import arrow.core.extensions.option.applicativeError.handleErrorWith
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.misc.provider.Hub
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.managers.AccountManager
import com.eltetix.ui.authentication.data.datasource.ProfileNetworkDatasource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LegacyUserSession(
    val profileNetworkDatasource: ProfileNetworkDatasource
) : UserSession {
    /**
     * Seeded from laundryBestHub at construction and changed only by the three hub setters below.
     */
    private val laundryBestHubFlow: MutableStateFlow<Option<Hub>> = MutableStateFlow(laundryBestHub)

    override var countryCode: String
        get() = SessionPrefs.countryCode
        set(countryCode) {
            SessionPrefs.countryCode = countryCode
            SessionPrefs.setCountrySelected(countryCode)
        }

    override var currencyCode: String
        get() = SessionPrefs.currencyCode
        set(currencyCode) {
            SessionPrefs.currencyCode = currencyCode
        }

    override val customer: Option<Customer>
        get() = Option.fromNullable(SessionPrefs.user)

    override suspend fun getImage(): Either<Throwable, String> {
        // The customer id comes from AccountManager, not from SessionPrefs.user, which backs the
        // customer property.
        return profileNetworkDatasource.getImage(AccountManager.customer.id)
    }

    override val address: Option<Address>
        get() = Option.fromNullable(SessionPrefs.userAddressHub?.address)

    override fun isLogisticsModeEnabledForLaundry(): Boolean {
        return SessionPrefs.isLogisticsMode(BusinessType.LAUNDRY)
    }

    override fun laundryBestHubObservable(): Flow<Option<Hub>> {
        return laundryBestHubFlow
    }

    override fun setCustomer(customer: Customer) {
        SessionPrefs.user = customer
    }

    // Temporal hub first, then the favorite one, then the default one.
    override val laundryBestHub: Option<Hub>
        get() = laundryTemporalHub
            .handleErrorWith { laundryFavoriteHub }
            .handleErrorWith { laundryDefaultHub }

    /**
     * This only changes the stored hubs; laundryBestHubFlow is not re-emitted here.
     */
    override fun removeNonDefaultLaundryHubs() {
        SessionPrefs.removeNonDefaultHubs(BusinessType.LAUNDRY)
    }

    override fun setLaundryDefaultHub(hub: Hub) {
        // If no user address hub is stored, nothing is saved, but the flow below still emits the
        // unchanged best hub.
        SessionPrefs.userAddressHub?.let { userAddressHub ->
            userAddressHub.addDefaultHub(hub)
            // Reassigned after the in-place add so the change goes through the SessionPrefs
            // setter.
            SessionPrefs.userAddressHub = userAddressHub
        }
        // Recomputed rather than set to hub, because a stored temporal or favorite hub still
        // outranks a new default.
        laundryBestHubFlow.value = laundryBestHub
    }

    override val laundryDefaultHub: Option<Hub>
        get() = Option.fromNullable(SessionPrefs.getAllHubs(BusinessType.LAUNDRY))
            .flatMap { allHubs -> getHubOfType(allHubs, Hub.StateType.DEFAULT) }

    override fun setLaundryFavoriteHub(hub: Hub) {
        SessionPrefs.userAddressHub?.let { userAddressHub ->
            userAddressHub.addSelectedHub(hub)
            SessionPrefs.userAddressHub = userAddressHub
        }
        laundryBestHubFlow.value = laundryBestHub
    }

    override val laundryTemporalHub: Option<Hub>
        get() = Option.fromNullable(SessionPrefs.getAllHubs(BusinessType.LAUNDRY))
            .flatMap { allHubs -> getHubOfType(allHubs, Hub.StateType.TEMP) }

    override val laundryFavoriteHub: Option<Hub>
        get() = Option.fromNullable(SessionPrefs.getAllHubs(BusinessType.LAUNDRY))
            .flatMap { allHubs -> getHubOfType(allHubs, Hub.StateType.SELECTED) }

    override fun setLaundryTemporalHub(hub: Hub) {
        SessionPrefs.userAddressHub?.let { userAddressHub ->
            userAddressHub.addTempHub(hub)
            SessionPrefs.userAddressHub = userAddressHub
        }
        laundryBestHubFlow.value = laundryBestHub
    }

    private fun getHubOfType(allHubs: List<Hub>, type: Hub.StateType): Option<Hub> {
        // Returns None for an empty list or when no hub is in this state. With several matches,
        // the first in list order wins.
        return Option.fromNullable(allHubs.firstOrNull { hub -> hub.state == type })
    }
}
