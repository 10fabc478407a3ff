package com.eltetix.ui.checkout.presentation.visit.delivery

import com.melnemex.library.base.presentation.old_fragment.JeffViewModelExtFragment
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel

/**
 * The library's layout-inflating view-model fragment, with the view model as first type argument.
 */
abstract class BaseFragmentWithViewModel<VM : JeffViewModel<VS, VE>, VS : Any, VE> : JeffViewModelExtFragment<VS, VE, VM>()
