package com.eltetix.ui.main

import com.melnemex.R

/**
 * Only title and showAddress must be implemented. The rest default to a shown title,
 * elevation, a white toolbar, and no drawer, search or cart.
 */
interface SharedToolbarListener {
    val title: Int

    val showTitle: Boolean get() = true

    val elevation: Boolean get() = true

    val toolbarColor: Int get() = R.color.DS_Color_Neutral_White

    val showDrawer: Boolean get() = false

    val showAddress: Boolean

    val showSearch: Boolean get() = false

    val showCart: Boolean get() = false
}
