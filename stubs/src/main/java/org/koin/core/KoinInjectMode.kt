// Stand-in: the `inject(mode = ...)` form of Koin's KoinComponent.inject, which later Koin
// versions have and koin-core 2.1.6 lacks. `mode` has no default, so a plain inject() still
// resolves to the library's own function.
package org.koin.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T> KoinComponent.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(mode) { get<T>(qualifier, parameters) }
