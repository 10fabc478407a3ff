/*
 * Describes the metadata a build exposes, including its raw build-type string and secret keys.
 */
package com.melnemex.generic.util

interface BuildInformation {
    val isDebug: Boolean
    val appName: String
    val applicationId: String
    val versionCode: Int
    val versionName: String
    val timeStamp: Long
    val buildType: String
    val buildSecretKeys: BuildSecretKeys
}
