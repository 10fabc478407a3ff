/*
 * Loads the app's regular and bold typefaces from font resources through ResourcesCompat, using
 * the Context given at construction; each call returns a nullable Typeface, so callers must handle
 * null.
 */
package com.eltetix.zzz.framework.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.melnemex.R

class FontRetriever(private val context: Context) {

    fun getRegular(): Typeface? {
        return ResourcesCompat.getFont(
            context,
            R.font.regular
        )
    }

    fun getBold(): Typeface? {
        return ResourcesCompat.getFont(
            context,
            R.font.bold
        )
    }
}
