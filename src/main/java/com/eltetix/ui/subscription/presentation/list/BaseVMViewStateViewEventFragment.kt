package com.eltetix.ui.subscription.presentation.list

import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel

/**
 * The library's layout-inflating view-model fragment under the name the subscription screens use.
 */
abstract class BaseVMViewStateViewEventFragment<VS : Any, VE, VM : JeffViewModel<VS, VE>> : JeffViewModelExtFragment<VS, VE, VM>()
