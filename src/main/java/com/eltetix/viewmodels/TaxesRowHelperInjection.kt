/*
 * A function object that resolves TaxesRowHelper from the Koin root scope with the given qualifier
 * and parameters, returned as Any?.
 */
package com.eltetix.viewmodels

import com.melnemex.core.data.mapper.TaxesRowHelper
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class TaxesRowHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?) : () -> Any? {
    /**
     * The lookup runs on every invoke, not at construction.
     */
    override fun invoke(): Any? = component.getKoin()._scopeRegistry.rootScope.get<TaxesRowHelper>(qualifier, parameters)
}
