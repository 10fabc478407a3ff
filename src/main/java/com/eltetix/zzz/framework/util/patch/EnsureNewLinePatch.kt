/*
 * Turns literal backslash escapes into real characters: backslash-n becomes a newline and
 * backslash-apostrophe becomes an apostrophe, with TextView variants that rewrite their current
 * text the same way.
 */
package com.eltetix.zzz.framework.util.patch

import android.widget.TextView

@Deprecated("This function is a patch. Remove the calls asap")
fun String.ensureNewLinePatch() = this.replace(oldValue = "\\n", newValue = "\n")

@Deprecated("This function is a patch. Remove the calls asap")
fun String.ensureApostrophePatch() = this.replace(oldValue = "\\'", newValue = "'")

@Deprecated("This function is a patch. Remove the calls asap")
fun TextView.ensureNewLinePatch() {
    // Converting to String drops any spans or styling the text had.
    text = text.toString().ensureNewLinePatch()
}

@Deprecated("This function is a patch. Remove the calls asap")
fun TextView.ensureApostrophePatch() {
    text = text.toString().ensureApostrophePatch()
}
