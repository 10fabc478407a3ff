/*
 * Holds a version as three integer parts: mayor, minor and patch.
 */
package com.melnemex.core.domain.model.newmodel

data class Version(
    val mayor: Int,
    val minor: Int,
    val patch: Int,
)
