/*
 * Wraps a value that getContent hands out only once; later calls get null, while peekContent
 * always returns the value.
 */
package com.melnemex.generic.util

@Deprecated("Use ViewEvents instead")
open class EventLiveData<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContent(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
