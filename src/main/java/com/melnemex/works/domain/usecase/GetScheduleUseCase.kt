/*
 * Declares a non-suspending contract that produces a Schedule value.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.presentation.workspace_schedule.Schedule

fun interface GetScheduleUseCase {

    operator fun invoke(): Schedule
}
