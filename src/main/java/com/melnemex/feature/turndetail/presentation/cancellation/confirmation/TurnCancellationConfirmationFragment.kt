/*
 * Screen shown after a turn cancellation: it inflates its layout, gets a view model from the
 * fragment's Koin scope with the business type taken from the arguments, and wires both close
 * buttons to it. The view model answers with a view event, which the fragment handles by finishing
 * its host activity. It must be created through newInstance so the business type argument exists
 * before the view model is first read.
 */
package com.melnemex.feature.turndetail.presentation.cancellation.confirmation

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.turndetail.databinding.FragmentTurnCancellationConfirmationBinding
import com.melnemex.library.base.extensions.kotlin.getExhaustive
import com.melnemex.library.base.presentation.old_fragment.StatelessJeffViewModelFragment

import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

internal class TurnCancellationConfirmationFragment :
    StatelessJeffViewModelFragment<
            FragmentTurnCancellationConfirmationBinding,
            TurnCancellationConfirmationViewModel.ViewEvents,
            TurnCancellationConfirmationViewModel>() {

    /**
     * Passing false leaves attaching the inflated view to the caller.
     */
    override val viewBinding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup? ->
        FragmentTurnCancellationConfirmationBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * Resolved lazily from this fragment's Koin scope; requireArguments throws if the fragment was
     * built without newInstance, and the cast fails if the key is absent.
     */
    override val viewModel: TurnCancellationConfirmationViewModel by lifecycleScope.viewModel(this) {
        parametersOf(
            TurnCancellationConfirmationViewModel.Params(
                businessType = requireArguments().getSerializable(ARG_BUSINESS_TYPE) as BusinessType
            )
        )
    }

    /**
     * Both close controls go through the view model rather than closing directly, so closing
     * always arrives as a view event.
     */
    override fun setupUI() {
        with(binding) {
            ibClose.setOnClickListener {
                viewModel.handleCloseClicked()
            }
            btnClose.setOnClickListener {
                viewModel.handleCloseClicked()
            }
        }
    }

    /**
     * Calling getExhaustive on the result makes the when an expression, so the compiler checks
     * that every case is covered.
     */
    override fun handleViewEvent(viewEvent: TurnCancellationConfirmationViewModel.ViewEvents) {
        when (viewEvent) {
            TurnCancellationConfirmationViewModel.ViewEvents.HandleCloseClicked ->
                handleCloseClicked()
        }.getExhaustive()
    }

    /**
     * Opens the calendar event with this id through an ACTION_VIEW intent; startActivity throws if
     * no installed app can handle the URI.
     */
    private fun showFromCalendar(eventId: Long) {
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        Intent(Intent.ACTION_VIEW)
            .setData(uri)
            .let(::startActivity)
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    private fun handleCloseClicked() {
        requireActivity().finish()
    }

    companion object {

        private const val ARG_BUSINESS_TYPE = "ARG_BUSINESS_TYPE"

        /**
         * The business type is stored under the same key the view model block reads, so it is
         * still there when the fragment is recreated.
         */
        fun newInstance(businessType: BusinessType): TurnCancellationConfirmationFragment =
            TurnCancellationConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_BUSINESS_TYPE, businessType)
                }
            }
    }
}
