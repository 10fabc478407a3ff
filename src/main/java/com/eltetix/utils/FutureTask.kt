/*
 * Runs steps in order from construction; each later step starts only when the listener calls the
 * continuation it received.
 */
package com.eltetix.utils

class FutureTask(var steps: Int, val listener: FutureTaskListener) {

    private var stepsCounts: Int = 0

    init {
        next()
    }

    private fun next() {
        // Compares before decrementing: steps = 2 gives onNext(0), onNext(1), then onCompleted.
        if (steps-- == 0) {
            listener.onCompleted()
        } else {
            listener.onNext(stepsCounts++) {
                next()
            }
        }
    }

    interface FutureTaskListener {
        fun onNext(step: Int, next: () -> Unit)
        fun onError(step: Int)
        fun onCompleted()
    }
}
