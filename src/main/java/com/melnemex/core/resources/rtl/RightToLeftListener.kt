/*
 * Default method reads the is_right_to_left boolean resource; implementers get it without
 * overriding.
 */
package com.melnemex.core.resources.rtl

import android.content.Context
import com.melnemex.core.resources.R

interface RightToLeftListener {
    fun isRightToLeftActivated(context: Context): Boolean =
        context.resources.getBoolean(R.bool.is_right_to_left)
}
