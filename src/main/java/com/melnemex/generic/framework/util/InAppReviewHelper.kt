/*
 * Shows the Play in-app review flow either always or only when a rating reaches a threshold. start
 * picks the case from Level, and launchInAppReview requests review info and then launches the flow
 * with it.
 */
package com.melnemex.generic.framework.util

import android.app.Activity
import com.google.android.play.core.review.ReviewManager

class InAppReviewHelper(
    private val reviewManager: ReviewManager,
    private val activity: Activity
) {
    sealed class Level {
        object Always : Level()
        data class Conditional(val fromValueToShow: Int, val rating: Int) : Level()
    }

    fun start(level: Level, onComplete: () -> Unit) {
        when (level) {
            is Level.Always -> {
                launchInAppReview(reviewManager, activity, onComplete)
            }
            is Level.Conditional -> {
                // Example: with fromValueToShow 4, a rating of 5 launches the flow, while a rating
                // of 3 does nothing and onComplete is never called.
                if (level.rating >= level.fromValueToShow) {
                    launchInAppReview(reviewManager, activity, onComplete)
                }
            }
        }
    }

    private fun launchInAppReview(reviewManager: ReviewManager, activity: Activity, onComplete: () -> Unit) {
        val request = reviewManager.requestReviewFlow()
        // If requesting the review info fails, nothing is launched and onComplete is not called.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val launchReviewFlow = reviewManager.launchReviewFlow(activity, reviewInfo)
                launchReviewFlow.addOnCompleteListener { _ ->
                    onComplete()
                }

            }
        }
    }
}
