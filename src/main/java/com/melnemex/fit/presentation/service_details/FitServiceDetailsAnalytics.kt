/*
 * Turns detail-screen callbacks for a fit class into analytics events. The banner, FAQ item and
 * primary button callbacks each send at most one event. The view callback can send two: the
 * navigation view at once, and a pending-cancel banner view after a status lookup.
 */
package com.melnemex.fit.presentation.service_details

import arrow.core.getOrElse
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.feature.detail.analytics.DetailAnalytics
import com.melnemex.feature.detail.data.dto.DetailBlock
import com.melnemex.fit.analytics.FitHubDetailEvent
import com.melnemex.fit.analytics.FitPendingCancelBannerDetailEvent
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FitServiceDetailsAnalytics(
    val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val getUserCurrentFitSubscriptionUseCase: GetUserSubscriptionStatusUseCase,
) : DetailAnalytics {
    override fun onViewServiceDetails() {
        analyticsTrackerComponent.trackEvent(FitHubDetailEvent.NavigationView)
        // The status lookup is a suspend call, so it runs in GlobalScope, which is not tied to the
        // screen's lifecycle. The second event therefore always comes after the first and may
        // arrive after the screen is gone.
        GlobalScope.launch {
            val currentSubscription = getUserCurrentFitSubscriptionUseCase().map {
                it.status
            }.getOrElse {
                FitSubscriptionStatus.UNKNOWN
            }
            // This is the same condition that makes the block retriever add the banner, so the
            // event matches a banner the user can see, provided both lookups return the same
            // status.
            if (currentSubscription == FitSubscriptionStatus.ACTIVE_PENDING_CANCEL) {
                analyticsTrackerComponent.trackEvent(
                    FitPendingCancelBannerDetailEvent.NavigationView(
                        FitPendingCancelBannerDetailEvent.From.CLASS_DETAIL,
                    ),
                )
            }
        }
    }

    override fun handleOnBlockClicked(block: DetailBlock) {
        if (block is DetailBlock.Banner) {
            analyticsTrackerComponent.trackEvent(
                FitPendingCancelBannerDetailEvent.OnClickBannerPending(
                    FitPendingCancelBannerDetailEvent.From.CLASS_DETAIL,
                ),
            )
        }
    }

    override fun handleOnBlockItemClicked(
        block: DetailBlock,
        clickableItem: DetailBlock.ClickableItem,
    ) {
        // Phone and map items come from the FAQ block; any other clickable item sends nothing.
        if (clickableItem is DetailBlock.ClickableItem.FAQPhone) {
            analyticsTrackerComponent.trackEvent(FitHubDetailEvent.OnClickOnPhoneButton)
        } else if (clickableItem is DetailBlock.ClickableItem.FAQMap) {
            analyticsTrackerComponent.trackEvent(FitHubDetailEvent.OnClickOnMapButton)
        }
    }

    override fun handleOnPrimaryClicked() {
        analyticsTrackerComponent.trackEvent(FitHubDetailEvent.OnClickCTA)
    }

    override fun handleOnSecondaryClicked() {
        // nothing to do
    }
}
