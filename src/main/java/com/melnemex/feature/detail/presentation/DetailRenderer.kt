/*
 * Supplies the accent color and the default button state for the detail screen, and sets up an
 * activity together with its ActivityDetailBinding.
 */
package com.melnemex.feature.detail.presentation

import android.app.Activity
import androidx.annotation.ColorInt
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.feature.detail.databinding.ActivityDetailBinding

interface DetailRenderer {

    @get:ColorInt
    val accentColor: Int

    val buttonDefaultState: TextButtonState

    fun setup(activity: Activity, binding: ActivityDetailBinding)
}
