/*
 * Adds state rendering to the layout-resource fragment. super.onViewCreated runs setupUI and
 * viewModel.init and starts the event collector. Then a second collector on viewLifecycleOwner's
 * scope renders viewStates, and it stops when the view is destroyed.
 */
package com.melnemex.library.base.presentation.old_fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.flow.collect

/**
 * A [StatelessJeffViewModelExtFragment] that also renders each view state while the view is
 * started.
 */
abstract class JeffViewModelExtFragment<VS, VE, VM : JeffViewModel<VS, VE>> :
    StatelessJeffViewModelExtFragment<VE, VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStates.collect { renderViewState(it) }
        }
    }

    protected abstract fun renderViewState(viewState: VS)
}
