package com.eltetix.ui.main

import com.melnemex.R

/**
 * Only getTitle and getShowAddress must be implemented. The rest default to a shown title,
 * elevation, a white toolbar, and no drawer, search or cart.
 */
interface SharedToolbarListener {
    fun getTitle(): Int

    fun getShowTitle(): Boolean = true

    fun getElevation(): Boolean = true

    fun getToolbarColor(): Int = R.color.DS_Color_Neutral_White

    fun getShowDrawer(): Boolean = false

    fun getShowAddress(): Boolean

    fun getShowSearch(): Boolean = false

    fun getShowCart(): Boolean = false
}
