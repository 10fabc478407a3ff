/*
 * Shows a schedule as a list in a bottom sheet. newInstance wraps the Schedule in a
 * ParcelableSchedule inside the arguments. onAttach reads it back, dedupes and orders the days
 * through getOrdered, and submits them to the adapter; the adapter exists from construction, so it
 * can take the list before any view does. onCreateView inflates the binding, and onViewCreated
 * then attaches the adapter to the RecyclerView and wires the close button to dismiss.
 */
package com.melnemex.works.presentation.workspace_schedule

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.library.base.extensions.recyclerview.createBindingListAdapter
import com.melnemex.works.R
import com.melnemex.works.databinding.DialogWorkspaceScheduleBinding
import com.melnemex.works.databinding.RowScheduleBinding
import com.melnemex.works.presentation.parcelable.ParcelableSchedule

class ScheduleDialogFragment : BottomSheetDialogFragment(), ScheduleUIRetriever {

    lateinit var binding: DialogWorkspaceScheduleBinding

    val adapter: ListAdapter<ScheduleDay, ScheduleDayViewHolder> =
            createBindingListAdapter<RowScheduleBinding, ScheduleDay, ScheduleDayViewHolder> {
        holderViewBinding { layoutInflater, group ->
            RowScheduleBinding.inflate(layoutInflater, group, false)
        }

        // Rows are identified by weekday, so a day whose intervals change is treated as the same
        // item with changed content.
        compareItemsByReference { itemA, itemB ->
            itemA.weekDay == itemB.weekDay
        }

        compareItemsByContent { itemA, itemB ->
            itemA == itemB
        }

        viewHolderCreation { binding, view -> ScheduleDayViewHolder(binding) }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    /**
     * theme resolves through getTheme, so the dialog uses the BottomSheetDialog style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogWorkspaceScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.adapter = adapter
        binding.ibClose.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments, which is why it is built
        // through newInstance; a missing parcelable or null schedule leaves the list empty.
        val scheduleViewData: ParcelableSchedule? = requireArguments().getParcelable(EXTRA_SCHEDULE)
        scheduleViewData?.schedule?.let {
            adapter.submitList(it.getOrdered())
        }
    }

    companion object {

        private const val EXTRA_SCHEDULE = "extraSchedule"

        fun newInstance(schedule: Schedule): ScheduleDialogFragment {
            val fragment = ScheduleDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_SCHEDULE, ParcelableSchedule(schedule))
            fragment.arguments = bundle
            return fragment
        }
    }
}
