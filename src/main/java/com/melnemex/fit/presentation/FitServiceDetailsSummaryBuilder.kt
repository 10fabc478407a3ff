/*
 * Builds the horizontal details card for one class. The card is chosen by the type FitClassType
 * derives from the class name. Yoga, Functional, Pilates and Hiit each get their own image, title
 * and bullet text. Any other name falls back to a card titled with the raw class name. Every
 * card's detail line puts the class duration into the shared minutes format string.
 */
package com.melnemex.fit.presentation

import android.content.Context
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.feature.detail.data.dto.HorizontalServiceDetails
import com.melnemex.fit.R
import com.melnemex.fit.domain.FitClassType

/**
 * Holds one class; each call builds a new card with the given context, so the same builder can
 * serve several screens.
 */
class FitServiceDetailsSummaryBuilder(val fitClass: FitClass) {

    /**
     * When the name matches none of the four types, the fallback card shows a null class name as
     * an empty title.
     */
    fun getFitServiceDetailsSummary(context: Context): HorizontalServiceDetails =
        when (FitClassType.valueOfName(fitClass.className)) {
            FitClassType.Yoga -> HorizontalServiceDetails.Builder(context)
                .imageResource(R.drawable.img_fit_class_yoga)
                .titleResource(R.string.fit_details_yoga_title)
                .contentResource(R.string.fit_details_bullets_info_yoga)
                .detail(
                    String.format(context.getString(R.string.fit_classes_duration_min)
                        .replace("(", "")
                        .replace(")", ""), fitClass.duration))
                .build()
            FitClassType.Functional -> HorizontalServiceDetails.Builder(context)
                .imageResource(R.drawable.img_fit_class_functional)
                .titleResource(R.string.fit_details_functional_title)
                .contentResource(R.string.fit_details_bullets_info_functional)
                .detail(
                    String.format(context.getString(R.string.fit_classes_duration_min)
                        .replace("(", "")
                        .replace(")", ""), fitClass.duration))
                .build()
            FitClassType.Pilates -> HorizontalServiceDetails.Builder(context)
                .imageResource(R.drawable.img_fit_class_pilates)
                .titleResource(R.string.fit_details_pilates_title)
                .contentResource(R.string.fit_details_bullets_info_pilates)
                .detail(
                    String.format(context.getString(R.string.fit_classes_duration_min)
                        .replace("(", "")
                        .replace(")", ""), fitClass.duration))
                .build()
            FitClassType.Hiit -> HorizontalServiceDetails.Builder(context)
                .imageResource(R.drawable.img_fit_class_hiit)
                .titleResource(R.string.fit_details_hiit_title)
                .contentResource(R.string.fit_details_bullets_info_hiit)
                .detail(
                    String.format(context.getString(R.string.fit_classes_duration_min)
                        .replace("(", "")
                        .replace(")", ""), fitClass.duration))
                .build()
            else -> HorizontalServiceDetails.Builder(context)
                .title(fitClass.className ?: "")
                .detail(
                    String.format(context.getString(R.string.fit_classes_duration_min), fitClass.duration))
                .build()
        }

}
