/*
 * Shows the help categories held in the view model's state as a divided vertical list,
 * resubmitting the whole list on each state render. A tap on a row goes to the view model, which
 * answers with view events that this fragment forwards to its Navigator. The view model comes from
 * the Koin scope tied to this fragment's lifecycle. Back presses are consumed only while the state
 * is ShowingHelpCategories.
 */
package com.eltetix.ui.help.presentation.helpCategories

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.R
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.help.domain.HelpCategory
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.helpCategories.HelpCategoriesViewModel.ViewEvents
import kotlinx.android.synthetic.main.fragment_help_categories.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.stateViewModel

class HelpCategoriesFragment : JeffViewModelExtFragment<HelpCategoriesViewModel.ViewState, ViewEvents, HelpCategoriesViewModel>() {

    override val viewModel: HelpCategoriesViewModel by lifecycleScope.stateViewModel(this)
    /**
     * Set by newInstance, or taken on attach from a parent fragment or activity that implements
     * Navigator. Without one, navigation events are silently dropped.
     */
    private var navigator: Navigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A navigator given through newInstance is kept; otherwise the parent fragment is tried
        // before the host activity.
        if (navigator == null) navigator = parentFragment as? Navigator ?: context as? Navigator
    }

    private val adapter by lazy {
        createListAdapter<HelpCategory, HelpCategoryViewHolder> {
            layout { R.layout.item_incidence}
            compareItemsByReference { oldItem, newItem ->  oldItem === newItem}
            // Content is also compared by identity, so an equal but newly built HelpCategory
            // counts as changed and its row is rebound.
            compareItemsByContent { oldItem, newItem ->  oldItem === newItem}
            viewHolderCreation { view, _ -> HelpCategoryViewHolder(view) {viewModel.handleHelpCategoryClicked(it)} }
        }
    }

    /**
     * Returns true after handing the press to the view model only in the ShowingHelpCategories
     * state; any other state returns false so the caller handles back itself.
     */
    fun onBackPressed(): Boolean = if (viewModel.viewState == HelpCategoriesViewModel.ViewState.ShowingHelpCategories) {
        viewModel.handleBackPressed()
        true
    } else {
        false
    }

    override fun layoutRes(): Int = R.layout.fragment_help_categories

    override fun setupUI() {
        tvHelpCategoriesTitle.text = getString(R.string.help_canwehelp)

        rvHelpCategories.adapter = adapter
        rvHelpCategories.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, list changes show without change animations.
        rvHelpCategories.itemAnimator = null

        rvHelpCategories.addItemDecoration(DividerItemDecoration(requireContext(),
            DividerItemDecoration.VERTICAL))
    }

    override fun renderViewState(viewState: HelpCategoriesViewModel.ViewState) {
        adapter.submitList(viewState.helpCategories)
    }

    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            ViewEvents.NavigateToMyIncidences -> navigator?.navigateToMyIncidences()
            ViewEvents.NavigateToOrdersHistory -> navigator?.navigateToOrdersHistory()
            is ViewEvents.NavigateToCreateIncidence -> navigator?.navigateToCreateIncidence(viewEvent.incidenceType)
            ViewEvents.NavigateToContactUs -> navigator?.navigateToContactUs()
        }.exhaustive
    }

    interface Navigator {
        fun navigateToMyIncidences()
        fun navigateToOrdersHistory()
        fun navigateToCreateIncidence(incidenceType: IncidenceType)
        fun navigateToContactUs()
    }

    companion object {
        /**
         * A fragment the system recreates is built without this call, so it gets its navigator
         * only from the onAttach lookup.
         */
        fun newInstance(navigator: Navigator): HelpCategoriesFragment =
            HelpCategoriesFragment().also { it.navigator = navigator }
    }
}
