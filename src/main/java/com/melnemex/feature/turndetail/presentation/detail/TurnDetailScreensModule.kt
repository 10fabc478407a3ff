/*
 * Groups the detail module and both cancellation modules so the activity can register all three
 * screens with one loadKoinModules call.
 */
package com.melnemex.feature.turndetail.presentation.detail

import com.melnemex.feature.turndetail.presentation.cancellation.confirmation.turnCancellationConfirmationModule
import com.melnemex.feature.turndetail.presentation.cancellation.main.turnCancellationMainModule

val turnDetailScreensModule = listOf(
    turnDetailModule,
    turnCancellationMainModule,
    turnCancellationConfirmationModule,
)
