/*
 * Drives a screen shown when a chosen business type or scaler platform is not offered in the
 * user's country. Construction calls the base init(), requires at least one of the two parameters,
 * tracks a view analytics event, and requests onboarding when a business type is given. It then
 * loads the country's available verticals into the view state. Click handlers track analytics
 * events built for whichever parameter is set and emit one-shot view events for navigation.
 * getMainParameter picks the business branch whenever businessType is set, so scalerPlatformType
 * is used only when businessType is null.
 */
package com.melnemex.feature.verticalnotavailable.presentation

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.session.UserSession
import com.melnemex.feature.verticalnotavailable.analytics.ScalerNotAvailableEvents
import com.melnemex.feature.verticalnotavailable.analytics.VerticalNotAvailableEvents
import com.melnemex.feature.verticalnotavailable.domain.usecase.GetAvailableVerticalsForCountryUseCase
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch

class VerticalNotAvailableViewModel(
    val getAvailableVerticalsForCountryUseCase: GetAvailableVerticalsForCountryUseCase,
    val userSession: UserSession,
    val businessType: BusinessType?,
    val scalerPlatformType: ScalerPlatformType?,
    val trackerComponent: AnalyticsTrackerComponent,
) : JeffViewModel<VerticalNotAvailableViewModel.ViewState, VerticalNotAvailableViewModel.ViewEvent>() {
    /**
     * Country code and address are read once, at construction. When the session has no address,
     * address is null and every event gets null coordinates.
     */
    val countryCode = userSession.countryCode
    val address: Address? = userSession.address.orNull()

    init {
        init()
        // at least one of the two parameters must be set
        require(businessType != null || scalerPlatformType != null)
        // On the business branch the argument is ignored and businessType is used. Otherwise the
        // argument is cast to ScalerPlatformType, so that branch must be given a
        // ScalerPlatformType.
        val v2EventFactory = { mainParam: Any ->
            if (businessType != null) {
                VerticalNotAvailableEvents.NavigationViewComingSoonService(
                    vertical = businessType,
                    countryCode = countryCode,
                    address?.latitude,
                    address?.longitude
                )
            } else {
                ScalerNotAvailableEvents.NavigationViewComingSoonService(
                    scalerPlatformType = mainParam as ScalerPlatformType,
                    countryCode = countryCode,
                    address?.latitude,
                    address?.longitude
                )
            }
        }
        // Only the business branch emits ShowOnboarding; the scaler branch only tracks the view
        // event.
        if (businessType != null) {
            val v2AnalyticsEvent = v2EventFactory(businessType)
            viewModelScope.launch {
                sendViewEvent(ViewEvent.ShowOnboarding(businessType))
            }
            trackerComponent.trackEvent(
                event = v2AnalyticsEvent
            )
        } else {
            // The !! cannot fail here, because the require above guarantees scalerPlatformType is
            // non-null whenever businessType is null.
            val v2AnalyticsEvent = v2EventFactory(scalerPlatformType!!)
            trackerComponent.trackEvent(v2AnalyticsEvent)
        }

        // Unhides the content at once instead of waiting for the verticals to load.
        viewModelScope.launch {
            updateViewState { copy(contentHidden = false) }
        }

        viewModelScope.launch {
            // The use case result maps each vertical to a flag, and only entries set to true are
            // kept. For example, {A=true, B=false} becomes [A].
            val availableVerticals = getAvailableVerticalsForCountryUseCase(countryCode)
                .filter { it.value }
                .keys
                .toList()
            updateViewState {
                copy(
                    contentHidden = false,
                    availableVerticals = availableVerticals,
                )
            }
        }
    }

    /**
     * Content starts hidden with an empty vertical list. The business name comes from whichever
     * parameter getMainParameter selects.
     */
    override suspend fun getInitialViewState(): ViewState {
        return ViewState(
            contentHidden = true,
            businessName = getMainParameter({ it.businessName }, { it.businessName }),
            countryCode = userSession.countryCode,
            notifyButtonVisibility = true,
            notifyCardVisibility = false,
            emptyList()
        )
    }

    /**
     * Tracking and the state change share one coroutine, so the notify button is swapped for the
     * notify card only after the event is tracked.
     */
    fun onNotifyClick() {
        viewModelScope.launch {
            trackerComponent.trackEvent(
                getMainParameter(
                    {
                        VerticalNotAvailableEvents.ActionClickNotifyOpenService(
                            it,
                            countryCode,
                            address?.latitude,
                            address?.longitude
                        )
                    },
                    {
                        ScalerNotAvailableEvents.ActionClickNotifyOpenService(
                            it,
                            countryCode,
                            address?.latitude,
                            address?.longitude
                        )
                    }
                )
            )
            updateViewState {
                copy(
                    contentHidden = false,
                    notifyCardVisibility = true,
                    notifyButtonVisibility = false
                )
            }
        }
    }

    /**
     * The event carries the screen's own parameter first and the clicked vertical as a separate
     * field. Navigation is emitted after tracking.
     */
    fun onVerticalClick(businessType: BusinessType) {
        getMainParameter({
            val service = VerticalNotAvailableEvents.ActionClickAvailableService(
                it, countryCode, businessType, address?.latitude, address?.longitude
            )
            trackerComponent.trackEvent(service)
        }, {
            val service = ScalerNotAvailableEvents.ActionClickAvailableService(
                it, countryCode, businessType, address?.latitude, address?.longitude
            )
            trackerComponent.trackEvent(service)
        })
        viewModelScope.launch {
            sendViewEvent(ViewEvent.OnVerticalSelected(businessType))
        }
    }

    /**
     * Tracks the close event and then emits OnBack, which the screen handles as leaving.
     */
    fun onCloseClick() {
        trackerComponent.trackEvent(
            getMainParameter(
                {
                    VerticalNotAvailableEvents.ActionClickCloseComingSoonService(
                        it
                    )
                },
                {
                    ScalerNotAvailableEvents.ActionClickCloseComingSoonService(
                        it
                    )
                }
            )
        )
        viewModelScope.launch {
            sendViewEvent(ViewEvent.OnBack)
        }
    }

    /**
     * Gives businessType precedence when both parameters are set. It throws
     * IllegalArgumentException only when both are null, the same case the require in the init
     * block rejects.
     */
    private fun <T> getMainParameter(
        forBusiness: (businessType: BusinessType) -> T,
        forScaler: (scalerPlatformType: ScalerPlatformType) -> T
    ) = if (businessType != null) {
        forBusiness(businessType)
    } else if (scalerPlatformType != null) {
        forScaler(scalerPlatformType)
    } else {
        throw IllegalArgumentException()
    }


    /**
     * notifyButtonVisibility and notifyCardVisibility start as opposites, and onNotifyClick flips
     * both.
     */
    data class ViewState(
        val contentHidden: Boolean,
        val businessName: String,
        val countryCode: String,
        val notifyButtonVisibility: Boolean,
        val notifyCardVisibility: Boolean,
        val availableVerticals: List<BusinessType>,
    )

    /**
     * One-shot events sent through sendViewEvent, as opposed to the persistent ViewState.
     */
    sealed class ViewEvent {
        data class OnVerticalSelected(val businessType: BusinessType) : ViewEvent()
        object OnBack : ViewEvent()
        data class ShowOnboarding(val businessType: BusinessType) : ViewEvent()
    }
}
