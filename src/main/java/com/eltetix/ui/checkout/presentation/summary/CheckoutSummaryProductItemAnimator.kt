/*
 * A RecyclerView item animator for checkout summary product rows that cross-fades a changed row's
 * quantity and price text. Each field fades out showing its old value, switches to the new value,
 * then fades back in. The record methods snapshot both strings as ProductInfo, and animateChange
 * casts them back to build the animations. A map tracks the running animation for each holder, so
 * a new change on the same holder picks up the old one's progress and cancels it. Removals finish
 * at once, and updated holders are reused, so the old and new holder are the same view.
 */
package com.eltetix.ui.checkout.presentation.summary

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.melnemex.R

class CheckoutSummaryProductItemAnimator : DefaultItemAnimator() {

    /**
     * Snapshot of a row's displayed quantity and price text, taken before and after layout.
     */
    data class ProductInfo(
        val quantity: String,
        val price: String
    ) : ItemHolderInfo() {
        companion object {
            /**
             * The cast throws ClassCastException if the animator is attached to a list with any
             * other holder type.
             */
            fun fromViewHolder(viewHolder: ViewHolder): ProductInfo {
                val holder = viewHolder as CheckoutSummaryProductViewHolder
                return ProductInfo(
                    holder.itemView.findViewById<TextView>(R.id.tvSummaryProductQuantity).text.toString(),
                    holder.itemView.findViewById<TextView>(R.id.tvSummaryProductPrice).text.toString()
                )
            }
        }
    }

    /**
     * Keeps the four fade animators so a later change on the same holder can read how far they
     * have played.
     */
    private data class AnimatorInfo(
        val allAnimations: Animator,
        val appearPrice: ObjectAnimator,
        val disappearPrice: ObjectAnimator,
        val appearQuantity: ObjectAnimator,
        val disappearQuantity: ObjectAnimator
    )

    /**
     * Holds at most one entry per holder. The entry is dropped when its animation ends or is
     * replaced.
     */
    private val animations = mutableMapOf<ViewHolder, AnimatorInfo>()
    private val removeAnimations = mutableListOf<ViewHolder>()

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: ViewHolder,
        changeFlags: Int,
        payloads: List<Any>
    ): ItemHolderInfo {
        /**
         * Read before layout, so it captures the text the row showed before the change, which is
         * the old values.
         */
        return ProductInfo.fromViewHolder(viewHolder)
    }

    override fun recordPostLayoutInformation(state: RecyclerView.State, viewHolder: ViewHolder): ItemHolderInfo {
        return ProductInfo.fromViewHolder(viewHolder)
    }

    /**
     * Removal is reported as finished immediately, and false tells RecyclerView that no removal
     * animation is pending.
     */
    override fun animateRemove(holder: ViewHolder): Boolean {
        dispatchRemoveFinished(holder)
        return false
    }

    override fun animateChange(
        oldHolder: ViewHolder,
        newHolder: ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        // These casts depend on both record methods always returning ProductInfo.
        val oldData = preInfo as ProductInfo
        val newData = postInfo as ProductInfo

        // Each phase lasts 300 ms, so a full fade out and fade in takes 600 ms per field.
        val disappear = { view: View ->
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300)
        }

        val appear = { view: View ->
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300)
        }

        val quantityAnimator = AnimatorSet()
        val disappearQuantity = disappear(newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductQuantity))
        val appearQuantity = appear(newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductQuantity))
        quantityAnimator.playSequentially(disappearQuantity, appearQuantity)
        disappearQuantity.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The reused view already holds the new text, so the old value is put back for the
                // fade-out.
                newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductQuantity).text = oldData.quantity
            }

            override fun onAnimationEnd(animation: Animator) {
                // The text switches to the new value while the field is fully transparent, just
                // before the fade-in.
                newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductQuantity).text = newData.quantity
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        val priceAnimator = AnimatorSet()
        val disappearPrice = disappear(newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductPrice))
        val appearPrice = appear(newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductPrice))
        priceAnimator.playSequentially(disappearPrice, appearPrice)
        disappearPrice.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductPrice).text = oldData.price
            }

            override fun onAnimationEnd(animation: Animator) {
                newHolder.itemView.findViewById<TextView>(R.id.tvSummaryProductPrice).text = newData.price
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        val totalAnimator = AnimatorSet()
        // Price and quantity run in parallel, each as its own 300 ms fade-out followed by a 300 ms
        // fade-in.
        totalAnimator.playTogether(priceAnimator, quantityAnimator)
        totalAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Tells RecyclerView the change is done and frees the map entry so the next change
                // starts from the beginning.
                dispatchAnimationFinished(newHolder)
                animations.remove(newHolder)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        // Continue from the progress of an animation still running on this holder, then cancel it
        val runningAnimator = animations[newHolder]
        if (runningAnimator != null) {
            // If the old fade-out is, for example, 120 ms into its 300 ms, the new fade-outs are
            // set to 120 ms as well.
            if (runningAnimator.disappearPrice.isRunning) {
                disappearPrice.currentPlayTime = runningAnimator.disappearPrice.currentPlayTime
                disappearQuantity.currentPlayTime = runningAnimator.disappearQuantity.currentPlayTime
            } else {
                // The old fade-out has finished, so the new one is set to its full duration and
                // the fade-ins carry on from the old fade-ins' elapsed time.
                disappearPrice.currentPlayTime = runningAnimator.disappearPrice.duration
                disappearQuantity.currentPlayTime = runningAnimator.disappearQuantity.duration
                appearPrice.currentPlayTime = runningAnimator.appearPrice.currentPlayTime
                appearQuantity.currentPlayTime = runningAnimator.appearQuantity.currentPlayTime
            }
            runningAnimator.allAnimations.cancel()
            animations.remove(newHolder)
        }

        // Registered before starting so a change that arrives during playback can find it.
        animations[newHolder] = AnimatorInfo(totalAnimator, appearPrice, disappearPrice, appearQuantity, disappearQuantity)
        totalAnimator.start()
        return super.animateChange(oldHolder, newHolder, oldData, newData)
    }

    /**
     * Returning true makes RecyclerView reuse the same holder for a change, so the cross-fade
     * plays on the row that is already on screen.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: ViewHolder, payloads: MutableList<Any>): Boolean {
        return true
    }
}
