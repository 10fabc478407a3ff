/*
 * Base activity for view models that emit only events. onCreate fixes the order: the binding is
 * created from the activity's inflater and set as content, then setupUI configures the views, then
 * viewModel.init starts the model. Last, a collector on lifecycleScope forwards each event,
 * suspended while the activity is below started.
 */
package com.melnemex.library.base.presentation.old_activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.localization.UserLanguageAwareActivity
import kotlinx.coroutines.flow.collect

/**
 * Inflates its binding, calls setupUI, starts the view model and hands each view event to
 * handleViewEvent while the activity is started.
 */
abstract class StatelessJeffViewModelActivity<Binding : ViewBinding, VE, VM : StatelessJeffViewModel<VE>> :
    UserLanguageAwareActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
        protected set

    abstract val viewBinding: (LayoutInflater) -> Binding

    protected abstract val viewModel: VM

    protected abstract fun setupUI()

    protected abstract fun handleViewEvent(viewEvent: VE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewBinding(layoutInflater)
        setContentView(binding.root)
        setupUI()
        // Called after setupUI, so anything the model emits at start finds the views set up.
        viewModel.init()
        lifecycleScope.launchWhenStarted {
            viewModel.viewEvents.collect { handleViewEvent(it) }
        }
    }
}
