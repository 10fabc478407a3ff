/*
 * Shows one date's page of fitness classes for a provider and turns the view model's states into
 * list, progress, empty and banner visibility, and its events into screen launches. The arguments
 * set by newInstance are read lazily and passed to the Koin-scoped view model, so they must be in
 * place before the view model is first used. Adapter clicks go to the view model, which answers
 * with events. An OK result from the service details screen is reported back through
 * handleInformationBookClicked. The hosting screen follows list status through
 * onListStatusChangeListener.
 */
package com.melnemex.fit.presentation.explore_page

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.feature.detail.data.dto.ContactInfo
import com.melnemex.fit.databinding.FragmentPageExploreBinding
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.presentation.confirmation.ConfirmClassActivity
import com.melnemex.fit.presentation.main.FitMainActivity
import com.melnemex.fit.presentation.service_details.FitClassServiceDetailsActivity
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import org.joda.time.LocalDate
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class ExplorePageFragment :
      JeffViewModelFragment<FragmentPageExploreBinding,
              ExplorePageViewModel.ViewState,
              ExplorePageViewModel.ViewEvent,
              ExplorePageViewModel>() {

      /**
       * Read lazily, so requireArguments throws if the fragment was created without newInstance,
       * and the cast fails if the key is missing.
       */
      private val providerId: String by lazy { requireArguments().get(ARG_PROVIDER_ID) as String }
      private val date: LocalDate by lazy { requireArguments().getSerializable(ARG_DATE) as LocalDate }
      private val baseDate: LocalDate by lazy { requireArguments().getSerializable(ARG_BASE_DATE) as LocalDate }

      override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentPageExploreBinding =
            { layoutInflater, parent -> FragmentPageExploreBinding.inflate(layoutInflater, parent, false) }

      /**
       * The view model is resolved on first access with providerId, baseDate and date in that
       * order, so the lazy arguments above are read at that point.
       */
      override val viewModel: ExplorePageViewModel by lifecycleScope.viewModel(this) {
            parametersOf(providerId, baseDate, date)
      }

      /**
       * The first callback handles the item's button and the second handles a tap on the whole
       * item; both only forward to the view model.
       */
      private val explorePageAdapter by lazy {
            ExplorePageAdapter({ viewModel.onItemButtonClick(it) }, { viewModel.onItemClick(it) })
      }

      /**
       * Registered while the fragment is being constructed, which the Activity Result API
       * requires. Any result other than RESULT_OK, such as a back press, is ignored.
       */
      private val informationResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.handleInformationBookClicked()
      }

      // null while loading, true when classes are shown, false when the list is empty
      var onListStatusChangeListener: (Boolean?) -> Unit = {}

      companion object {
            private const val ARG_BASE_DATE = "baseDate"
            private const val ARG_DATE = "date"
            private const val ARG_PROVIDER_ID = "providerId"

            /**
             * Provider id is stored as a string and both dates as serializables, matching how the
             * lazy properties read them back.
             */
            fun newInstance(providerId: String, baseDate: LocalDate, date: LocalDate): ExplorePageFragment {
                  return ExplorePageFragment().apply {
                        val args = Bundle()
                        args.putString(ARG_PROVIDER_ID, providerId)
                        args.putSerializable(ARG_DATE, date)
                        args.putSerializable(ARG_BASE_DATE, baseDate)
                        arguments = args
                  }
            }
      }

      override fun setupUI() {
            binding.rv.adapter = explorePageAdapter
      }

      /**
       * Every branch sets all five views, so nothing stays visible from the previous state
       * whatever order the states arrive in.
       */
      override fun renderViewState(viewState: ExplorePageViewModel.ViewState) {
            when (viewState) {
                  is ExplorePageViewModel.ViewState.Empty -> {
                        onListStatusChangeListener.invoke(false)
                        binding.itb.isVisible = false
                        binding.rv.isVisible = false
                        binding.pb.isVisible = false
                        binding.clEmpty.root.isVisible = true
                        binding.bannerRenewalError.isVisible = false
                  }
                  is ExplorePageViewModel.ViewState.Loading -> {
                        onListStatusChangeListener.invoke(null)
                        binding.itb.isVisible = false
                        binding.rv.isVisible = false
                        binding.pb.isVisible = true
                        binding.clEmpty.root.isVisible = false
                        binding.bannerRenewalError.isVisible = false
                  }
                  is ExplorePageViewModel.ViewState.ClassList -> {
                        // The renewal error flag is also passed to the adapter as its disableClick
                        // value, so showing the banner and disabling item clicks go together.
                        setClasses(viewState.classList, viewState.showClassesButton, viewState.showRenewalErrorBanner)
                        // Reported only after the list has been submitted to the adapter.
                        onListStatusChangeListener.invoke(true)
                        binding.itb.isVisible = viewState.showFreeClass
                        binding.bannerRenewalError.isVisible = viewState.showRenewalErrorBanner
                        // Rebound on every ClassList render. The cast throws if the fragment is
                        // hosted by any activity other than FitMainActivity.
                        binding.bannerRenewalError.setOnClickListener {
                              (activity as FitMainActivity).showSubscriptionFragment()
                        }
                        binding.rv.isVisible = true
                        binding.pb.isVisible = false
                        binding.clEmpty.root.isVisible = false
                  }
            }
      }

      override fun handleViewEvent(viewEvent: ExplorePageViewModel.ViewEvent) {
            when (viewEvent) {
                  is ExplorePageViewModel.ViewEvent.ShowConfirmation -> {
                        // Uses the provider id from this page's arguments, not one carried by the
                        // event.
                        ConfirmClassActivity.launch(requireContext(), providerId, viewEvent.status, viewEvent.fitClass)
                  }
                  is ExplorePageViewModel.ViewEvent.ShowOnlineUrl -> {
                        showOnlineTypeform(viewEvent.url)
                  }
                  is ExplorePageViewModel.ViewEvent.ShowServiceDetails -> {
                        showServiceDetails(
                              viewEvent.isParticipant,
                              viewEvent.isFull,
                              viewEvent.fitClassType,
                              viewEvent.contactInfo
                        )
                  }
            }
      }

      private fun showServiceDetails(
            isParticipant: Boolean, isFull: Boolean,
            fitClassType: FitClassType, contactInfo: ContactInfo?
      ) {
            // Launched for a result so that an OK outcome reaches informationResult and then the
            // view model.
            val intent = FitClassServiceDetailsActivity.createIntent(requireActivity(), isParticipant, isFull, fitClassType, contactInfo)
            informationResult.launch(intent)
      }

      private fun showOnlineTypeform(url: String) {
            // A default Custom Tab with no styling. Uri.parse does not check the URL, so a
            // malformed value only fails when the tab opens it.
            val customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
      }

      private fun setClasses(
            classList: List<FitClass>, showClassesButton: Boolean,
            disableClick: Boolean
      ) {
            explorePageAdapter.submitList(classList, showClassesButton, disableClick)
      }

      /**
       * Runs on every resume, including returns from the confirmation screen, the details screen
       * or the Custom Tab, so the view model can refresh the page each time.
       */
      override fun onResume() {
            super.onResume()
            viewModel.onViewShown()
      }
}
