/*
 * Reads the raw string stored under the disabledVerticals Remote Config key and leaves any parsing
 * to the caller.
 */
package com.melnemex.core.data.datasource.firebase

private fun RemoteConfigFirebaseDatasource.disabledScalers() =
    

firebaseRemoteConfig.getString("disabledVerticals")
