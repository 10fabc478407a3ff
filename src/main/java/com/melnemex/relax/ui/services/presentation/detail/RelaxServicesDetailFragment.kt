/*
 * Shows the detail screen for one relax service. The service arrives through the fragment
 * arguments and is handed, with the session user id, to a scoped view model. The view model drives
 * the screen in two ways: renderViewState for lasting states and handleViewEvent for one-shot
 * events. Tapping the button asks the view model for a turn; the button is disabled on the click
 * event and re-enabled on the turn errors or on navigation. The category read while rendering
 * content is kept in a field and passed to the navigation callback supplied through newInstance.
 */
package com.melnemex.relax.ui.services.presentation.detail

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle

import coil.Coil
import coil.request.ImageRequest

import com.melnemex.core.domain.model.relax.RelaxCategory
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.melnemex.relax.R

import kotlinx.android.synthetic.main.fragment_relax_services_detail.*

import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class RelaxServicesDetailFragment: JeffViewModelExtFragment<RelaxServicesDetailViewModel.ViewState,
            RelaxServicesDetailViewModel.ViewEvents, RelaxServicesDetailViewModel>() {

    /**
     * Set only by newInstance. A fragment created any other way leaves it uninitialized, and the
     * navigation event then does nothing.
     */
    private lateinit var navigateToTurnScheduled: (providerId: String, providerCode: String, customerId: String, category: RelaxCategory) -> Unit

    /**
     * The service is read from the arguments when the view model is first created, so the
     * arguments must already hold it under ARG_RELAX_SERVICE. If it is missing, the cast throws.
     */
    override val viewModel: RelaxServicesDetailViewModel by lifecycleScope.viewModel(this) {
        val relaxService = requireArguments().getSerializable(ARG_RELAX_SERVICE) as RelaxService
        parametersOf(relaxService, SessionPrefs.getUserId())
    }

    override fun layoutRes(): Int = R.layout.fragment_relax_services_detail

    /**
     * Stays AT_HUB until showContent sets it, so a navigation event that arrives before any
     * content is rendered passes AT_HUB.
     */
    private var category: RelaxCategory = RelaxCategory.AT_HUB

    companion object {

        private const val ARG_RELAX_SERVICE = "ARG_RELAX_SERVICE"

        fun newInstance(relaxService: RelaxService, navigateToTurnScheduled: (providerId: String, providerCode: String, customerId: String, category: RelaxCategory) -> Unit): RelaxServicesDetailFragment {
            val arguments = Bundle()
            // This literal must match ARG_RELAX_SERVICE, because the view model factory reads the
            // service back by that constant.
            arguments.putSerializable("ARG_RELAX_SERVICE", relaxService)
            return RelaxServicesDetailFragment().apply {
                this.arguments = arguments
                this.navigateToTurnScheduled = navigateToTurnScheduled
            }
        }

    }

    override fun setupUI() {
        btn.setOnClickListener {
            viewModel.handleGetATurnClicked()
        }
    }

    override fun renderViewState(viewState: RelaxServicesDetailViewModel.ViewState) {
        // Every state first stops and hides the loading animation, so only the Loading branch
        // leaves it running.
        resetScreen()
        when(viewState) {
            RelaxServicesDetailViewModel.ViewState.Loading -> showLoading()
            is RelaxServicesDetailViewModel.ViewState.Content -> showContent(viewState.relaxService)
            RelaxServicesDetailViewModel.ViewState.ErrorLoadingContent -> handleErrorPerform()
            // The three turn-creation failures re-enable the button that GetATurnClicked disabled;
            // ErrorLoadingContent leaves the button as it is.
            RelaxServicesDetailViewModel.ViewState.ErrorCreatingNewTurn -> {
                btn.enable()
                handleErrorPerform()
            }
            RelaxServicesDetailViewModel.ViewState.ErrorCreatingNewTurnByWorkingHour -> {
                btn.enable()
                handleWorkingHourError()
            }
            RelaxServicesDetailViewModel.ViewState.ErrorNoProvider -> {
                btn.enable()
                handleErrorPerform()
            }
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: RelaxServicesDetailViewModel.ViewEvents) {
        when(viewEvent) {
            // Disabling here blocks repeated requests until an error state or the navigation event
            // enables the button again.
            RelaxServicesDetailViewModel.ViewEvents.GetATurnClicked -> {
                btn.disable()
            }
            is RelaxServicesDetailViewModel.ViewEvents.NavigateToTurnScheduled -> {
                btn.enable()
                // Passes the category stored by the last Content render, not a value carried by
                // the event.
                if (::navigateToTurnScheduled.isInitialized) navigateToTurnScheduled.invoke(viewEvent.providerId, viewEvent.providerCode, viewEvent.customerId, category) else Unit
            }
        }.exhaustive
    }

    /**
     * Expects the loading view's drawable to be an AnimationDrawable; any other drawable makes the
     * cast throw, here and in showLoading.
     */
    private fun resetScreen() {
        ivLoading.gone()
        (ivLoading.drawable as AnimationDrawable).stop()
    }

    private fun handleErrorPerform() {
        activity?.let { activity ->
            CustomizableAlertDialog.Builder(activity)
                .drawable(com.melnemex.core.resources.R.drawable.ill_sincro)
                .title(com.melnemex.core.resources.R.string.beautyCancelTurn_createTurnAlert_label)
                .description(com.melnemex.core.resources.R.string.network_error_body)
                .primaryText(com.melnemex.core.resources.R.string.accept)
                .buildAndShow()
        }
    }

    private fun handleWorkingHourError() {
        activity?.let { activity ->
            CustomizableAlertDialog.Builder(activity)
                .drawable(com.melnemex.core.resources.R.drawable.ill_calendar_blocked)
                .title(com.melnemex.core.resources.R.string.beautyConfirmSaloon_noTurns_title)
                .description(com.melnemex.core.resources.R.string.beautyConfirmSaloon_noTurns_label)
                .primaryText(com.melnemex.core.resources.R.string.accept)
                .buildAndShow()
        }
    }

    private fun showLoading() {
        ivLoading.visible()
        (ivLoading.drawable as AnimationDrawable).start()
    }

    private fun showContent(relaxService: RelaxService) {
        val baseImagesUrl = "https://cdn.example/"
        with(ivCover) {
            // The cover address is the base plus imageId plus ".jpg"; an imageId of 42 ends in
            // "42.jpg". Coil queues the request and fills ivCover when the image loads.
            val url = baseImagesUrl + relaxService.imageId + ".jpg"
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .build()
            imageLoader.enqueue(request)
        }

        tvName.visible()
        tvName.text = relaxService.name

        tvDescription.text = relaxService.description

        // Each detail becomes its own bullet line, so two details A and B give "• A \n• B \n". A
        // null list leaves the benefits text empty.
        val descriptionDetailsFormatted = StringBuilder()
        relaxService.descriptionDetails?.forEach {
            descriptionDetailsFormatted.append("\u2022 ${it.description} \n")
        }
        tvBenefits.text = descriptionDetailsFormatted.toString()

        // Only the first two products are shown, and any further products are ignored. A null list
        // leaves the price title and both price lines as the layout sets them.
        relaxService.products?.let { products ->
            tvPriceTitle.visible()

            if(products.size > 0) {
                tvTimingAndPrice1.text = products[0].getTimingAndPriceFormatted()
            }
            if(products.size > 1) {
                tvTimingAndPrice2.text = products[1].getTimingAndPriceFormatted()
            }
        }

        // A service with no category falls back to AT_HUB, which is the value later sent on
        // navigation.
        category = relaxService.category ?: RelaxCategory.AT_HUB
    }

    /**
     * Joins the timing, the localized minutes label and the price formatted in the country
     * currency; a timing of 60 gives "60 <minutes> - <price>". Because it calls getString, the
     * fragment must be attached when this runs.
     */
    private fun RelaxService.Product.getTimingAndPriceFormatted(): String {
        val itemTiming = timing.toString()
        val priceItem = CountryLocale.getFormattedPriceWithCurrency(price.toDouble())
        val minutes = getString(R.string.relax_services_minutes)

        return "$itemTiming $minutes - $priceItem"
    }


}
