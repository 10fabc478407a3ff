/*
 * Builds a non-cancelable, frameless ProgressJeffDialog whose style matches its background color
 * and which is bound to the activity's fragment manager. createProgressDialogAndShow builds one,
 * shows it and returns it so the caller can dismiss it later.
 */
package com.eltetix.zzz.framework.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melnemex.R
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog.BackgroundColor

fun FragmentActivity.createProgressDialog(
    bgColor: BackgroundColor = BackgroundColor.BLACK
): ProgressJeffDialog = ProgressJeffDialog(bgColor).apply {
    // Each background color maps to its own dialog style.
    val theme = when (bgColor) {
        BackgroundColor.BLACK -> R.style.ProgressJeffBlackDialog
        BackgroundColor.WHITE -> R.style.ProgressJeffWhiteDialog
    }
    setStyle(DialogFragment.STYLE_NO_FRAME, theme)
    isCancelable = false
    supportFragmentManager = this@createProgressDialog.supportFragmentManager
    // The tag is the class name of the first fragment the activity's manager holds, or the
    // activity's own class name when it holds none.
    dialogTag = (
        this@createProgressDialog.supportFragmentManager.fragments.firstOrNull()?.javaClass?.simpleName
            ?: this@createProgressDialog.javaClass.simpleName
    )
}

fun FragmentActivity.createProgressDialogAndShow(
    bgColor: BackgroundColor = BackgroundColor.BLACK
): ProgressJeffDialog {
    val dialog = createProgressDialog(bgColor)
    dialog.show()
    return dialog
}
