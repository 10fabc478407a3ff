/*
 * Renders a RecommendationCardVariant into a card view inflated from recommendation_card_layout.
 * Assigning dsRecommendationCardVariant, directly or through the JVM-named setter, stores the
 * value and, when it is non-null, runs five setup passes: image, text rows, button, chip and mini
 * info banner. Each pass picks its branch from the sealed subtype of one variant field. It also
 * sets visibility on every view it owns, so rebinding the card to another variant hides the image,
 * button, chip and banner views left over from the last one. The card is interactive and
 * medium-sized from construction, set through the Card base properties.
 */
package com.melnemex.core.ds.molecules.recommendation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melnemex.core.ds.R
import com.melnemex.core.ds.atom.button.IconButtonVariant
import com.melnemex.core.ds.atom.button.TextButtonHeightVariant
import com.melnemex.core.ds.atom.button.TextButtonVariant
import com.melnemex.core.ds.atom.card.Card
import com.melnemex.core.ds.atom.card.CardVariant
import com.melnemex.core.ds.databinding.RecommendationCardLayoutBinding
import com.melnemex.core.ds.utils.loadUrl
import com.melnemex.core.ds.utils.setTextOrGone
import com.melnemex.core.ds.utils.setTextOrInvisible
import com.melnemex.core.ds.utils.strikeText

class RecommendationCard(
    context: Context,
    attrs: AttributeSet? = null
) : Card(context, attrs) {

    /**
     * Assigned once in init after inflation; every setup pass reaches its views through it.
     */
    private val binding: RecommendationCardLayoutBinding

    init {
        // Inflation must come first, because bind looks up the child views this call adds to the
        // card; binding before inflating would fail.
        inflate(context, R.layout.recommendation_card_layout, this)
        binding = RecommendationCardLayoutBinding.bind(this)
        // Base Card settings applied at construction, so a card with no variant already has them.
        dsHasInteraction = true
        dsVariant = CardVariant.MEDIUM
    }

    /**
     * Backing field, null until the first assignment.
     */
    private var mDsRecommendationCardVariant: RecommendationCardVariant? = null
    var dsRecommendationCardVariant: RecommendationCardVariant?
        get() = mDsRecommendationCardVariant
        set(value) {
            mDsRecommendationCardVariant = value
            // A null value is stored but no pass runs, so every view stays as the last non-null
            // variant left it.
            value?.let { setupWithVariant(it) }
        }

    /**
     * The five passes write disjoint sets of views, so their order does not change the result.
     */
    private fun setupWithVariant(variant: RecommendationCardVariant) {
        setupImage(variant)
        setupCommonsViews(variant)
        setupButton(variant)
        setupChip(variant)
        setupMiniInfoBanner(variant)
    }

    private fun setupImage(variant: RecommendationCardVariant) {
        // The when over the sealed Image is exhaustive, and each branch writes both frames'
        // visibility; for example, Top shows flProductTop and hides flProductEnd.
        when (variant.image) {
            is RecommendationCardVariant.Image.None -> {
                binding.flProductTop.visibility = View.GONE
                binding.flProductEnd.visibility = View.GONE
            }
            is RecommendationCardVariant.Image.End -> {
                // Only the shown frame's image view gets a URL; the hidden one is not reloaded.
                binding.ivProductEnd.loadUrl(
                    context,
                    variant.image.urlString
                )
                binding.flProductTop.visibility = View.GONE
                binding.flProductEnd.visibility = View.VISIBLE
            }
            is RecommendationCardVariant.Image.Top -> {
                binding.ivProductTop.loadUrl(
                    context,
                    variant.image.urlString
                )
                binding.flProductTop.visibility = View.VISIBLE
                binding.flProductEnd.visibility = View.GONE
            }
        }
    }

    private fun setupCommonsViews(variant: RecommendationCardVariant) {
        // The title is non-null in every variant, so it is assigned directly.
        binding.tvTitle.text = variant.title

        binding.tvSecondaryDetail.setTextOrInvisible(variant.secondaryDetail)
        // The strike row uses the Gone helper and chains strikeText on what it returns, while the
        // two plain detail rows use the Invisible helper.
        binding.tvTertiaryDetailStrike.setTextOrGone(variant.tertiaryDetailStrike)
            .strikeText()
        binding.tvTertiaryDetail.setTextOrInvisible(variant.tertiaryDetail)
    }

    private fun setupButton(variant: RecommendationCardVariant) {
        // SmallImage can yield Bottom, WithoutImage can yield End and BigImage always yields None;
        // every branch sets both buttons' visibility.
        when (variant.button) {
            is RecommendationCardVariant.Button.None -> {
                binding.btnActionEnd.visibility = View.GONE
                binding.btnActionText.visibility = View.GONE
            }
            is RecommendationCardVariant.Button.End -> {
                binding.btnActionEnd.apply {
                    visibility = View.VISIBLE
                    dsIcon = variant.button.icon
                    // End uses the icon-only button in its secondary style.
                    dsVariant = IconButtonVariant.SECONDARY
                }
                binding.btnActionText.visibility = View.GONE
            }
            is RecommendationCardVariant.Button.Bottom -> {
                binding.btnActionEnd.visibility = View.GONE
                binding.btnActionText.apply {
                    visibility = View.VISIBLE
                    dsIcon = variant.button.icon
                    dsTitle = variant.button.title
                    // Bottom uses the text button with icon and title, small height, secondary
                    // style.
                    dsHeightVariant = TextButtonHeightVariant.SMALL
                    dsVariant = TextButtonVariant.SECONDARY
                }
            }
        }
    }

    private fun setupChip(variant: RecommendationCardVariant) {
        when (variant.chipInfo) {
            // None is an object, so plain equality matches it; Info needs an is check so its title
            // and icon can be read through a smart cast.
            RecommendationCardVariant.Chip.None -> {
                binding.chipInfo.visibility = View.GONE
            }
            is RecommendationCardVariant.Chip.Info -> {
                binding.chipInfo.apply {
                    visibility = View.VISIBLE
                    // Only BigImage produces Chip.Info.
                    dsText = variant.chipInfo.chipTitle
                    dsIcon = variant.chipInfo.chipIcon
                }
            }
        }
    }

    private fun setupMiniInfoBanner(variant: RecommendationCardVariant) {
        when (variant.miniInfoBanner) {
            // Same pattern as the chip: None hides the banner, End shows it with its title as
            // text.
            RecommendationCardVariant.MiniInfoBanner.None -> {
                binding.tvMiniInfoBanner.visibility = View.GONE
            }
            is RecommendationCardVariant.MiniInfoBanner.End -> {
                binding.tvMiniInfoBanner.apply {
                    visibility = View.VISIBLE
                    text = variant.miniInfoBanner.title
                }
            }
        }
    }

    // The setter form that the screens call.
    @JvmName("writeDsRecommendationCardVariant") fun setDsRecommendationCardVariant(value: RecommendationCardVariant?) { dsRecommendationCardVariant = value }
}
