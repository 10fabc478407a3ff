/*
 * Shows a list of FitClass items in a RecyclerView, inflating item_class for each row and handing
 * the drawing to ItemClassSection through Holder. submitList stores two adapter-wide flags before
 * passing the list on, and onBindViewHolder reads them for every row it binds. Rows are matched by
 * id and compared by hashCode.
 */
package com.melnemex.fit.presentation.explore_page

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.fit.R
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.ui.view.ItemClassSection
import com.melnemex.generic.framework.extension.view.inflate
import com.melnemex.generic.framework.extension.view.setEnableOrDisable

internal class ExplorePageAdapter(
    private val onBtnClicked: (FitClass) -> Unit,
    private val onItemClicked: (FitClass) -> Unit,
): ListAdapter<FitClass, ExplorePageAdapter.Holder>(object : DiffUtil.ItemCallback<FitClass>() {
    override fun areItemsTheSame(oldItem: FitClass, newItem: FitClass) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FitClass, newItem: FitClass) =
        oldItem.hashCode() == newItem.hashCode()

}) {

    var shouldShowButton = false
    var disableClick = false

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val fitClass = getItem(position)
        holder.bind(
            item = fitClass,
            shouldShowButton = shouldShowButton || !FitClassType.isSupportedType(fitClass.className) || fitClass.participant == true,
            disableClick = disableClick,
            onBtnClicked = onBtnClicked,
        )
        holder.itemView.setEnableOrDisable(!disableClick)
        // The listener keeps the item bound at this moment.
        holder.itemView.setOnClickListener { onItemClicked(fitClass) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(parent.inflate(R.layout.item_class))

    fun submitList(list: List<FitClass>, shouldShowButton: Boolean = false, shouldDisableClick: Boolean = false) {
        // Both flags are set before super.submitList, so rows bound for the new list read the new
        // values.
        this.shouldShowButton = shouldShowButton
        disableClick = shouldDisableClick
        super.submitList(list)
    }

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val section = ItemClassSection(itemView)

        fun bind(item: FitClass, shouldShowButton: Boolean, disableClick: Boolean, onBtnClicked: (FitClass) -> Unit) {
            section.bind(item, shouldShowButton, disableClick, onBtnClicked)
        }
    }
}
