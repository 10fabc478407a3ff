package com.eltetix.ui.laundrymain.presentation.redesign

import org.koin.dsl.module

val tabbedLaundryMainModule = module {
    // The fragment injects its view model from its own lifecycle scope, so one instance lives as
    // long as that fragment.
    scope<TabbedLaundryFragment> {
        scoped {
            TabbedLaundryViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
