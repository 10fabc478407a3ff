/*
 * Resolves GetUserPendingActions from Koin through the given ComponentCallbacks on each call,
 * passing the stored qualifier and optional parameters. Whether an instance is reused depends on
 * its Koin definition.
 */
package com.eltetix.ui.main.subscriptions

import android.content.ComponentCallbacks
import com.eltetix.ui.main.welcome.domain.GetUserPendingActions
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PendingActionsInjector(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
                             private val parameters: (() -> ParametersHolder)?) : (() -> GetUserPendingActions) {
    override fun invoke(): GetUserPendingActions {
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
