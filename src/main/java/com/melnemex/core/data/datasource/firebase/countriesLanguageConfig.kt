/*
 * Reads the raw android_languageConfig string from Remote Config and leaves any parsing to the
 * caller.
 */
package com.melnemex.core.data.datasource.firebase

private fun RemoteConfigFirebaseDatasource.countriesLanguageConfig() =
    

firebaseRemoteConfig.getString("android_languageConfig")
