package com.eltetix.ui.checkout.domain.usecase

import arrow.core.Either
import com.eltetix.ui.checkout.data.dto.FastDeliveryPricesResponse
import com.eltetix.ui.checkout.data.dto.GetDeliveryPricesBody
import com.eltetix.ui.checkout.data.dto.ProductCodeQuantity
import com.eltetix.ui.checkout.domain.repository.FastDeliveryRepository

/**
 * Use case to fetch delivery prices from a specific provider for offered products.
 *
 * It interacts with the `FastDeliveryRepository` to retrieve the relevant pricing information.
 */
class DeliveryPricesUseCase
    (
    private val repository: FastDeliveryRepository,
) {
    // The repository's Either is returned as is: a Throwable on the Left, the prices on the Right.
    // providerId is sent as providerHubId, and the list goes into ofertProducts unchanged.
    suspend operator fun invoke(
        providerId: String,
        productCodeQuantity: List<ProductCodeQuantity>,
        countryCode: String,
    ): Either<Throwable, FastDeliveryPricesResponse> =
        repository.getDeliveryPrices(
            GetDeliveryPricesBody(
                providerId = providerId,
                products = productCodeQuantity,
                countryCode = countryCode,
            ),
        )
}
