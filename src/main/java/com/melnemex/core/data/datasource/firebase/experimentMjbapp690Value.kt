/*
 * Reads the raw MJBAPP_690_experiment_scheduled_turn string from Remote Config and leaves any
 * parsing to the caller.
 */
package com.melnemex.core.data.datasource.firebase

private fun RemoteConfigFirebaseDatasource.experimentMjbapp690Value() =
    

firebaseRemoteConfig.getString("MJBAPP_690_experiment_scheduled_turn")
