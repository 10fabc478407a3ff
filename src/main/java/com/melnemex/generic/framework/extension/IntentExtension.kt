package com.melnemex.generic.framework.extension

import android.content.Intent

/**
 * clearStack starts the activity as the only one of a new task; clearTop removes the
 * activities above an existing instance of it.
 */
fun Intent.addClearFlags(clearStack: Boolean = false, clearTop: Boolean = false): Intent {
    if (clearStack) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    return this
}
