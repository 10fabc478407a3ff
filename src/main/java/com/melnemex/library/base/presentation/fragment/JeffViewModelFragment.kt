package com.melnemex.library.base.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.base.presentation.viewmodel.UiState
import kotlinx.coroutines.flow.collect

/**
 * Fragment counterpart of the activity JeffViewModelActivity: inflates its binding, calls
 * setupUI, starts the view model, then renders each state and handles each effect while the view
 * is started.
 */
abstract class JeffViewModelFragment<Binding : ViewBinding, State : UiState, Event : UiEvent, Effect : UiEffect, ViewModel : JeffViewModel<State, Event, Effect>> :
    Fragment() {

    lateinit var binding: Binding
        protected set

    /**
     * Gets the fragment's container; a fragment shown without one gets a detached FrameLayout,
     * which only provides layout parameters.
     */
    abstract val viewBinding: (LayoutInflater, ViewGroup) -> Binding

    protected abstract val viewModel: ViewModel

    protected abstract fun setupUI()

    protected abstract fun renderViewState(viewState: State)

    protected abstract fun handleEffect(effect: Effect)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = viewBinding(inflater, container ?: FrameLayout(inflater.context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        viewModel.init()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { renderViewState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { handleEffect(it) }
        }
    }
}
