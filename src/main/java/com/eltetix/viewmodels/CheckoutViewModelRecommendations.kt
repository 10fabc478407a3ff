/*
 * Extension on CheckoutViewModel that asks the model's use case for related laundry
 * recommendations for the given product ids. It publishes the result and sends the
 * related-products navigation event.
 */
package com.eltetix.viewmodels

import arrow.core.Either
import arrow.core.identity
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.recommendation.RecommendationTypes

// Loads related laundry products for the cart once; a failed lookup yields an empty list.
internal suspend fun CheckoutViewModel.loadRecommendations(productsAvailable: Set<String>?) {
    if (loadedRecommendations) {
        return
    }

    // A null set returns before the flag is set, so a later call can still load.
    val productIds = productsAvailable ?: return

    getRecommendationListUseCase.invoke(listOf(RecommendationTypes.RELATED.type), productIds.toList(), listOf(BusinessType.LAUNDRY.name)).let {
        val relatedProducts = when(it) {
            is Either.Left -> listOf()
            is Either.Right -> identity(it.b)
        }

        recommendations.value = relatedProducts

        if (!loadedRecommendations) {
            sendEventNavigationViewRelatedProducts(relatedProducts)
        }
        // The flag is also set after a failed lookup, so an empty result is not fetched again.
        loadedRecommendations = true
    }
}
