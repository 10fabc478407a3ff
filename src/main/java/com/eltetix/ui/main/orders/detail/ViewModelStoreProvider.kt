/*
 * Returns the activity's ViewModelStore getter as a function, so the store is read at call time.
 */
package com.eltetix.ui.main.orders.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

@Suppress("FunctionName")
fun ViewModelStoreProvider(
    activity: ComponentActivity,
): () -> ViewModelStore {
    return activity::getViewModelStore
}
