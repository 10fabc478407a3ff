/*
 * Binds a multistep onboarding to the activity layout. setup stores the context, binding and
 * callbacks, then setupUI installs the pager adapter, page listener, step indicator and button
 * handlers. setup must run before anything else, since the lateinit fields are read by setupUI and
 * by the listeners it registers. Subclasses can override setupUI and use the protected fields.
 * Each setup call overwrites the stored fields, so an instance shared across activities keeps only
 * the latest ones.
 */
package com.melnemex.library.onboarding.presentation.multistep

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.melnemex.generic.framework.extension.view.fadeIn
import com.melnemex.generic.framework.extension.view.fadeOutAndGone
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep
import com.melnemex.library.onboarding.databinding.ActivityMultistepOnboardingBinding

open class MultistepOnboardingRenderer {

    protected lateinit var context: Context
    protected lateinit var binding: ActivityMultistepOnboardingBinding

    protected lateinit var callbacks: Callbacks

    interface Callbacks {
        fun onExitClicked(currentStep: Int)
        fun onPrimaryClicked()
        fun onStepVisited(step: OnboardingStep)
    }

    fun setup(context: Context, binding: ActivityMultistepOnboardingBinding, callbacks: Callbacks, onboarding: MultistepOnboarding) {
        this.context = context
        this.binding = binding
        this.callbacks = callbacks
        setupUI(onboarding)
    }

    protected open fun setupUI(onboarding: MultistepOnboarding) {
        with(onboarding.steps) {
            binding.vpOnboardingStepContainer.adapter = MultistepOnboardingAdapter(this)
            binding.vpOnboardingStepContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // With three steps, selecting position 2 fades the primary button in while
                // positions 0 and 1 fade it out. Every selection reports the step at that
                // position.
                override fun onPageSelected(position: Int) {
                    // The primary action is only shown on the last step
                    if (position == this@with.size - 1) {
                        binding.btnOnboardingPrimary.fadeIn()
                    } else {
                        binding.btnOnboardingPrimary.fadeOutAndGone()
                    }
                    callbacks.onStepVisited(this@with[position])
                }
            })
            binding.vpiOnboardingStepIndicator.setViewPager2(binding.vpOnboardingStepContainer)
        }
        // Passes the pager's current index, which the activity maps to its Step analytics label.
        binding.ibOnboardingClose.setOnClickListener { callbacks.onExitClicked(binding.vpOnboardingStepContainer.currentItem) }
        binding.btnOnboardingPrimary.setOnClickListener { callbacks.onPrimaryClicked() }
        binding.btnOnboardingPrimary.dsTitle = context.getString(onboarding.primaryActionText)
    }
}
