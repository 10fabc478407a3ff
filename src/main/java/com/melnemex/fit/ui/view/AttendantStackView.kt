/*
 * Shows a list of attendees as chips in a Material ChipGroup. bind() clears the group, then adds
 * one chip per attendee up to ATTENDANT_NUMBER. Photos are loaded asynchronously by coil,
 * circle-cropped and set as the chip icon. A text-only "+N" chip follows for the attendees left
 * over. The context is wrapped in a Material Components theme so the inflated Chip views get one.
 */
package com.melnemex.fit.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.melnemex.fit.R
import com.melnemex.fit.domain.Attendant
import com.melnemex.generic.framework.extension.dpToPx

class AttendantStackView constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ChipGroup(ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_Bridge), attrs) {

    init {
        chipSpacingHorizontal = context.dpToPx(8)
        chipSpacingVertical = context.dpToPx(8)
        isClickable = false
        isFocusable = false
    }

    fun bind(attendantList: List<Attendant>) {
        // A new loader is built on every bind call, and its memory cache may use a quarter of the
        // available memory.
        val imageLoader = ImageLoader.Builder(context)
            .availableMemoryPercentage(0.25)
            .crossfade(true)
            .build()
        // Clearing first lets bind be called repeatedly without stacking chips from earlier lists.
        removeAllViews()
        // With 7 attendees this is 2 and a "+2" chip is added. With 3 it is -2 and no extra chip
        // appears.
        val extraAttendees = attendantList.size - ATTENDANT_NUMBER
        attendantList.take(ATTENDANT_NUMBER).forEach {
            val chip =
                (LayoutInflater.from(context)
                    .inflate(R.layout.item_attendant, this, false) as Chip).apply {
                    text = it.name
                }

            // No photo means no request, so the default profile icon is shown instead
            val disposable: Disposable? = it.photo?.let { photo ->
                imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(photo)
                        .transformations(CircleCropTransformation())
                        .diskCachePolicy(CachePolicy.DISABLED)
                        .target(object : Target {
                            // The placeholder, and the error drawable below, may be null, which
                            // leaves the chip with no icon at that stage.
                            override fun onStart(placeholder: Drawable?) {
                                chip.chipIcon = placeholder
                            }

                            override fun onSuccess(result: Drawable) {
                                chip.chipIcon = result
                            }

                            override fun onError(error: Drawable?) {
                                chip.chipIcon = error
                            }

                        })
                        .build()
                )
            }

            // The disposable is null only when the attendant has no photo.
            if (disposable == null) {
                chip.setChipIconResource(R.drawable.dsm_icon_profile)
            }
            addView(chip)
        }

        if (extraAttendees > 0) {
            (LayoutInflater.from(context)
                .inflate(R.layout.item_attendant, this, false) as Chip).apply {
                text ="+$extraAttendees"
                isChipIconVisible = false
                // Chip is not a ViewGroup, so addView resolves to the enclosing ChipGroup and this
                // is the new chip.
                addView(this)

            }
        }

    }
    companion object {
        /**
         * Maximum number of attendees shown by name before the rest are folded into the "+N" chip.
         */
        const val ATTENDANT_NUMBER = 5
    }
}
