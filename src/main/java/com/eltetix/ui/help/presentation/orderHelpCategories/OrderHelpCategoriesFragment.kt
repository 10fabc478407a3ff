/*
 * Shows the help categories for one order, fills them from the view model's state and passes the
 * view model's navigation events to a Navigator. The order params travel as a serialized fragment
 * argument and reach the view model through Koin parameters. A tap on a row goes to
 * viewModel.handleOrderIncidenceClicked, and the view model answers with view events. Those events
 * are routed to the navigator, which is set in newInstance or found again in onAttach.
 */
package com.eltetix.ui.help.presentation.orderHelpCategories

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.R
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.domain.OrderIncidenceType
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import com.eltetix.ui.help.presentation.orderHelpCategories.OrderHelpCategoriesViewModel.ViewEvents
import com.eltetix.ui.help.presentation.orderHelpCategories.OrderHelpCategoriesViewModel.ViewState
import com.eltetix.ui.help.presentation.orderHelpCategories.OrderHelpCategoriesViewModel.ViewState.Content
import kotlinx.android.synthetic.main.fragment_help_categories.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class OrderHelpCategoriesFragment : JeffViewModelExtFragment<ViewState, ViewEvents, OrderHelpCategoriesViewModel>() {

    companion object {
        private const val ORDER_PARAMS = "ORDER_PARAMS"
        /**
         * The params go into the arguments bundle so they outlive recreation, while the navigator
         * is only assigned to the instance.
         */
        fun newInstance(params: RequestHelpForOrderParams, navigator: Navigator): OrderHelpCategoriesFragment {
            return OrderHelpCategoriesFragment().also {
                it.navigator = navigator
                it.arguments = Bundle().apply {
                    putSerializable(ORDER_PARAMS, params)
                }
            }
        }
    }

    /**
     * Held only in memory, not in the arguments, so a fragment the system recreates takes it on
     * attach from a parent fragment or activity that implements Navigator.
     */
    private var navigator: Navigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A navigator given by newInstance is kept. Otherwise the parent fragment wins over the
        // host activity. If neither implements Navigator, it stays null and later navigation
        // events are silently dropped.
        if (navigator == null) navigator = parentFragment as? Navigator ?: context as? Navigator
    }

    /**
     * This needs ORDER_PARAMS in the arguments, as newInstance puts there. Without them,
     * requireArguments or the cast throws when the view model is first built.
     */
    override val viewModel by lifecycleScope.viewModel<OrderHelpCategoriesViewModel>(this) {
        parametersOf(requireArguments().getSerializable(ORDER_PARAMS) as RequestHelpForOrderParams)
    }

    private val adapter by lazy {
        createListAdapter<OrderIncidenceType, OrderIncidenceTypeViewHolder> {
            layout { R.layout.item_incidence }
            // Rows with the same id count as the same item, so the list can animate moves. The
            // equality check below then decides whether that row must be rebound.
            compareItemsByReference { oldItem, newItem -> oldItem.id == newItem.id }
            compareItemsByContent { oldItem, newItem -> oldItem == newItem }
            viewHolderCreation { view, _ ->
                OrderIncidenceTypeViewHolder(itemView = view) { viewModel.handleOrderIncidenceClicked(it) }
            }
        }
    }


    override fun layoutRes(): Int = R.layout.fragment_help_categories

    override fun setupUI() {
        tvHelpCategoriesTitle.text = getString(R.string.incident_do_you_have_any_problem_with_order)
        rvHelpCategories.adapter = adapter
        with(rvHelpCategories) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Both the loading animation and the open-incidence notice are hidden first, so each state
     * starts from the same baseline. Error therefore shows neither and leaves the last submitted
     * list on screen.
     */
    override fun renderViewState(viewState: ViewState) {
        ivOrderIncidencesLoading.gone()
        (ivOrderIncidencesLoading.drawable as AnimationDrawable).stop()
        tvIncidenceAssociated.gone()
        return when (viewState) {
            is Content -> {
                adapter.submitList(viewState.incidences)
                if (viewState.userHasIncidenceOpen)
                    tvIncidenceAssociated.visible()
                else
                    tvIncidenceAssociated.gone()
            }
            ViewState.Error -> {
            }
            ViewState.Loading -> {
                ivOrderIncidencesLoading.visible()
                (ivOrderIncidencesLoading.drawable as AnimationDrawable).start()
            }
        }.exhaustive
    }

    /**
     * Both branches use a safe call, so an event that arrives while navigator is null has no
     * effect.
     */
    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            is ViewEvents.NavigateToCreateIncidence ->
                navigator?.navigateToCreateIncidenceForOrder(viewEvent.params, viewEvent.incidenceType)
            ViewEvents.NavigateToContactUs -> navigator?.navigateToContactUsForOrder()
        }.exhaustive
    }

    /**
     * Implemented by the parent fragment or activity, or passed in through newInstance.
     */
    interface Navigator {
        fun navigateToContactUsForOrder()
        fun navigateToCreateIncidenceForOrder(params: RequestHelpForOrderParams, incidenceType: IncidenceType)
    }
}
