/*
 * Fetches the UserSession from the component's Koin container each time it is invoked.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.domain.session.UserSession
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class UserSessionLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> UserSession {
    /**
     * The qualifier and parameters come from the constructor and stay the same on every call.
     */
    override fun invoke() = component.getKoin().get<UserSession>(qualifier, parameters)
}
