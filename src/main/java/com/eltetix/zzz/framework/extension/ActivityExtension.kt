/*
 * Activity helpers: a fade in/out transition override, and two debugToast overloads whose bodies
 * are empty, so calling them has no effect.
 */
package com.eltetix.zzz.framework.extension

import android.app.Activity
import androidx.annotation.StringRes
import com.melnemex.R

/*
 * Activity extensions
 */

fun Activity.fadeTransition() = overridePendingTransition(
    R.anim.fade_in,
    R.anim.fade_out
)

fun Activity.debugToast(@StringRes resId: Int) {
    // Intentionally empty
}

fun Activity.debugToast(s: String) {
    // Intentionally empty
}
