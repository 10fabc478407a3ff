/*
 * Binds incidences to rows inflated from item_incidence_extended, passing the items and click
 * listener on to BaseAdapter. Each row's holder fills three views in turn: a title taken from the
 * incidence's issue type, an optional order-number line and a coloured status label chosen from
 * the status string.
 */
package com.eltetix.zzz.ui.view.myincidents

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melnemex.R
import com.melnemex.core.domain.model.misc.incidence.IncidenceStatus
import com.melnemex.core.domain.model.misc.incidence.IssueType
import com.melnemex.core.domain.model.misc.incidence.SearchIncidence
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.inflate
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.ui.view.adapter.BaseAdapter
import com.eltetix.zzz.framework.converter.toSimpleIncidence

import kotlinx.android.synthetic.main.item_incidence_extended.view.*

class MyIncidenceAdapter(items: List<SearchIncidence>, listener: (SearchIncidence) -> Unit) :
        BaseAdapter<SearchIncidence>(items, listener) {

    // The same layout is inflated for every view type, so viewType is ignored.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(parent.inflate(R.layout.item_incidence_extended))

    class Holder(itemView: View) : BaseAdapter.Holder<SearchIncidence>(itemView) {

        override fun View.bindItem(item: SearchIncidence) {
            initTvTitle(item)
            initTvOrder(item)
            initTvInfo(item)
        }

        private fun View.initTvTitle(item: SearchIncidence) {
            // Falls back to the general type when issueType is null; the IssueType is built only
            // to reach toSimpleIncidence for its label.
            val issueType = IssueType("", item.issueType ?: item.type)
            tvTitle.text = issueType.toSimpleIncidence(context).label
        }

        private fun View.initTvOrder(item: SearchIncidence) {
            val code = item.orderCode
            // Rows without an order code hide the line instead of filling the format with null.
            if (code != null) {
                tvOrder.visible()
                // The code fills the placeholder in the order_history_detail_number string.
                tvOrder.text = String.format(context.getString(R.string.order_history_detail_number), code)
            } else {
                tvOrder.gone()
            }
        }

        private fun View.initTvInfo(item: SearchIncidence) {
            val status = item.status
            // Statuses are compared as raw strings against enum names, two per label: NEW or OPEN
            // shows open in the information colour, PENDING or HOLD shows in review in the error
            // colour, SOLVED or CLOSED shows closed in the success colour. Any other value,
            // including null or a different letter case, hides the label.
            when {
                status == IncidenceStatus.NEW.name || status == IncidenceStatus.OPEN.name -> {
                    tvInfo.visible()
                    tvInfo.setTextColor(ContextCompat.getColor(context, R.color.c_information_primary))
                    tvInfo.text = context.getString(R.string.incident_status_open)
                }
                status == IncidenceStatus.PENDING.name || status == IncidenceStatus.HOLD.name -> {
                    tvInfo.visible()
                    tvInfo.setTextColor(ContextCompat.getColor(context, R.color.DSM_Color_Error_Medium))
                    tvInfo.text = context.getString(R.string.incident_status_in_review)
                }
                status == IncidenceStatus.SOLVED.name || status == IncidenceStatus.CLOSED.name -> {
                    tvInfo.visible()
                    tvInfo.setTextColor(ContextCompat.getColor(context, R.color.c_success))
                    tvInfo.text = context.getString(R.string.incident_status_closed)
                }
                else -> tvInfo.gone()
            }
        }
    }
}
