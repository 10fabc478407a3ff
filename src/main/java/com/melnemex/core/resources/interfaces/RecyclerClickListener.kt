/*
 * Callback interface reporting a clicked position along with a boolean status.
 */
package com.melnemex.core.resources.interfaces

interface RecyclerClickListener {
    fun onPositionClicked(position: Int, status: Boolean)
}
