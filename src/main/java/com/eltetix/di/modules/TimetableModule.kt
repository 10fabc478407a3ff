/*
 * Builds a visits timetable picker and a TimetableController that takes a pickup picker, a
 * delivery picker and the timetables repository, in that order.
 */
package com.eltetix.di.modules

import com.eltetix.data.repositories.TimetablesRepository
import com.eltetix.ui.components.timetablePicker.TimetableController
import com.eltetix.ui.components.timetablePicker.VisitsTimetablePicker
import dagger.Module
import javax.inject.Singleton

@Module
class TimetableModule {

    @Singleton
    fun provideVisitsTimetablePicker(): VisitsTimetablePicker = VisitsTimetablePicker()

    /**
     * Both picker parameters share the type VisitsTimetablePicker, so only their position
     * separates pickup from delivery.
     */
    @Singleton
    fun provideTimetableController(
        pickupTimetablePicker: VisitsTimetablePicker,
        deliveryTimetablePicker: VisitsTimetablePicker,
        timetablesRepository: TimetablesRepository,
    ): TimetableController {
        return TimetableController(
            pickupTimetablePicker,
            deliveryTimetablePicker,
            timetablesRepository
        )
    }
}
