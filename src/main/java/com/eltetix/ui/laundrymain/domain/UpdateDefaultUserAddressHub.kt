package com.eltetix.ui.laundrymain.domain

import arrow.core.getOrElse
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Hub
import com.melnemex.core.domain.model.misc.provider.Provider
import com.melnemex.core.domain.model.misc.provider.UserAddressHub
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.verticalnotavailable.domain.repository.VerticalRepository
import com.eltetix.data.network.remotedatasource.ServicesUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Use case that stores, for the given [Address], the hubs of the business verticals
 * (Laundry, Beauty, Fit, Relax) available there.
 *
 * It verifies which verticals are supported in the provided [Address] and saves a
 * [UserAddressHub] containing the available hubs in the session preferences.
 */
class UpdateDefaultUserAddressHub(
    private val userSession: UserSession,
    private val verticalRepository: VerticalRepository
) {

    suspend operator fun invoke(address: Address) {
        val hubs = mutableListOf<Hub>()
        // The four checks run one after another, not in parallel, so the total wait is the sum of
        // all lookups.
        val laundryHub = checkHubAvailability(address, BusinessType.LAUNDRY)
        val beautyHub  = checkHubAvailability(address, BusinessType.BEAUTY)
        val fitHub     = checkHubAvailability(address, BusinessType.FIT)
        val relaxHub   = checkHubAvailability(address, BusinessType.RELAX)

        laundryHub?.let { hubs.add(it) }
        beautyHub?.let { hubs.add(it) }
        fitHub?.let { hubs.add(it) }
        relaxHub?.let { hubs.add(it) }

        val userAddressHub = UserAddressHub(address, hubs)

        // Saved even when no vertical is available, with an empty hub list.
        SessionPrefs.setUserAddressHub(userAddressHub)
    }

    /**
     * Checks whether a given [BusinessType] is available for the address's country
     * and, if so, attempts to retrieve a corresponding [Hub] from the backend.
     */
    private suspend fun checkHubAvailability(
        address: Address,
        businessType: BusinessType,
        stateType: Hub.StateType = Hub.StateType.DEFAULT
    ): Hub? {
        // The address's own country takes precedence; the session country is used only when the
        // address has none.
        val countryCode = address.countryCode ?: userSession.countryCode
        // A failed lookup counts as unavailable, so no provider request is made for that vertical.
        val availableCategegoryByCountry = verticalRepository.isVerticalAvailableInCountry(
            countryCode =  countryCode,
            vertical = businessType
        ).getOrElse { false }
        if (!availableCategegoryByCountry) return null

        // Bridges the callback into a suspend call; each branch resumes exactly once, and the
        // coroutine stays suspended until the callback fires or the caller cancels.
        return suspendCancellableCoroutine  { continuation ->
            ServicesUtil.checkProviderAvailability(
                address = address,
                businessType = businessType
            ) { providerId, providerCode, providerFranchise, providerAvailable, showTaxes, exemptFromTaxes ->

                if (providerId != null) {
                    // The hub keeps the provider's id, code, franchise, availability and taxes; its
                    // name and description are not known here.
                    val provider = Provider(
                        name = "",
                        id = providerId,
                        code = providerCode.orEmpty(),
                        description = null,
                        franchise = providerFranchise == true,
                        countryCode = countryCode,
                        active = providerAvailable == true,
                        createdAt = null,
                        isExemptFromTaxes = exemptFromTaxes ?: true,
                        showTaxes = showTaxes ?: false
                    )

                    continuation.resume(Hub(provider, stateType, businessType))
                } else {
                    // Without an id, this vertical contributes no hub.
                    continuation.resume(null)
                }
            }
        }
    }
}
