/*
 * Holds a string for a class or file, kept at run time for reflection.
 */
package com.melnemex.core.network.annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(
    AnnotationRetention.RUNTIME
)
annotation class ServiceName(val value: String)
