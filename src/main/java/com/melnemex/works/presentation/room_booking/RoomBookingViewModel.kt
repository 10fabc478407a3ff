/*
 * Empty view model that RoomBookingActivity resolves from Koin, typed with Nothing.
 */
package com.melnemex.works.presentation.room_booking

import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel

class RoomBookingViewModel : StatelessJeffViewModel<Nothing>()
