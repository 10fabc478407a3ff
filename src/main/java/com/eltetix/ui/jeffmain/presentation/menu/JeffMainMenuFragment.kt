/*
 * Drives the main side menu: it fills the header and card balance from the view model's ViewState
 * and forwards every menu tap to a matching view-model handler. The view model answers with
 * ViewEvents, which handleViewEvent maps one-to-one onto JeffMainNavigationListener calls. The
 * listener is set through newInstance or, failing that, taken in onAttach from the parent fragment
 * first and then the host context. If no listener is found, navigation events are dropped.
 */
package com.eltetix.ui.jeffmain.presentation.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.melnemex.databinding.FragmentJeffMainMenuBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.BuildVariantManager
import com.melnemex.generic.util.VersionLabel
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class JeffMainMenuFragment : JeffViewModelFragment<FragmentJeffMainMenuBinding, JeffMainMenuViewModel.ViewState, JeffMainMenuViewModel.ViewEvents, JeffMainMenuViewModel>() {

    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentJeffMainMenuBinding = { layoutInflater, viewGroup ->
        FragmentJeffMainMenuBinding.inflate(layoutInflater, viewGroup, false)
    }
    override val viewModel: JeffMainMenuViewModel by lifecycleScope.viewModel(this)

    /**
     * Stays null when neither newInstance nor onAttach supplies an implementation; every later
     * view event is then ignored.
     */
    private var navigationListener: JeffMainNavigationListener? = null

    companion object {
        fun newInstance(listener: JeffMainNavigationListener): JeffMainMenuFragment {
            // The listener is kept only in this field, not in the fragment arguments; an instance
            // recreated by the system takes it from its host in onAttach.
            return JeffMainMenuFragment().apply { navigationListener = listener }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fills the field when newInstance did not, so an explicitly passed listener is never
        // replaced. The parent fragment is checked before the context, so a nested menu reports to
        // its enclosing fragment rather than the activity.
        if (navigationListener == null) {
            navigationListener = (parentFragment as? JeffMainNavigationListener)
                ?: (context as? JeffMainNavigationListener)
        }
    }

    override fun setupUI() {

        // The label is built from literal arguments, so it shows the same text in every build
        // until these values are edited.
        binding.tvVersionLabel.text = VersionLabel("release", "6.39.0", 63900).get()

        // The production check and the non-production check below are independent: production only
        // hides the QR payment item, and every other variant only shows the fixed timestamp.
        if (BuildVariantManager.isProduction()) binding.niQrPayment.gone()

        if (BuildVariantManager.isNotProduction()) {
            binding.tvVersionDate.visible()
            // Locale.US keeps the digits and pattern stable whatever the device language is.
            binding.tvVersionDate.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                .format(Date(1643616675660L))
        }

        setupMenuClickListeners()
    }

    /**
     * Each handler only informs the view model; the actual navigation arrives later as a
     * ViewEvent. The settings icon and the user button share one handler.
     */
    private fun setupMenuClickListeners() {
        binding.ibSettings.setOnClickListener { viewModel.handleProfileSettingsClicked() }
        binding.btnUser.setOnClickListener { viewModel.handleProfileSettingsClicked() }

        binding.niJeffCard.setOnClickListener { viewModel.handleJeffCardClicked() }
        binding.niProfile.setOnClickListener { viewModel.handleProfileClicked() }
        binding.niLanguage.setOnClickListener { viewModel.handleLanguageClicked() }
        binding.niOrders.setOnClickListener { viewModel.handleOrdersClicked() }
        binding.niAddresses.setOnClickListener { viewModel.handleAddressesClicked() }
        binding.niPayments.setOnClickListener { viewModel.handlePaymentsClicked() }
        // This listener is attached even in production, where the item is gone and so cannot
        // receive taps.
        binding.niQrPayment.setOnClickListener { viewModel.handleQrPaymentsClicked() }
        binding.niCoupons.setOnClickListener { viewModel.handleCouponsClicked() }
        binding.niReferral.setOnClickListener { viewModel.handleReferralsClicked() }
        binding.niHelp.setOnClickListener { viewModel.handleHelpClicked() }
        binding.niLegal.setOnClickListener { viewModel.handleLegalClicked() }
        binding.navitemLogout.setOnClickListener { viewModel.handleLogoutClicked() }
    }

    override fun renderViewState(viewState: JeffMainMenuViewModel.ViewState) = with(binding) {
        navName.text = viewState.userName
        navEmail.text = viewState.email
        // The placeholder text is always set. Only the image view's visibility depends on
        // imageUrl.
        textViewMainMenuImagePlaceholder.text = viewState.initials.uppercase()

        // Hiding the view when imageUrl is null keeps an avatar loaded by an earlier state from
        // staying on screen.
        imageViewMainMenuImage.visibility = if (viewState.imageUrl != null) View.VISIBLE else View.GONE
        viewState.imageUrl?.let { imageUrl ->
            val imageLoader = Coil.imageLoader(imageViewMainMenuImage.context)
            // Disk caching is disabled for the avatar, so it is not written to or read from disk.
            // The circle crop is applied to the loaded bitmap before it reaches the view.
            val request = ImageRequest.Builder(imageViewMainMenuImage.context)
                .data(imageUrl)
                .target(imageViewMainMenuImage)
                .diskCachePolicy(CachePolicy.DISABLED)
                .transformations(CircleCropTransformation())
                .build()
            imageLoader.enqueue(request)
        }
        // exhaustive turns this when into an expression that must cover every JeffCardState, so
        // adding a new state fails compilation until it is handled here.
        when (val jeffCardState = viewState.jeffCardState) {
            JeffMainMenuViewModel.JeffCardState.Unavailable -> {
                niJeffCard.visibility = View.GONE
            }
            is JeffMainMenuViewModel.JeffCardState.Available -> {
                niJeffCard.visible()
                // The balance is converted to Double before being formatted with currency and
                // decimals.
                moneyquantity.text = CountryLocale.getFormattedPriceWithCurrencyWithDecimals(jeffCardState.balance.toDouble())
            }
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: JeffMainMenuViewModel.ViewEvents) {
        // With no listener the event is discarded, not queued, so a tap made before a listener
        // exists has no effect.
        navigationListener?.let { listener ->
            when (viewEvent) {
                JeffMainMenuViewModel.ViewEvents.NavigateToProfile -> listener.navigateToProfile()
                JeffMainMenuViewModel.ViewEvents.NavigateToJeffCard -> listener.navigateToJeffCard()
                JeffMainMenuViewModel.ViewEvents.NavigateToLanguageSelection -> listener.navigateToLanguageSelection()
                JeffMainMenuViewModel.ViewEvents.NavigateToOrdersHistory -> listener.navigateToOrdersHistory()
                JeffMainMenuViewModel.ViewEvents.NavigateToAddresses -> listener.navigateToAddresses()
                JeffMainMenuViewModel.ViewEvents.NavigateToPayments -> listener.navigateToPayments()
                JeffMainMenuViewModel.ViewEvents.NavigateToQrPayments -> listener.navigateToQrPayments()
                JeffMainMenuViewModel.ViewEvents.NavigateToCoupons -> listener.navigateToCoupons()
                JeffMainMenuViewModel.ViewEvents.NavigateToReferrals -> listener.navigateToReferrals()
                JeffMainMenuViewModel.ViewEvents.NavigateToRequestHelp -> listener.navigateToRequestHelp()
                JeffMainMenuViewModel.ViewEvents.PerformLogout -> listener.performLogout()
                JeffMainMenuViewModel.ViewEvents.NavigateToLegal -> listener.navigateToLegal()
            }.exhaustive
        }
    }

    /**
     * Implemented by whoever hosts the menu, either passed to newInstance or found as the parent
     * fragment or activity in onAttach. Each method matches exactly one ViewEvent.
     */
    interface JeffMainNavigationListener {
        fun navigateToProfile()
        fun navigateToJeffCard()
        fun navigateToLanguageSelection()
        fun navigateToOrdersHistory()
        fun navigateToAddresses()
        fun navigateToPayments()
        fun navigateToQrPayments()
        fun navigateToCoupons()
        fun navigateToReferrals()
        fun navigateToRequestHelp()
        fun navigateToLegal()
        fun performLogout()
    }
}
