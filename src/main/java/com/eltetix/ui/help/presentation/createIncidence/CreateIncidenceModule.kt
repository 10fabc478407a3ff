/*
 * Registers, in a scope named after CreateIncidenceFragment, a view model factory that takes the
 * incidence type and nullable order params from parametersOf and resolves three more dependencies
 * with get().
 */
package com.eltetix.ui.help.presentation.createIncidence

import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val createIncidenceModule = module {
    scope(named<CreateIncidenceFragment>()) {
        viewModel { (incidenceType: IncidenceType, incidenceParams: RequestHelpForOrderParams?) ->
            CreateIncidenceViewModel(
                incidenceType,
                get(),
                get(),
                get(),
                incidenceParams
            )
        }
    }
}
