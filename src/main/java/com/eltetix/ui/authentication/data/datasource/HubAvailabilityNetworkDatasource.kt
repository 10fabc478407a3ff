/*
 * Wraps callback-based provider lookups in suspend functions that return Either instead of
 * throwing. The nearest-provider lookup goes through ServicesUtil's availability callback and
 * builds a Provider from the few fields it reports. The two id lookups enqueue Retrofit calls on
 * ProviderService. Each callback branch resumes the suspended coroutine once, with a Right result
 * or a Left exception from this package.
 */
package com.eltetix.ui.authentication.data.datasource

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.Provider
import com.eltetix.data.network.remote.ProviderService
import com.eltetix.data.network.remotedatasource.ServicesUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Deprecated("This is a fix until providers and hubs receive some cleaning")
class HubAvailabilityNetworkDatasource constructor(private val providerService: ProviderService) {

    /**
     * Returns the laundry hub nearest to the given address, if one is available.
     * **/
    suspend fun getNearestProviderAvailable(
        address: Address,
        userCountryCode: String
    ): Either<Throwable, Provider> = suspendCoroutine { cont ->

        ServicesUtil.checkProviderAvailability(address, BusinessType.LAUNDRY) { id, code, _, isAvailable, showTaxes, exemptFromTaxes ->
            when {
                // A false availability is tested first, so it wins even when id is null and yields
                // the no-provider error rather than the backend error.
                isAvailable == false -> cont.resume(NoActiveNearbyProviderFoundException().left())
                (id != null && isAvailable != null) -> {
                    if (isAvailable) {
                        // Missing values fall back to defaults, so a null code becomes an empty
                        // string and null tax flags become false.
                        val provider = buildNewProvider(
                            id = id,
                            code = code ?: "",
                            countryCode = userCountryCode,
                            isExemptFromTaxes = exemptFromTaxes ?: false,
                            showTaxes = showTaxes ?: false,
                        )
                        cont.resume(provider.right())
                    } else {
                        cont.resume(NoActiveNearbyProviderFoundException().left())
                    }
                }
                else -> {
                    // This branch is reached when id is null or availability is null, which is
                    // treated as a failed backend request rather than a missing provider.
                    cont.resume(BackendRequestFailedException().left())
                }
            }
        }
    }

    /**
     * Fetches the provider with the given id.
     * **/
    suspend fun findProviderById(
        providerId: String
    ): Either<Throwable, Provider> = suspendCoroutine { cont ->
        providerService.findProviderById(providerId).enqueue(
            object : Callback<Provider> {
                // The transport error t is dropped, so callers only see the generic backend
                // failure and not its cause.
                override fun onFailure(call: Call<Provider>, t: Throwable) {
                    cont.resume(BackendRequestFailedException().left())
                }

                override fun onResponse(call: Call<Provider>, response: Response<Provider>) {
                    // Retrofit calls onResponse for any HTTP status and gives a null body for
                    // error statuses, so a server error here is reported as not found rather than
                    // as a backend failure.
                    val provider = response.body()
                    provider?.run {
                        cont.resume(provider.right())
                    } ?: kotlin.run {
                        cont.resume(ProviderNotFoundException(providerId).left())
                    }
                }
            }
        )
    }

    /**
     * Fetches the address of the provider with the given id.
     * **/
    suspend fun findProviderAddressById(providerId: String) : Either<Throwable, Address> {
        return suspendCoroutine { cont ->
            providerService.findProviderAddressByProviderId(providerId).enqueue(
                object : Callback<Address> {
                    override fun onFailure(call: Call<Address>, t: Throwable) {
                        cont.resume(BackendRequestFailedException().left())
                    }

                    // Like the provider lookup, an error status or empty body becomes
                    // ProviderNotFoundException for this id.
                    override fun onResponse(call: Call<Address>, response: Response<Address>) {
                        response.body()?.run {
                            cont.resume(this.right())
                        } ?: kotlin.run {
                            cont.resume(ProviderNotFoundException(providerId).left())
                        }
                    }
                }
            )
        }
    }

    /**
     * The availability check supplies only id, code and tax flags, so the Provider it builds has
     * empty name, description and creation date, and is always marked franchise and active.
     */
    private fun buildNewProvider(
        id: String,
        code: String,
        countryCode: String,
        showTaxes: Boolean,
        isExemptFromTaxes: Boolean,
    ): Provider {
        return Provider(
            id = id,
            code = code,
            name = "",
            description = "",
            franchise = true,
            countryCode = countryCode,
            active = true,
            createdAt = "",
            isExemptFromTaxes = isExemptFromTaxes,
            showTaxes = showTaxes
        )
    }
}
