/*
 * Decides where a fit class detail screen goes after user actions. The pending-cancel banner opens
 * the subscription screen, the primary button closes the screen with a success result, and every
 * other action does nothing.
 */
package com.melnemex.fit.presentation.service_details

import android.app.Activity.RESULT_OK
import androidx.appcompat.app.AppCompatActivity
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.presentation.subscription.FitSubscriptionActivity

internal class FitServiceDetailsNavigation : DetailNavigation<FitClassType> {
    override fun handleOnBlockClicked(
        activity: AppCompatActivity,
        block: DetailBlock,
    ) {
        when (block) {
            is DetailBlock.Banner -> {
                activity.startActivity(FitSubscriptionActivity.getIntent(activity))
            }
            else -> {}
        }
    }

    override fun handleOnBlockItemClicked(
        activity: AppCompatActivity,
        block: DetailBlock,
        clickableItem: DetailBlock.ClickableItem,
    ) {
        // nothing to do here
    }

    override fun handleOnPrimaryClicked(
        activity: AppCompatActivity,
        item: FitClassType,
    ) {
        // The result carries only RESULT_OK and no data. A caller that started this screen for a
        // result learns only that the primary action was chosen, not which class.
        activity.setResult(RESULT_OK)
        activity.finish()
    }

    override fun handleOnSecondaryClicked(
        activity: AppCompatActivity,
        item: FitClassType,
    ) {
        // nothing to do here
    }
}
