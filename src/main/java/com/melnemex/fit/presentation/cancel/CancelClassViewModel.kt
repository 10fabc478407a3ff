/*
 * Lets the user view and cancel a class booking. Initialization records screen-view analytics,
 * then uses the class passed in or, failing that, fetches it by id into currentFitClass, which the
 * cancel handler also reads. The state moves from Loading to Loaded, or an error dialog event is
 * sent when no class is available. handleCancelClicked must only run after currentFitClass is set;
 * it shows Loading while the request runs and then either finishes the screen or restores Loaded
 * with an error dialog.
 */
package com.melnemex.fit.presentation.cancel

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.analytics.FitCancelClassEvent
import com.melnemex.fit.domain.repository.ClassRepository
import com.melnemex.fit.extension.startDateTime
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

class CancelClassViewModel(
    private val classRepository: ClassRepository,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val userAccount: UserAccount,
    private val selectedFitClass: FitClass?,
    private val selectedFitClassId: String?
) : JeffViewModel<CancelClassViewModel.ViewState, CancelClassViewModel.ViewEvent>() {
    sealed class ViewState {
        object Loading: ViewState()
        data class Loaded(
            val fitClass: FitClass,
            val date: LocalDate?
        ): ViewState()
    }

    sealed class ViewEvent {
        object ShowErrorDialog: ViewEvent()
        object Finish: ViewEvent()

    }
    override suspend fun getInitialViewState(): ViewState = ViewState.Loading
    override suspend fun extraInitializationSteps() {
        analyticsTrackerComponent.trackEvent(FitCancelClassEvent.ViewClassCancelScreen)
        AppsFlyerFitEvent.viewCancelClassScreen()
        when {
            // A class object passed in takes precedence, so the repository is queried only when
            // just the id is given.
            selectedFitClass != null -> currentFitClass = selectedFitClass
            // A Left result is dropped silently, which leaves currentFitClass unset and leads to
            // the error dialog below.
            selectedFitClassId != null -> when (val result = classRepository.getClassById(selectedFitClassId)){
                is Either.Left -> {}
                is Either.Right -> currentFitClass = result.b
            }
        }
        // currentFitClass stays unset when no class could be provided or loaded
        try {
            updateViewState {
                // The date is null when the class has no start date-time.
                ViewState.Loaded(currentFitClass, currentFitClass.startDateTime?.toLocalDate())
            }
        } catch (exception: UninitializedPropertyAccessException){
            sendViewEvent(ViewEvent.ShowErrorDialog)
        }


    }
    /**
     * Written only during initialization; any read before it is set throws.
     */
    lateinit var currentFitClass: FitClass

    fun handleCancelClicked() {
        analyticsTrackerComponent.trackEvent(FitCancelClassEvent.ClickOnConfirmCancelClass)
        AppsFlyerFitEvent.clickCancelClassOnCancelClassScreen(
            classData = AppsFlyerFitEvent.ClassData(
                eventTime = currentFitClass.startDateTime,
                classType =  currentFitClass.classTypeId,
                customerId = userAccount.customer.id
            )
        )
        // Both analytics calls run synchronously before this coroutine, and they read
        // currentFitClass first.
        viewModelScope.launch {
            updateViewState { ViewState.Loading }
            // Without a participant id, no cancel request is made and the error dialog is shown.
            val classParticipantId = currentFitClass.classParticipantId ?: run {
                updateViewState { ViewState.Loaded(currentFitClass, currentFitClass.startDateTime?.toLocalDate()) }
                sendViewEvent(ViewEvent.ShowErrorDialog)
                return@launch
            }
            when(val cancelResult = classRepository.cancelFitClass(classParticipantId)){
                is Either.Left -> {
                    analyticsTrackerComponent.trackEvent(
                        FitCancelClassEvent.OnClassCancelationError(
                            serverErrorString = cancelResult.a.message.orEmpty(),
                            exceptionString = cancelResult.a.message.orEmpty()
                        )
                    )
                    // Restoring Loaded replaces the Loading state so the class is visible again
                    // behind the dialog.
                    updateViewState { ViewState.Loaded(currentFitClass, currentFitClass.startDateTime?.toLocalDate()) }
                    sendViewEvent(ViewEvent.ShowErrorDialog)
                }
                is Either.Right -> {
                    analyticsTrackerComponent.trackEvent(FitCancelClassEvent.OnClassCancelationSuccess)
                    // The state is left as Loading on success because the screen closes instead of
                    // redrawing.
                    sendViewEvent(ViewEvent.Finish)
                }
            }
        }
    }
}
