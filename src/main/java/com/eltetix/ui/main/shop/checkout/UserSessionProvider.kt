/*
 * Resolves the UserSession from Koin's root scope on each invocation, forwarding the stored
 * qualifier and parameter definition; the result comes back untyped as Any?.
 */
package com.eltetix.ui.main.shop.checkout

import android.content.ComponentCallbacks
import com.melnemex.core.domain.session.UserSession
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserSessionProvider(private val callbacks: ComponentCallbacks,
                          private val qualifier: Qualifier?, private val function: ParametersDefinition?)
    : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoin()._scopeRegistry.rootScope.get<Any?>(UserSession::class, qualifier, function)
    }
}
