/*
 * Extends the binding-based stateless fragment. Its onViewCreated sets up the views, starts the
 * model and collects events first. This override then collects viewStates on the view lifecycle
 * scope, so rendering is cancelled with the view and restarts with the next view.
 */
package com.melnemex.library.base.presentation.old_fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.flow.collect

/**
 * A [StatelessJeffViewModelFragment] that also renders each view state while the view is
 * started.
 */
abstract class JeffViewModelFragment<Binding : ViewBinding, VS, VE, VM : JeffViewModel<VS, VE>> :
    StatelessJeffViewModelFragment<Binding, VE, VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStates.collect { renderViewState(it) }
        }
    }

    protected abstract fun renderViewState(viewState: VS)
}
