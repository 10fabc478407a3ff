/*
 * Builds a recommendation request from the user session and the selected provider, then calls the
 * recommendations API. For each vertical it pairs every global product code with that vertical and
 * may add a provider: the laundry best hub's code for LAUNDRY, or the selected FullProvider's code
 * for FIT. A missing customer field, a missing laundry code, a null response or any exception
 * turns into Left(Unit).
 */
package com.eltetix.ui.jeffmain.data.repository

import arrow.core.Either
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.model.recommendation.GetRecommendationBody
import com.melnemex.core.domain.model.recommendation.ProductCode
import com.melnemex.core.domain.model.recommendation.Provider
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.network.remote.RecommendationsApiService
import com.eltetix.ui.jeffmain.domain.RecommendationRepository

class RecommendationImplRepository(
    private val recommendationsApiService: RecommendationsApiService
) :
    RecommendationRepository {
    override suspend fun getRecommendations(
        recommendationTypes: List<String>,
        userSession: UserSession,
        globalProductCodes: List<String>,
        vertical: List<String>,
        providerUserSession: ProviderUserSession
    ): Either<Unit, List<RecommendationResponseItem>> {
        return try {
            // A missing customer becomes null here and later ends in Left(Unit).
            val customer = userSession.customer.orNull()
            val countryCode = customer?.countryCode
            val customerLocale = customer?.locale
            val code = userSession.laundryBestHub.orNull()?.provider?.code
            // A FIT provider code comes only from a selected provider that is a FullProvider; any
            // other type, or no selection, leaves it null.
            val codeProviderFit = (providerUserSession.getSelectedProvider().orNull() as? FullProvider)?.code
            var productCodes = emptyList<ProductCode>()
            val providers = mutableListOf<Provider>()
            vertical.forEach {
                // Codes build up across verticals: two global codes with verticals LAUNDRY and FIT
                // give four ProductCodes, each code once per vertical.
                productCodes = productCodes + globalProductCodes.asSequence().map { code ->
                    ProductCode(
                        globalCode = code,
                        vertical = it

                    )
                }.toSet().toList()
                // Verticals other than LAUNDRY and FIT still add product codes but no provider,
                // and a null code adds no provider either.
                if (it == BusinessType.LAUNDRY.name) {
                    code?.let {
                        providers.add(
                            Provider(
                                code,
                                vertical = BusinessType.LAUNDRY.name
                            )
                        )
                    }
                } else if (it == BusinessType.FIT.name) {
                    codeProviderFit?.let {
                        providers.add(
                            Provider(
                                providerCode = codeProviderFit,
                                vertical = BusinessType.FIT.name
                            )
                        )
                    }
                }
            }
            // These checks run after the loop and require the laundry hub code even when LAUNDRY
            // is not among the verticals, so a FIT-only request without a hub also returns Left.
            if (customer == null) {
                return Either.Left(Unit)
            } else if (countryCode.isNullOrEmpty()) {
                return Either.Left(Unit)
            } else if (customerLocale.isNullOrEmpty()) {
                return Either.Left(Unit)
            } else if (code.isNullOrEmpty()) {
                return Either.Left(Unit)
            }
            // A null response maps to Left(Unit)
            Either.fromNullable(
                recommendationsApiService.getRecommendation(
                    customer.id,
                    GetRecommendationBody(
                        countryCode = countryCode,
                        products = productCodes,
                        locale = customerLocale,
                        providers = providers,
                        recommendationTypes = recommendationTypes
                    )
                )
            )
        } catch (e: Exception) {
            // Exceptions from the session reads or the API call are turned into Left(Unit), and
            // the cause is not kept.
            Either.Left(Unit)
        }
    }
}
