/*
 * Shows a tax breakdown as a vertical list and opens a list tooltip when a row's info button is
 * tapped. newInstance stores the rows in the arguments Bundle. onViewCreated then builds the
 * adapter, wires its info callback to showTooltip and submits the stored rows. The binding is held
 * only between onCreateView and onDestroyView, and reading binding outside that span throws.
 */
package com.melnemex.core.resources.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.FragmentTaxesDetailBinding

class TaxesDetailFragment : Fragment() {

    private var _binding: FragmentTaxesDetailBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTaxesDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = setupRecyclerView()
        // The list is read from this instance's arguments, so a restored fragment shows its own
        // rows.
        adapter.submitList(requireArguments().getSerializable(ARG_TAXES_DETAIL_DATA) as List<RowView>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed, since the fragment object can
        // outlive its view.
        _binding = null
    }

    private fun setupRecyclerView(): TaxesDetailAdapter {
        binding.rvTaxes.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        val adapter = TaxesDetailAdapter()
        binding.rvTaxes.adapter = adapter
        adapter.onClickInfo = { listModel, view ->
            showTooltip(
                listModel = listModel,
                view = view
            )
        }

        // Tells RecyclerView that content changes never alter its own size, so item updates need
        // not re-measure the list itself.
        binding.rvTaxes.setHasFixedSize(true)
        return adapter
    }

    private fun showTooltip(listModel: List<SubRowView>, view: View) {
        // An empty sub-row list opens nothing. The context null-check skips the tooltip when the
        // fragment is detached, which also keeps the requireContext calls below from throwing.
        if (listModel.isNotEmpty()) {
            this.context?.let { context ->
                JeffTooltip().buildInListMode(
                    context = context,
                    layoutResourceId = R.layout.layout_jeff_tooltip_content_list,
                    backgroundColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.DS_Color_Neutral_Black
                    ),
                    viewFromShow = view,
                    gravity = JeffTooltip.Gravity.Auto,
                    touchOutsideDismiss = true,
                    startMargin = 16,
                    endMargin = 16,
                    outsideColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.DS_Color_Gray_Translucent
                    ),
                    recyclerViewId = R.id.rvTooltip,
                    listData = listModel
                )
            }
        }
    }


    companion object {
        private const val ARG_TAXES_DETAIL_DATA = "ARG_TAXES_DETAIL_DATA"

        fun newInstance(taxesDetailData: List<RowView>): TaxesDetailFragment {
            return TaxesDetailFragment().apply {
                // The rows are copied into an ArrayList because putSerializable takes a
                // Serializable and the List type does not promise one. The copy also keeps later
                // changes to the caller's list out of the arguments.
                arguments = Bundle().apply { putSerializable(ARG_TAXES_DETAIL_DATA, ArrayList(taxesDetailData)) }
            }
        }
    }
}
