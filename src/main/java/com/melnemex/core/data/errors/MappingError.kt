/*
 * Signals a failure during mapping; the cause is optional.
 */
package com.melnemex.core.data.errors

class MappingError(throwable: Throwable? = null) : Throwable("Error while mapping", throwable)
