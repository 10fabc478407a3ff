package com.eltetix.ui.laundrymain.presentation

import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelExtActivity
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel

/**
 * The library's layout-based view-model activity under the name the laundry home uses.
 */
abstract class MVVMActivity<VE, VM : StatelessJeffViewModel<VE>> : StatelessJeffViewModelExtActivity<VE, VM>()
