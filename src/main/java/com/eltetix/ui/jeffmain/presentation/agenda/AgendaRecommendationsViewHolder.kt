/*
 * Binds one list row that shows a set of recommendation cards from server data. On each bind, the
 * holder registers click callbacks on the card list, turns every RecommendationResponseItem into a
 * Recommendation and submits the result. Each card is a SmallImage variant built from the item's
 * first recommendation entry, with the recommendation type's data used where that entry lacks a
 * field.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import com.melnemex.R
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.ds.molecules.recommendation.RecommendationCardVariant
import com.melnemex.core.ds.organism.Recommendation
import com.melnemex.databinding.ItemAgendaRecommendationsBinding
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.recyclerview.BindingListAdapterBuilder
import com.eltetix.utils.Utils

class AgendaRecommendationsViewHolder(
    private val binding: ItemAgendaRecommendationsBinding,
    val onItemClick: (Recommendation) -> Unit
) : BindingListAdapterBuilder.ViewHolder<ItemAgendaRecommendationsBinding, List<RecommendationResponseItem>>(binding) {

    override fun bind(item: List<RecommendationResponseItem>) {
        // Card taps and button taps both go to the same onItemClick, so the callback cannot tell
        // them apart; the listeners are set again on every bind.
        binding.rvRecommendationCards.onItemClickListener { onItemClick(it) }
        binding.rvRecommendationCards.onButtonClickListener { onItemClick(it) }

        binding.rvRecommendationCards.submitList(buildRecommendationSmallImage(item))
    }

    private fun buildRecommendationSmallImage(serverRecommendations: List<RecommendationResponseItem>): List<Recommendation> {
        // One card for each server item, in the same order; an empty list submits no cards.
        return serverRecommendations.map { responseItem -> getVariant(responseItem) }
    }


    private fun getVariant(responseItem: RecommendationResponseItem): Recommendation {
        return object : Recommendation {
            /**
             * This is a getter, so the whole variant is built again on every read and is never
             * cached.
             */
            override val recommendationCardVariant: RecommendationCardVariant
                get() {
                    // Extraer información directamente del RecommendationResponseItem
                    val recommendationItems = responseItem.recommendationItems

                    // Usar el primer elemento si existe; si no, los datos del tipo de recomendación
                    val firstItem = recommendationItems?.firstOrNull()
                    val recommendationType = responseItem.recommendationType
                    // Each field tries the first entry, then the fallback, then an empty string:
                    // with no entry and id "abc", code is "abc".
                    val code = firstItem?.globalCode ?: responseItem.id ?: ""
                    val title = firstItem?.title ?: recommendationType?.title ?: ""
                    val subtitle = firstItem?.detail ?: recommendationType?.subtitle ?: ""
                    // Both sources go through the same square-image conversion, and an empty
                    // string is used when neither has an imageUri.
                    val imageUrl = firstItem?.imageUri?.let { Utils.getProductSquareImageFromCode(it) }
                        ?: recommendationType?.imageUri?.let { Utils.getProductSquareImageFromCode(it) }
                        ?: ""
                    // A discount of 15 becomes "15%"; the banner is null when there is no entry or
                    // no discount.
                    val discount = firstItem?.discount?.let { "$it%" }
                    // Any non-empty iconUri gives the fixed ic_add drawable, because the URI text
                    // itself is never used; otherwise there is no icon.
                    val iconRes = recommendationType?.iconUri?.takeIf { it.isNotEmpty() }?.let { R.drawable.ic_add }
                    val callToAction = recommendationType?.callToAction
                    // The struck-through old price appears only when finalPrice exists: price 100
                    // and finalPrice 80 show 100 struck and 80 as the current price.
                    val priceOld = firstItem?.finalPrice?.let {
                        firstItem.price?.let { price -> CountryLocale.getFormattedPriceWithCurrency(price) }
                    }
                    // With only a price and no finalPrice, that price is shown as the current
                    // price and nothing is struck through.
                    val priceDiscounted = firstItem?.finalPrice?.let { CountryLocale.getFormattedPriceWithCurrency(it) }
                        ?: firstItem?.price?.let { CountryLocale.getFormattedPriceWithCurrency(it) }

                    // Crear un objeto RecommendationCardVariant.SmallImage con la información disponible
                    return RecommendationCardVariant.SmallImage(
                        id = code,
                        imageUrl = imageUrl,
                        miniInfoBanner = discount,
                        title = title,
                        secondaryDetail = subtitle,
                        tertiaryDetailStrike = priceOld,
                        tertiaryDetail = priceDiscounted,
                        btnActionTitle = callToAction,
                        btnActionIcon = iconRes
                    )
                }
        }
    }
}
