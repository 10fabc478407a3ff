/*
 * Shows a full-screen dialog saying that a chosen business vertical is not offered in the user's
 * country, and lists the verticals that are offered. The view model is built from either a
 * business type or a scaler platform type taken from the fragment arguments. Each view state sets
 * the texts, which parts are visible and the vertical list. View events either hand a picked
 * vertical to the caller through onDismiss, close the dialog, or start the multistep onboarding
 * for a business type.
 */
package com.melnemex.feature.verticalnotavailable.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.feature.verticalnotavailable.R
import com.melnemex.feature.verticalnotavailable.databinding.FragmentVerticalNotAvailableBinding
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableViewModel.ViewEvent
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableViewModel.ViewState
import com.melnemex.generic.framework.extension.view.setVisibleOrGone
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.dialog.JeffViewModelDialogFragment
import com.melnemex.library.onboarding.domain.usecase.GetMultistepOnboardingByBusinessType
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class VerticalNotAvailableDialogFragment :
    JeffViewModelDialogFragment<FragmentVerticalNotAvailableBinding, ViewState, ViewEvent, VerticalNotAvailableViewModel>() {

    /**
     * Each newInstance overload stores only one of the two keys, so getSerializable returns null
     * for the other, and the view model receives exactly one non-null argument.
     */
    override val viewModel: VerticalNotAvailableViewModel by lifecycleScope.viewModel(this) {
        parametersOf(
            requireArguments().getSerializable(ARG_BUSINES_TYPE),
            requireArguments().getSerializable(ARG_SCALER_TYPE)
        )
    }

    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentVerticalNotAvailableBinding =
        { layoutInflater, viewGroup ->
            FragmentVerticalNotAvailableBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        }

    private val adapter by lazy {
        // Both diff callbacks compare hashCode values, so two rows count as the same item, with
        // unchanged content, whenever their hash codes match.
        createListAdapter<BusinessType, BusinessTypeRowViewHolder> {
            layout { R.layout.item_vertical_line_row }
            compareItemsByReference { oldItem, newItem -> oldItem.hashCode() == newItem.hashCode() }
            compareItemsByContent { oldItem, newItem -> oldItem.hashCode() == newItem.hashCode() }
            // Each row click is passed to the view model, which decides which ViewEvent to emit.
            viewHolderCreation { view, _ ->
                BusinessTypeRowViewHolder(view) { vertical -> viewModel.onVerticalClick(vertical) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is created, so the frameless full-screen theme applies to its
        // window.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_FullScreenDialog)
    }

    override fun setupUI() {
        binding.rv.adapter = adapter
        binding.onClick(viewModel = viewModel)
    }

    override fun renderViewState(viewState: ViewState) {
        with(binding) {
            // When contentHidden is true, the whole message container is removed from the layout.
            // The list below still renders.
            llVerticalNotAvailableContainer.setVisibleOrGone(!viewState.contentHidden)
            val countryName = CountryConfig.getLocalizedCountryName(requireContext(), viewState.countryCode)
            // The title and the notify-card body take the same two format arguments: the business
            // name, then the localized country name.
            tvVerticalNotAvailableTitle.text =
                getString(com.melnemex.core.resources.R.string.not_available_vertical_title, viewState.businessName, countryName)
            tvVerticalNotAvailableNotifyBody.text = getString(
                com.melnemex.core.resources.R.string.not_available_vertical_notify_card_body,
                viewState.businessName,
                countryName
            )
            btnVerticalNotAvailableNotify.setVisibleOrGone(viewState.notifyButtonVisibility)
            cvVerticalNotAvailableNotifyContainer.setVisibleOrGone(viewState.notifyCardVisibility)
            // The "available services" heading is hidden when the list is empty, so no heading
            // shows above an empty list.
            tvVerticalNotAvailableAvailableServices.setVisibleOrGone(viewState.availableVerticals.isNotEmpty())
            adapter.submitList(viewState.availableVerticals)
        }
    }

    override fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.OnVerticalSelected -> sendResultAndDismiss(viewEvent.businessType)
            is ViewEvent.OnBack -> dismiss()
            is ViewEvent.ShowOnboarding -> {
                // The onboarding activity starts on top while the dialog stays open. Nothing here
                // dismisses it.
                val onboardingConfig = GetMultistepOnboardingByBusinessType().invoke(viewEvent.businessType)
                MultistepOnboardingActivity.launch(requireContext(), onboardingConfig)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The dialog is null when the fragment is not shown as a dialog. The window only exists
        // once the dialog is created, so its size is set here rather than in onCreate.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    /*
    * region - Click Listener
    * */
    private fun FragmentVerticalNotAvailableBinding.onClick(viewModel: VerticalNotAvailableViewModel) {
        // Both buttons only notify the view model. Any visible result comes back as a new state or
        // event.
        btnVerticalNotAvailableNotify.setOnClickListener { viewModel.onNotifyClick() }
        ibVerticalNotAvailableClose.setOnClickListener { viewModel.onCloseClick() }
    }
    /*
    * endregion
    * */

    var onDismiss: (BusinessType) -> Unit = {}

    /*
    * region - Result Setter
    * */
    private fun sendResultAndDismiss(businessType: BusinessType) {
        // The callback runs before dismiss, while the fragment is still attached.
        onDismiss.invoke(businessType)
        dismiss()
    }
    /*
    * endregion
    * */

    companion object {

        /**
         * Builds the dialog for a business type that is not available. The view model gets null
         * for the scaler type.
         */
        fun newInstance(businessType: BusinessType): VerticalNotAvailableDialogFragment {
            val fragment = VerticalNotAvailableDialogFragment()

            val bundle = Bundle()
            bundle.putSerializable(ARG_BUSINES_TYPE, businessType)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Builds the dialog for a scaler platform type. The view model gets null for the business
         * type.
         */
        fun newInstance(scalerPlatformType: ScalerPlatformType): VerticalNotAvailableDialogFragment {
            val fragment = VerticalNotAvailableDialogFragment()

            val bundle = Bundle()
            bundle.putSerializable(ARG_SCALER_TYPE, scalerPlatformType)
            fragment.arguments = bundle

            return fragment
        }

        const val ARG_BUSINES_TYPE = "ARG_BUSINES_TYPE"
        const val ARG_SCALER_TYPE = "ARG_SCALER_TYPE"
    }
}
