/*
 * Shows recommendation cards in a list that stacks vertically while the item count is at or below
 * a limit and scrolls horizontally once it exceeds it. Each submitList call picks the orientation,
 * installs a matching LinearLayoutManager, clears the recycled view pool, then passes the list and
 * orientation to the inner ListAdapter. The adapter sizes new cards from that orientation, binds
 * each card's variant and routes card and action-button clicks to listeners held on the outer
 * view. DiffCallback matches items by variant id, and an item decoration pads every card on all
 * sides.
 */
package com.melnemex.core.ds.organism

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnemex.core.ds.R
import com.melnemex.core.ds.atom.button.IconButton
import com.melnemex.core.ds.atom.button.TextButton
import com.melnemex.core.ds.molecules.recommendation.RecommendationCard

class RecommendationCardList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Raw pixel inset applied to each side of every card, so neighbouring cards end up 32 apart.
     */
    private var defaultItemMargin: Int = 16
    /**
     * Fraction of the list's measured width given to each card in horizontal mode, e.g. a 1000 px
     * wide list gives 800 px cards; read once at init when the adapter is built.
     */
    private var percentSizeHorizontalCard: Double = 0.8
    /**
     * Item count above which the list turns horizontal: with 1, a single item stays vertical and
     * two or more scroll sideways.
     */
    private var overloadLimit: Int = 1
    private var onItemClickListener: (Recommendation) -> Unit = { }
    private var onButtonClickListener: (Recommendation) -> Unit = { }

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The adapter's listeners are lambdas that read the fields at click time, so listeners set
        // later through onItemClickListener and onButtonClickListener still take effect.
        adapter = RecommendationCardListAdapter(
            percentHorizontalCard = percentSizeHorizontalCard,
            onItemClickListener = { onItemClickListener.invoke(it) },
            onButtonClickListener = { onButtonClickListener.invoke(it) }
        )
        addItemDecoration(MarginItemDecoration(defaultItemMargin))
        itemAnimator = null
    }

    fun onItemClickListener(onClickListener: (Recommendation) -> Unit) {
        this.onItemClickListener = onClickListener
    }

    fun onButtonClickListener(onClickListener: (Recommendation) -> Unit) {
        this.onButtonClickListener = onClickListener
    }

    /**
     * Orientation reaches both the layout manager and the adapter before the diff runs, so holders
     * created for the new list get the matching size.
     */
    fun submitList(recommendations: List<Recommendation>) {
        setupOverloadLimit(overloadLimit, recommendations.size)
        (adapter as RecommendationCardListAdapter).submitList(
            recommendations,
            getOrientation(overloadLimit, recommendations.size)
        )
    }

    private fun setupOverloadLimit(limit: Int, recommendationCount: Int) {
        val orientation = getOrientation(limit, recommendationCount)
        layoutManager =
            LinearLayoutManager(context, orientation, false)
        // Drops pooled holders whose layout params were sized for the previous orientation,
        // forcing fresh ones from onCreateViewHolder.
        recycledViewPool.clear()
    }

    private fun getOrientation(limit: Int, recommendationCount: Int): Int {
        return if (recommendationCount > limit) RecyclerView.HORIZONTAL
        else RecyclerView.VERTICAL
    }

    private class MarginItemDecoration(private val spaceSize: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View, parent: RecyclerView, state: State
        ) {
            with(outRect) {
                top = spaceSize
                left = spaceSize
                right = spaceSize
                bottom = spaceSize
            }
        }
    }

    private class RecommendationCardListAdapter(
        private val percentHorizontalCard: Double,
        private val onItemClickListener: (Recommendation) -> Unit,
        private val onButtonClickListener: (Recommendation) -> Unit
    ) :
        ListAdapter<Recommendation, RecommendationCardListAdapter.ViewHolder>(DiffCallback()) {
        private var orientation = RecyclerView.VERTICAL

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            val item = getItem(position)
            holder.bind(item, onItemClickListener, onButtonClickListener)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            // Card width is fixed here at creation and never updated on bind, which is why the
            // view pool is cleared when orientation changes.
            val itemView = RecommendationCard(parent.context, null).apply {
                if (orientation == RecyclerView.VERTICAL) {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    val finalSize = (parent.measuredWidth * percentHorizontalCard).toInt()
                    layoutParams = ViewGroup.LayoutParams(finalSize, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            return ViewHolder(itemView)
        }

        fun submitList(recommendations: List<Recommendation>, orientation: Int) {
            this.orientation = orientation
            super.submitList(recommendations)
        }

        class ViewHolder(v: RecommendationCard) :
            RecyclerView.ViewHolder(v) {
            private val recommendationCard: RecommendationCard = v
            /**
             * Listeners are reset on each bind so a recycled card reports its current model, not
             * the one it showed before.
             */
            fun bind(
                model: Recommendation,
                onItemClickListener: (Recommendation) -> Unit,
                onButtonClickListener: (Recommendation) -> Unit,
            ) {
                recommendationCard.setDsRecommendationCardVariant(model.recommendationCardVariant)
                recommendationCard.setOnClickListener {
                    onItemClickListener.invoke(model)
                }

                // Both action buttons inside the card feed the same button listener.
                itemView.findViewById<TextButton>(R.id.btnActionText).setOnClickListener {
                    onButtonClickListener.invoke(model)
                }

                itemView.findViewById<IconButton>(R.id.btnActionEnd).setOnClickListener {
                    onButtonClickListener.invoke(model)
                }
            }
        }
    }

    private class DiffCallback :
        DiffUtil.ItemCallback<Recommendation>() {
        override fun areItemsTheSame(
            oldItem: Recommendation,
            newItem: Recommendation
        ): Boolean {
            // Identity is the variant id, so a changed variant with the same id is treated as an
            // update in place.
            return oldItem.recommendationCardVariant.id == newItem.recommendationCardVariant.id
        }

        override fun areContentsTheSame(
            oldItem: Recommendation,
            newItem: Recommendation
        ): Boolean {
            // Uses the implementing class's equals; with plain reference equality every
            // resubmitted new instance counts as changed.
            return oldItem == newItem
        }
    }
}
