/*
 * Shows the jeffcard transaction list. On view creation it asks the view model to load
 * transactions and observes the result, switching between the recycler and the "no transactions"
 * text by Loading, Success or Error state. While resumed, it is registered with EventsManager so
 * that a recharge-done event reloads the list. The reloaded list comes back through the same
 * observer.
 */
package com.eltetix.ui.main.jeffcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.R
import com.melnemex.core.network.dto.Resource2
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.jeffcard.Transaction
import com.eltetix.managers.EventsManager
import com.eltetix.viewmodels.JeffcardViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_jeffcard_transactions.*
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint(Fragment::class)
class JeffCardTransFragment : Hilt_JeffCardTransFragment(),
    TransactionsAdapters.TransactionClickListener {

    /**
     * Scoped to this fragment, so it outlives configuration changes but is not shared with other
     * screens.
     */
    val vm: JeffcardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_jeffcard_transactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vm.getTransactions()
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and a recreated
        // view starts observing again.
        vm.jeffcardTransactions.observe(viewLifecycleOwner) {
            showTransactions(it)
        }
    }

    /**
     * Success with null data or an empty list shows the empty text; Loading leaves the current
     * views untouched.
     */
    fun showTransactions(transactions: Resource2<List<Transaction>>) {
        if (transactions is Resource2.Loading) {
            KLog.d("Loading")
        } else if (transactions is Resource2.Success) {
            textNoTransactions.gone()
            KLog.d("Success")

            val transacts = transactions.data ?: run {
                textNoTransactions.visible()
                return
            }

            if (transacts.isEmpty()) {
                textNoTransactions.visible()
            } else {
                // A fresh layout manager and adapter are set on every Success, so each reload
                // replaces the whole list rather than updating it.
                recyclerTransactions.layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
                recyclerTransactions.adapter = TransactionsAdapters(
                    listTransactionPack = transacts,
                    clickListener = this
                )
            }
        } else if (transactions is Resource2.Error) {
            KLog.e("Error or Empty")
            textNoTransactions.visible()
        }
    }

    /**
     * Only delivered between onResume and onPause, when this fragment is subscribed.
     */
    @Subscribe
    fun onEvent(event: EventsManager.EventRechargeDone) {
        vm.getTransactions()
    }

    override fun onResume() {
        super.onResume()
        EventsManager.subscribe(this)
    }

    override fun onPause() {
        EventsManager.unsubscribe(this)
        super.onPause()
    }

    /**
     * Transaction taps are received from the adapter but trigger nothing.
     */
    override fun onTransactionClick(itemPosition: Int, transaction: Transaction) {
    }
}
