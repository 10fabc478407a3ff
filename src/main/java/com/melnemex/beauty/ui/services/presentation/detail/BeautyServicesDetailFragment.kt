package com.melnemex.beauty.ui.services.presentation.detail

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import com.melnemex.beauty.R
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.beauty.BeautyService
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import kotlinx.android.synthetic.main.fragment_beauty_services_detail.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf
import com.melnemex.core.resources.R as CoreR

class BeautyServicesDetailFragment : JeffViewModelExtFragment<BeautyServicesDetailViewModel.ViewState, BeautyServicesDetailViewModel.ViewEvents, BeautyServicesDetailViewModel>() {

    private val viewModelLazy = lifecycleScope.viewModel<BeautyServicesDetailViewModel>(this) {
        val beautyService = (requireArguments().getSerializable(ARG_BEAUTY_SERVICE) as BeautyService)
        val customerId = SessionPrefs.getUserId()

        parametersOf(beautyService, customerId)
    }
    override val viewModel: BeautyServicesDetailViewModel
        get() = viewModelLazy.value

    override fun layoutRes(): Int = R.layout.fragment_beauty_services_detail

    private lateinit var navigateToTurnDetail: () -> (Unit)

    companion object {
        private const val ARG_BEAUTY_SERVICE = "ARG_BEAUTY_SERVICE"

        fun newInstance(
            beautyProduct: BeautyProduct,
            navigateToTurnDetail: () -> (Unit)
        ): BeautyServicesDetailFragment {
            return BeautyServicesDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_BEAUTY_SERVICE, beautyProduct)
                }

                this.navigateToTurnDetail = navigateToTurnDetail
            }
        }
    }

    override fun setupUI() {
        btn.setOnClickListener { viewModel.handleGetATurnClicked() }
    }

    override fun renderViewState(viewState: BeautyServicesDetailViewModel.ViewState) {
        resetScreen()

        when (viewState) {
            BeautyServicesDetailViewModel.ViewState.Loading -> showLoading()
            is BeautyServicesDetailViewModel.ViewState.Content -> showContent(viewState.beautyService)
            BeautyServicesDetailViewModel.ViewState.ErrorLoadingContent -> handleErrorPerform()
            BeautyServicesDetailViewModel.ViewState.ErrorNoProvider -> {
                btn.enable()

                handleErrorPerform()
            }
            BeautyServicesDetailViewModel.ViewState.ErrorCreatingNewTurn -> {
                btn.enable()

                handleErrorPerform()
            }
            BeautyServicesDetailViewModel.ViewState.ErrorCreatingNewTurnByWorkingHour -> {
                btn.enable()

                handleWorkingHourError()
            }
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: BeautyServicesDetailViewModel.ViewEvents) {
        when (viewEvent) {
            BeautyServicesDetailViewModel.ViewEvents.GetATurnClicked -> btn.disable()
            is BeautyServicesDetailViewModel.ViewEvents.GetATurnConfirmed -> {
                btn.enable()

                if (::navigateToTurnDetail.isInitialized) navigateToTurnDetail() else Unit
            }
        }.exhaustive
    }

    private fun resetScreen() {
        ivLoading.gone()
        (ivLoading.drawable as AnimationDrawable).stop()
    }

    private fun handleErrorPerform() {
        activity?.let {
            CustomizableAlertDialog.Builder(it)
                    .drawable(CoreR.drawable.ill_sincro)
                    .title(CoreR.string.beautyCancelTurn_createTurnAlert_label)
                    .description(CoreR.string.network_error_body)
                    .primaryText(CoreR.string.accept)
                    .buildAndShow()
        }
    }

    private fun handleWorkingHourError() {
        activity?.let {
            CustomizableAlertDialog.Builder(it)
                .drawable(CoreR.drawable.ill_calendar_blocked)
                .title(CoreR.string.beautyConfirmSaloon_noTurns_title)
                .description(CoreR.string.beautyConfirmSaloon_noTurns_label)
                .primaryText(CoreR.string.accept)
                .buildAndShow()
        }
    }

    private fun showLoading() {
        ivLoading.visible()
        (ivLoading.drawable as AnimationDrawable).start()
    }

    private fun showContent(beautyService: BeautyService) {
        val imageRes = when (beautyService.imageId) {
            BeautyService.ImageId.HEAD_DEFAULT -> R.drawable.img_head_massage
            BeautyService.ImageId.BACK_DEFAULT -> R.drawable.img_back_massage
            BeautyService.ImageId.LEGS_DEFAULT -> R.drawable.img_feet_massage
            BeautyService.ImageId.FULL_BODY_DEFAULT -> R.drawable.img_full_body_massage
        }

        ivCover.setImageResource(imageRes)

        tvName.text = beautyService.name
        tvDescription.text = beautyService.description

        val builder = StringBuilder()
        beautyService.descriptionDetails?.forEach {
            builder.append("• ${it.description} \n")
        }

        tvBenefits.text = builder.toString()

        beautyService.products?.let {
            val numOfProducts = it.size

            if (numOfProducts > 0) {
                tvTimingAndPrice1.text = getTimingAndPriceFormatted(it[0])

                if (numOfProducts > 1) {
                    tvTimingAndPrice2.text = getTimingAndPriceFormatted(it[1])
                }
            }
        }
    }

    private fun getTimingAndPriceFormatted(product: BeautyService.Product): String {
        val timing = product.timing
        val price = product.price

        val priceFormatted = CountryLocale.getFormattedPriceWithCurrency(price.toDouble())

        return "A price Formatted $$$"
    }
}
