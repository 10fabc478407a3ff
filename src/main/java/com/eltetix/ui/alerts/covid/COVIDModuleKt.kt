/*
 * Registers GetFaqsLinkForCountry in Koin, one instance per COVIDServiceClosedDialogFragment
 * scope.
 */
@file:JvmName("COVIDModuleKt")

package com.eltetix.ui.alerts.covid

import org.koin.dsl.module

val COVIDModule = module {
    scope<COVIDServiceClosedDialogFragment> {
        scoped { GetFaqsLinkForCountry(get()) }
    }
}
