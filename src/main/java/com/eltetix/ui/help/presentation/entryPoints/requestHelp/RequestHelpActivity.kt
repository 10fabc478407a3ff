/*
 * Runs the help flow in one fragment container. The order params from the launching intent, if
 * any, go to the view model, whose start-up event picks general or order-specific help categories.
 * The fragments then call back through the navigator methods to move on to incidence creation,
 * contact, incidents or order history. Each fragment swap is added to the back stack, so back
 * presses pop until one entry is left and then finish.
 */
package com.eltetix.ui.help.presentation.entryPoints.requestHelp

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.melnemex.R
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelExtActivity
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.createIncidence.CreateIncidenceFragment
import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity
import com.eltetix.ui.help.presentation.helpCategories.HelpCategoriesFragment
import com.eltetix.ui.help.presentation.orderHelpCategories.OrderHelpCategoriesFragment
import com.eltetix.ui.orderhistory.presentation.OrderHistoryActivity
import com.eltetix.zzz.ui.view.myincidents.MyIncidentsActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class RequestHelpActivity :
    StatelessJeffViewModelExtActivity<RequestHelpViewModel.ViewEvents, RequestHelpViewModel>(),
    HelpCategoriesFragment.Navigator,
    OrderHelpCategoriesFragment.Navigator {

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val ORDER_PARAMS = "ORDER_PARAMS"

        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, RequestHelpActivity::class.java))
        }

        /**
         * Stores the params under ORDER_PARAMS as a Serializable extra, the same key the viewModel
         * delegate reads back.
         */
        fun launchForOrder(params: RequestHelpForOrderParams, activity: Activity) {
            val intent = Intent(activity, RequestHelpActivity::class.java)
            intent.putExtra(ORDER_PARAMS, params)
            activity.startActivity(intent)
        }
    }

    override val layoutResId = R.layout.activity_request_help

    /**
     * The safe cast yields null when the activity was started through launch(), and the view model
     * takes null as the general help flow.
     */
    override val viewModel: RequestHelpViewModel by lifecycleScope.viewModel(this, parameters = {
        parametersOf(intent.getSerializableExtra(ORDER_PARAMS) as? RequestHelpForOrderParams)
    })

    override fun onBackPressed() {
        // Only a HelpCategoriesFragment on top gets first refusal; when its onBackPressed returns
        // true, the press is consumed here.
        when(val f = supportFragmentManager.fragments.lastOrNull()) {
            is HelpCategoriesFragment -> if (f.onBackPressed()) return
        }
        // The first fragment is also on the back stack, so at one entry it finishes instead of
        // popping to an empty container. For example, categories then create incidence gives 2
        // entries and pops to categories, and a second press sees 1 entry and finishes.
        if(supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun setupUI() {
        // Set up toolbar.
        findViewById<Toolbar>(R.id.tbRequestHelp).setNavigationOnClickListener { onBackPressed() }
    }

    override fun handleViewEvent(viewEvent: RequestHelpViewModel.ViewEvents): Unit = when (viewEvent) {
        RequestHelpViewModel.ViewEvents.NavigateToHelpCategories -> navigateToHelpCategories()
        is RequestHelpViewModel.ViewEvents.NavigateToOrderHelpCategories -> navigateToOrderHelpCategories(viewEvent.params)
    }.exhaustive

    /**
     * Passes this activity as the fragment's navigator, so its callbacks arrive at the override
     * methods below.
     */
    private fun navigateToHelpCategories() {
        val f = HelpCategoriesFragment.newInstance(this)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flRequestHelpFragmentContainer, f)
            .addToBackStack("HelpCategoriesFragment")
            .commit()
    }

    private fun navigateToOrderHelpCategories(params: RequestHelpForOrderParams) {
        val f = OrderHelpCategoriesFragment.newInstance(
            params = params,
            navigator = this
        )
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flRequestHelpFragmentContainer, f)
            .addToBackStack("OrderHelpCategoriesFragment")
            .commit()
    }

    override fun navigateToMyIncidences() {
        MyIncidentsActivity.launch(this, SessionPrefs.getUserEmail())
    }

    /**
     * Finishes after starting order history, so backing out of that screen does not return to
     * help.
     */
    override fun navigateToOrdersHistory() {
        OrderHistoryActivity.launch(this)
        finish()
    }

    override fun navigateToCreateIncidence(incidenceType: IncidenceType) {
        // The callback passed in finishes the whole activity, closing the help flow rather than
        // popping back to the categories.
        val f = CreateIncidenceFragment.newInstance(incidenceType, { this.finish() })
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flRequestHelpFragmentContainer, f)
            .addToBackStack("CreateIncidenceFragment")
            .commit()
    }

    override fun navigateToContactUs() = ContactUsActivity.launch(this)

    override fun navigateToCreateIncidenceForOrder(params: RequestHelpForOrderParams, incidenceType: IncidenceType) {
        val f = CreateIncidenceFragment.newInstance(incidenceType, params, { this.finish() })
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flRequestHelpFragmentContainer, f)
            .addToBackStack("CreateIncidenceFragment")
            .commit()
    }

    /**
     * Reuses the general contact screen; no order params are forwarded.
     */
    override fun navigateToContactUsForOrder() = navigateToContactUs()
}
