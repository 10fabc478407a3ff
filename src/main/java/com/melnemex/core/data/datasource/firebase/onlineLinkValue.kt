/*
 * Reads the fitWhitelistOnlineAppLink string from Remote Config as it is stored.
 */
package com.melnemex.core.data.datasource.firebase

private fun RemoteConfigFirebaseDatasource.onlineLinkValue() =
    

firebaseRemoteConfig.getString("fitWhitelistOnlineAppLink")
