/*
 * Wires an old-style JeffViewModel to a DialogFragment's view lifecycle. onCreateView creates the
 * binding and returns its root. onViewCreated then runs setupUI before viewModel.init, so the
 * views are ready before the model can emit. It also starts two collectors scoped to
 * viewLifecycleOwner, which pause while the view is below started and end when it is destroyed.
 */
package com.melnemex.library.base.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.flow.collect

/**
 * Dialog counterpart of the old JeffViewModelFragment: inflates its binding, calls setupUI,
 * starts the view model, then renders each view state and handles each view event while the
 * view is started.
 */
abstract class JeffViewModelDialogFragment<Binding : ViewBinding, VS, VE, VM : JeffViewModel<VS, VE>> :
    DialogFragment() {

    lateinit var binding: Binding
        protected set

    abstract val viewBinding: (LayoutInflater, ViewGroup?) -> Binding

    protected abstract val viewModel: VM

    protected abstract fun setupUI()

    protected abstract fun renderViewState(viewState: VS)

    protected abstract fun handleViewEvent(viewEvent: VE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes the container as the binding's parent; for a dialog it may be null, and the
        // binding lambda must accept that.
        binding = viewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        viewModel.init()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewEvents.collect { handleViewEvent(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStates.collect { renderViewState(it) }
        }
    }
}
