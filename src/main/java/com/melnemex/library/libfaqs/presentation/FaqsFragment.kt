/*
 * Shows a list of FAQs, passed in through the fragment arguments, in a vertical RecyclerView.
 * newInstance copies the list into an ArrayList and stores it in the Bundle. onViewCreated
 * attaches the adapter and submits that stored list. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.melnemex.library.libfaqs.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.library.base.extensions.recyclerview.createListAdapter
import com.melnemex.library.libfaqs.R
import com.melnemex.library.libfaqs.databinding.FragmentFaqsBinding
import java.util.ArrayList

class FaqsFragment : Fragment() {
    private var binding: FragmentFaqsBinding? = null
    /**
     * The adapter is a fragment field, so it outlives each view; onDestroyView detaches it.
     */
    private val faqsAdapter = createListAdapter<BaseFaq, FaqViewHolder> {
        layout { R.layout.item_faq_card }
        // Two items count as the same entry when their hashCode values match; equals then decides
        // whether the content changed.
        compareItemsByReference { old, new -> old.hashCode() == new.hashCode() }
        compareItemsByContent { old, new -> old == new }
        viewHolderCreation { view, _ -> FaqViewHolder(view) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFaqsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching here stops the adapter from holding on to the destroyed RecyclerView.
        binding?.rvFaqs?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        // requireArguments throws if the fragment was not built through newInstance.
        faqsAdapter.submitList(requireArguments().getSerializable(ARG_FAQS) as ArrayList<BaseFaq>)
    }

    private fun setupUI() {
        binding?.rvFaqs?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvFaqs?.adapter = faqsAdapter
    }

    companion object {
        private const val ARG_FAQS = "ARG_FAQS"

        fun newInstance(faqs: List<BaseFaq>) = FaqsFragment().apply {
            arguments = Bundle().apply {
                // The copy into an ArrayList gives a concrete Serializable list for
                // putSerializable.
                putSerializable(ARG_FAQS, ArrayList(faqs))
            }
        }
    }
}
