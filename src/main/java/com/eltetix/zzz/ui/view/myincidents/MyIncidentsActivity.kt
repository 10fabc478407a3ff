/*
 * Shows the incidences found for a search string passed in its launch intent. onCreate sets the
 * layout, gets MyIncidentsViewModel, sets up the toolbar and starts loading, with a progress
 * indicator shown until either callback runs. On success the list is filled with
 * MyIncidenceAdapter; on failure the error is sent to the error tracker under
 * INCIDENTS_LOADING_ERROR and the list stays unfilled.
 */
package com.eltetix.zzz.ui.view.myincidents

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.melnemex.R
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.domain.model.misc.incidence.SearchIncidence
import com.melnemex.library.base.extensions.initTb
import com.eltetix.ui.BaseActivity

import kotlinx.android.synthetic.main.activity_my_incidents.*

import org.koin.android.ext.android.inject

class MyIncidentsActivity : BaseActivity() {

    //region props

    private lateinit var viewModel: MyIncidentsViewModel

    //endregion

    //region initialize

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_incidents)
        // The view model must exist before loadIncidents runs, since loading calls into it.
        initViewModel()
        initTb(tb)
        loadIncidents()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MyIncidentsViewModel::class.java)
    }

    //endregion

    //region incidents

    private fun loadIncidents() {
        showProgress()
        // A missing extra falls back to an empty search string rather than null.
        val searchParam = intent.getStringExtra(EXTRA_SEARCH_PARAM) ?: ""
        viewModel.loadIncidents(
                searchParam,
                onSuccess = { items ->
                    initAdapter(items)
                    hideProgress()
                },
                onError = { error ->
                    val errorTracker: ErrorTrackerComponent by inject()
                    errorTracker.trackError(
                            NonStandardErrorEvent(
                                    "INCIDENTS_LOADING_ERROR",
                                    mapOf(Pair("userMessage", error.userMessage.toString()))
                            )
                    )
                    hideProgress()
                })
    }

    //endregion

    //region adapter

    private fun initAdapter(items: List<SearchIncidence>) {
        // The synthetic rv lookup may return null, so the adapter is set only when the view is
        // found.
        if (rv != null) {
            // Rows get a no-op click listener, so tapping an incidence does nothing.
            rv.adapter = MyIncidenceAdapter(items.toMutableList()) { }
        }
    }

    //endregion

    companion object {
        private const val EXTRA_SEARCH_PARAM = "searchParam"

        /**
         * Stores the search string under EXTRA_SEARCH_PARAM, which loadIncidents reads back when
         * the screen is created.
         */
        fun launch(context: Context, searchParam: String) {
            val intent = Intent(context, MyIncidentsActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_PARAM, searchParam)
            context.startActivity(intent)
        }
    }
}
