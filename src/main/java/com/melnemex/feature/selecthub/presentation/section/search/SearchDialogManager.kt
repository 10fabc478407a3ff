/*
 * Shows the address search dialogs on the activity's support fragment manager. Only the
 * missing-street-number dialog gets a callback, and that callback edits the search field passed
 * in.
 */
package com.melnemex.feature.selecthub.presentation.section.search

import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity

class SearchDialogManager(private val activity: FragmentActivity) {

    fun showAddressWithoutNumber(actvAddressSearch: AutoCompleteTextView, addressStreet: String) {
        AddressWithoutNumberDialog.newInstance()
            .apply {
                setCallback(object : AddressWithoutNumberDialog.AddressWithoutNumberListener {
                    override fun onAddNumber() {
                        // The trailing space leaves room for the number; for example, "High St"
                        // becomes "High St " and the cursor goes to position 8.
                        val newText = "$addressStreet "
                        actvAddressSearch.setText(newText)
                        actvAddressSearch.setSelection(newText.length) }
                })
            }.show(activity.supportFragmentManager, "")
    }

    fun showAddressNotFound() {
        AddressNotFoundDialog.newInstance()
            .show(activity.supportFragmentManager, "")
    }

    fun showDifferentCountry() {
        AddressDistinctCountryDialog.newInstance()
            .show(activity.supportFragmentManager, "")
    }

}
