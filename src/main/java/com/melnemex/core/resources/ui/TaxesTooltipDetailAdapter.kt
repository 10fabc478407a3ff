/*
 * Binds the sub-rows of a tapped tax row into the tooltip's list, reusing the detail item layout.
 * Each row kind sets the visibility of the group and separator. Every text is drawn white through
 * renderText so it stands out on the black background the fragment gives the tooltip.
 */
package com.melnemex.core.resources.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.core.ds.utils.margin
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.ItemTaxesDetailBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible

class TaxesTooltipDetailAdapter :
    ListAdapter<SubRowView, TaxesTooltipDetailAdapter.ViewHolder>(DiffCallbackInfo()) {

    private var recyclerView: RecyclerView? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Only the item and its position are passed; no click callback is involved, since sub-rows
        // have no tap action.
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTaxesDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onAttachedToRecyclerView(
        recyclerView: RecyclerView,
    ) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }


    class ViewHolder(private val binding: ItemTaxesDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubRowView, position: Int) = with(binding) {

            // Only rows after the first get a top margin of 4. The first gets none, so
            // it sits at the tooltip's top.
            if(position > 0) root.margin(0, 4, 0, 0) else root.margin(0, 0, 0, 0)
            when (item) {
                is SubRowView.TitleRow -> {
                    groupForSeparator.gone()
                    vSeparator.gone()
                    // The white color is passed on every bind so each text is white, whatever the
                    // applied style or a previous bind left.
                    tvTitle.renderText(
                        text = item.title,
                        textType = item.textType,
                        color = R.color.DS_Color_Neutral_White
                    )
                }

                is SubRowView.Separator -> {
                    groupForSeparator.gone()
                    vSeparator.visible()
                }

                is SubRowView.SimpleRow -> {
                    groupForSeparator.visible()
                    // Hidden because the shared layout contains the button and sub-rows give it no
                    // action.
                    btnInfo.gone()
                    vSeparator.gone()

                    tvTitle.renderText(
                        text = item.title,
                        textType = item.textType,
                        color = R.color.DS_Color_Neutral_White
                    )
                    tvAmount.renderText(
                        text = item.amount,
                        textType = item.textType,
                        color = R.color.DS_Color_Neutral_White
                    )
                }
            }
        }
    }
}
