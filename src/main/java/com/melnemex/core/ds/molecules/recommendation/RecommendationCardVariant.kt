/*
 * Describes what a recommendation card shows, as one of three layouts built from flat, nullable
 * inputs. Each subclass constructor maps its arguments onto the shared fields. The image position
 * is fixed per subclass, and the optional chip, button and banner collapse to their None object
 * when an input is missing. The nested sealed types are what RecommendationCard switches on, so
 * each branch there matches one subtype here.
 */
package com.melnemex.core.ds.molecules.recommendation

import androidx.annotation.DrawableRes

sealed class RecommendationCardVariant(
    val id: String,
    val image: Image,
    val chipInfo: Chip,
    val miniInfoBanner: MiniInfoBanner,
    val title: String,
    val secondaryDetail: String?,
    val tertiaryDetailStrike: String?,
    val tertiaryDetail: String?,
    val button: Button
) {
    /**
     * Image on top and never a button; the only layout that can carry a chip.
     */
    class BigImage(
        id: String,
        imageUrl: String,
        miniInfoBanner: String?,
        title: String,
        @DrawableRes chipIcon: Int?,
        chipTitle: String?,
        secondaryDetail: String?,
        tertiaryDetailStrike: String?,
        tertiaryDetail: String?
    ) : RecommendationCardVariant(
        id = id,
        image = Image.Top(imageUrl),
        chipInfo = chipIcon?.takeIf { chipTitle != null }?.let {
            // A chip is built only when both icon and title are non-null; an icon with a null
            // title gives Chip.None. orEmpty just satisfies the type, since chipTitle is not
            // smart-cast inside the lambda, and it is never null at this point.
            Chip.Info(it, chipTitle.orEmpty())
        } ?: Chip.None,
        miniInfoBanner = miniInfoBanner?.let { MiniInfoBanner.End(it) } ?: MiniInfoBanner.None,
        title = title,
        secondaryDetail = secondaryDetail,
        tertiaryDetailStrike = tertiaryDetailStrike,
        tertiaryDetail = tertiaryDetail,
        Button.None
    )

    /**
     * Image at the end with an optional bottom text button; the chip is always None.
     */
    class SmallImage(
        id: String,
        imageUrl: String,
        miniInfoBanner: String?,
        title: String,
        secondaryDetail: String?,
        tertiaryDetailStrike: String?,
        tertiaryDetail: String?,
        btnActionTitle: String?,
        @DrawableRes btnActionIcon: Int?
    ) : RecommendationCardVariant(
        id = id,
        image = Image.End(imageUrl),
        chipInfo = Chip.None,
        miniInfoBanner = miniInfoBanner?.let { MiniInfoBanner.End(it) } ?: MiniInfoBanner.None,
        title = title,
        secondaryDetail = secondaryDetail,
        tertiaryDetailStrike = tertiaryDetailStrike,
        tertiaryDetail = tertiaryDetail,
        button = btnActionIcon?.takeIf { btnActionTitle != null }
            ?.let { Button.Bottom(it, btnActionTitle.orEmpty()) } ?: Button.None
    )

    /**
     * No image, chip or banner; a non-null icon alone is enough for the end icon button.
     */
    class WithoutImage(
        id: String,
        title: String,
        secondaryDetail: String?,
        tertiaryDetailStrike: String?,
        tertiaryDetail: String?,
        @DrawableRes btnActionIcon: Int?
    ) : RecommendationCardVariant(
        id = id,
        image = Image.None,
        chipInfo = Chip.None,
        miniInfoBanner = MiniInfoBanner.None,
        title = title,
        secondaryDetail = secondaryDetail,
        tertiaryDetailStrike = tertiaryDetailStrike,
        tertiaryDetail = tertiaryDetail,
        button = btnActionIcon?.let { Button.End(it) } ?: Button.None
    )

    /**
     * Top and End carry the URL for the matching image view; None hides both frames.
     */
    sealed class Image {
        data class Top(val urlString: String) : Image()
        data class End(val urlString: String) : Image()
        object None : Image()
    }

    sealed class Chip {
        data class Info(@DrawableRes val chipIcon: Int, val chipTitle: String) : Chip()
        object None : Chip()
    }

    /**
     * Bottom needs both icon and title, End only an icon; None hides both buttons.
     */
    sealed class Button {
        data class Bottom(@DrawableRes val icon: Int, val title: String) : Button()
        data class End(@DrawableRes val icon: Int) : Button()
        object None : Button()
    }

    /**
     * End's title becomes the banner text; None hides the banner.
     */
    sealed class MiniInfoBanner {
        data class End(val title: String) : MiniInfoBanner()
        object None : MiniInfoBanner()
    }
}
