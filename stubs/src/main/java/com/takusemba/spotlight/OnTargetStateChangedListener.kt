// Stand-in for Spotlight 1.x (com.takusemba.spotlight; no version is served), the onboarding
// highlight: an overlay over the activity with a see-through shape at each target in turn.
package com.takusemba.spotlight

interface OnTargetStateChangedListener<T> {
    fun onStarted(target: T?)

    fun onEnded(target: T?)
}
