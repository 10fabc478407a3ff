/*
 * Base activity for Compose screens that draws from the view model's uiState, calls init on it,
 * and forwards each effect to handleEffect. Subclasses supply the view model, the composable
 * renderer and the effect handler.
 */
package com.melnemex.library.base.presentation.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
import com.melnemex.library.localization.UserLanguageAwareActivity
import kotlinx.coroutines.flow.collect

abstract class ComposeJeffViewModelActivity<State : UiState, Event : UiEvent, Effect : UiEffect, ViewModel : JeffViewModel<State, Event, Effect>> :
    UserLanguageAwareActivity() {

    protected abstract val viewModel: ViewModel

    @Composable
    protected abstract fun RenderViewState(state: State)

    protected abstract fun handleEffect(effect: Effect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsState makes the content recompose with the new value whenever uiState
            // emits.
            val state = viewModel.uiState.collectAsState()
            RenderViewState(state.value)
        }
        viewModel.init()
        // Effects are collected only while the activity is at least started, and collection
        // suspends while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect {
                handleEffect(it)
            }
        }
    }
}
