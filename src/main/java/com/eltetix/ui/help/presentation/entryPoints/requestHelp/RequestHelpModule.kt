package com.eltetix.ui.help.presentation.entryPoints.requestHelp

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Binds the view model to the activity's scope, taking the nullable params the activity passes
 * through parametersOf.
 */
val requestHelpModule = module {
    scope<RequestHelpActivity> {
        viewModel { (params: RequestHelpForOrderParams?) -> RequestHelpViewModel(params = params) }
    }
}
