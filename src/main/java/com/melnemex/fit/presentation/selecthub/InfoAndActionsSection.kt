/*
 * Binds one provider's details into an info-and-actions panel and routes its single button to one
 * of two callbacks. setup fills in the name, address and distance, then picks the button mode from
 * isOpen. That mode is stored in state, which the click listener registered at construction reads
 * to decide which callback runs. The panel also reports its height to the caller after each layout
 * change.
 */
package com.melnemex.fit.presentation.selecthub

import android.view.View
import androidx.annotation.StringRes

import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.fit.R
import com.melnemex.fit.databinding.SectionInfoAndActionsBinding
import com.melnemex.fit.extension.DistanceStringRetriever
import com.melnemex.fit.extension.FullProviderExtension
import com.melnemex.generic.framework.extension.view.setVisibleOrGone
import com.melnemex.generic.framework.extension.view.setVisibleOrInvisible

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class InfoAndActionsSection(
    private val containerView: View,
    private val onSeeClassesClickListener: () -> Unit,
    private val onContinueToSubscriptionClicked: () -> Unit,
    private val onHeightChangeListener: (Int) -> Unit
) : FullProviderExtension {

    enum class BtnStates(@StringRes val resId: Int) {
        SEE_CLASSES(R.string.fit_center_map_see_classes),
        CONTINUE_TO_SUBSCRIPTION(R.string.fit_classes_book_class_subscription_continue);
    }

    /**
     * Stays null until setup runs, so clicks before then do nothing.
     */
    private var state: BtnStates? = null
    private val binding = SectionInfoAndActionsBinding.bind(containerView).apply {
        btn.setOnClickListener {
            when (state) {
                BtnStates.SEE_CLASSES -> onSeeClassesClickListener.invoke()
                BtnStates.CONTINUE_TO_SUBSCRIPTION -> onContinueToSubscriptionClicked.invoke()
                else -> Unit
            }
        }
        // Fires on every layout pass, not only when the height changes, so the listener may
        // receive the same height repeatedly.
        containerView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            onHeightChangeListener.invoke(v.height)
        }
    }

    fun setup(provider: FullProvider, isOpen: Boolean) {
        setName(provider.name)
        setAddress(provider.address)
        setDistanceInMeters(provider.distanceInMeters)
        (provider.distanceInMeters?.toInt() ?: MAX_DISTANCE_METER_TO_SHOW).let {
            showDistance(it < MAX_DISTANCE_METER_TO_SHOW)
        }

        setStatePerform(if (isOpen) BtnStates.SEE_CLASSES else BtnStates.CONTINUE_TO_SUBSCRIPTION)
        // The coming-soon date is shown only for a closed provider that has a preopening date;
        // otherwise the text is cleared and hidden.
        provider.getPreopeningDate().let { date ->
            setupOpeningDate(if (date == null || isOpen) null else date)
        }
    }

    private fun setName(name: String?) {
        binding.tvName.text = name
    }

    private fun setAddress(address: String?) {
        binding.tvAddress.text = address
    }

    private fun setDistanceInMeters(distanceInMeters: Long?) {
        // A null distance leaves the previous text in place; showDistance hides it in that case.
        distanceInMeters?.let { binding.tvDistance.text = DistanceStringRetriever().get(it.toFloat()) }
    }

    private fun showComingSoon(visible: Boolean) {
        with(binding.tvComingSoon) {
            setVisibleOrGone(visible)
        }
    }

    private fun showInfo(visible: Boolean) {
        with(binding.info) {
            setVisibleOrGone(visible)
        }
    }

    private fun showDistance(visible: Boolean) {
        with(binding.ivPersonWalking) {
            setVisibleOrInvisible(visible)
        }
        with(binding.tvDistance) {
            setVisibleOrInvisible(visible)
        }
    }

    private fun setupOpeningDate(localDate: LocalDate?) {
        binding.tvComingSoon.text = localDate?.let {
            containerView.context.getString(
                R.string.fit_center_map_opening_date,
                DateTimeFormat.shortDate().print(it)
            )
        }
        showComingSoon(localDate != null)
    }

    private fun setStatePerform(state: BtnStates?) {
        this.state = state
        state?.resId?.let {
            binding.btn.setText(it)
            binding.btn.setVisibleOrGone(true)
        }
        // Info is shown only in subscription mode, and a null state hides the button.
        when(state) {
            BtnStates.SEE_CLASSES -> {
                showInfo(false)
            }
            BtnStates.CONTINUE_TO_SUBSCRIPTION -> {
                showInfo(true)
            }
            else -> binding.btn.setVisibleOrGone(false)
        }
    }

    companion object {
        /**
         * Distances at or beyond this many meters are not displayed.
         */
        private const val MAX_DISTANCE_METER_TO_SHOW: Int = 500000 // 500 Km
    }
}
