/*
 * Queues callbacks until onAttach runs them in order and clears them; while attached,
 * doWhenAttached runs a callback at once, and onDetach makes later calls queue again.
 */
package com.melnemex.generic.framework.util

class OnAttachHandler {

    private var attached = false
    private val attachedListeners = mutableListOf<() -> Unit>()

    fun onAttach() {
        attached = true
        attachedListeners.forEach { it() }
        attachedListeners.clear()
    }

    fun onDetach() {
        attached = false
    }

    fun doWhenAttached(successListener: () -> Unit) {
        if (attached) {
            successListener.invoke()
        } else {
            attachedListeners.add(successListener)
        }
    }
}
