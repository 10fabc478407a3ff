/*
 * Holds two private SharedPreferences files for the whole process, each opened lazily from the
 * Context passed to the first getInstance call, with a separate clear method for each.
 */
package com.melnemex.core.session.data.prefs

import android.content.Context
import android.content.SharedPreferences

class PrefsManager private constructor(context: Context) {

    companion object {

        private var instance: PrefsManager? = null

        /**
         * Later calls ignore their context and return the first instance.
         */
        @Synchronized
        fun getInstance(context: Context) = if (instance == null) {
            instance = PrefsManager(context)
            instance!!

        } else {
            instance!!
        }
    }

    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            "MrJeff",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Built once and then reused, so edits from every caller collect in this one editor until one
     * of them calls commit or apply.
     */
    val editor: SharedPreferences.Editor by lazy {
        prefs.edit()
    }

    val prefsPersistable: SharedPreferences by lazy {
        context.getSharedPreferences(
            "MrJeffPersistable",
            Context.MODE_PRIVATE
        )
    }

    val editorPersistable: SharedPreferences.Editor by lazy {
        prefsPersistable.edit()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    fun clearPersistable() {
        prefsPersistable.edit().clear().apply()
    }
}
