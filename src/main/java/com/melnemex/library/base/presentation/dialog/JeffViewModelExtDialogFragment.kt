/*
 * Follows the same order as JeffViewModelDialogFragment. The view comes from layoutRes() in
 * onCreateView. onViewCreated calls setupUI, then viewModel.init, then collects viewEvents and
 * viewStates in two coroutines tied to the view's lifecycle. No binding is kept, so subclasses
 * find their views from the view passed to onViewCreated.
 */
package com.melnemex.library.base.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.flow.collect

/**
 * Like [JeffViewModelDialogFragment], but the view is inflated from layoutRes instead of a
 * binding.
 */
abstract class JeffViewModelExtDialogFragment<VS, VE, VM : JeffViewModel<VS, VE>> : DialogFragment() {

    protected abstract val viewModel: VM

    @LayoutRes
    protected abstract fun layoutRes(): Int

    protected abstract fun setupUI()

    protected abstract fun renderViewState(viewState: VS)

    protected abstract fun handleViewEvent(viewEvent: VE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes(), container, false)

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
