/*
 * Holds the current AppCompatActivity through a WeakReference that starts empty; setting a new
 * reference first clears the old one, so the old one no longer yields its activity.
 */
package com.eltetix.zzz.framework.util

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class ActivityAtTop {

    var weakReference: WeakReference<AppCompatActivity> = WeakReference(null)
        private set

    fun setReference(activityWeakReference: WeakReference<AppCompatActivity>) {
        weakReference.clear()
        weakReference = activityWeakReference
    }
}
