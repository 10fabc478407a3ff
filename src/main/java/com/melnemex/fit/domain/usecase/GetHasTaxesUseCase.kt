/*
 * Looks up the tax flags of the currently selected provider and turns them into two booleans; each
 * helper calls invoke again, re-reading session and repository.
 */
package com.melnemex.fit.domain.usecase

import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.data.repository.ProviderTaxesRepository
import com.melnemex.core.domain.model.misc.provider.HasTaxes

class GetHasTaxesUseCase(
    private val providerUserSession: ProviderUserSession,
    private val providerTaxesRepository: ProviderTaxesRepository
) {
    suspend operator fun invoke(): HasTaxes? {
        // A failed or empty provider read returns null before the repository is queried.
        val providerId = providerUserSession.getSelectedProvider().map { it.id }.orNull() ?: return null
        return providerTaxesRepository.getHasTaxes(providerId).orNull()
    }

    /**
     * Defaults to showing taxes when no flags are available.
     */
    suspend fun showTaxes(): Boolean = invoke()?.showTaxes ?: true

    suspend fun isExemptFromTaxes(): Boolean = invoke()?.isExemptFromTaxes ?: false

}
