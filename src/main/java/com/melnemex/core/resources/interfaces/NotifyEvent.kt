/*
 * Callback interface reporting an event tied to an integer position.
 */
package com.melnemex.core.resources.interfaces

interface NotifyEvent {
    fun notifyEvent(position: Int)
}
