/*
 * Displays a list of FAQs passed in through fragment arguments. newInstance stores the list in a
 * Bundle. onViewCreated reads it back and hands it to a ListAdapter, which creates a FaqViewHolder
 * from item_faq for each row. The RecyclerView gets a vertical linear layout, dividers and the
 * adapter before the list is submitted.
 */
package com.eltetix.ui.subscription.presentation.planfaqs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.melnemex.library.base.extensions.recyclerview.createListAdapter

class SubscriptionPlanFaqsFragment : Fragment(R.layout.fragment_subscription_plan_faqs) {

    private val faqsAdapter: ListAdapter<Faq, FaqViewHolder> = createListAdapter {
        layout { R.layout.item_faq }

        // Rows with the same id count as the same item for diffing; equality then decides whether
        // that row needs rebinding.
        compareItemsByReference { oldItem, newItem -> oldItem.id == newItem.id }
        compareItemsByContent { oldItem, newItem -> oldItem == newItem }
        viewHolderCreation { layout, _ -> FaqViewHolder(layout) }
    }

    companion object {
        private const val FAQS = "FAQS"

        fun newInstance(faqs: List<Faq>): SubscriptionPlanFaqsFragment {
            val fragment = SubscriptionPlanFaqsFragment()
            val bundle = Bundle()
            // Copied into an ArrayList because putSerializable needs a Serializable value, and the
            // List interface is not one.
            bundle.putSerializable(FAQS, ArrayList(faqs))
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()

        // The key must match the one newInstance writes; a fragment built without newInstance has
        // no arguments, and requireArguments then throws IllegalStateException.
        val faqsList = requireArguments().getSerializable(FAQS) as ArrayList<Faq>

        faqsAdapter.submitList(faqsList)
    }

    private fun setupUI() {
        requireView().findViewById<RecyclerView>(R.id.rvFaqsList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = faqsAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
    }
}
