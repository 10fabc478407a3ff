/*
 * Defers work until the fragment's view exists: doWhenViewCreated runs a callback at once if the
 * view is created and otherwise queues it, and onViewCreated runs the queued callbacks in order.
 */
package com.melnemex.generic.ui.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

@Deprecated("Use JeffViewModelFragment instead")
open class BaseFragment : Fragment() {

    private var viewCreated = false
    private val listeners = mutableListOf<() -> Unit>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        listeners.forEach {
            it()
        }
        // Clearing keeps queued callbacks from running again when the view is recreated.
        listeners.clear()
    }

    override fun onDestroyView() {
        // Resetting the flag makes calls after the view is destroyed queue until the next
        // onViewCreated.
        viewCreated = false
        super.onDestroyView()
    }

    protected fun doWhenViewCreated(success: () -> Unit) {
        if (viewCreated) {
            success()
        } else {
            listeners.add(success)
        }
    }
}
