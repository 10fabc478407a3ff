/*
 * Shows a dialog that lists feedback options as checkable rows and reports the selected ones when
 * the send button is pressed. The adapter tracks which rows are checked so that recycled rows
 * redraw correctly. It also forwards each toggle to the dialog, which keeps its own selection
 * list, enables the send button only while that list has items and passes each toggle on to
 * onFeedbackCheck. Sending hands over the selection and then dismisses, while the cross icon
 * dismisses without sending.
 */
package com.melnemex.core.resources.ui.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.core.resources.databinding.DialogFeedbackBinding
import com.melnemex.core.resources.databinding.RowFeedbackBinding

class FeedbackDialog(
    context: Context,
    private val title: String,
    private val subtitle: String,
    private val feedbackOptions: List<Feedback>,
    private val onFeedbackCheck: (Feedback, Boolean) -> Unit,
    private val onFeedbackSendClick: (List<Feedback>) -> Unit
) :
    AlertDialog(context) {

    data class Feedback(
        val id: String,
        val title: String
    )

    /**
     * Holds selections in the order they were checked. Removal matches by data-class equality,
     * meaning both id and title.
     */
    private val selectedFeedback = mutableListOf<Feedback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = FeedbackAdapter { feedback, isChecked ->
            if (isChecked) {
                selectedFeedback.add(feedback)
            } else {
                selectedFeedback.remove(feedback)
            }
            // For example, checking one option enables the button, and unchecking it again empties
            // the list and disables it.
            binding.btn.isEnabled = selectedFeedback.isNotEmpty()
            onFeedbackCheck(feedback, isChecked)
        }
        binding.recyclerViewDialogFeedback.adapter = adapter
        binding.tvTitle.text = title
        binding.tvText.text = subtitle
        adapter.submitList(feedbackOptions)
        /**
         * The list is empty at creation, so the button always starts disabled.
         */
        binding.btn.isEnabled = selectedFeedback.isNotEmpty()
        binding.btn.setOnClickListener {
            // The selection is handed over before dismiss runs.
            onFeedbackSendClick(selectedFeedback)
            dismiss()
        }
        binding.ivCross.setOnClickListener { dismiss() }
    }

    class FeedbackAdapter(private val onItemCheck: (feedback: Feedback, isChecked: Boolean) -> Unit) :
        ListAdapter<Feedback, FeedbackAdapter.ViewHolder>(diffItemCallback) {

        /**
         * Survives rebinding so that a row scrolled off and back shows its earlier state; as a set
         * it ignores a repeated add of the same item.
         */
        private val checkedItems = mutableSetOf<Feedback>()

        class ViewHolder(val binding: RowFeedbackBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: Feedback, onItemCheck: (feedback: Feedback, isChecked: Boolean) -> Unit) {
                with(binding.root) {
                    text = item.title
                    setOnCheckedChangeListener { _, isChecked -> onItemCheck(item, isChecked) }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(RowFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            getItem(position).let { item ->
                holder.binding.root.setOnCheckedChangeListener(null)
                holder.binding.root.isChecked = item in checkedItems
                holder.bind(item) { feedback, isChecked ->
                    if (isChecked) checkedItems.add(feedback) else checkedItems.remove(feedback)
                    onItemCheck(feedback, isChecked)
                }
            }
        }

        companion object {
            val diffItemCallback = object : DiffUtil.ItemCallback<Feedback>() {
                // Rows are matched by id, and their contents are compared through the data-class
                // hashCode built from id and title.
                override fun areItemsTheSame(oldItem: Feedback, newItem: Feedback): Boolean = oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: Feedback, newItem: Feedback): Boolean = oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
