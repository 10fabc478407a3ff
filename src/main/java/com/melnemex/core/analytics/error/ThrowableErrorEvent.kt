/*
 * Implements ErrorEvent around a caught Throwable, with optional parameters that are empty by
 * default.
 */
package com.melnemex.core.analytics.error

data class ThrowableErrorEvent(
    val throwable: Throwable,
    override val parameters: Map<String, Any> = mapOf()
) : ErrorEvent
