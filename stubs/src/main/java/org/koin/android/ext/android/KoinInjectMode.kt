// Stand-in: the `inject(mode = ...)` form of koin-android's ComponentCallbacks.inject, which later
// Koin versions have and koin-android 2.1.6 lacks. `mode` has no default, so a plain inject()
// still resolves to the library's own function.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(mode) { get<T>(qualifier, parameters) }
