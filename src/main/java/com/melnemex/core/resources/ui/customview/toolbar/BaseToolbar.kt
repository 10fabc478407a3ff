/*
 * Title setters shared by the toolbar variants, taking either a resource id or plain text.
 */
package com.melnemex.core.resources.ui.customview.toolbar

interface BaseToolbar {

    fun setTvTitle(resourceId: Int)

    fun setTvTitle(str: String)

}
