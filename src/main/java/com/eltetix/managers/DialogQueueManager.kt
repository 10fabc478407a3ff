/*
 * Debounces dialog requests: each enqueue cancels the pending timer and restarts a 3-second wait,
 * so requests within that window pile up in one shared list. When the wait ends, the item of the
 * lowest type may be shown and its callback run, and then the list is cleared.
 */
package com.eltetix.managers

import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.eltetix.ui.BaseActivity

object DialogQueueManager {

    private const val SHOW_DIALOG_DELAY = 3000L

    private val dialogQueue = mutableListOf<DialogQueueItem>()
    /**
     * Bound to the looper of the thread that first touches this object, so the delayed block runs
     * on that thread.
     */
    private val dialogCallbackHandler = Handler()

    fun enqueueDialog(
        fragmentActivity: FragmentActivity,
        dialogFragment: DialogFragment,
        dialogQueueType: DialogQueueItem.ItemType,
        callback: () -> Unit
    ) {
        dialogCallbackHandler.removeCallbacksAndMessages(null)
        dialogQueue.add(
            DialogQueueItem(
                fragmentActivity,
                dialogFragment,
                dialogQueueType,
                callback
            )
        )

        // After the delay only the first queued dialog by type order is shown; the rest are dropped
        dialogCallbackHandler.postDelayed({
            // The background check is on the activity of the dialog that will be shown.
            if (dialogQueue.minByOrNull { it.dialogQueueType }?.let { BaseActivity.isActivityInBackground(it.fragmentActivity) } == false) {
                // Sorting is stable, like minByOrNull, so among items of equal type the earliest
                // enqueued comes first.
                if (dialogQueue.size > 1) {
                    dialogQueue.sortBy { it.dialogQueueType }
                }
                dialogQueue.firstOrNull()?.let { item ->
                    item.dialogFragment.show(
                        item.fragmentActivity.supportFragmentManager,
                        item.dialogQueueType.toString()
                    )
                    item.callback.invoke()
                }
            }
            // Also cleared when the activity was in the background, so those dialogs and their
            // callbacks are dropped.
            dialogQueue.clear()
        }, SHOW_DIALOG_DELAY)
    }

    data class DialogQueueItem(
        val fragmentActivity: FragmentActivity,
        val dialogFragment: DialogFragment,
        val dialogQueueType: ItemType,
        val callback: () -> Unit,
    ) {
        /**
         * Order follows declaration order, not priority; e.g. RATING at 0 s then JEFF_CARD at 1 s
         * shows JEFF_CARD at 4 s.
         */
        enum class ItemType(val priority: Int) {
            JEFF_CARD(1),
            RATING(2),
            ORDER_IN_PROGRESS(3)
        }
    }

}
