/*
 * Implements ErrorEvent and identifies an error by a string tag, with optional parameters that are
 * empty by default.
 */
package com.melnemex.core.analytics.error

data class NonStandardErrorEvent(
    val tag: String,
    override val parameters: Map<String, Any> = mapOf()
) : ErrorEvent
