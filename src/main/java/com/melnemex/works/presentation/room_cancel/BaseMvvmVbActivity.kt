package com.melnemex.works.presentation.room_cancel

import androidx.viewbinding.ViewBinding
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity

/**
 * View-binding activity driven by the room cancel view model: it renders that model's ViewState
 * and handles its ViewEvents.
 */
abstract class BaseMvvmVbActivity<VB : ViewBinding, VM : RoomCancelViewModel> :
    JeffViewModelActivity<VB, RoomCancelViewModel.ViewState, RoomCancelViewModel.ViewEvent, VM>()
