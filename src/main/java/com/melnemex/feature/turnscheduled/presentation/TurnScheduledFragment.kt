/*
 * Lets the user pick a date and time with a provider and confirm it, then hands the result to a
 * callback. The arguments that newInstance writes are read back to build the view model's Params.
 * The view model sends ViewState values to renderViewState and one-off ViewEvents to
 * handleViewEvent. A ViewPager fed by TimeTabAdapter shows one page per date, with tab labels
 * built in the session country's locale. The confirm button is turned off when a click event
 * arrives and turned back on by the error paths or by a cancelled phone screen; a successful phone
 * screen passes the address on and confirms again.
 */
package com.melnemex.feature.turnscheduled.presentation

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.resources.R as ResourcesR
import com.melnemex.core.resources.ui.customview.tab.TabDay
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.turnscheduled.R
import com.melnemex.feature.turnscheduled.databinding.FragmentTurnScheduledBinding
import com.melnemex.feature.turnscheduled.presentation.adapter.TimeTabAdapter
import com.melnemex.feature.turnscheduled.presentation.page.TurnScheduledPageFragment
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setEnableOrDisable
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import org.joda.time.LocalDate
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class TurnScheduledFragment :
    JeffViewModelFragment<FragmentTurnScheduledBinding, TurnScheduledViewModel.ViewState, TurnScheduledViewModel.ViewEvents, TurnScheduledViewModel>() {

    companion object {
        private const val ARG_BUSINESS_TYPE = "ARG_BUSINESS_TYPE"
        private const val ARG_PROVIDER_ID = "ARG_PROVIDER_ID"
        private const val ARG_PROVIDER_CODE = "ARG_PROVIDER_CODE"
        private const val ARG_CUSTOMER_ID = "ARG_CUSTOMER_ID"
        private const val ARG_SELECTED_SERVICES = "ARG_SELECTED_SERVICES"
        private const val ARG_MODIFYING_TURN = "ARG_MODIFYING_TURN"
        private const val ARG_RELAX_ATHOME = "ARG_RELAX_ATHOME"

        fun newInstance(
            businessType: BusinessType,
            providerId: String,
            providerCode: String,
            customerId: String,
            serviceList: List<BeautyProduct>,
            modifyingTurn: Boolean,
            relaxAtHome: Boolean,
            navigateToTurnDetail: ((turnModified: Boolean) -> Unit)
        ) = TurnScheduledFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_BUSINESS_TYPE, businessType)
                putString(ARG_PROVIDER_ID, providerId)
                putString(ARG_PROVIDER_CODE, providerCode)
                putString(ARG_CUSTOMER_ID, customerId)
                putBoolean(ARG_MODIFYING_TURN, modifyingTurn)
                // putParcelableArrayList takes an ArrayList, so the incoming list is copied into
                // one.
                putParcelableArrayList(ARG_SELECTED_SERVICES, ArrayList(serviceList))
                putBoolean(ARG_RELAX_ATHOME, relaxAtHome)

            }
            // The callback lives only on this instance, not in the arguments bundle, so the
            // fragment must be created through newInstance. A fragment re-created from its
            // arguments alone leaves navigateToTurnDetail uninitialized, and a
            // NavigateToTurnDetail event is then skipped.
            this.navigateToTurnDetail = navigateToTurnDetail
        }
    }

    // View binding
    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentTurnScheduledBinding = {
        layoutInflater, group ->
        FragmentTurnScheduledBinding.inflate(layoutInflater, group, false)
    }

    /**
     * The lambda runs on first access to viewModel, once arguments exist; requireArguments throws
     * if the fragment was built without them.
     */
    override val viewModel: TurnScheduledViewModel by lifecycleScope.viewModel<TurnScheduledViewModel>(this) {
        val businessType = requireArguments().getSerializable(ARG_BUSINESS_TYPE) as BusinessType
        // providerId and customerId must be present, or the !! throws; a missing providerCode
        // becomes an empty string.
        val providerId = requireArguments().getString(ARG_PROVIDER_ID)!!
        val customerId = requireArguments().getString(ARG_CUSTOMER_ID)!!
        val providerCode = requireArguments().getString(ARG_PROVIDER_CODE).orEmpty()
        val modifyingTurn = requireArguments().getBoolean(ARG_MODIFYING_TURN)
        // A missing services entry gives an empty list, so Params never gets null.
        val services =
            requireArguments().getParcelableArrayList<BeautyProduct>(ARG_SELECTED_SERVICES)
                ?.toList()
                .orEmpty()
        val relaxAtHome = requireArguments().getBoolean(ARG_RELAX_ATHOME)
        parametersOf(
            TurnScheduledViewModel.Params(
                businessType,
                providerId,
                providerCode,
                customerId,
                modifyingTurn,
                services,
                relaxAtHome
            )
        )
    }
    /**
     * Set only by newInstance; handleViewEvent checks isInitialized before calling it.
     */
    private lateinit var navigateToTurnDetail: ((turnModified: Boolean) -> Unit)
    /**
     * Lazy, so the lambdas can refer to adapter itself. By the time they run, it has been created.
     */
    internal val adapter: TimeTabAdapter by lazy {
        TimeTabAdapter(
            childFragmentManager,
            lifecycle,
            onBookedDateUpdated = {
                adapter.turnScheduledPageFragments.forEach(TurnScheduledPageFragment::clearSelection)
                viewModel.onBookedDateUpdated(it)
            },
            onTurnForNowClicked = {
                viewModel.handleBtnConfirmTurnClicked()
            }
        )
    }

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires. On RESULT_OK the address extra, which may be null, goes to
     * the view model and confirm is retried without another tap. On any other result the button is
     * re-enabled, because the BtnClicked event had turned it off.
     */
    private val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val address = intent?.getStringExtra("EXTRA_ADDRESS_COMPLETE")
            viewModel.onAddressUpdated(address)
            viewModel.handleBtnConfirmTurnClicked()
        } else {
            binding.btnConfirmTurn.setEnableOrDisable(true)
        }
    }

    // UI setup
    override fun setupUI() {
        binding.vp.adapter = adapter
        // Keeps up to four pages on each side of the current one alive instead of recreating them.
        binding.vp.offscreenPageLimit = 4
        // The session country code picks the locale used for day-of-month and day-of-week labels.
        val countryType = CountryType.getEnum(SessionPrefs.getCountryCode())
        val dateRepresentationRetriever = DayRepresentationRetriever(countryType.countryLocale)
        // Builds one tab per adapter position. Its label comes from adapter.dates[position], so
        // dates must hold an entry for every page the adapter reports.
        TabLayoutMediator(binding.tl, binding.vp) { tab, position ->
            val representation = dateRepresentationRetriever.get(adapter.dates[position])
            tab.customView =
                TabDay(requireActivity(), representation.dayOfMonth, representation.dayOfWeek).get()
        }.attach()

        binding.btnConfirmTurn.setOnClickListener {
            viewModel.handleBtnConfirmTurnClicked()
        }

    }

    /**
     * The when with exhaustive makes every ViewEvents case be handled. BtnClicked turns confirm
     * off, and only the error handlers, renderViewState or the phone result turn it back on.
     */
    override fun handleViewEvent(viewEvent: TurnScheduledViewModel.ViewEvents) = when (viewEvent) {
        is TurnScheduledViewModel.ViewEvents.NavigateToTurnDetail -> if (::navigateToTurnDetail.isInitialized) navigateToTurnDetail(
            viewEvent.turnModified
        ) else Unit
        is TurnScheduledViewModel.ViewEvents.BtnClicked -> binding.btnConfirmTurn.setEnableOrDisable(
            false
        )
        TurnScheduledViewModel.ViewEvents.ErrorCreatingNewTurnByWorkingHour -> handleWorkingHourError()
        TurnScheduledViewModel.ViewEvents.ErrorCreatingNewTurn -> handleErrorPerform()
        is TurnScheduledViewModel.ViewEvents.NavigateToAskPhone -> navigateToAskPhoneActivity(viewEvent.businessType)
    }.exhaustive

    /**
     * The dialog is shown only while the fragment is attached to an activity. The button is
     * re-enabled either way.
     */
    private fun handleErrorPerform() {
        activity?.let {
            CustomizableAlertDialog.Builder(it)
                .drawable(ResourcesR.drawable.ill_sincro)
                .title(ResourcesR.string.beautyCancelTurn_createTurnAlert_label)
                .description(ResourcesR.string.network_error_body)
                .primaryText(ResourcesR.string.accept)
                .onPrimary { }
                .buildAndShow()
        }
        binding.btnConfirmTurn.setEnableOrDisable(true)
    }

    /**
     * Same pattern as handleErrorPerform, with a blocked-calendar message and no primary action
     * handler.
     */
    private fun handleWorkingHourError() {
        activity?.let {
            CustomizableAlertDialog.Builder(it)
                .drawable(ResourcesR.drawable.ill_calendar_blocked)
                .title(ResourcesR.string.beautyConfirmSaloon_noTurns_title)
                .description(ResourcesR.string.beautyConfirmSaloon_noTurns_label)
                .primaryText(ResourcesR.string.accept)
                .buildAndShow()
        }
        binding.btnConfirmTurn.setEnableOrDisable(true)
    }

    // Render function
    override fun renderViewState(viewState: TurnScheduledViewModel.ViewState) {
        // Runs first for every state, so the loader stops unless the Loading branch starts it
        // again.
        resetScreen()
        when (viewState) {
            is TurnScheduledViewModel.ViewState.Loading -> {
                showLoading()
                setupTitle(viewState.isAtHome)
                setupExplanation(viewState.isAtHome)
            }
            is TurnScheduledViewModel.ViewState.Content -> {
                setupTitle(viewState.isAtHome)
                setupExplanation(viewState.isAtHome)
                showContent(viewState.dates, viewState.bookedDate, viewState.isAtHome)
            }
            // handleErrorPerform enables the button, so it is disabled again right after.
            TurnScheduledViewModel.ViewState.Error -> {
                // No dates to book: the error is shown and confirm stays off.
                handleErrorPerform()
                binding.btnConfirmTurn.setEnableOrDisable(false)
            }
        }.exhaustive
    }

    /**
     * The ivLoading drawable must be an AnimationDrawable, or the cast throws.
     */
    private fun resetScreen() {
        binding.ivLoading.gone()
        (binding.ivLoading.drawable as AnimationDrawable).stop()
    }

    private fun showLoading() {
        binding.ivLoading.visible()
        (binding.ivLoading.drawable as AnimationDrawable).start()
    }

    /**
     * Does nothing when the host is not a TurnScheduledActivity.
     */
    private fun setupTitle(isAtHome: Boolean) {
        (((activity as? TurnScheduledActivity)?.setupTitle(getString(if (isAtHome) R.string.scheduled_turn_at_home_title else R.string.beauty_scheduled_turn_title))))
    }

    private fun setupExplanation(isAtHome: Boolean) {
        // The explanation text is shown only when the turn is not at home.
        binding.tvConfirmTurn.isVisible = !isAtHome
    }

    private fun showContent(
        dates: List<LocalDate>,
        bookedDate: String?,
        isAtHome: Boolean
    ) {
        // Confirm is enabled only when a date has been booked; for example, bookedDate null leaves
        // it disabled.
        binding.btnConfirmTurn.setEnableOrDisable(bookedDate != null)
        // The second argument is the inverse of isAtHome and is passed to the adapter along with
        // the dates.
        adapter.submitList(dates, !isAtHome)
    }

    /**
     * The result comes back through activityResult above.
     */
    private fun navigateToAskPhoneActivity(businessType: BusinessType) {
        activityResult.launch(
            AskPhoneActivity.newInstance(requireContext(), businessType)
        )
    }
}
