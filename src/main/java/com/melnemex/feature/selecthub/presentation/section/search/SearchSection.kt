/*
 * Switches between a collapsed search icon and an open address field with a clear button, and
 * reports opening and closing through Listener. During construction it also builds and launches an
 * AutoCompleteSearchDelegate for the address field. The delegate's not-found and different-country
 * events open dialogs via SearchDialogManager, and its selections and queries go to the host's
 * Listener.
 */
package com.melnemex.feature.selecthub.presentation.section.search

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import com.melnemex.core.resources.ui.search.AutoCompleteSearchDelegate
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.selecthub.R
import com.melnemex.feature.selecthub.presentation.SelectHubActivity
import com.melnemex.generic.framework.extension.view.fadeIn
import com.melnemex.generic.framework.extension.view.fadeOutAndGone
import com.melnemex.generic.framework.extension.view.fadeOutAndInvisible
import com.melnemex.generic.framework.extension.view.hideKeyboard
import com.melnemex.generic.framework.extension.view.showKeyboard

class SearchSection(
    private val activity: SelectHubActivity<*>,
    containerView: View,
    private val listener: Listener
) {
    val ibSearch: ImageButton = containerView.findViewById(R.id.ibSearch)
    val actvAddressSearch: AutoCompleteTextView = containerView.findViewById(R.id.actvAddressSearch)
    val ibClear: ImageButton = containerView.findViewById(R.id.ibClear)

    /**
     * This is assigned during init, so it is ready once the constructor returns.
     */
    lateinit var autoCompleteSearchDelegate: AutoCompleteSearchDelegate

    init {
        ibSearch.setOnClickListener {
            ibSearch.fadeOutAndGone()
            actvAddressSearch.fadeIn()
            ibClear.fadeIn()
            actvAddressSearch.showKeyboard()
            listener.onOpenSearchClicked()
        }
        ibClear.setOnClickListener {
            // The clear button works in two steps: if the field has text, the first tap empties
            // it. If the field is blank (whitespace-only counts as blank), the next tap closes the
            // search. For example, "abc" becomes "" and then the search is closed.
            if (actvAddressSearch.text.isBlank()) {
                // The field is made invisible rather than gone, so it keeps its layout space while
                // the icon fades back in.
                actvAddressSearch.fadeOutAndInvisible()
                ibClear.fadeOutAndGone()
                ibSearch.fadeIn()
                actvAddressSearch.hideKeyboard()
                listener.onCloseSearchClicked()
            } else actvAddressSearch.setText("")
        }

        initAutoCompleteDelegate()
    }

    private fun initAutoCompleteDelegate() {
        val manager = SearchDialogManager(activity)
        autoCompleteSearchDelegate = AutoCompleteSearchDelegate(
            activity,
            actvAddressSearch,
            SessionPrefs.countryCode,
            object: AutoCompleteSearchDelegate.Listener {
                // The typed input is ignored, and only the generic not-found dialog is shown.
                override fun onShowAddressNotFoundDialog(input: String) { manager.showAddressNotFound() }
                override fun onShowDifferentCountryDialog() { manager.showDifferentCountry() }
                override fun onAddressSelected(input: String) = listener.onAddressSelected(input)
                override fun onSearchQuery(input: String) = listener.onSearchQuery(input)
            }
        )
        // This runs last, after the callbacks above are set up.
        autoCompleteSearchDelegate.launch()
    }

    /**
     * These are the host's callbacks. The open and close events come from the icon and clear
     * buttons, and the address and query events come from the autocomplete delegate.
     */
    interface Listener {
        fun onOpenSearchClicked()
        fun onCloseSearchClicked()
        fun onAddressSelected(input: String)
        fun onSearchQuery(input: String)
    }

}
