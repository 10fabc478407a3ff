/*
 * Shows the details of a user's booked turn at a provider, and turns the view model's states and
 * one-off events into screen changes, navigation and outside apps. newInstance puts the business
 * type and two flags in the arguments Bundle, and the view model's Params read them back together
 * with the session's country code. setupUI sets the renderer's images and connects the buttons to
 * view model handlers. The view model answers with ViewState values, drawn by renderViewState, and
 * ViewEvents, handled by handleViewEvent. onResume asks the view model to check the turn again,
 * and a TurnWasCanceled event then closes the screen.
 */
package com.melnemex.feature.turndetail.presentation.detail

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.turn.Turn
import com.melnemex.core.resources.R as CoreResourcesR
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.turndetail.R
import com.melnemex.feature.turndetail.databinding.FragmentTurnDetailBinding
import com.melnemex.feature.turndetail.domain.BookedDateToDate
import com.melnemex.feature.turndetail.domain.BookedDateToPrettyFormat
import com.melnemex.feature.turndetail.presentation.turntocalendar.TurnToCalendarDialogFragment
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class TurnDetailFragment :
    JeffViewModelFragment<
            FragmentTurnDetailBinding,
            TurnDetailViewModel.ViewState,
            TurnDetailViewModel.ViewEvents,
            TurnDetailViewModel>(),
    BookedDateToPrettyFormat,
    BookedDateToDate {

    companion object {

        /**
         * Bundle keys that newInstance writes and the viewModel delegate reads, so each key must
         * stay the same on both sides.
         */
        private const val ARG_BUSINESS_TYPE = "ARG_BUSINESS_TYPE"
        private const val ARG_TURN_JUST_CREATED = "ARG_TURN_JUST_CREATED"
        private const val ARG_TURN_MODIFIED = "ARG_TURN_MODIFIED"

        /**
         * Builds the fragment. Only the three plain values go in the Bundle, so they are the only
         * ones that survive when the system rebuilds the fragment through its no-argument
         * constructor.
         */
        fun newInstance(
            businessType: BusinessType,
            turnJustCreated: Boolean,
            turnModified: Boolean,
            navigateToTurnCancellationMain: ((turnId: String) -> Unit),
            navigateToTurnScheduled: () -> Unit
        ): TurnDetailFragment {
            val instance = TurnDetailFragment()
            val args = Bundle()
            args.putSerializable(ARG_BUSINESS_TYPE, businessType)
            args.putBoolean(ARG_TURN_JUST_CREATED, turnJustCreated)
            args.putBoolean(ARG_TURN_MODIFIED, turnModified)
            instance.arguments = args
            // These callbacks are kept on the instance, not in the arguments Bundle, so only an
            // instance made by newInstance has them. On any other instance their events are
            // skipped.
            instance.navigateToTurnCancellationMain = navigateToTurnCancellationMain
            instance.navigateToTurnScheduled = navigateToTurnScheduled
            return instance
        }
    }

    /**
     * Inflates with attachToRoot false, so the view is not attached to viewGroup here.
     */
    override val viewBinding: (LayoutInflater, ViewGroup?) -> FragmentTurnDetailBinding =
        { layoutInflater, viewGroup -> FragmentTurnDetailBinding.inflate(layoutInflater, viewGroup, false) }

    /**
     * Set only by newInstance. handleViewEvent checks isInitialized before each call, so an unset
     * callback skips its event instead of throwing.
     */
    private lateinit var navigateToTurnCancellationMain: ((turnId: String) -> Unit)
    private lateinit var navigateToTurnScheduled: (() -> Unit)

    /**
     * Comes from the fragment's Koin lifecycle scope and supplies the three image and colour
     * resources used in setupUI.
     */
    private val renderer: TurnDetailRenderer by lifecycleScope.inject()

    /**
     * Builds Params from the arguments when the view model is first created. turnJustCreated falls
     * back to true and turnModified to false when their key is missing. A missing business type
     * makes the cast of null throw. requireArguments throws when the fragment has no arguments.
     * countryCode is read from SessionPrefs at that moment.
     */
    override val viewModel: TurnDetailViewModel by lifecycleScope.viewModel<TurnDetailViewModel>(this) {
        parametersOf(
            TurnDetailViewModel.Params(
                businessType = requireArguments().getSerializable(ARG_BUSINESS_TYPE) as BusinessType,
                turnJustCreated = requireArguments().getBoolean(ARG_TURN_JUST_CREATED, true),
                turnModified = requireArguments().getBoolean(ARG_TURN_MODIFIED),
                countryCode = SessionPrefs.countryCode
            )
        )
    }

    /**
     * Lazy, so the renderer is first read when setupUI uses these resources, not when the fragment
     * is built.
     */
    private val markerResId by lazy { renderer.markerResId }

    private val turnResId by lazy { renderer.turnResId }

    private val verticalColorResId by lazy { renderer.verticalColorResId }

    /**
     * Runs each time the screen comes back to the foreground, for example after returning from the
     * cancellation flow, so a cancelled turn closes this screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkIfMyTurnWasCancelled()
    }

    /**
     * Close goes straight to the activity's back press. Go, modify and cancel go through the view
     * model, which answers with ViewEvents.
     */
    override fun setupUI() {

        with(binding) {

            ivTurn.setImageResource(turnResId)

            // Tints the confirmed icon with the renderer's colour resource, resolved to a colour
            // int against this fragment's context.
            ImageViewCompat.setImageTintList(
                ivTurnConfirmed,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), verticalColorResId))
            )

            ivMarker.setImageResource(markerResId)

            ibClose.setOnClickListener {
                requireActivity().onBackPressed()
            }

            ibGo.setOnClickListener {
                viewModel.handleGoClicked()
            }

            btnModifyTurn.setOnClickListener {
                viewModel.handleModifyTurnClicked()
            }

            btnCancelTurn.setOnClickListener {
                viewModel.handleCancelClicked()
            }
        }
    }

    /**
     * resetScreen runs first, so a loading animation started by an earlier Loading state stops
     * when any later state arrives. All four error states show the same dialog. Because the when
     * is returned as a value, Kotlin requires every ViewState case to be covered.
     */
    override fun renderViewState(viewState: TurnDetailViewModel.ViewState) {

        resetScreen()

        return when (viewState) {
            TurnDetailViewModel.ViewState.Loading -> {
                showLoading()
            }
            TurnDetailViewModel.ViewState.ErrorNoProvider -> {
                handleErrorPerform()
            }
            TurnDetailViewModel.ViewState.ErrorGettingMyTurn -> {
                handleErrorPerform()
            }
            TurnDetailViewModel.ViewState.ErrorGettingCurrentTurn -> {
                handleErrorPerform()
            }
            TurnDetailViewModel.ViewState.ErrorGettingWaitingTime -> {
                handleErrorPerform()
            }
            is TurnDetailViewModel.ViewState.Content -> {
                showContent(viewState)
            }
        }.exhaustive
    }

    /**
     * ModifyTurnClicked and CancelClicked do nothing when their callback was never set.
     * TurnWasCanceled and CloseClicked both leave the screen through the activity's back press.
     */
    override fun handleViewEvent(viewEvent: TurnDetailViewModel.ViewEvents) {

        return when (viewEvent) {
            TurnDetailViewModel.ViewEvents.TurnWasCanceled -> {
                requireActivity().onBackPressed()
            }
            TurnDetailViewModel.ViewEvents.CloseClicked -> {
                requireActivity().onBackPressed()
            }
            is TurnDetailViewModel.ViewEvents.GoClicked -> {
                launchGoogleMaps(viewEvent.providerAddress)
            }
            TurnDetailViewModel.ViewEvents.ModifyTurnClicked -> {
                if (::navigateToTurnScheduled.isInitialized) navigateToTurnScheduled() else Unit
            }
            is TurnDetailViewModel.ViewEvents.CancelClicked -> {
                if (::navigateToTurnCancellationMain.isInitialized) navigateToTurnCancellationMain(viewEvent.myTurn.id) else Unit
            }
            is TurnDetailViewModel.ViewEvents.SuggestAddToCalendar -> {
                suggestAddToCalendar()
            }
            is TurnDetailViewModel.ViewEvents.AddToCalendar -> {
                addToCalendar(viewEvent.turn)
            }
        }.exhaustive
    }

    /**
     * Shows a dialog with a single accept button. The screen stays in the error state behind it.
     */
    private fun handleErrorPerform() {
        CustomizableAlertDialog.Builder(requireActivity())
            .drawable(CoreResourcesR.drawable.ill_sincro)
            .title(CoreResourcesR.string.beautyCancelTurn_createTurnAlert_label)
            .description(CoreResourcesR.string.network_error_body)
            .primaryText(CoreResourcesR.string.accept)
            .buildAndShow()
    }

    /**
     * The loading view's drawable must be an AnimationDrawable, or the cast throws. The same holds
     * in showLoading.
     */
    private fun resetScreen() {
        with(binding) {
            ivLoading.gone()
            (ivLoading.drawable as AnimationDrawable).stop()
        }
    }

    private fun showLoading() {
        with(binding) {
            ivLoading.visible()
            (ivLoading.drawable as AnimationDrawable).start()
        }
    }

    /**
     * Picks a layout by turn type. INSTANT turns show the queue number, current turn and waiting
     * time. Any other type shows the booked date.
     */
    private fun showContent(content: TurnDetailViewModel.ViewState.Content) {

        with(content.myTurn) {

            // with is inline, so this return leaves showContent itself. A null turn therefore also
            // skips setting the provider name and address below.
            val turn = this ?: return

            val bookedDate = turn.bookedDate

            if (turn.type == Turn.Type.INSTANT) {
                showTurnForNowContent(
                    myTurn = turn,
                    currentTurn = content.currentTurn,
                    isAtHome = content.isAtHome,
                    waitingTime = content.waitingTime
                )
            } else {
                // Non-instant turns must carry a booked date, or the !! throws.
                showTurnForLaterContent(bookedDate!!, content.isAtHome)
            }
        }

        with(binding) {
            tvProviderName.text = content.myTurn?.providerName
            tvProviderAddress.text = content.myTurn?.providerAddress
        }
    }

    /**
     * Fills the queue-style layout for a turn taken for now. The title and number both show
     * myTurn.number.
     */
    private fun showTurnForNowContent(
        myTurn: Turn,
        currentTurn: Turn?,
        isAtHome: Boolean,
        waitingTime: Int?
    ) {

        with(binding) {

            tvNumber.visible()
            tvNumber.text = myTurn.number
            tvTitle.text = String.format(
                getString(CoreResourcesR.string.beautyConfirmTurn_title), myTurn.number
            )

            if (isAtHome) {
                tvSubtitle.setText(R.string.confirm_turn_at_home_body)
            } else {
                tvSubtitle.setText(CoreResourcesR.string.relaxConfirmTurn_body)
            }

            // Shows "-" in the formatted text when there is no current turn.
            tvCurrentTurn.text = String.format(
                getString(CoreResourcesR.string.beautyConfirmTurn_current_turn_title),
                currentTurn?.number ?: "-"
            )

            // Waiting time handling. For null, the view is hidden but keeps its space. For 0, a
            // fixed label is shown. For a value such as 15, "15" is formatted into the title
            // string.
            when {
                waitingTime == null -> {
                    tvWaitingTime.invisible()
                }
                waitingTime == 0 -> {
                    tvWaitingTime.visible()
                    tvWaitingTime.setText(CoreResourcesR.string.beautyConfirmTurn_wait_time_label)
                }
                else -> {
                    tvWaitingTime.visible()
                    tvWaitingTime.text = String.format(
                        getString(CoreResourcesR.string.beautyConfirmTurn_wait_time_title),
                        waitingTime.toString()
                    )
                }
            }
        }
    }

    /**
     * Reuses tvCurrentTurn as a fixed heading and tvWaitingTime for the formatted booked date.
     */
    private fun showTurnForLaterContent(bookedDate: String, isAtHome: Boolean) {
        with(binding) {

            ivTurnConfirmed.visible()
            tvTitle.setText(CoreResourcesR.string.beauty_scheduled_turn_confirm_title)

            if (isAtHome) {
                tvSubtitle.setText(R.string.confirm_turn_at_home_body)
            } else {
                tvSubtitle.setText(CoreResourcesR.string.relaxConfirmTurn_body)
            }

            tvCurrentTurn.setText(
                CoreResourcesR.string.beautyTurnDetail_title
            )

            tvWaitingTime.text = bookedDate.toPrettyFormat()
        }
    }

    /**
     * Uri.encode escapes the address for the geo query, so an address with spaces becomes
     * %20-separated. Because the package is set, only Google Maps can handle the intent. If Maps
     * is missing, startActivity throws ActivityNotFoundException, and nothing here catches it.
     */
    private fun launchGoogleMaps(address: String) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps")

        // Attempt to start an activity that can handle the Intent
        startActivity(mapIntent)
    }

    /**
     * Each button closes the dialog before telling the view model the user's choice. A dismissal
     * by other means reaches neither handler, so the view model gets no answer.
     */
    private fun suggestAddToCalendar() {

        val dialog = TurnToCalendarDialogFragment.newInstance()

        dialog.setOnPositive {
            dialog.dismiss()
            viewModel.handleOnAddToCalendar()
        }

        dialog.setOnNegative {
            dialog.dismiss()
            viewModel.handleOnDismissCalendar()
        }

        dialog.setOnDismiss {
            // Do nothing
        }

        // Shown on the child fragment manager, with the dialog's simple class name as its tag.
        dialog.show(childFragmentManager, TurnToCalendarDialogFragment::class.java.simpleName)
    }

    /**
     * The begin and end times are null when the turn has no booked date. The location joins the
     * provider address and its details with a space.
     */
    private fun addToCalendar(turn: Turn) {
        // The event lasts one hour from the booked date
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, getString(R.string.beauty_scheduled_turn_confirm_title))
            .putExtra(CalendarContract.Events.ALL_DAY, false)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, turn.bookedDate?.toDateTime()?.millis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, turn.bookedDate?.toDateTime()?.let { it.millis + DateUtils.HOUR_IN_MILLIS })
            .putExtra(CalendarContract.Events.EVENT_LOCATION, turn.providerAddress + " " + turn.providerAddressDetails)

        // Hands the prefilled event to whichever calendar app handles ACTION_INSERT on the events
        // URI.
        startActivity(intent)
    }

}
