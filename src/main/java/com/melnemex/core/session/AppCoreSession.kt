/*
 * Holds the application Context; launch must run before anything reads it.
 */
package com.melnemex.core.session

import android.content.Context

object AppCoreSession {

    lateinit var context: Context

    fun launch(context: Context) {
        this.context = context
    }

}
