/*
 * Holds the state and one-off events of a main menu screen. The initial state takes the customer's
 * name, last name and email from the user session, or empty strings when no customer is present.
 * extraInitializationSteps then adds a card balance, if the card service reports the card
 * available in the session's country, and adds an image URL if the session returns one. Each click
 * handler passes a fixed ViewEvents object to sendNavigationEvent, which records an analytics
 * event with that object's sectionName and then emits the event from viewModelScope.
 */
package com.eltetix.ui.jeffmain.presentation.menu

import androidx.lifecycle.viewModelScope
import arrow.core.Tuple3
import arrow.core.getOrElse
import arrow.core.getOrHandle
import arrow.core.orNull
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.jeffmain.data.JeffMainNavigationAnalyticEvents
import com.eltetix.ui.jeffmain.domain.JeffCardService
import kotlinx.coroutines.launch

class JeffMainMenuViewModel(
    private val userSession: UserSession,
    private val jeffCardService: JeffCardService,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTracker: ErrorTrackerComponent
) : JeffViewModel<JeffMainMenuViewModel.ViewState, JeffMainMenuViewModel.ViewEvents>() {
    override suspend fun getInitialViewState(): ViewState {
        // Tuple3 destructuring is positional, so the order name, last name, email must match the
        // ViewState constructor arguments below.
        val (name, lastName, email) = userSession
            .customer
            .map { customer -> Tuple3(customer.name.orEmpty(), customer.lastName.orEmpty(), customer.email) }
            .getOrElse { Tuple3("", "", "") }

        return ViewState(name, lastName, email)
    }

    override suspend fun extraInitializationSteps() {
        val countryCode = userSession.countryCode

        // When the card is not available in the country, jeffCardState keeps its default
        // Unavailable and no balance lookup is made.
        if (jeffCardService.isJeffCardAvailableInCountry(countryCode)) {
            // A failed balance lookup is tracked and shown as a zero balance
            val balance = jeffCardService
                .getJeffCardAvailableBalance()
                .getOrHandle {
                    errorTracker.trackError(it)
                    0f
                }

            // copy keeps every other field, so a balance update does not clear values set earlier.
            updateViewState { copy(jeffCardState = JeffCardState.Available(balance)) }
        }

        // orNull turns a missing image result into null, so no update runs and imageUrl stays at
        // its default null.
        userSession.getImage().orNull()?.let { imageUrl ->
            updateViewState { copy(imageUrl = imageUrl) }
        }
    }


    fun handleProfileSettingsClicked() = sendNavigationEvent(ViewEvents.NavigateToProfile)

    fun handleJeffCardClicked() = sendNavigationEvent(ViewEvents.NavigateToJeffCard)

    /**
     * The profile and profile-settings clicks send the same event, so analytics records "PROFILE"
     * for both.
     */
    fun handleProfileClicked() = sendNavigationEvent(ViewEvents.NavigateToProfile)

    fun handleLanguageClicked() = sendNavigationEvent(ViewEvents.NavigateToLanguageSelection)

    fun handleOrdersClicked() = sendNavigationEvent(ViewEvents.NavigateToOrdersHistory)

    fun handleAddressesClicked() = sendNavigationEvent(ViewEvents.NavigateToAddresses)

    fun handlePaymentsClicked() = sendNavigationEvent(ViewEvents.NavigateToPayments)

    fun handleQrPaymentsClicked() = sendNavigationEvent(ViewEvents.NavigateToQrPayments)

    fun handleCouponsClicked() = sendNavigationEvent(ViewEvents.NavigateToCoupons)

    fun handleReferralsClicked() = sendNavigationEvent(ViewEvents.NavigateToReferrals)

    fun handleHelpClicked() = sendNavigationEvent(ViewEvents.NavigateToRequestHelp)

    fun handleLegalClicked() = sendNavigationEvent(ViewEvents.NavigateToLegal)

    fun handleLogoutClicked() = sendNavigationEvent(ViewEvents.PerformLogout)

    /**
     * The analytics event is recorded synchronously, before the coroutine that emits the view
     * event is launched.
     */
    private fun sendNavigationEvent(event: ViewEvents) {
        eventTracker.trackEvent(JeffMainNavigationAnalyticEvents.ActionClickVisitSection(event.sectionName))
        viewModelScope.launch {
            sendViewEvent(event)
        }
    }

    data class ViewState(
        val userName: String,
        val userLastName: String,
        val email: String,
        val imageUrl: String? = null,
        val jeffCardState: JeffCardState = JeffCardState.Unavailable
    ) {
        /**
         * Uses the first character of each name, for example "Ana" and "Lopez" give "AL"; take(1)
         * on an empty string yields "", so an absent customer gives "".
         */
        val initials: String
            get() = "${userName.take(1)}${userLastName.take(1)}"
    }

    /**
     * Unavailable is the default state; Available carries the balance, which is 0f when the lookup
     * failed.
     */
    sealed class JeffCardState {
        object Unavailable : JeffCardState()
        data class Available(val balance: Float) : JeffCardState()
    }

    sealed class ViewEvents {
        /**
         * This label is sent with each click event; for example NavigateToOrdersHistory reports
         * "MY_WASHES".
         */
        abstract val sectionName: String

        object NavigateToProfile : ViewEvents() {
            override val sectionName: String = "PROFILE"
        }

        object NavigateToJeffCard : ViewEvents() {
            override val sectionName: String = "JEFFCARD"
        }

        object NavigateToLanguageSelection : ViewEvents() {
            override val sectionName: String = "LANGUAGE"
        }

        object NavigateToOrdersHistory : ViewEvents() {
            override val sectionName: String = "MY_WASHES"
        }

        object NavigateToAddresses : ViewEvents() {
            override val sectionName: String = "MY_ADDRESSES"
        }

        object NavigateToPayments : ViewEvents() {
            override val sectionName: String = "PAYMENT_METHODS"
        }

        object NavigateToQrPayments : ViewEvents() {
            override val sectionName: String = "QR_SECTION"
        }

        object NavigateToCoupons : ViewEvents() {
            override val sectionName: String = "COUPONS"
        }

        object NavigateToReferrals : ViewEvents() {
            override val sectionName: String = "USER_REFERRAL"
        }

        object NavigateToRequestHelp : ViewEvents() {
            override val sectionName: String = "TALK_TO_US"
        }

        object NavigateToLegal : ViewEvents() {
            override val sectionName: String = "LEGAL"
        }

        /**
         * Logout goes through the same click path as navigation, so it is tracked as a section
         * visit labelled "LOGOUT".
         */
        object PerformLogout : ViewEvents() {
            override val sectionName: String = "LOGOUT"
        }
    }
}
