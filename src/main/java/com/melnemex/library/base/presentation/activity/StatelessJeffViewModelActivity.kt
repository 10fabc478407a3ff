/*
 * Base activity for view-binding screens. onCreate inflates the binding, shows its root, calls
 * setupUI, then calls init on the view model, and forwards effects to handleEffect while the
 * activity is started. Subclasses provide the binding factory, the view model and both callbacks.
 */
package com.melnemex.library.base.presentation.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.viewmodel.StatelessJeffViewModel
import com.melnemex.library.base.presentation.viewmodel.UiEffect
import com.melnemex.library.base.presentation.viewmodel.UiEvent
import com.melnemex.library.localization.UserLanguageAwareActivity
import kotlinx.coroutines.flow.collect

abstract class StatelessJeffViewModelActivity<Binding : ViewBinding, Event : UiEvent, Effect : UiEffect, ViewModel : StatelessJeffViewModel<Event, Effect>> :
    UserLanguageAwareActivity() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
        protected set

    abstract val viewBinding: (LayoutInflater) -> Binding

    protected abstract val viewModel: ViewModel

    protected abstract fun setupUI()

    protected abstract fun handleEffect(effect: Effect)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewBinding(layoutInflater)
        setContentView(binding.root)
        // setupUI runs after setContentView, so the bound views are attached, and before the view
        // model's init.
        setupUI()
        viewModel.init()
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect {
                handleEffect(it)
            }
        }
    }
}
