package com.eltetix.ui.main.shop.checkout

import com.melnemex.generic.ui.view.fragment.BaseFragment

/**
 * Base of the checkout screens that draw their own toolbar instead of a shared header.
 */
abstract class BaseNoHeaderFragment : BaseFragment()
