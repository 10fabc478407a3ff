/*
 * Shows a tabbed pager of days for one provider, driven by ExploreViewModel. The provider id goes
 * from newInstance into the fragment arguments and from there into the view model's parameters.
 * setupUI links the ViewPager to a TabLayout whose tabs are labelled from adapter.dates and report
 * taps to the view model. Loaded states then fill the adapter and show or hide the banner, and the
 * subscription effect is passed to the host activity when that host is a FitMainActivity.
 */
package com.melnemex.fit.presentation.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.resources.ui.customview.tab.TabDay
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.fit.databinding.FragmentExploreBinding
import com.melnemex.fit.presentation.main.FitMainActivity
import com.melnemex.library.base.presentation.fragment.JeffViewModelFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class ExploreFragment : JeffViewModelFragment<
        FragmentExploreBinding,
        ExploreViewModel.ViewState,
        ExploreViewModel.ViewEvent,
        ExploreViewModel.Effect,
        ExploreViewModel,
        >() {
    /**
     * The view model lives in the fragment's lifecycle scope and expects ARG_PROVIDER_ID to hold a
     * String, as newInstance stores it.
     */
    override val viewModel: ExploreViewModel by lifecycleScope.viewModel(this) {
        parametersOf(requireArguments().get(ARG_PROVIDER_ID) as String)
    }

    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentExploreBinding =
        { layoutInflater, viewGroup -> FragmentExploreBinding.inflate(layoutInflater, viewGroup, false) }

    /**
     * Lazy creation defers reading childFragmentManager and lifecycle until first use in setupUI.
     */
    private val adapter: TimeTabAdapter by lazy {
        TimeTabAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            // Reports to the view model whether the current day's list has classes
            currentFragmentHasClasses = { hasClasses ->
                viewModel.currentListHasClasses = hasClasses
            })
    }

    override fun setupUI() {
        binding.vp.adapter = adapter
        // Day labels use the locale of the stored session country code, not the device locale.
        val retriever = DayRepresentationRetriever(locale = CountryType.getEnum(SessionPrefs.countryCode).countryLocale)
        TabLayoutMediator(binding.tl, binding.vp) { tab, position ->
            val representation = retriever.get(adapter.dates[position])
            tab.customView = TabDay(
                activity = requireActivity(),
                dayOfMonth = representation.dayOfMonth,
                dayOfWeek = representation.dayOfWeek
            ).get()
            // Only taps on the tab are sent as page selection events here; this listener does not
            // see swipes between pages.
            tab.view.setOnClickListener {
                viewModel.setEvent(ExploreViewModel.ViewEvent.OnPageSelected(position))
            }
        }.attach()
        binding.bannerMessage.setOnClickListener {
            viewModel.setEvent(ExploreViewModel.ViewEvent.OnBannerClicked)
        }
    }

    override fun renderViewState(viewState: ExploreViewModel.ViewState) {
        when (viewState) {
            ExploreViewModel.ViewState.Loading -> {
                // Hiding the banner while loading keeps it from showing before a Loaded state
                // decides showBanner.
                binding.bannerMessage.visibility = View.GONE
            }
            is ExploreViewModel.ViewState.Loaded -> {
                // Each Loaded state resubmits both the dates and the provider id to the adapter.
                adapter.submitList(dates = viewState.dates, providerId = viewState.providerId)
                binding.bannerMessage.visibility = if (viewState.showBanner) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    override fun handleEffect(effect: ExploreViewModel.Effect) {
        when (effect) {
            ExploreViewModel.Effect.ShowSubscription -> {
                (activity as? FitMainActivity)?.navigateToSubscription()
            }
        }
    }

    companion object {
        private const val ARG_PROVIDER_ID = "providerId"

        /**
         * The arguments key is the same one the view model delegate reads.
         */
        fun newInstance(providerId: String): ExploreFragment {
            return ExploreFragment().also { fragment ->
                val args = Bundle()
                args.putString(ARG_PROVIDER_ID, providerId)
                fragment.arguments = args
            }
        }
    }
}
