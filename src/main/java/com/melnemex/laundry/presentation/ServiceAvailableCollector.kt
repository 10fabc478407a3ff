/*
 * Turns each Either from a provider-availability flow into one call of the serviceAvailable
 * callback; emit suspends until that callback returns.
 */
package com.melnemex.laundry.presentation

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import kotlinx.coroutines.flow.FlowCollector

internal class ServiceAvailableCollector(
    private val serviceAvailable: suspend (available: Boolean, postalCode: String) -> Unit,
) : FlowCollector<Either<Throwable, ProviderAssignmentAvailable>> {

    override suspend fun emit(value: Either<Throwable, ProviderAssignmentAvailable>) {
        when (value) {
            is Either.Left -> {
                // A Left is reported as not available, and its Throwable is not passed on.
                serviceAvailable(false, "")
            }

            is Either.Right -> {
                // On success, the available flag and the provider postal code are passed on
                // unchanged.
                value.b.let { answer ->
                    serviceAvailable(
                        answer.available,
                        answer.providerPostalCode,
                    )
                }
            }
        }
    }
}
