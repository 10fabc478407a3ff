/*
 * View helpers for visibility, enabled and activated flags, inflation, layout sizes, animations
 * and the soft keyboard. The fade helpers work through the view's shared property animator, and
 * each one cancels the running animation first, so a later fade call overrides an earlier one. The
 * other helpers set a single property at call time and keep no state.
 */
package com.melnemex.generic.framework.extension.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes

/**
 * 300 ms is the default for rotation and fades; animBounce uses twice this, 600 ms.
 */
private const val DEFAULT_ANIMATION_DURATION = 300L

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * GONE also frees the view's layout space, while INVISIBLE in the helper below keeps it.
 */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun View.setEnableOrDisable(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * The activated flag is what drives state_activated in state-list drawables and colors.
 */
fun View.activate() {
    isActivated = true
}

fun View.deactivate() {
    isActivated = false
}

/**
 * Inflates a row or child layout with this group as parent, not attached unless asked.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Inflates a custom view's layout into the view itself.
 */
fun ViewGroup.inflateCustom(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, true)

fun View.setWidthLayoutParam(width: Int) {
    // layoutParams must already exist, which means the view has been added to a parent or given
    // params; otherwise this throws. Assigning the params back makes the view request a new
    // layout.
    layoutParams = layoutParams.apply { this.width = width }
}

fun View.setHeightLayoutParam(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}

/**
 * Rotates the view to the given angle from wherever it stands now.
 */
fun View.rotateAnim(degrees: Float, duration: Long = DEFAULT_ANIMATION_DURATION) {
    // The rotation is absolute, not relative: calling it again with the same angle leaves the view
    // where it is.
    animate().rotation(degrees).setDuration(duration).start()
}

/**
 * Makes the view visible and fades it in from transparent.
 */
fun View.fadeIn(duration: Long = DEFAULT_ANIMATION_DURATION) {
    // Cancelling stops a running fade-out before it ends. A cancelled end action never runs, so it
    // cannot hide the view after this fade-in.
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    // The animator is shared by the whole view, so passing null clears any listener an earlier
    // animation left on it.
    animate().alpha(1f).setDuration(duration).setListener(null).start()
}

fun View.fadeOutAndGone(duration: Long = DEFAULT_ANIMATION_DURATION) {
    fadeOut(duration, View.GONE)
}

fun View.fadeOutAndInvisible(duration: Long = DEFAULT_ANIMATION_DURATION) {
    fadeOut(duration, View.INVISIBLE)
}

private fun View.fadeOut(duration: Long, endVisibility: Int) {
    animate().cancel()
    // The end action runs only if the fade finishes. It restores alpha to 1, so a later visible()
    // call shows the view opaque.
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = endVisibility
        alpha = 1f
    }.start()
}

/**
 * Drops the view a little and lets it bounce back into place.
 */
fun View.animBounce(duration: Long = DEFAULT_ANIMATION_DURATION * 2) {
    // The view starts a quarter of its height above its place: a 200 px tall view starts at -50
    // px. A view not yet laid out has height 0 and does not move.
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, -height / 4f, 0f).apply {
        this.duration = duration
        interpolator = BounceInterpolator()
        start()
    }
}

fun View.showKeyboard() {
    // Focus has to land on this view first, or the input method has no target to show the keyboard
    // for.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Uses this view's window token. A view that is not attached has no token, and then no keyboard is
 * hidden.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
