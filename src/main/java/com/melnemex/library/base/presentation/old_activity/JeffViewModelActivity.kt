/*
 * Extends the stateless base with state rendering. super.onCreate inflates the binding, runs
 * setupUI and viewModel.init, and starts the event collector. Only then does this class start a
 * second collector for viewStates on the activity's lifecycleScope.
 */
package com.melnemex.library.base.presentation.old_activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.flow.collect

/**
 * A [StatelessJeffViewModelActivity] that also renders each view state while started.
 */
abstract class JeffViewModelActivity<Binding : ViewBinding, VS, VE, VM : JeffViewModel<VS, VE>> :
    StatelessJeffViewModelActivity<Binding, VE, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchWhenStarted {
            viewModel.viewStates.collect { renderViewState(it) }
        }
    }

    protected abstract fun renderViewState(viewState: VS)
}
