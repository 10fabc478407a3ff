/*
 * Koin module that registers RelaxTurnDetailRenderer as the single shared TurnDetailRenderer.
 */
package com.melnemex.relax.ui.turndetail

import com.melnemex.feature.turndetail.presentation.detail.TurnDetailRenderer
import org.koin.core.module.Module
import org.koin.dsl.module

val relaxTurnDetailRenderer: Module = module {
    single<TurnDetailRenderer> { RelaxTurnDetailRenderer() }
}
