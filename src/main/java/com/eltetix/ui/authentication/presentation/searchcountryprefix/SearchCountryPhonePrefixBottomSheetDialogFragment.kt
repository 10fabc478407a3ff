/*
 * Shows a bottom sheet that lists country phone prefixes from an injected repository, narrows the
 * list as the user types, and passes the tapped entry to a callback before closing. onCreateView
 * inflates the layout, then onViewCreated sets up the RecyclerView and starts a flow collected in
 * lifecycleScope. That flow first submits the full list, then, for each debounced query, submits
 * the countries whose name contains the query, ignoring case. Only newInstance and
 * showCountryPhonePrefix set the selection callback.
 */
package com.eltetix.ui.authentication.presentation.searchcountryprefix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.R
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.repository.CountryPhonePrefixRepository
import com.melnemex.core.resources.interfaces.SearchCountryPhonePrefix
import com.melnemex.generic.framework.extension.view.textChangesFlow
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class SearchCountryPhonePrefixBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    KoinComponent,
    SearchCountryPhonePrefix {
    /**
     * Defaults to a no-op, so a tap on an instance built without newInstance only dismisses the
     * sheet.
     */
    private var onCountrySelected: (CountryPhonePrefix) -> Unit = {}
    private val phonePrefixRepository: CountryPhonePrefixRepository by inject()
    private val adapter by lazy {
        createListAdapter<CountryPhonePrefix, CountryPhonePrefixViewHolder> {
            layout { R.layout.cell_country }
            // Rows count as the same item when their ids match; the next rule decides whether a
            // matching row is rebound.
            compareItemsByReference { lhs, rhs -> lhs.id == rhs.id }
            compareItemsByContent { lhs, rhs -> lhs == rhs }
            viewHolderCreation { view, _ ->
                CountryPhonePrefixViewHolder(view) { countryPhonePrefix ->
                    handleCountryPhonePrefixSelected(countryPhonePrefix)
                }
            }
        }
    }

    /**
     * Reads the repository again on every call: once when collection starts and once per query.
     */
    internal fun getAllCountries(): List<CountryPhonePrefix> = phonePrefixRepository.getAllPhonePrefixes()

    /**
     * requireView throws unless onCreateView has already returned a view.
     */
    private fun getAllCountriesFlow(): Flow<List<CountryPhonePrefix>> {
        val tietCountry = requireView().findViewById<EditText>(R.id.tietCountry)
        // Typing "fr" then "fra" within 300 ms yields only "fra", and transformLatest drops a
        // query still being filtered when a newer one arrives. flowOn moves only the stages above
        // it to Dispatchers.Default. An empty query matches every name, so clearing the field
        // restores the full list.
        return tietCountry
            .textChangesFlow()
            .debounce(300)
            .flowOn(Dispatchers.Default)
            .transformLatest { query ->
                emitAll(
                    flowOf(getAllCountries()).map { countries ->
                        countries.filter { it.nameCountry.contains(query, ignoreCase = true) }
                    },
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_country_phone_prefix_search_bottom_sheet_dialog, container, false)
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the list stays in
        // view.
        requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        requireView().findViewById<RecyclerView>(R.id.rvCountries).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvCountries).adapter = adapter
        getAllCountriesFlow()
            .onEach {
                adapter.submitList(it)
            }.onStart {
                // Fills the list before any text is typed.
                adapter.submitList(getAllCountries())
            }.launchIn(lifecycleScope)
    }

    internal fun handleCountryPhonePrefixSelected(countryPhonePrefix: CountryPhonePrefix) {
        // The callback runs before dismiss, while the fragment is still attached.
        onCountrySelected(countryPhonePrefix)
        dismiss()
    }

    companion object {
        fun newInstance(onCountrySelected: (CountryPhonePrefix) -> Unit): SearchCountryPhonePrefixBottomSheetDialogFragment =
            SearchCountryPhonePrefixBottomSheetDialogFragment().also {
                it.onCountrySelected = onCountrySelected
            }
    }

    /**
     * Returns a new instance; the caller must show it.
     */
    override fun showCountryPhonePrefix(setCountryPhonePrefix: (CountryPhonePrefix) -> Unit): BottomSheetDialogFragment = newInstance { setCountryPhonePrefix(it) }
}
