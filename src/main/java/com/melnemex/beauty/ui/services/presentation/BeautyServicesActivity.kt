/*
 * Shows beauty services grouped by category, driven by a view model that sends view states to draw
 * and one-off view events to act on. Category, service, toolbar and request-turn clicks go to the
 * view model. renderViewState redraws the two lists, the confirm container, the at-home banner and
 * the loading animation. handleViewEvent opens FAQs or the turn scheduling screen. A result from
 * the turn detail screen either asks the view model to reschedule or closes this activity.
 */
package com.melnemex.beauty.ui.services.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.melnemex.beauty.R
import com.melnemex.beauty.databinding.ActivityBeautyServicesBinding
import com.melnemex.beauty.ui.services.presentation.BeautyServicesViewModel.ViewEvent
import com.melnemex.beauty.ui.services.presentation.detail.BeautyServicesDetailFragment
import com.melnemex.beauty.ui.services.presentation.list.adapter.BeautyServiceCategoryViewHolder
import com.melnemex.beauty.ui.services.presentation.list.adapter.BeautyServicesListViewHolder
import com.melnemex.beauty.ui.services.presentation.list.adapter.SelectableBeautyCategory
import com.melnemex.beauty.ui.services.presentation.list.adapter.SelectableBeautyProduct
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.turndetail.presentation.detail.TurnDetailActivity
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledActivity
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.extensions.kotlin.getExhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import com.melnemex.library.libfaqs.presentation.FaqsActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf
import com.melnemex.core.resources.R as ResourcesR

