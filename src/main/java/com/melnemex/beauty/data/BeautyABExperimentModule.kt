/*
 * Registers one shared ScheduledTurnBeautyExperimentRepository in Koin, built with the injected
 * experiments datasource.
 */
package com.melnemex.beauty.data

import org.koin.core.module.Module
import org.koin.dsl.module

val beautyABExperimentModule: Module = module {

    single {
        ScheduledTurnBeautyExperimentRepository(
            abExperimentsDatasource = get()
        )
    }

}
