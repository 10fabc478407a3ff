/*
 * Reads the raw laundry_providersWithoutSubscriptions string from Remote Config and leaves any
 * parsing to the caller.
 */
package com.melnemex.core.data.datasource.firebase

private fun RemoteConfigFirebaseDatasource.laundryBlacklistedSubscriptionProviders() =
    

firebaseRemoteConfig.getString("laundry_providersWithoutSubscriptions")
