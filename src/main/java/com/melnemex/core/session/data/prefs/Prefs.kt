/*
 * Base for SharedPreferences stores: a subclass supplies the Context and file name, and two
 * private files are opened lazily on first use, the second with a "_p" suffix.
 */
package com.melnemex.core.session.data.prefs

import android.content.Context
import android.content.SharedPreferences

abstract class Prefs {

    abstract val context: Context

    abstract val sharedName: String

    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            sharedName,
            Context.MODE_PRIVATE
        )
    }

    val prefsPersistable: SharedPreferences by lazy {
        context.getSharedPreferences(
            sharedName + "_p",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Empties only the main file; the "_p" file keeps its values.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
