/*
 * Wires a toolbar's navigation button to run the given listener or, when none is passed, to
 * trigger the host activity's back press.
 */
package com.eltetix.zzz.framework.extension

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/*
 * Fragment extensions
 */

fun Fragment.initTb(tb: Toolbar, listener: (() -> Unit)? = null) = tb.setNavigationOnClickListener {
    listener?.invoke() ?: activity?.onBackPressed()
}
