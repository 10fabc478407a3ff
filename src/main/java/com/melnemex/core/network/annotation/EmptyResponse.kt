/*
 * Runtime-retained marker for functions or files, readable through reflection.
 */
package com.melnemex.core.network.annotation

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FILE)
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class EmptyResponse
