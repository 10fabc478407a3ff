/*
 * Answers checkout visit questions over the network: whether an address is served, which pickup
 * and delivery slots exist, which providers are nearby and what their opening hours are. The
 * hub-based calls read the session's laundry hub first, and a missing hub becomes a Left holding
 * an IllegalStateException. They then build a request from the hub's provider id and the cart's
 * current product ids and map the API responses into timetables. Exceptions thrown inside the
 * requests are caught and returned as Left rather than thrown to the caller.
 */
package com.eltetix.ui.checkout.data.service

import arrow.core.Either
import arrow.core.extensions.list.foldable.find
import arrow.core.flatMap
import arrow.core.getOrElse
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.network.dto.CheckProviderVerticalAvailabilityRequestBody
import com.melnemex.core.network.services.LocationService
import com.melnemex.core.network.services.ProviderAssignmentService
import com.eltetix.ui.checkout.data.dto.FindDeliveryTimetablesRequestBody
import com.eltetix.ui.checkout.data.dto.FindPickupTimetablesRequestBody
import com.eltetix.ui.checkout.data.mapper.TimetablesMapper
import com.eltetix.ui.checkout.data.network.TimetablesApiService
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import com.eltetix.ui.checkout.domain.service.CheckoutVisitService

internal class NetworkCheckoutVisitService(
    private val userSession: UserSession,
    private val cartHolder: CartStateHolder,
    private val providerApiService: ProviderAssignmentService,
    private val locationApiService: LocationService,
    private val timetablesApiService: TimetablesApiService,
) : CheckoutVisitService, TimetablesMapper {

    /**
     * Yields true only when the provider the API picks for this address is the hub's provider; a
     * missing hub, a failed call, or a null latitude or longitude (whose !! throws inside
     * Either.catch) all end as false.
     */
    override suspend fun isAddressInRangeForCurrentProvider(address: Address) =
        userSession.laundryBestHub.toEither { IllegalStateException("No hub configured") }
            .flatMap { hub ->
                Either.catch {
                    val request = CheckProviderVerticalAvailabilityRequestBody(
                        userSession.countryCode,
                        address.postalCode,
                        address.latitude!!,
                        address.longitude!!,
                    )
                    providerApiService.checkProviderAvailabilitySuspended(request)
                }.map {
                    it.providerId == hub.provider.id
                }
            }.getOrElse { false }

    override suspend fun getAvailablePickupTimeslotsForCurrentProvider(address: Address) =
        userSession.laundryBestHub.toEither { IllegalStateException("No hub configured") }
            .flatMap { hub ->
                Either.catch {
                    // Product ids are read from the cart's value at call time, so the returned
                    // slots follow the cart as it is at that moment.
                    val body = FindPickupTimetablesRequestBody(
                        providerId = hub.provider.id,
                        productIds = cartHolder.cart.value.products.map { it.product.id }
                    )

                    timetablesApiService.findPickupTimetables(body)
                }
            }.map { it.map { response -> response.toTimetable() } }

    override suspend fun getAvailableDeliveryTimeslotsForCurrentProvider(
        address: Address,
        pickupTimeSlot: SelectedTimeSlot,
        isExpressDelivery: Boolean,
    ) = userSession.laundryBestHub.toEither { IllegalStateException("No hub configured") }
        .flatMap { hub ->
            Either.catch {
                // The chosen pickup date and slot are turned into request values through the
                // mapper, so delivery slots depend on which pickup the user picked.
                val body = FindDeliveryTimetablesRequestBody(
                    pickupDate = pickupTimeSlot.date.formatToRequest(),
                    pickupTimeSlotCode = pickupTimeSlot.timeSlot.formatToRequest(),
                    providerId = hub.provider.id,
                    productIds = cartHolder.cart.value.products.map { it.product.id }
                )

                timetablesApiService.findDeliveryTimetables(body, isExpressDelivery = isExpressDelivery)
            }
        }.map { it.map { response -> response.toTimetable() } }

    /**
     * A null coordinate throws inside Either.catch and comes back as Left; the search is limited
     * to the laundry business type.
     */
    override suspend fun getNearbyProvidersForAddress(address: Address): Either<Throwable, List<FullProvider>> =
        Either.catch {
            locationApiService.getNearbyProviders(
                latitude = address.latitude!!,
                longitude = address.longitude!!,
                businessCode = BusinessType.LAUNDRY
            )
        }

    override suspend fun getFullProviderByIdIfNearby(address: Address, providerId: String) =
        getNearbyProvidersForAddress(address).flatMap {
            // Keeps the first nearby provider with a matching id; an unmatched id becomes a Left
            // naming it, while a failed lookup passes its own error through unchanged.
            it.find { provider -> provider.id == providerId }.toEither { Exception("No provider found with id $providerId") }
        }

    override suspend fun getOpeningTimetablesForProvider(
        providerId: String
    ) = Either.catch {
        val body = FindPickupTimetablesRequestBody(
            providerId = providerId,
            productIds = cartHolder.cart.value.products.map { it.product.id }
        )

        // Calls the pickup endpoint with timetableType "opening", keeps at most the first seven
        // entries (ten returned leaves seven), converts each to an opening timetable, then applies
        // fillClosedDays to the list.
        timetablesApiService.findPickupTimetables(body, timetableType = "opening")
    }.map { it.map { response -> response.toTimetable() } }.map { it.take(7).map { timetable -> timetable.toProviderOpeningTimetable() } }
            .map { resultList ->
                resultList.fillClosedDays()
            }
}
