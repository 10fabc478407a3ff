/*
 * Names of the SharedPreferences files, one key per object.
 */
package com.melnemex.generic.data.prefs

sealed class PreferencesKeys(val key: String) {
    object Persistent : PreferencesKeys("PersistentPreferences")
    object User : PreferencesKeys("UserPreferences")
    object Beauty : PreferencesKeys("JeffBeautyUser")

}
