/*
 * Sorts card transactions newest first and puts a null entry before each calendar day's group, so
 * the RecyclerView shows a date header followed by that day's rows. getItemViewType maps null
 * entries to the header type, and onCreateViewHolder inflates the matching cell. onBindViewHolder
 * hands each header the entry just after it, so the header can show that transaction's day and
 * month in the current language's locale. Item rows show a type label, an up or down icon, a
 * signed amount and the balance, and report clicks with their adapter position.
 */
package com.eltetix.ui.main.jeffcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.melnemex.R
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.models.jeffcard.Transaction
import com.eltetix.data.models.jeffcard.TypeTransactions
import com.eltetix.utils.ItemTouchViewHolder

import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale

import kotlinx.android.synthetic.main.cell_transaction.view.*
import kotlinx.android.synthetic.main.cell_transaction_header.view.*

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The header list is built once in init, so later changes to listTransactionPack do not reach the
 * displayed rows.
 */
class TransactionsAdapters(
    val listTransactionPack: List<Transaction>,
    private val clickListener: TransactionClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    private val localizationService: LocalizationService by inject()

    /**
     * itemPosition is the adapter position, which counts header rows, so it is not an index into
     * listTransactionPack.
     */
    interface TransactionClickListener{
        fun onTransactionClick(itemPosition: Int, transaction: Transaction)
    }

    /**
     * These values are returned by getItemViewType and checked again in onCreateViewHolder to pick
     * the layout.
     */
    private val TYPE_HEADER = 0
    private val TYPE_ITEM = 1

    // A null entry marks a date header placed before the transactions of that day
    val listTransactionPackwithHeaders = arrayListOf<Transaction?>()

    init {
        // Newest transactions first
        Collections.sort(listTransactionPack, object : Comparator<Transaction> {
            override fun compare(o1: Transaction, o2: Transaction): Int {
                // Swapping o1 and o2 gives descending order: a transaction at 10:00 sorts before
                // one at 09:00.
                return o2.dateTime.compareTo(o1.dateTime)
            }
        })
        // Example: t1 and t2 on one day and t3 on an earlier day give [null, t1, t2, null, t3],
        // size 5. An empty list gives no entries at all.
        listTransactionPack.forEachIndexed { indexInit, transaction ->
            if (indexInit == 0) {
                // The first transaction always opens a group, so it always gets a header.
                listTransactionPackwithHeaders.add(null)
                listTransactionPackwithHeaders.add(transaction)
            } else {
                // Year and dayOfYear are compared, and the list is already newest first, so each
                // day's transactions sit together.
                if (listTransactionPack[indexInit].dateTime.dayOfYear() != listTransactionPack[indexInit - 1].dateTime.dayOfYear() ||
                    listTransactionPack[indexInit].dateTime.year() != listTransactionPack[indexInit - 1].dateTime.year()) {
                    listTransactionPackwithHeaders.add(null)
                    listTransactionPackwithHeaders.add(transaction)
                } else {
                    listTransactionPackwithHeaders.add(transaction)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
       // Any null entry counts as a header, so the layout follows the list contents.
       return if(listTransactionPackwithHeaders[position] == null) TYPE_HEADER else TYPE_ITEM
    }

    class TransactionHeaderHolder(
        private val localizationService: LocalizationService,
        itemView: View
    ): ItemTouchViewHolder(itemView) {

        /**
         * transactionafter is the entry after the header. init always puts a transaction right
         * after each null, so it is the first and newest of that day. If it is null, the header
         * text is left unchanged.
         */
        fun bindTo(position: Int, transactionafter: Transaction?) {
            transactionafter?.let { transaction ->
                itemView.apply {
                    val localeTag = localizationService.getLocaleTagForCurrentLanguage()
                    val locale = Locale(localeTag.language, localeTag.region)
                    // The calendar uses the current language's locale, so the month name below is
                    // localized.
                    val calendar = transaction.dateTime.toCalendar(locale)

                    val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)
                    // Builds day, connector string and month name, for example day 5 of a month
                    // becomes "5 <connector> <month>". The year is not shown.
                    val lastPartOfDate = calendar.get(Calendar.DATE).toString() + " " + context.getString(
                        R.string.date_conector
                    ) + " " + monthName

                    textHeaderDate.text = lastPartOfDate
                }
            }
        }
    }

    class TransactionHolder(itemView: View): ItemTouchViewHolder(itemView) {

        fun bindTo(position: Int, transaction: Transaction?, listener: TransactionClickListener) {
            transaction?.let {
                itemView.apply {
                    val amountTransaction: String

                    // REFUND shows the same label and up icon as RECHARGE. Both get a "+" prefix,
                    // while PAYMENT gets no prefix and the down icon.
                    when(it.type){
                        TypeTransactions.PAYMENT -> {
                            typeTransaction.text = context.getString(R.string.jeffCard_transactions_payment)
                            icon_moneymovement.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.godown_icon))
                            amountTransaction = ""
                        }
                        TypeTransactions.RECHARGE -> {
                            typeTransaction.text = context.getString(R.string.jeffCard_transactions_recharge)
                            icon_moneymovement.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.goup_icon))
                            amountTransaction = "+"
                        }
                        TypeTransactions.REFUND -> {
                            typeTransaction.text = context.getString(R.string.jeffCard_transactions_recharge)
                            icon_moneymovement.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.goup_icon))
                            amountTransaction = "+"
                        }
                    }

                    // The sign prefix is placed before the currency-formatted amount, giving for
                    // example "+" followed by the formatted recharge value.
                    amountMoneyTransaction.text = amountTransaction + CountryLocale.getFormattedPriceWithCurrency(it.amount)
                    balanceMoneyTransaction.text = CountryLocale.getFormattedPriceWithCurrency(it.balance)
                    // The listener is set again on every bind because holders are recycled, and
                    // each bind replaces the previous listener and position.
                    setOnClickListener { _ -> listener.onTransactionClick(position, it) }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_HEADER)
            TransactionHeaderHolder(localizationService, LayoutInflater.from(parent.context).inflate(
                R.layout.cell_transaction_header,
                parent,
                false
            ))
            else
                TransactionHolder(LayoutInflater.from(parent.context).inflate(
                    R.layout.cell_transaction,
                    parent,
                    false
                ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A header is bound with the entry at position + 1 because the null at its own position
        // holds no date.
        when(holder) {
            is TransactionHeaderHolder -> holder.bindTo(position, listTransactionPackwithHeaders[position + 1])
            is TransactionHolder -> holder.bindTo(position, listTransactionPackwithHeaders[position], clickListener)
        }
    }

    override fun getItemCount(): Int {
        // The count includes header rows, so it is larger than the number of transactions whenever
        // the list is not empty.
        return listTransactionPackwithHeaders.size
    }

}
