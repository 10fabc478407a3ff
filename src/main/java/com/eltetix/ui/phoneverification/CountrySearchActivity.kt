/*
 * Lets the user pick a country from a searchable list and returns that country's phone prefix and
 * flag to the caller as an activity result. On start it fills the list, hooks a text watcher that
 * re-filters on each edit, then prefills the search field from an optional extra. A tap on a row
 * goes to onClickCountry, which sets the result and finishes; the up button leaves without a
 * result.
 */
package com.eltetix.ui.phoneverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.melnemex.R
import com.melnemex.core.data.datasource.CountryPhonePrefixLocalXmlDatasource
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.library.base.extensions.initTbWithoutBack
import com.eltetix.ui.BaseActivity
import com.eltetix.utils.CompatUtils

class CountrySearchActivity : BaseActivity(), CountriesListAdapter.CountryClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_country_search)
        initTbWithoutBack(findViewById<Toolbar>(R.id.tb))

        // The list is vertical and not reversed; the layout manager must be set before the adapter
        // can lay out rows.
        findViewById<RecyclerView>(R.id.recyclerListCountries)?.layoutManager =
            LinearLayoutManager(findViewById<RecyclerView>(R.id.recyclerListCountries)?.context, RecyclerView.VERTICAL, false)

        setListCountries()

        // Every edit of the search field rebuilds the list from scratch with the new text as
        // filter.
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                setListCountries(s.toString())
            }
        }
        findViewById<TextInputEditText>(R.id.inputNameCountry).addTextChangedListener(watcher)

        // Runs after the watcher is registered, so the prefilled name also filters the list; with
        // no extra the field is set to empty text and all countries show.
        fillCountryNameIfApply()
    }

    private fun fillCountryNameIfApply() {
        val nameCountryExtra = intent.getStringExtra(EXTRA_COUNTRY_NAME)
        findViewById<TextInputEditText>(R.id.inputNameCountry).setText(nameCountryExtra)
    }

    /**
     * Reloads all prefixes from the local data source on each call and installs a fresh adapter.
     * The match is a case-insensitive substring of the country name, so filter "ar" keeps both
     * "Argentina" and "Qatar"; an empty filter keeps every country.
     */
    fun setListCountries(filter: String = "") {
        var countries = CountryPhonePrefixLocalXmlDatasource(this).getAllPhonePrefixes()

        if (filter.isNotEmpty()) {
            countries = countries.filter { it.nameCountry.contains(other = filter, ignoreCase = true) }.toList()
        }

        findViewById<RecyclerView>(R.id.recyclerListCountries).adapter = CountriesListAdapter(countries, this)
    }

    /**
     * The keyboard is hidden first so it does not stay up over the calling screen. The keys
     * "prefix" and "flag" must match the ones InputPhoneDialog reads in onActivityResult.
     */
    override fun onClickCountry(country: CountryPhonePrefix) {

        CompatUtils.hideKeyboardFrom(this)
        val returnIntent = Intent()
        returnIntent.putExtra("prefix", country.phonePrefix)
        returnIntent.putExtra("flag", country.flag)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Up behaves like back; since no result is set, the caller receives a cancelled result and
     * keeps its current prefix.
     */
    override fun onSupportNavigateUp(): Boolean {
        CompatUtils.hideKeyboardFrom(this)
        onBackPressed()
        return true
    }

    companion object {
        /**
         * Key of an optional intent extra whose value prefills the search field.
         */
        const val EXTRA_COUNTRY_NAME = "countryName"
    }
}
