/*
 * Shows one past order in a list cell and passes taps on it to the given callback. bind fills the
 * order number, picks a status icon, then fills the two text lines from the logistics variant: the
 * provider name for local orders, and pickup and delivery dates for deliveries. The delayed label
 * appears only for a delivery with a delayed visit.
 */
package com.eltetix.ui.orderhistory.presentation.list

import android.content.Context
import android.view.View
import com.melnemex.R
import com.melnemex.databinding.OrderHistoryCellBinding
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.extensions.recyclerview.ListAdapterBuilder
import com.eltetix.data.models.order.OrderStatus
import com.eltetix.ui.orderhistory.domain.model.HistoryOrder
import com.eltetix.ui.orderhistory.domain.model.OrderLogisticsType

class HistoryOrderViewHolder(
    itemView: View,
    private val onOrderClick: (HistoryOrder) -> Unit,
) : ListAdapterBuilder.ViewHolder<HistoryOrder>(itemView) {

  private val context: Context = itemView.context
  private val binding: OrderHistoryCellBinding = OrderHistoryCellBinding.bind(itemView)

  override fun bind(item: HistoryOrder) {
    with(binding) {
      val orderNumber = context.getString(R.string.order_history_detail_number, item.code)
      orderDetailNumber.setText(orderNumber)

      // Cancellation wins over logistics type, so a cancelled local order gets the cancelled icon.
      val statusDrawable = when {
        item.status.code == OrderStatus.STATUS.CANCELLED -> R.drawable.ic_order_status_cancelled
        item.logisticsType is OrderLogisticsType.Local -> R.drawable.ic_order_local_type
        else -> R.drawable.ic_order_logistics_type
      }
      orderCellStatus.setImageResource(statusDrawable)

      when (val logisticsType = item.logisticsType) {
        is OrderLogisticsType.Local -> {
          textDate1.setText(logisticsType.providerName)
          // Clears any text left by an earlier bind of this holder.
          textDate2.setText("")
          tvOrderDelayed.gone()
        }

        is OrderLogisticsType.Delivery -> {
          textDate1.setText(logisticsType.pickupVisit?.formattedDate)
          textDate2.setText(logisticsType.deliveryVisit?.formattedDate)

          // A null visit counts as not delayed, so a null pickup with a delayed delivery still
          // shows the label.
          if (listOf(logisticsType.pickupVisit, logisticsType.deliveryVisit).any { it?.isDelayed == true }) {
            tvOrderDelayed.visible()
          } else {
            tvOrderDelayed.gone()
          }
        }
      }.exhaustive

      // Set on each bind so a tap reports the item bound now, not an earlier one.
      root.setOnClickListener { onOrderClick(item) }
    }
  }
}
