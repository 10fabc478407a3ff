package com.eltetix.ui.checkout.domain.usecase

import arrow.core.Either
import com.eltetix.ui.checkout.data.dto.FastDeliveryIsActiveResponse
import com.eltetix.ui.checkout.data.dto.GetFastDeliveryIsActiveBody
import com.eltetix.ui.checkout.domain.repository.FastDeliveryRepository

/**
 * Use case responsible for checking if fast delivery is active for a given set of
 * products and provider. It receives the provider ID, product IDs, pickup date, and
 * time slot code, returning a result indicating if fast delivery is available.
 */
class FastDeliveryIsActiveUseCase (
    private val repository: FastDeliveryRepository,
) {
    /**
     * pickupDate and timeSlotCode pass through as plain strings with no parsing or checking here,
     * so callers must supply them already formatted. productIds is sent as productCodes.
     */
    suspend operator fun invoke(
        providerId: String,
        productIds: List<String>,
        pickupDate: String,
        timeSlotCode: String,
    ): Either<Throwable, FastDeliveryIsActiveResponse> =
        repository.getFastDeliveryActive(
            GetFastDeliveryIsActiveBody(
                providerId = providerId,
                productIds = productIds,
                pickupDate = pickupDate,
                timeSlotCode = timeSlotCode,
            ),
        )
}
