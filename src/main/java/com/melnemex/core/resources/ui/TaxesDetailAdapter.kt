/*
 * Binds a list of RowView items into rows of one shared item layout, switching which views show
 * for each row kind. The fragment sets onClickInfo before submitting a list. onBindViewHolder
 * passes that callback into ViewHolder.bind, which captures it in the info button's click
 * listener. All row kinds reuse the same layout, so bind resets the margin and the strike-through
 * on every call and sets visibility for the views each kind uses. That way a recycled holder does
 * not keep another kind's state.
 */
package com.melnemex.core.resources.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.core.ds.utils.margin
import com.melnemex.core.ds.utils.strikeText
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.ItemTaxesDetailBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible

class TaxesDetailAdapter : ListAdapter<RowView, TaxesDetailAdapter.ViewHolder>(DiffCallback()) {

    private var recyclerView: RecyclerView? = null
    /**
     * Defaults to a no-op, so an info tap before the fragment assigns it does nothing. It receives
     * the row's sub-rows and the tapped button, which the fragment uses as the tooltip anchor.
     */
    internal var onClickInfo: (List<SubRowView>, View) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The callback is read at bind time, so changing onClickInfo later only reaches rows bound
        // after the change.
        holder.bind(onClickInfo, item)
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

        fun bind(listener: (List<SubRowView>, View) -> Unit, item: RowView) = with(binding) {

            // Runs on every bind so each row, new or recycled, gets a top margin of 16 whatever
            // its kind.
            root.margin(0, 16, 0, 0)
            // A recycled holder may still carry a strike row's strike-through.
            tvAmount.paintFlags = tvAmount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()

            when (item) {
                is RowView.TitleRow -> {
                    groupForSeparator.gone()
                    vSeparator.gone()
                    tvTitle.renderText(
                        text = item.title,
                        textType = item.textType
                    )
                }

                is RowView.Separator -> {
                    groupForSeparator.gone()
                    vSeparator.visible()
                }

                is RowView.SimpleRow -> {
                    groupForSeparator.visible()
                    // Hidden explicitly because a holder last used for a SimpleRowWithButton would
                    // otherwise keep showing the button.
                    btnInfo.gone()
                    vSeparator.gone()

                    tvTitle.renderText(
                        text = item.title,
                        textType = item.textType
                    )
                    tvAmount.renderText(
                        text = item.amount,
                        textType = item.textType
                    )
                }

                is RowView.SimpleGrayAmountStrikeRow -> {
                    groupForSeparator.visible()
                    btnInfo.gone()
                    vSeparator.gone()

                    tvTitle.renderText(
                        text = item.title,
                        textType = item.textType,
                        color = R.color.DS_Color_Neutral_GrayMedium
                    )

                    tvAmount.renderText(
                        text = item.amount,
                        textType = item.textType,
                        color = R.color.DS_Color_Neutral_GrayMedium
                    )

                    // Strike-through is added after renderText, and the reset at the top of bind
                    // removes it when this holder is reused for another kind.
                    tvAmount.strikeText()
                }

                is RowView.SimpleRowWithButton -> {
                    groupForSeparator.visible()
                    vSeparator.gone()

                    tvTitle.renderText(
                        text = item.title,
                        textType = item.textType
                    )
                    tvAmount.renderText(
                        text = item.amount,
                        textType = item.textType
                    )
                    with(btnInfo) {
                        visible()
                        // A null btnIconId falls back to the info-circle icon, which is tinted
                        // blue and set as the button background. If getDrawable returns null, the
                        // background is left as it was.
                        ContextCompat.getDrawable(
                            context,
                            item.btnIconId ?: R.drawable.ds_icon_info_circle_24dp
                        )?.apply {
                            setTint(
                                ContextCompat.getColor(
                                    context,
                                    R.color.DS_Color_Blue_Pure
                                )
                            )
                            background = this
                        }

                        // The listener is replaced on each bind, so a reused button reports only
                        // the sub-rows of the item it currently shows.
                        setOnClickListener {
                            listener.invoke(item.taxesDetailInfo, btnInfo)
                        }
                    }
                }
            }
        }
    }
}
