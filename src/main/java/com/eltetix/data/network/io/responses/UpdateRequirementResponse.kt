/*
 * Holds a non-null minimum version string and an update flag.
 */
package com.eltetix.data.network.io.responses

class UpdateRequirementResponse(
    val minimumVersion: String, val update: Boolean
)
