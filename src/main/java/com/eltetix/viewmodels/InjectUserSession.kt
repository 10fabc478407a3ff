/*
 * Supplier that resolves the UserSession from the root scope of the component's Koin container on
 * every invoke. The optional qualifier and parameters are passed to the lookup.
 */
package com.eltetix.viewmodels

import com.melnemex.core.domain.session.UserSession
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectUserSession(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<UserSession> {
    override fun invoke(): UserSession =
        component.getKoin()._scopeRegistry.rootScope.get(UserSession::class, qualifier, parameters)
}
