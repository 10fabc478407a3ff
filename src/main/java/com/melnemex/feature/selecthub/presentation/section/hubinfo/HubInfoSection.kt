/*
 * Shows one hub's marker icon, name, address and pre-formatted timetable in views looked up inside
 * a container view. The views are looked up once at construction, so the container must already
 * hold those ids. The constructor also forwards primary-button taps to the given callback and
 * reports the container's height after each of its layout passes.
 */
package com.melnemex.feature.selecthub.presentation.section.hubinfo

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.R

open class HubInfoSection(
    val containerView: View,
    onPrimaryButtonClick: () -> Unit,
    onHeightChangeListener: (height: Int) -> Unit,
) {
    val btnPrimary: Button = containerView.findViewById(R.id.btnPrimary)
    private val ivMarker: ImageView = containerView.findViewById(R.id.ivMarker)
    private val tvName: TextView = containerView.findViewById(R.id.tvName)
    private val tvAddress: TextView = containerView.findViewById(R.id.tvAddress)
    private val tvTimetable: TextView = containerView.findViewById(R.id.tvTimetable)
    init {
        btnPrimary.setOnClickListener { onPrimaryButtonClick() }
        // This fires on every layout pass, not only when the size changes, so the callback can get
        // the same height many times; the listener is never removed.
        containerView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> onHeightChangeListener(v.height) }
    }

    /**
     * The address text comes from the provider's getFormattedAddress(), while the timetable is
     * shown exactly as passed in. The method is open so a subclass can replace or extend this
     * binding.
     */
    open fun showHub(@DrawableRes verticalIconResId: Int, provider: FullProvider, timetablesFormatted: String) {
        setVerticalIcon(verticalIconResId)
        setName(provider.name)
        setAddress(provider.getFormattedAddress())
        setTimetables(timetablesFormatted)
    }

    private fun setVerticalIcon(@DrawableRes verticalIconResId: Int) = ivMarker.setImageResource(verticalIconResId)
    private fun setName(name: String) { tvName.text = name }
    private fun setAddress(address: String) { tvAddress.text = address }
    private fun setTimetables(timetablesFormatted: String) { tvTimetable.text = timetablesFormatted }
}