class BeautyServicesActivity :
        JeffViewModelActivity<ActivityBeautyServicesBinding, BeautyServicesViewModel.ViewState, ViewEvent, BeautyServicesViewModel>() {

    companion object {
        /**
         * The intent carries no extras, because the view model gets its input from the session
         * country code instead.
         */
        fun launch(context: Context){
            context.startActivity(Intent(context, BeautyServicesActivity::class.java))
        }
    }

    override val viewBinding: (LayoutInflater) -> ActivityBeautyServicesBinding = ActivityBeautyServicesBinding::inflate

    /**
     * The view model is tied to this activity's lifecycle scope, and the session country code is
     * read when the view model is first created.
     */
    override val viewModel: BeautyServicesViewModel by lifecycleScope.viewModel(this) {
        parametersOf(SessionPrefs.getCountryCode())
    }

    /**
     * registerForActivityResult has to run before the activity starts, so it sits in a property
     * initializer. Any result other than RESULT_OK, including a back press that returns
     * RESULT_CANCELED, finishes this screen.
     */
    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.navigateToTurnScheduledModifyingTurn()
            } else {
                finish()
            }
        }
    private val categoryListAdapter by lazy {
        createListAdapter<SelectableBeautyCategory, BeautyServiceCategoryViewHolder> {
            layout { R.layout.item_beauty_service_category }
            // Two rows count as the same category when their beautyCategory hash codes match. A
            // row is treated as unchanged when the whole items hash equally, so a change in any
            // hashed field rebinds it.
            compareItemsByReference { oldItem, newItem -> oldItem.beautyCategory.hashCode() == newItem.beautyCategory.hashCode() }
            compareItemsByContent { oldItem, newItem -> oldItem.hashCode() == newItem.hashCode() }
            viewHolderCreation { view, _ ->
                BeautyServiceCategoryViewHolder(view) { beautyProduct -> viewModel.handleBeautyCategoryClicked(beautyProduct.beautyCategory) }
            }
        }
    }

    private val listAdapter by lazy {
        createListAdapter<SelectableBeautyProduct, BeautyServicesListViewHolder> {
            layout { R.layout.item_beauty_service }
            // Product rows are matched by product id, so a product keeps its row when its other
            // fields change.
            compareItemsByReference { oldItem, newItem -> oldItem.beautyProduct.id == newItem.beautyProduct.id }
            compareItemsByContent { oldItem, newItem -> oldItem.hashCode() == newItem.hashCode() }
            viewHolderCreation { view, _ ->
                BeautyServicesListViewHolder(view) { beautyProduct -> viewModel.handleBeautyServiceClicked(beautyProduct.beautyProduct) }
            }
        }
    }

    /**
     * This first access to the two lazy adapters is what creates them.
     */
    override fun setupUI() {
        initTb(binding.tb)
        binding.recyclerView.adapter = listAdapter
        binding.recyclerViewCategories.adapter = categoryListAdapter
        binding.tb.setIbClickListener { viewModel.handleFaqsClickedOnList() }
        binding.btnRequestTurn.setOnClickListener { viewModel.handleRequestTurnClicked() }

    }

    override fun handleViewEvent(viewEvent: ViewEvent) {
        // Reading getExhaustive on the result makes this when an expression, which Kotlin requires
        // to cover every case. Both navigation events go to the same method and differ only in the
        // modifyingTurn flag.
        when (viewEvent) {
            ViewEvent.FaqsClicked -> navigateToFaqs()
            is ViewEvent.NavigateToTurnScheduledModifyingTurn -> navigateToTurnScheduled(viewEvent.providerId, viewEvent.providerCode, viewEvent.customerId, viewEvent.serviceList, true)
            is ViewEvent.NavigateToTurnScheduled -> navigateToTurnScheduled(viewEvent.providerId, viewEvent.providerCode, viewEvent.customerId, viewEvent.serviceList, false)
        }.getExhaustive
    }

    /**
     * Every state other than Loading hides the spinner first. Three error states share the generic
     * network-error dialog, and the working-hour error gets its own calendar dialog.
     */
    override fun renderViewState(viewState: BeautyServicesViewModel.ViewState) {
        when (viewState) {
            BeautyServicesViewModel.ViewState.Loading -> showLoading()
            BeautyServicesViewModel.ViewState.ErrorNoProvider -> {
                hideLoading()
                handleErrorPerform()
            }
            BeautyServicesViewModel.ViewState.ErrorLoadingContent -> {
                hideLoading()
                handleErrorPerform()
            }
            BeautyServicesViewModel.ViewState.ErrorCreatingNewTurn -> {
                hideLoading()
                handleErrorPerform()
            }
            BeautyServicesViewModel.ViewState.ErrorCreatingNewTurnByWorkingHour -> {
                hideLoading()
                handleWorkingHourError()
            }
            is BeautyServicesViewModel.ViewState.Loaded -> {
                hideLoading()
                showContent(viewState)
            }
        }
    }

    /**
     * submitList diffs the new lists against the old ones using the comparisons defined in the
     * adapters above.
     */
    private fun showContent(viewState: BeautyServicesViewModel.ViewState.Loaded) {
        listAdapter.submitList(viewState.servicesForCategory)
        categoryListAdapter.submitList(viewState.categories)
        // layoutContainer is also where the detail fragment is placed, so hiding it also hides any
        // fragment shown there.
        binding.layoutContainer.visibility = if (viewState.showConfirmButton) View.VISIBLE else View.GONE
        binding.recyclerViewCategories.isVisible = viewState.showCategoryHeader
        if (viewState.showAtHomeBanner){
            // A null atHomeCategoryPrice is formatted as 0, so the banner still shows a number.
            binding.bannerBeautyCategoryBanner.setTitle(
                getString(
                    R.string.beautyCategory_AT_HOME_warning,
                    viewState.atHomeCategoryPrice ?: 0
                )
            )
            binding.bannerBeautyCategoryBanner.isVisible = true
        } else {
            binding.bannerBeautyCategoryBanner.isVisible = false
        }
    }

    /**
     * Replacing the container's content and adding the transaction to the back stack lets the back
     * button return to the list. navigateToTurnDetail is passed in as the fragment's callback.
     */
    private fun navigateToBeautyServicesDetail(beautyProduct: BeautyProduct) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.layoutContainer,
                BeautyServicesDetailFragment.newInstance(beautyProduct, ::navigateToTurnDetail)
            ).addToBackStack("BeautyServicesDetailFragment").commit()
    }

    /**
     * The launch goes through activityResult so that the turn detail screen's result comes back to
     * the callback registered above.
     */
    private fun navigateToTurnDetail() {
        activityResult.launch(
            TurnDetailActivity.createIntent(
                this,
                BusinessType.BEAUTY,
                true,
                false
            )
        )
    }

    private fun navigateToTurnScheduled(
        providerId: String,
        providerCode: String,
        customerId: String,
        serviceList: List<BeautyProduct>,
        modifyingTurn: Boolean
    ) {
        // The service list and the modifyingTurn flag are handed on unchanged from the view event.
        TurnScheduledActivity.launch(
            this,
            BusinessType.BEAUTY,
            providerId,
            providerCode,
            customerId,
            serviceList,
            modifyingTurn
        )
        // Finishing here removes this screen from the back stack, so back from scheduling does not
        // return to it.
        finish()
    }

    private fun navigateToFaqs() {
        FaqsActivity.launch(this)
    }

    private fun handleErrorPerform() {
        // The primary action runs an empty handler, so the user stays on this screen after the
        // error.
        CustomizableAlertDialog.Builder(this)
            .drawable(ResourcesR.drawable.ill_sincro)
            .title(ResourcesR.string.beautyCancelTurn_createTurnAlert_label)
            .description(ResourcesR.string.network_error_body)
            .primaryText(ResourcesR.string.accept)
            .onPrimary { }
            .buildAndShow()
    }

    /**
     * No onPrimary handler is set, so the accept button only does whatever the dialog does by
     * default.
     */
    private fun handleWorkingHourError() {
        CustomizableAlertDialog.Builder(this)
            .drawable(ResourcesR.drawable.ill_calendar_blocked)
            .title(ResourcesR.string.beautyConfirmSaloon_noTurns_title)
            .description(ResourcesR.string.beautyConfirmSaloon_noTurns_label)
            .primaryText(ResourcesR.string.accept)
            .buildAndShow()

    }

    /**
     * The cast requires ivLoading's drawable to be an AnimationDrawable, otherwise it throws
     * ClassCastException. Stopping the animation while hidden keeps it from running off screen.
     */
    private fun hideLoading() {
        binding.ivLoading.visibility = View.GONE
        (binding.ivLoading.drawable as AnimationDrawable).stop()
    }

    /**
     * Starting the animation only when shown pairs with hideLoading, so repeated Loading states
     * just restart the same drawable.
     */
    private fun showLoading() {
        binding.ivLoading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
    }
}
