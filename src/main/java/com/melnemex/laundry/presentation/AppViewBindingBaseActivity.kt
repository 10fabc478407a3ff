package com.melnemex.laundry.presentation

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.viewmodel.JeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiState
import com.melnemex.library.localization.UserLanguageAwareActivity
import kotlinx.coroutines.flow.collect

/**
 * Base of the address screens (map and search): inflates the view binding, lets the screen set up
 * its views, starts the view model, then renders every state and handles every one-off effect
 * while the screen is started.
 */
abstract class AppViewBindingBaseActivity<VB : ViewBinding, VM : JeffViewModel<State, *, Effect>, State : UiState, Effect : UiEffect> :
    UserLanguageAwareActivity() {

    lateinit var binding: VB
        private set

    abstract val viewBinding: (LayoutInflater) -> VB

    abstract val viewModel: VM

    protected abstract fun setupUI()

    protected abstract fun renderViewState(viewState: State)

    protected abstract fun handleEffect(effect: Effect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewBinding(layoutInflater)
        setContentView(binding.root)
        setupUI()
        viewModel.init()
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { renderViewState(it) }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { handleEffect(it) }
        }
    }
}
