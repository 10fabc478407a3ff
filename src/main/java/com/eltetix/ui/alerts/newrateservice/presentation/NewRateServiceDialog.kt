/*
 * Shows a dialog where a user rates one order with one to five stars, picks rating options and
 * adds a comment, or asks to be contacted. The view model is built for the order id read from the
 * fragment arguments. Taps are passed to view model handlers, and each ViewState it emits is drawn
 * as unrated, rated or sent. A DismissWithContactEvent closes the dialog and then runs the contact
 * callback. Both callbacks are plain fields that newInstance sets, and they default to no-ops.
 */
package com.eltetix.ui.alerts.newrateservice.presentation

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.dialog.JeffViewModelExtDialogFragment
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceViewModel.DismissWithContactEvent
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceViewModel.ViewState
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceViewModel.ViewState.RateSent
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceViewModel.ViewState.Rated
import kotlinx.android.synthetic.main.dialog_new_rate_service_laundry.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.parameter.parametersOf

class NewRateServiceDialog :
    JeffViewModelExtDialogFragment<ViewState, DismissWithContactEvent, NewRateServiceViewModel>() {

    companion object {
        private const val ORDER_ID = "ORDER_ID"

        fun newInstance(
            orderId: String,
            onContactRequested: () -> Unit,
            onOrderRated: (Int) -> Unit = {},
        ): NewRateServiceDialog {
            // The order id goes in the arguments Bundle, but the two callbacks are assigned
            // straight onto this instance.
            return NewRateServiceDialog().apply {
                arguments = Bundle().also {
                    it.putString(ORDER_ID, orderId)
                }
                this.onOrderRated = onOrderRated
                this.onContactRequested = onContactRequested
            }
        }
    }

    override val viewModel: NewRateServiceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        lifecycleScope.getViewModel<NewRateServiceViewModel>(this) {
            // ORDER_ID must be in the arguments, which newInstance ensures; without it the `!!`
            // throws the first time viewModel is read.
            parametersOf(requireArguments().getString(ORDER_ID)!!)
        }
    }

    private var onContactRequested: () -> Unit = {}
    private var onOrderRated: (Int) -> Unit = {}


    private val adapter by lazy {
        createListAdapter<SelectableServiceRatingOption, NewRateServiceOptionViewHolder> {
            layout { R.layout.item_rating_option }
            // Two entries count as the same row when their option ids match, so a changed
            // selection updates that row instead of replacing it.
            compareItemsByReference { old, new -> old.option.id == new.option.id }
            compareItemsByContent { old, new -> old == new }
            viewHolderCreation { view, _ ->
                NewRateServiceOptionViewHolder(view) { option -> viewModel.handleOptionPressed(option) }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,  // Set width to match parent
            WindowManager.LayoutParams.WRAP_CONTENT   // Keep height wrap-content
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupUI() {
        rvRateServiceOptions.adapter = adapter
        rvRateServiceOptions.layoutManager = LinearLayoutManager(requireContext())
        // The list position sets the score: the first star sends 1 and the fifth sends 5.
        starImages.forEachIndexed { i, star ->
            star.setOnClickListener { viewModel.handleNewScore(i + 1) }
        }
        ivRateServiceClose.setOnClickListener { dismiss() }
        tvRateServiceContact.setOnClickListener { viewModel.handleContactUsPressed() }
        btnRateServiceSend.setOnClickListener {
            // The comment text is read when the button is tapped, so the latest edit is sent.
            viewModel.handleSendRatingPressed(etRateServiceExtraComments.text.toString())
        }
    }

    override fun handleViewEvent(viewEvent: DismissWithContactEvent) {
        // The dialog is dismissed before the callback runs, so the contact flow starts after the
        // dialog closes.
        dismiss()
        onContactRequested()
    }

    /**
     * exhaustive makes this `when` fail to compile if a new ViewState is added without a branch
     * here.
     */
    override fun renderViewState(viewState: ViewState): Unit = when (viewState) {
        ViewState.Unrated -> renderUnratedState()
        is ViewState.Rated -> renderRatedState(viewState)
        is ViewState.RateSent -> renderRateSentState(viewState)
    }.exhaustive


    //region Views
    private fun renderUnratedState() {
        groupRateServiceUnrated.visible()
        groupRateServiceRated.gone()
        val color = ContextCompat.getColor(requireContext(), R.color.DS_Color_Neutral_Black)
        // Each star gets a black SRC_IN tint, so its own drawable colour is covered.
        starImages.forEach { it.setColorFilter(color, PorterDuff.Mode.SRC_IN) }
    }

    private fun renderRatedState(viewState: Rated) {
        groupRateServiceRated.visible()
        groupRateServiceUnrated.gone()
        btnRateServiceSend.visible()

        starImages.forEachIndexed { index, view ->
            view.setColorFilter(null)
            // For example, with a rating of 3, indexes 0 to 2 get the selected icon and indexes 3
            // and 4 get the unselected one.
            if (index + 1 <= viewState.rating) {
                view.setImageResource(R.drawable.ic_rating_selected)
            } else {
                view.setImageResource(R.drawable.ic_rating_unselected)
            }
        }

        // With no options the list is only hidden, and no new list is submitted to the adapter.
        if (viewState.ratingOptions.isEmpty()) {
            rvRateServiceOptions.gone()
        } else {
            rvRateServiceOptions.visible()
            adapter.submitList(viewState.ratingOptions)
        }
    }

    private fun renderRateSentState(viewState: RateSent) {
        starImages.forEach { it.gone() }
        groupRateServiceUnrated.gone()
        groupRateServiceRated.gone()
        ivRateServiceSent.visible()
        btnRateServiceSend.visible()
        tvRateServiceTitle.text = getString(R.string.rate_thanks)
        tvRateServiceSubtitle.text = getString(R.string.rateAlert_message)
        btnRateServiceSend.text = getString(R.string.thanks)
        // The send button's listener is replaced, so a tap now reports the rating and closes the
        // dialog instead of sending again. For example, a rating of 4 passes 4 to onOrderRated.
        btnRateServiceSend.setOnClickListener {
            onOrderRated(viewState.rating)
            dismiss()
        }
    }
    //endregion

    //region Variables
    private val starImages by lazy {
        // The order of this list matters, because setupUI and renderRatedState use each star's
        // index to get its score.
        listOf(
            ivRateServiceStar1,
            ivRateServiceStar2,
            ivRateServiceStar3,
            ivRateServiceStar4,
            ivRateServiceStar5,
        )
    }

    override fun layoutRes(): Int = R.layout.dialog_new_rate_service_laundry
    //endregion
}
