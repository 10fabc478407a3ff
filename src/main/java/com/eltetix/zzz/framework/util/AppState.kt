/*
 * Tracks a foreground flag that starts true and is switched by goToForeground and goToBackground.
 */
package com.eltetix.zzz.framework.util

class AppState {

    var foreground = true

    fun isOnForeground(): Boolean = foreground

    fun goToForeground() {
        foreground = true
    }

    fun goToBackground() {
        foreground = false
    }
}
