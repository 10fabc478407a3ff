/*
 * Returns the activity's default ViewModel factory getter as a function, so the factory is read
 * when it is called.
 */
package com.eltetix.ui.main.orders.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
fun DefaultViewModelFactoryProvider(
    activity: ComponentActivity,
): () -> ViewModelProvider.Factory {
    return activity::getDefaultViewModelProviderFactory
}
