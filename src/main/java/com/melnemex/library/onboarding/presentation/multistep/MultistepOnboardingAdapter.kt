/*
 * Supplies the onboarding pager with one page per OnboardingStep, inflating the step item layout
 * and filling it from the step's resource IDs. The step list is fixed at construction, so the page
 * count stays the size of that list.
 */
package com.melnemex.library.onboarding.presentation.multistep

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.library.onboarding.R
import com.melnemex.library.onboarding.data.dto.OnboardingStep
import com.melnemex.library.onboarding.databinding.ItemStepOnboardingBinding

internal class MultistepOnboardingAdapter(
    private val steps: List<OnboardingStep>,
) : RecyclerView.Adapter<MultistepOnboardingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_step_onboarding, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = steps.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(steps[position])
    }

    /**
     * Caches the item's context and binding once per inflated view, so bind only swaps content
     * when a page is reused.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val context: Context = itemView.context
        private val binding: ItemStepOnboardingBinding = ItemStepOnboardingBinding.bind(itemView)

        /**
         * iconRes, titleRes and descriptionRes are resolved against the item's context, so each
         * must be a valid resource ID.
         */
        fun bind(onboardingStep: OnboardingStep) {
            binding.ivOnboardingStep.setImageDrawable(
                ContextCompat.getDrawable(context, onboardingStep.iconRes),
            )
            binding.tvOnboardingStepTitle.text = context.getString(onboardingStep.titleRes)
            binding.tvOnboardingStepDescription.text = context.getString(onboardingStep.descriptionRes)
        }
    }
}
