/*
 * Extends the stateless base by also collecting uiState and passing each state to renderViewState.
 * The parent's onCreate runs first, so binding, setupUI, init and effect collection are set up
 * before state collection starts.
 */
package com.melnemex.library.base.presentation.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
import kotlinx.coroutines.flow.collect

abstract class JeffViewModelActivity<Binding : ViewBinding, State : UiState, Event : UiEvent, Effect : UiEffect, ViewModel : JeffViewModel<State, Event, Effect>> :
    StatelessJeffViewModelActivity<Binding, Event, Effect, ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Rendering runs only while the activity is started and suspends while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect {
                renderViewState(it)
            }
        }
    }

    protected abstract fun renderViewState(viewState: State)
}
