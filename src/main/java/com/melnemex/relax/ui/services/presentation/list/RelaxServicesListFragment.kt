/*
 * Shows relax services for one category in a list, with a row of selectable categories above it,
 * driven by a Koin-scoped view model. The view model sends view states to renderViewState and
 * one-off events to handleViewEvent. Clicks in either adapter go back to view model handlers,
 * which answer with a new state or an event. Each Loaded state refills both lists, sets whether
 * the category header and the at-home banner show, and stores the selected category.
 * handleViewEvent later sends that stored category to the navigation lambdas that newInstance
 * supplies.
 */
package com.melnemex.relax.ui.services.presentation.list

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melnemex.core.domain.model.relax.RelaxCategory
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import com.melnemex.relax.R
import com.melnemex.relax.databinding.FragmentRelaxServicesListBinding
import com.melnemex.relax.ui.services.presentation.list.adapter.RelaxServiceCategoryViewHolder
import com.melnemex.relax.ui.services.presentation.list.adapter.RelaxServicesListViewHolder
import com.melnemex.relax.ui.services.presentation.list.adapter.SelectableRelaxCategory
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class RelaxServicesListFragment : JeffViewModelFragment<FragmentRelaxServicesListBinding, RelaxServicesListViewModel.ViewState, RelaxServicesListViewModel.ViewEvents, RelaxServicesListViewModel>() {

    companion object {
        /**
         * apply sets both lambdas on the new fragment before it is returned, so they are in place
         * before any view event can arrive.
         */
        fun newInstance(
            navigateToRelaxServicesDetail: (RelaxService) -> Unit,
            navigateToTurnScheduled: (providerId: String, providerCode: String, customerId: String, relaxCategory: RelaxCategory) -> Unit
        ) = RelaxServicesListFragment().apply {
            this.navigateToRelaxServicesDetail= navigateToRelaxServicesDetail
            this.navigateToTurnScheduled= navigateToTurnScheduled
        }
    }
    /**
     * Only newInstance sets these, and handleViewEvent calls them, so an instance made through any
     * other constructor skips its navigation events.
     */
    private lateinit var navigateToRelaxServicesDetail: (RelaxService) -> Unit
    private lateinit var navigateToTurnScheduled: (providerId: String, providerCode: String, customerId: String, relaxCategory: RelaxCategory) -> Unit

    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentRelaxServicesListBinding =
        { layoutInflater, viewGroup -> FragmentRelaxServicesListBinding.inflate(layoutInflater, viewGroup, false) }

    /**
     * The parameters block runs when the view model is first resolved, so the country code and
     * user id are read from SessionPrefs at that point, not when the class is created.
     */
    override val viewModel: RelaxServicesListViewModel by lifecycleScope.viewModel(
        this,
        parameters = {
            parametersOf(
                RelaxServicesListViewModel.Params(
                    SessionPrefs.countryCode,
                    SessionPrefs.getUserId()
                )
            )
        }
    )

    /**
     * Built lazily, on its first use in setupUI, so its click handler reaches viewModel only after
     * the fragment is set up.
     */
    private val categoryListAdapter by lazy {
        createListAdapter<SelectableRelaxCategory, RelaxServiceCategoryViewHolder> {
            layout { R.layout.item_relax_service_category }
            // Two rows count as the same item when their relaxCategory hash codes match. Only
            // isSelected is compared for content, so a selection change rebinds just the rows
            // whose flag flipped.
            compareItemsByReference { old, new -> old.relaxCategory.hashCode() == new.relaxCategory.hashCode() }
            compareItemsByContent { old, new -> old.isSelected == new.isSelected }
            viewHolderCreation { view, _ ->
                RelaxServiceCategoryViewHolder(view, onItemClick = {
                    viewModel.handleRelaxCategoryClicked(it.relaxCategory)
                })
            }
        }
    }

    private val listAdapter by lazy {
        createListAdapter<RelaxService, RelaxServicesListViewHolder> {
            layout { R.layout.item_relax_service }
            // Rows are matched by id and compared with full equality, so a change to any field of
            // a service with the same id rebinds that row rather than re-inserting it.
            compareItemsByReference { old, new -> old.id == new.id }
            compareItemsByContent { old, new -> old == new }
            viewHolderCreation { view, _ ->
                RelaxServicesListViewHolder(view, onItemClick = {
                    viewModel.handleRelaxServiceClicked(it)
                })
            }
        }
    }

    // Category shown last; passed on when navigating to the scheduled turn
    private var category: RelaxCategory = RelaxCategory.AT_HUB

    override fun setupUI() {
        with(binding) {
            rvServices.adapter = listAdapter
            recyclerViewCategories.adapter = categoryListAdapter
        }
    }

    /**
     * Every branch calls resetScreen first, so the loading animation is stopped and hidden before
     * the next state is drawn. Only Loading starts it again. Three error states share one dialog,
     * and the working-hour error has its own.
     */
    override fun renderViewState(viewState: RelaxServicesListViewModel.ViewState) = when (viewState) {
        RelaxServicesListViewModel.ViewState.Loading -> {
            resetScreen()
            showLoading()
        }

        is RelaxServicesListViewModel.ViewState.Loaded -> {
            resetScreen()
            showContent(viewState)
        }

        RelaxServicesListViewModel.ViewState.ErrorLoadingContent -> {
            resetScreen()
            handleErrorPerform()
        }

        RelaxServicesListViewModel.ViewState.ErrorNoProvider -> {
            resetScreen()
            handleErrorPerform()
        }

        RelaxServicesListViewModel.ViewState.ErrorCreatingNewTurn -> {
            resetScreen()
            handleErrorPerform()
        }

        RelaxServicesListViewModel.ViewState.ErrorCreatingNewTurnByWorkingHour -> {
            resetScreen()
            handleWorkingHourError()
        }
    }.exhaustive

    /**
     * The cast expects ivLoading's drawable to be an AnimationDrawable; any other drawable would
     * throw ClassCastException here and in showLoading.
     */
    private fun resetScreen() {
        binding.ivLoading.isVisible = false
        (binding.ivLoading.drawable as AnimationDrawable).stop()
    }

    private fun handleErrorPerform() {
        // When the fragment has no activity, no dialog is shown and the error state leaves only a
        // blank screen.
        activity?.let {
            CustomizableAlertDialog.Builder(it)
                .drawable(com.melnemex.core.resources.R.drawable.ill_sincro)
                .title(com.melnemex.core.resources.R.string.beautyCancelTurn_createTurnAlert_label)
                .description(com.melnemex.core.resources.R.string.network_error_body)
                .primaryText(com.melnemex.core.resources.R.string.accept)
                .onPrimary {}
                .buildAndShow()
        }
    }

    /**
     * Unlike handleErrorPerform, this builder sets no onPrimary callback.
     */
    private fun handleWorkingHourError() {
        activity?.let {
            CustomizableAlertDialog.Builder(it)
                .drawable(com.melnemex.core.resources.R.drawable.ill_calendar_blocked)
                .title(com.melnemex.core.resources.R.string.beautyConfirmSaloon_noTurns_title)
                .description(com.melnemex.core.resources.R.string.beautyConfirmSaloon_noTurns_label)
                .primaryText(com.melnemex.core.resources.R.string.accept)
                .buildAndShow()
        }
    }

    private fun showLoading() {
        binding.ivLoading.isVisible = true
        (binding.ivLoading.drawable as AnimationDrawable).start()
    }

    private fun showContent(viewState: RelaxServicesListViewModel.ViewState.Loaded) {
        // Both lists are diffed against the current ones using the comparers defined above.
        listAdapter.submitList(viewState.servicesForCategory)
        categoryListAdapter.submitList(viewState.categories)
        binding.recyclerViewCategories.isVisible = viewState.showCategoryHeader

        // A null atHomeCategoryPrice is formatted as 0. For example, a missing price still shows
        // the banner, with 0 as its price argument.
        if (viewState.showAtHomeBanner) {
            binding.bannerRelaxCategoryBanner.setTitle(
                getString(
                    R.string.beautyCategory_AT_HOME_warning,
                    viewState.atHomeCategoryPrice ?: 0
                )
            )
            binding.bannerRelaxCategoryBanner.visibility = View.VISIBLE
        } else {
            binding.bannerRelaxCategoryBanner.visibility = View.GONE
        }

        category = viewState.selectedCategory
        // Each Loaded state scrolls the services list back to the first position, so switching
        // category does not leave the list at the old offset.
        binding.rvServices.scrollToPosition(0)
    }

    /**
     * The isInitialized checks avoid UninitializedPropertyAccessException when the lambdas were
     * never set. The else Unit keeps both branches typed as Unit for exhaustive.
     */
    override fun handleViewEvent(viewEvent: RelaxServicesListViewModel.ViewEvents) = when (viewEvent) {
        is RelaxServicesListViewModel.ViewEvents.RelaxServiceClicked -> {
            if (::navigateToRelaxServicesDetail.isInitialized) navigateToRelaxServicesDetail.invoke(viewEvent.relaxService) else Unit
        }

        is RelaxServicesListViewModel.ViewEvents.NavigateToTurnScheduled -> {
            // category holds the last Loaded selection. It is AT_HUB if no Loaded state has been
            // rendered yet.
            if (::navigateToTurnScheduled.isInitialized) navigateToTurnScheduled.invoke(
                viewEvent.providerId,
                viewEvent.providerCode,
                viewEvent.customerId,
                category
            ) else Unit
        }
    }.exhaustive

}
