/*
 * Loops an animated vector drawable by restarting it from an end callback; turning looping off
 * clears callbacks instead.
 */
package com.melnemex.core.ds.utils

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

fun AnimatedVectorDrawableCompat.setRepeatable(isRepeatable: Boolean) {
    if (isRepeatable) {
        this.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                this@setRepeatable.start()
            }
        })
    } else {
        // Removes every registered callback on the drawable, not only the ones added here; each
        // true call adds another restart callback.
        this.clearAnimationCallbacks()
    }
}
