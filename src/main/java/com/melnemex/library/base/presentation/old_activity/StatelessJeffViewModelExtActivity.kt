/*
 * Same order as the binding-based activity, with setContentView taking layoutResId. The content is
 * set, setupUI runs, viewModel.init starts the model, and viewEvents are collected on
 * lifecycleScope only while the activity is at least started.
 */
package com.melnemex.library.base.presentation.old_activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.localization.UserLanguageAwareActivity
import kotlinx.coroutines.flow.collect

/**
 * Like [StatelessJeffViewModelActivity], but the content is a layout resource instead of a
 * binding.
 */
abstract class StatelessJeffViewModelExtActivity<VE, VM : StatelessJeffViewModel<VE>> :
    UserLanguageAwareActivity() {

    @get:LayoutRes
    protected abstract val layoutResId: Int

    protected abstract val viewModel: VM

    protected abstract fun setupUI()

    protected abstract fun handleViewEvent(viewEvent: VE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layoutResId is read here, after super.onCreate, so it must be ready by that point.
        setContentView(layoutResId)
        setupUI()
        viewModel.init()
        lifecycleScope.launchWhenStarted {
            viewModel.viewEvents.collect { handleViewEvent(it) }
        }
    }
}
