/*
 * Registers a Koin module that provides one shared BeautyTurnDetailRenderer wherever a
 * TurnDetailRenderer is injected.
 */
package com.melnemex.beauty.ui.turndetail

import com.melnemex.feature.turndetail.presentation.detail.TurnDetailRenderer
import org.koin.dsl.module

val beautyTurnDetailRenderer =
    module { single<TurnDetailRenderer> { BeautyTurnDetailRenderer() } }
