package com.melnemex.generic.framework.extension

import android.content.Context
import java.util.Locale

/**
 * Same as [getLocale]; kept in its own file, as its getter has the same JVM name.
 */
val Context.locale: Locale
    get() = getLocale()
