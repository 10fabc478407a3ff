/*
 * Looks up whether a provider has taxes and derives two flags from the result. It gives null for a
 * null provider id, or when the repository result holds no value.
 */
package com.eltetix.infrastructure.usecases

import com.melnemex.core.data.repository.ProviderTaxesRepository
import com.melnemex.core.domain.model.misc.provider.HasTaxes
import javax.inject.Inject

class GetHasTaxesUseCase @Inject constructor(
    private val providerTaxesRepository: ProviderTaxesRepository
) {
    suspend operator fun invoke(providerId: String?): HasTaxes? =
        when (providerId) {
            null -> null
            else -> providerTaxesRepository
                .getHasTaxes(providerId)
                .orNull()
        }

    /**
     * With no HasTaxes, taxes are shown but the provider is not exempt.
     */
    suspend fun showTaxes(providerId: String?): Boolean =
        invoke(providerId)?.showTaxes ?: true

    suspend fun isExemptFromTaxes(providerId: String?): Boolean =
        invoke(providerId)?.isExemptFromTaxes ?: false
}
