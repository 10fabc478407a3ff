/*
 * Wraps the default EventBus so callers can register and unregister repeatedly without errors, and
 * post the cart and recharge events declared below; subscribers receive each posted event by its
 * concrete class.
 */
package com.eltetix.managers

import com.eltetix.data.models.Product
import org.greenrobot.eventbus.EventBus

object EventsManager {

    private const val DEBUG = false
    private val eventBus = EventBus.getDefault()

    fun subscribe(subscriber: Any) {
        // Checking first makes a second subscribe of the same object a no-op instead of an
        // EventBus error.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber)
        }
    }

    fun unsubscribe(subscriber: Any) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber)
        }
    }

    fun post(event: Event) {
        eventBus.post(event)
    }

    /**
     * Common base type, so post accepts only these event classes.
     */
    open class Event()

    data class EventCartProductUpdated(val product: Product, val quantity: Int) : Event()
    data class EventCartEntriesNumberUpdated(val entries: Int, val priceSum: Double) : Event()
    data class EventRechargeDone(val success: Boolean) : Event()
}
