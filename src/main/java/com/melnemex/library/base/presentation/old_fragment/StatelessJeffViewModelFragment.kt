package com.melnemex.library.base.presentation.old_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import kotlinx.coroutines.flow.collect

/**
 * Inflates its binding, calls setupUI once the view exists, starts the view model and hands
 * each view event to handleViewEvent while the view is started.
 */
abstract class StatelessJeffViewModelFragment<Binding : ViewBinding, VE, VM : StatelessJeffViewModel<VE>> :
    Fragment() {

    lateinit var binding: Binding
        protected set

    /**
     * Gets the fragment's container; a fragment shown without one gets a detached FrameLayout,
     * which only provides layout parameters.
     */
    abstract val viewBinding: (LayoutInflater, ViewGroup) -> Binding

    protected abstract val viewModel: VM

    protected abstract fun setupUI()

    protected abstract fun handleViewEvent(viewEvent: VE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = viewBinding(inflater, container ?: FrameLayout(inflater.context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        viewModel.init()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewEvents.collect { handleViewEvent(it) }
        }
    }
}
