/*
 * Logs through android.util.Log, building the tag and message from the calling method's stack
 * frame, and drops every message while the shared debug flag is false.
 */
package com.melnemex.generic.util

import android.util.Log
import com.melnemex.generic.framework.extension.generateMessage
import com.melnemex.generic.framework.extension.generateTag

class KLog {
    companion object {
        /**
         * Starts true, so every level logs until launch is called with false; launch is the only
         * way to change it.
         */
        var debug = true
            private set

        fun launch(debug: Boolean) {
            KLog.debug = debug
        }

        // stackTrace[1] is the frame of the caller
        fun v(content: String) {
            if (debug) {
                // Each call creates a Throwable just to read the stack, and only does so while
                // debug is on.
                Throwable().stackTrace[1].run {
                    Log.v(this.generateTag(), this.generateMessage(content))
                }
            }
        }

        fun d(content: String) {
            if (debug) {
                Throwable().stackTrace[1].run {
                    Log.d(this.generateTag(), this.generateMessage(content))
                }
            }
        }

        fun i(content: String) {
            if (debug) {
                Throwable().stackTrace[1].run {
                    Log.i(this.generateTag(), this.generateMessage(content))
                }
            }
        }

        fun w(content: String) {
            if (debug) {
                Throwable().stackTrace[1].run {
                    Log.w(this.generateTag(), this.generateMessage(content))
                }
            }
        }

        fun e(content: String) {
            if (debug) {
                Throwable().stackTrace[1].run {
                    Log.e(this.generateTag(), this.generateMessage(content))
                }
            }
        }
    }
}
