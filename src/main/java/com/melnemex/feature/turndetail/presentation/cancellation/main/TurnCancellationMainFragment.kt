/*
 * Shows a turn-cancellation form with four reason checkboxes, a comments field, a cancel button
 * and a close button, and passes each user action to the view model. The view model replies in two
 * ways: view states, drawn by renderViewState, and one-off view events, handled by
 * handleViewEvent. The business type and turn id go into the arguments bundle in newInstance and
 * are read when the view model is first built. The confirmation callback is kept only on the
 * instance.
 */
package com.melnemex.feature.turndetail.presentation.cancellation.main

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.resources.R
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.feature.turndetail.databinding.FragmentTurnCancellationMainBinding
import com.melnemex.feature.turndetail.domain.TurnCancellationCategory
import com.melnemex.generic.framework.extension.hideKeyboard
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class TurnCancellationMainFragment :
    JeffViewModelFragment<FragmentTurnCancellationMainBinding, TurnCancellationMainViewModel.ViewState, TurnCancellationMainViewModel.ViewEvents, TurnCancellationMainViewModel>() {

    /**
     * Only newInstance sets this. It is not stored in the arguments, so an instance created any
     * other way skips TurnCancelledSuccess.
     */
    private lateinit var navigateToTurnCancellationConfirmation: () -> Unit

    /**
     * Inflates the layout with attachToRoot set to false, so the parent view group is only used
     * for layout parameters.
     */
    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentTurnCancellationMainBinding =
        { layoutInflater: LayoutInflater, viewGroup: ViewGroup? ->
            FragmentTurnCancellationMainBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        }

    /**
     * The view model is built lazily in this fragment's Koin lifecycle scope. requireArguments
     * throws if no bundle was set, and the casts throw if either key is missing, so only instances
     * built by newInstance can resolve it.
     */
    override val viewModel: TurnCancellationMainViewModel by lifecycleScope.viewModel(this) {
        val businessType = requireArguments().getSerializable(ARG_BUSINESS_TYPE) as BusinessType
        val turnId = requireArguments().getString(ARG_TURN_ID) as String
        parametersOf(TurnCancellationMainViewModel.Params(businessType, turnId))
    }

    override fun setupUI() {
        (requireActivity() as AppCompatActivity).initTb(binding.tb)

        initCheckboxes()

        // Each tap on the comments field scrolls the scroll view to its bottom.
        binding.etComments.setOnClickListener { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

        binding.btnCancelTurn.setOnClickListener {
            // Trimming turns a comment made only of whitespace into an empty string before it
            // reaches the view model.
            val comments = binding.etComments.text.toString().trim()
            viewModel.handleCancelTurnClicked(comments)
        }

        binding.btnClose.setOnClickListener { viewModel.handleCloseClicked() }

        // A tap on the parent layout dismisses the soft keyboard.
        binding.llParent.setOnClickListener { requireActivity().hideKeyboard() }
    }

    /**
     * Each checkbox is tied to one fixed category. Its listener runs on every change of checked
     * state, whether the user or code makes the change.
     */
    private fun initCheckboxes() {
        binding.cbWaitToMuch.setOnCheckedChangeListener { _, checked ->
            updateCheckboxesCheckedPerform(
                TurnCancellationCategory.WAITING_TIME,
                checked
            )
        }

        binding.cbCannotGo.setOnCheckedChangeListener { _, checked ->
            updateCheckboxesCheckedPerform(TurnCancellationCategory.UNABLE_TO_GO, checked)
        }

        binding.cbJustTried.setOnCheckedChangeListener { _, checked ->
            updateCheckboxesCheckedPerform(TurnCancellationCategory.TESTING, checked)
        }

        binding.cbFarAway.setOnCheckedChangeListener { _, checked ->
            updateCheckboxesCheckedPerform(TurnCancellationCategory.TOO_FAR, checked)
        }
    }

    private fun updateCheckboxesCheckedPerform(
        category: TurnCancellationCategory,
        isChecked: Boolean
    ) {
        // The fragment keeps no record of which boxes are checked. The view model tracks them and
        // reports the result through the Content state.
        viewModel.updateCheckBoxesChecked(category, isChecked)
    }

    override fun renderViewState(viewState: TurnCancellationMainViewModel.ViewState) {
        // Resetting first means any state other than Loading hides and stops the loading animation
        // before the new state is applied.
        resetScreen()
        when (viewState) {
            TurnCancellationMainViewModel.ViewState.Loading -> showLoading()
            TurnCancellationMainViewModel.ViewState.ErrorCancellingMyTurn -> handleErrorCancellingMyTurnPerform()
            TurnCancellationMainViewModel.ViewState.ErrorCancellingMyTurnAttended -> handleErrorCancellingMyTurnAttendedPerform()
            is TurnCancellationMainViewModel.ViewState.Content -> showContent(viewState)
        }.exhaustive
    }

    override fun handleViewEvent(viewEvent: TurnCancellationMainViewModel.ViewEvents) {
        when (viewEvent) {
            TurnCancellationMainViewModel.ViewEvents.CloseClicked -> requireActivity().onBackPressed()
            // The else branch returns Unit so both branches have the same type. If the callback
            // was never set, the success event does nothing.
            TurnCancellationMainViewModel.ViewEvents.TurnCancelledSuccess -> if (::navigateToTurnCancellationConfirmation.isInitialized) navigateToTurnCancellationConfirmation() else Unit
        }.exhaustive
    }

    private fun resetScreen() {
        binding.ivLoading.gone()
        (binding.ivLoading.drawable as AnimationDrawable).stop()
    }

    private fun showLoading() {
        binding.ivLoading.visible()
        (binding.ivLoading.drawable as AnimationDrawable).start()
    }

    private fun showContent(viewState: TurnCancellationMainViewModel.ViewState.Content) {
        // Content changes only whether the cancel button is enabled. For example, with all four
        // boxes unchecked the flag is false and the button is disabled.
        binding.btnCancelTurn.isEnabled = viewState.isThereAnyCheckBoxChecked
    }

    private fun handleErrorCancellingMyTurnPerform() {
        // The dialog is skipped when the fragment has no attached activity.
        activity?.let {
            CustomizableAlertDialog.Builder(it)
                .drawable(R.drawable.ill_calendar_blocked)
                .title(R.string.beautyCancelTurn_errorAlert_title)
                .description(R.string.beautyCancelTurn_errorAlert_label)
                .primaryText(R.string.accept)
                .onPrimary { }
                .buildAndShow()
        }
    }

    private fun handleErrorCancellingMyTurnAttendedPerform() {
        activity?.let {
            // Differs from the other error dialog only in its description and primary button text.
            // Both have an empty primary action.
            CustomizableAlertDialog.Builder(it)
                .drawable(R.drawable.ill_calendar_blocked)
                .title(R.string.beautyCancelTurn_errorAlert_title)
                .description(R.string.beautyCancelTurn_errorAlert_inProgressMessage)
                .primaryText(R.string.ok_agreee)
                .onPrimary { }
                .buildAndShow()
        }
    }

    companion object {

        private const val ARG_BUSINESS_TYPE = "ARG_BUSINESS_TYPE"
        private const val ARG_TURN_ID = "ARG_TURN_ID"

        fun newInstance(
            businessType: BusinessType,
            turnId: String,
            navigateToTurnCancellationConfirmation: () -> Unit
        ): TurnCancellationMainFragment {

            val fragment = TurnCancellationMainFragment()

            val args = Bundle()
            args.putSerializable(ARG_BUSINESS_TYPE, businessType)
            args.putString(ARG_TURN_ID, turnId)

            fragment.arguments = args
            // Set directly on the new instance rather than in the bundle, so it is not saved with
            // the arguments.
            fragment.navigateToTurnCancellationConfirmation = navigateToTurnCancellationConfirmation
            return fragment
        }
    }
}
