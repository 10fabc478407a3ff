/*
 * Declares a Koin module that builds the order help categories view model inside the fragment's
 * scope.
 */
package com.eltetix.ui.help.presentation.orderHelpCategories

import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderHelpCategoriesModule = module {
    scope<OrderHelpCategoriesFragment> {
        // Callers must supply the params through parametersOf, and the two get() calls have Koin
        // resolve the remaining constructor arguments by type.
        viewModel { (args: RequestHelpForOrderParams) ->
            OrderHelpCategoriesViewModel(
                args,
                get(),
                get()
            )
        }
    }
}
