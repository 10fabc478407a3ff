/*
 * Lets the user type an address, shows matching places in a list and returns the pick to the
 * calling screen. Text edits go to the view model as SearchAddress events. The view model answers
 * with a State, whose places list is handed to the adapter, and with Effects. Row clicks become
 * events chosen by item type, and the matching click effects end the activity with a result code
 * from MapAddressActivityResultTypes. Only the expanded result carries a SearchAddressModel extra.
 */
package com.melnemex.laundry.presentation

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.laundry.databinding.ActivitySearchAddressBinding
import com.melnemex.laundry.databinding.ItemAddressBinding
import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.laundry.presentation.SearchAddressViewModel.Effect
import com.melnemex.laundry.presentation.SearchAddressViewModel.Event
import com.melnemex.library.base.extensions.recyclerview.createBindingListAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppViewBindingBaseActivity::class)
class SearchAddressActivity : Hilt_SearchAddressActivity() {

    companion object {

        const val EXTRA_LOCATION_LAT_LNG = "extraLatLng"
        const val EXTRA_LOCATION_ADDRESS = "extraAddress"

        /**
         * Builds and returns the Intent without starting it; item picks end this screen with
         * setResult, so callers that want the pick must start it for a result.
         */
        fun launch(context: Context, location: LatLng?, address: String) =
            Intent(context, SearchAddressActivity::class.java).also {
                it.putExtra(EXTRA_LOCATION_LAT_LNG, location)
                it.putExtra(EXTRA_LOCATION_ADDRESS, address)
            }
    }

    override val viewBinding: (LayoutInflater) -> ActivitySearchAddressBinding =
        ActivitySearchAddressBinding::inflate

    override val viewModel: SearchAddressViewModel by viewModels()

    /**
     * Rows with the same id count as the same item, and whole-object equality decides whether its
     * content changed, so an edited row keeps its position and is rebound.
     */
    val adapter: ListAdapter<SearchAddressViewModel.SearchAddressItemView, SearchAddressViewHolder> =
        createBindingListAdapter<ItemAddressBinding, SearchAddressViewModel.SearchAddressItemView, SearchAddressViewHolder> {
            holderViewBinding { layoutInflater, viewGroup ->
                ItemAddressBinding.inflate(layoutInflater, viewGroup, false)
            }
            compareItemsByReference { itemA, itemB ->
                itemA.id == itemB.id
            }
            compareItemsByContent { itemA, itemB ->
                itemA == itemB
            }
            // Clicks are routed through adapterOnClickItem so the view model, not the holder,
            // decides what a click means.
            viewHolderCreation { binding, _ ->
                SearchAddressViewHolder(binding) { itemClicked -> adapterOnClickItem(itemClicked) }
            }
        }

    override fun setupUI() = with(binding) {
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setupToolbarEditText(binding = this)
        setupRecyclerView(binding  = this)
    }

    private fun setupToolbarEditText(binding: ActivitySearchAddressBinding) = with(binding) {
        tbEditText.apply {
            requestFocus()
            // Only receives text the extension lets through, so one or two typed characters send
            // nothing; the clear button is shown for any forwarded non-empty text.
            afterTextChanged { newText ->
                viewModel.setEvent(SearchAddressViewModel.Event.SearchAddress(address = newText))
                if (newText.isNotEmpty()) flClear.visible()
            }
        }
        flClear.setOnClickListener {
            flClear.invisible()
            // Clearing the text fires the watcher with an empty string, so the view model also
            // gets SearchAddress with an empty address.
            tbEditText.setText("")
        }
    }

    private fun setupRecyclerView(binding: ActivitySearchAddressBinding) = with(binding) {
        rvSearchAddress.adapter = adapter
        rvSearchAddress.layoutManager =
            LinearLayoutManager(this@SearchAddressActivity, RecyclerView.VERTICAL, false)
        rvSearchAddress.animation = null
    }

    override fun renderViewState(viewState: SearchAddressViewModel.State) {
        adapter.submitList(viewState.places)
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.OnItemClicked -> {
                finishWithResult(
                    resultType = MapAddressActivityResultTypes.EXPANDED_TYPE,
                    model = effect.searchAddressModel
                )
            }
            is Effect.DefaultToolbarText -> {
                // The default text may itself fire a search, because setting the field's text runs
                // the same watcher.
                renderToolbarText(address = effect.toolbarDefaultAddress)
            }
            is Effect.OnItemClickedNotFindAddressType -> {
                finishWithResult(resultType = MapAddressActivityResultTypes.COLLAPSED_TYPE, model = null)
            }
            is Effect.OnItemClickedUseLocationType -> {
                finishWithResult(resultType = MapAddressActivityResultTypes.FIND_ME_TYPE, model = null)
            }
        }
    }

    /**
     * An empty default is ignored so whatever is already typed stays; otherwise the cursor is
     * moved to the end of the new text.
     */
    private fun renderToolbarText(address: String) {
        if (address.isNotEmpty()) {
            binding.tbEditText.setText(address)
            binding.tbEditText.setSelection(address.length)
        }
    }

    /**
     * PredictionType and SuggestedAddressSelectedType share the ItemClicked event, while the other
     * two types have their own events that end in the collapsed and find-me results.
     */
    private fun adapterOnClickItem(itemClicked: SearchAddressViewModel.SearchAddressItemView) {
        when (itemClicked) {
            is SearchAddressViewModel.SearchAddressItemView.UseLocationType -> {
                viewModel.setEvent(
                    Event.ItemClickedUseLocationType
                )
            }
            is SearchAddressViewModel.SearchAddressItemView.PredictionType -> {
                viewModel.setEvent(Event.ItemClicked(itemClicked = itemClicked))
            }
            is SearchAddressViewModel.SearchAddressItemView.SuggestedAddressSelectedType -> {
                viewModel.setEvent(Event.ItemClicked(itemClicked = itemClicked))
            }
            is SearchAddressViewModel.SearchAddressItemView.NotFindAddressType -> {
                viewModel.setEvent(
                    Event.ItemClickedNotFindAddressType
                )
            }
        }
    }

    /**
     * The extra key is the enum constant's name, for example EXPANDED_TYPE, and the result code is
     * resultType.code; a null model leaves the Intent without extras.
     */
    private fun finishWithResult(
        resultType: MapAddressActivityResultTypes,
        model: SearchAddressModel?,
    ) {
        val intent = Intent()
        model?.let {
            intent.putExtra(resultType.name, model)
        }
        setResult(
            resultType.code,
            intent
        )
        finish()
    }

    /**
     * The default back handling runs first, so the view model learns of OnBackPressed after
     * finishing has begun; no result is set on this path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.setEvent(SearchAddressViewModel.Event.OnBackPressed)
    }

    // Reports queries of at least 3 characters, and an empty query when the text is cleared
    private fun TextView.afterTextChanged(function: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Worked cases: "a" and "ab" send nothing, "abc" sends "abc", and deleting back to
                // "" sends "", so the view model can reset its list.
                if (!editable.isNullOrEmpty() && editable.length >= 3) function(editable.toString())
                else if (editable.isNullOrEmpty()) function("")
            }
        })
    }
}
