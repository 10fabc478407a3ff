/*
 * Runs a door-opening sequence of login check, location permission, user key fetch, Bluetooth
 * check and door open, showing each step's progress as a CheckState in ViewState. Each step marks
 * its state DOING, then either moves on by itself or sends a ViewEvent and waits for the screen to
 * answer through the matching handle method. The fetched key is kept in ViewState until the open
 * step reads it. The keyHasBeenRetried flag limits how often a failed key decrypt triggers a fresh
 * key fetch.
 */
package com.melnemex.works.presentation.access

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.melnemex.feature.access.domain.exception.OpenException
import com.melnemex.feature.access.domain.repository.OpenIdAuthRepository
import com.melnemex.feature.access.domain.usecase.GetUserKeyUseCase
import com.melnemex.feature.access.domain.usecase.OpenDoorUseCase
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.melnemex.works.analytics.WorksDoorAccessEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccessViewModel @Inject constructor(
    private val openIdAuthRepository: OpenIdAuthRepository,
    private val getUserKeyUseCase: GetUserKeyUseCase,
    private val openDoorUseCase: OpenDoorUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
): JeffViewModel<AccessViewModel.ViewState, AccessViewModel.ViewEvent>() {

    // --- ViewState ---

    data class ViewState(
        val geolocationEnabledState: CheckState = CheckState.TODO,
        val deviceActivationState: CheckState = CheckState.TODO,
        val bluetoothEnabledState: CheckState = CheckState.TODO,
        val doorOpenState: CheckState = CheckState.TODO,
        val key: String? = null
    ) {
        enum class CheckState {
            TODO, DOING, DONE, ERROR
        }
    }

    // --- ViewEvent ---

    sealed class ViewEvent {
        /**
         * Carries the login intent from the repository for the screen to launch; the login result
         * then comes back through handleOnLoginFinished.
         */
        data class ShowIntent(val intent: Intent): ViewEvent()
        object ShowErrorDialog: ViewEvent()
        /**
         * Sent after the geolocation state becomes DOING; the screen's answer is expected through
         * handleOnPermissionGranted.
         */
        object CheckPermissions: ViewEvent()
        /**
         * Answered through handleOnBluetoothState, which moves on to the open step only when
         * Bluetooth is enabled.
         */
        object CheckBluetoothState: ViewEvent()
    }

    // --- JeffViewModel usual methods ---

    override suspend fun getInitialViewState(): ViewState = ViewState()

    /**
     * Calls super first, then logs the screen view, then starts the flow, so every initialization
     * begins with the login check.
     */
    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.NavigationViewAccess)
        initAccessFlow()
    }

    // --- Internal logic ---

    private fun initAccessFlow() {
        // 1. We check if the user is logged in
        openIdAuthRepository.isLoggedIn(
            isLogged = { initPermissionFlow() },
            isNotLogged = { initLoginFlow() },
        )
    }

    /**
     * The left branch of the login-intent result ends the flow with an error dialog; the right
     * branch logs the event and hands the intent to the screen.
     */
    private fun initLoginFlow() {
        openIdAuthRepository.getLoginIntent().fold(
            // When getting the intent login fails
            ifLeft = {
                viewModelScope.launch {
                    // Events are sent from a coroutine in viewModelScope.
                    sendViewEvent(
                        viewEvent = ViewEvent.ShowErrorDialog
                    )
                }
            },
            // When getting the intent to login is successful
            ifRight = { intent ->
                viewModelScope.launch {
                    analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.NavigationViewAccessLogin)
                    sendViewEvent(viewEvent = ViewEvent.ShowIntent(intent))
                }
            }
        )
    }

    /**
     * Set on the first OnKeyDecryptFail and never reset here, not even by the retry button. This
     * allows at most one forced key refresh for the life of this ViewModel.
     */
    var keyHasBeenRetried: Boolean = false
    /**
     * forceRefresh stays false on the normal path after permission. It is true only for the retry
     * after a decrypt failure.
     */
    private fun initRegisterFlow(forceRefresh: Boolean = false) {
        updateViewState {
            copy(deviceActivationState = ViewState.CheckState.DOING)
        }
        // 3. We get the user key
        viewModelScope.launch {
            getUserKeyUseCase(forceRefresh = forceRefresh).fold(
                // Error
                ifLeft = {
                    updateViewState {
                        copy(deviceActivationState = ViewState.CheckState.ERROR)
                    }
                    it.printStackTrace()
                },
                // Success
                ifRight = {
                    updateViewState {
                        // The key is stored before initBluetoothFlow runs, because initOpenFlow
                        // later reads it from viewState.
                        copy(
                            deviceActivationState = ViewState.CheckState.DONE,
                            key = it
                        )
                    }
                    initBluetoothFlow()
                }
            )
        }
    }

    /**
     * Marks geolocation as DOING before asking the screen, so the UI shows progress while the
     * permission check runs.
     */
    private fun initPermissionFlow() {
        // 2. We get the location permission
        updateViewState {
            copy(geolocationEnabledState = ViewState.CheckState.DOING)
        }
        analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.NavigationViewAccessLocation)
        viewModelScope.launch {
            sendViewEvent(viewEvent = ViewEvent.CheckPermissions)
        }
    }

    private fun initBluetoothFlow() {
        // 4. We check the Bluetooth state
        updateViewState {
            copy(bluetoothEnabledState = ViewState.CheckState.DOING)
        }
        analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.NavigationViewAccessBluetooth)
        viewModelScope.launch {
            sendViewEvent(viewEvent = ViewEvent.CheckBluetoothState)
        }
    }

    /**
     * The door call runs only when the state holds a key. Results arrive through the callback,
     * which updates doorOpenState.
     */
    private fun initOpenFlow() {
        // 5. We ask for the door to be open
        updateViewState {
            copy(doorOpenState = ViewState.CheckState.DOING)
        }
        analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.OnAccessTryOpenTheDoor)
        viewState.key?.let {
            openDoorUseCase.invoke(it,
                listener = object : OpenDoorUseCase.OpenDoorCallback {
                    override fun onDoorFound() {
                    }
                    override fun onDoorOpen() {
                        analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.OnAccessDoorOpen)
                        updateViewState {
                            copy(doorOpenState = ViewState.CheckState.DONE)
                        }
                    }
                    override fun onFailure(exception: OpenException) {
                        analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.OnAccessDoorFail(exception.toString()))
                        when (exception) {
                            // For example, a first decrypt failure sets the flag and fetches a new
                            // key. The flow then runs through the Bluetooth check and the open
                            // step again. A second decrypt failure does nothing further.
                            OpenException.OnKeyDecryptFail -> {
                                // Retry once with a freshly fetched key
                                if (!keyHasBeenRetried) {
                                    keyHasBeenRetried = true
                                    initRegisterFlow(forceRefresh = true)
                                }
                            }
                            // Only this exception sets doorOpenState to ERROR. Other failures are
                            // logged for analytics only.
                            OpenException.Unknown -> {
                                updateViewState {
                                    copy(doorOpenState = ViewState.CheckState.ERROR)
                                }
                            }
                            else -> {}
                        }
                    }
                }
            )
        }
    }

    // --- Public interface, other than ViewEvents ---

    fun handleOnLoginFinished(data: Intent) {
        // On success the flow goes straight to the permission step without running the login check
        // again.
        openIdAuthRepository.exchangeToken(
            data = data,
            onSuccess = {
                analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.OnAccessLoginSuccess)
                initPermissionFlow()
            },
            onError = {
                analyticsTrackerComponent.trackEvent(WorksDoorAccessEvent.OnAccessLoginError)
                viewModelScope.launch {
                    sendViewEvent(
                        viewEvent = ViewEvent.ShowErrorDialog
                    )
                }
            }
        )
    }

    /**
     * A denied permission marks the step ERROR and stops the flow there.
     */
    fun handleOnPermissionGranted(granted: Boolean) {
        if (granted) {
            updateViewState {
                copy(geolocationEnabledState = ViewState.CheckState.DONE)
            }
            initRegisterFlow()
        } else {
            updateViewState {
                copy(geolocationEnabledState = ViewState.CheckState.ERROR)
            }
        }
    }

    /**
     * A disabled Bluetooth marks the step ERROR and stops the flow there.
     */
    fun handleOnBluetoothState(isEnabled: Boolean) {
        if (isEnabled) {
            updateViewState {
                copy(bluetoothEnabledState = ViewState.CheckState.DONE)
            }
            initOpenFlow()
        } else {
            updateViewState {
                copy(bluetoothEnabledState = ViewState.CheckState.ERROR)
            }
        }
    }

    fun handleOnRetryButtonClicked() {
        initAccessFlow()
    }

}
