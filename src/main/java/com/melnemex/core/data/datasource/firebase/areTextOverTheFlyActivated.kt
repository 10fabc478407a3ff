/*
 * Reads the boolean under the Remote Config key isTextsOverTheFlyActivated from the datasource's
 * firebaseRemoteConfig.
 */
package com.melnemex.core.data.datasource.firebase

private fun RemoteConfigFirebaseDatasource.areTextOverTheFlyActivated() =
    

firebaseRemoteConfig.getBoolean("isTextsOverTheFlyActivated")
