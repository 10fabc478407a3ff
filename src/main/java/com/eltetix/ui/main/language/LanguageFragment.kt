/*
 * Shows the selectable languages in a RecyclerView, sends item clicks to the view model, and draws
 * whatever state the view model emits. A Languages state fills the adapter and shows or hides the
 * coming-soon label. An error state hides the list and shows a retry group. Every render first
 * brings back the list and hides the error group, so a successful retry clears an earlier error. A
 * ChangeLanguage event calls the callback passed to newInstance.
 */
package com.eltetix.ui.main.language

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.main.SharedToolbarListener
import kotlinx.android.synthetic.main.fragment_language.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class LanguageFragment :
        JeffViewModelExtFragment<LanguageViewModel.ViewState, LanguageViewModel.ViewEvents, LanguageViewModel>(),
        SharedToolbarListener {
    companion object {

        /**
         * The callback lives only on this instance and is not put in the arguments, so a fragment
         * the system rebuilds from saved state keeps the default no-op.
         */
        fun newInstance(onLanguageChanged: () -> Unit): LanguageFragment =
                LanguageFragment().apply {
                    this.onLanguageChanged = onLanguageChanged
                }
    }

    private var onLanguageChanged: () -> Unit = {}

    override val title: Int
        get() = R.string.language_section

    override val showTitle: Boolean
        get() = true

    override val showAddress: Boolean
        get() = false

    override fun layoutRes(): Int = R.layout.fragment_language

    override val viewModel: LanguageViewModel by lifecycleScope.viewModel(this)

    /**
     * Lazy, so the adapter is built the first time setupUI uses it; each row click goes straight
     * to the view model's handleLanguageClicked.
     */
    private val languageListAdapter: LanguageAdapter by lazy {
        LanguageAdapter(viewModel::handleLanguageClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track(AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CHOOSE_LANGUAGE)
    }

    override fun setupUI() {
        rvLanguages?.layoutManager = LinearLayoutManager(context)
        rvLanguages?.adapter = languageListAdapter
    }

    /**
     * Errors are reset before each state, so a Languages state that arrives after a retry shows
     * the list again.
     */
    override fun renderViewState(viewState: LanguageViewModel.ViewState) {
        resetErrors()
        when (viewState) {
            LanguageViewModel.ViewState.ErrorLoadingLanguages -> renderError()
            is LanguageViewModel.ViewState.Languages -> renderLanguages(viewState)
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: LanguageViewModel.ViewEvents) {
        when (viewEvent) {
            LanguageViewModel.ViewEvents.ChangeLanguage -> onLanguageChanged()
        }.exhaustive
    }

    private fun renderLanguages(state: LanguageViewModel.ViewState.Languages) {
        languageListAdapter.setLanguage(state.languages)

        if (state.isLanguageComingSoon) tvlanguageCommingSoon?.visible() else tvlanguageCommingSoon?.gone()
    }

    private fun renderError() {
        rvLanguages?.gone()
        groupError?.visible()

        // Each error render sets a new listener in place of the old one, so one tap starts one
        // loadLanguages call.
        btnErrorRetry.setOnClickListener {
            viewModel.loadLanguages()
        }
    }

    private fun resetErrors() {
        rvLanguages?.visible()
        groupError?.gone()
    }
}
