/*
 * Reads the Maps API key as a String from the android_mapsApiKey Remote Config key.
 */
package com.melnemex.core.data.datasource.firebase

private fun RemoteConfigFirebaseDatasource.mapsApiKey(): String =
    

firebaseRemoteConfig.getString("android_mapsApiKey")
