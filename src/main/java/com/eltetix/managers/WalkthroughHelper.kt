/*
 * Dims the activity with the Spotlight library and highlights a series of views, optionally with
 * an inflated bubble tooltip placed above or below each one. Builder gathers the settings, and
 * build() passes most of them through the private constructor. It then copies duration, listener
 * and padding into mutable fields afterwards. start() turns each TargetView into a Target from a
 * center point, a shape and an optional overlay, then runs a new Spotlight whose end callback
 * reaches WalkthroughListener. Positions come from laid-out view geometry, so startOnViewAvailable
 * defers start() until the first global layout.
 */
package com.eltetix.managers

import android.app.Activity
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.melnemex.R
import com.takusemba.spotlight.OnSpotlightStateChangedListener
import com.takusemba.spotlight.OnTargetStateChangedListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.shape.Shape
import com.takusemba.spotlight.target.CustomTarget
import com.takusemba.spotlight.target.SimpleTarget
import com.takusemba.spotlight.target.Target
import kotlin.math.max

class WalkthroughHelper private constructor(
    val activity: Activity,
    val walkthroughType: WalkthroughType,
    val targetViews: List<TargetView>,
    val shape: Shape? = null,
    val bubbleTooltips: List<BubbleTooltip?> = emptyList(),
    val startOnAvailableView: Boolean = false,
    val overlayColor: Int
) {
    private var walkthroughListener: WalkthroughListener? = null
    private var currentSpotlight: Spotlight? = null
    /**
     * Overwritten by Builder.build() after the constructor and init block have run; the deferred
     * start() sees the builder's value, but anything read during init sees this default.
     */
    private var animationDuration = WALKTHROUGH_DEFAULT_ANIMATION_DURATION
    private var padding = WALKTHROUGH_DEFAULT_PADDING

    private constructor(builder: Builder) : this(
        builder.activity,
        builder.getWalkthroughType(),
        builder.getTargetViews(),
        builder.getShape(),
        builder.getBubbleTooltips(),
        builder.getStartOnViewAvailable(),
        builder.getOverlayColor()
    )

    init {
        if (startOnAvailableView) {
            // first() throws on an empty list when auto-start is requested; if that first view is
            // null, no listener is registered and nothing starts by itself.
            val view = targetViews.first().view
            view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    start()
                    // Removing the listener after the first pass stops later layout passes from
                    // starting the walkthrough again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun start() {
        val targets = mutableListOf<Target>()
        // The tooltip is picked by the index in targetViews, so skipped null views do not shift
        // later tooltips; with 3 views and 2 tooltips, the third view gets null and so no overlay.
        targetViews.forEachIndexed { index, targetView ->
            targetView.view?.also { view ->
                val point = getCenterPointForTargetView(view, targetView)
                // A shape set on the builder replaces every per-view rounded rectangle.
                val shape = shape ?: getRectangleForTargetView(view, targetView, targetView.radius)
                targets.add(getTarget(point, shape, getCustomView(view, targetView, bubbleTooltips.takeIf { it.size > index }?.get(index))))
            }
        }
        // Each call builds a fresh Spotlight and replaces the reference, so stop() closes only the
        // most recent one.
        currentSpotlight = getSpotlight(*(targets.toTypedArray()))
        currentSpotlight?.start()
    }

    fun stop() {
        currentSpotlight?.closeSpotlight()
    }

    /**
     * The 500 ms overlay fade is fixed here and is separate from the per-target animationDuration;
     * touching outside the highlight closes it.
     */
    private fun getSpotlight(vararg target: Target) =
        Spotlight.with(activity)
            .setOverlayColor(overlayColor)
            .setDuration(500L)
            .setTargets(*target)
            .setClosedOnTouchedOutside(true)
            .setOnSpotlightStateListener(object : OnSpotlightStateChangedListener {
                override fun onStarted() {
                }

                override fun onEnded() {
                    // The listener is read when the walkthrough ends, not when it starts, so it
                    // must be set before the end.
                    walkthroughListener?.onFinishWalkthough()
                }
            })

    /**
     * A CustomTarget is used only for CUSTOM_TARGET with a non-null overlay; otherwise a plain
     * SimpleTarget is highlighted with no text.
     */
    private fun getTarget(pointForTargetView: Pair<Float, Float>, rectangle: Shape, customView: View?): Target =
        if (walkthroughType == WalkthroughType.CUSTOM_TARGET && customView != null) {
            val target = CustomTarget.Builder(activity)
                .setPoint(pointForTargetView.first, pointForTargetView.second)
                .setShape(rectangle)
                .setDuration(animationDuration)
                .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<CustomTarget> {
                    override fun onStarted(target: CustomTarget?) {

                    }

                    override fun onEnded(target: CustomTarget?) {

                    }
                })
            target.setOverlay(customView)
            target.build()
        } else {
            SimpleTarget.Builder(activity)
                .setPoint(pointForTargetView.first, pointForTargetView.second)
                .setShape(rectangle)
                .setDuration(animationDuration)
                .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<SimpleTarget> {
                    override fun onStarted(target: SimpleTarget?) {

                    }

                    override fun onEnded(target: SimpleTarget?) {

                    }
                }).build()
        }


    /**
     * inflate with a root attaches the layout to the new FrameLayout and returns that FrameLayout,
     * so the lookups below search its children and setX/setY move the wrapper.
     */
    private fun getCustomView(view: View, targetView: TargetView, bubbleTooltip: BubbleTooltip?): View? {
        if (walkthroughType != WalkthroughType.CUSTOM_TARGET || bubbleTooltip == null) return null
        val layoutInflater = LayoutInflater.from(activity)
        val frameLayout = FrameLayout(activity)

        return layoutInflater.inflate(bubbleTooltip.layoutId, frameLayout).apply {
            findViewById<TextView>(R.id.cellBubbleTooltipTitleTextView)?.also {
                it.text = bubbleTooltip.title
            }
            findViewById<TextView>(R.id.cellBubbleTooltipMessageTextView)?.also {
                it.text = Html.fromHtml(bubbleTooltip.message.replace("\n", "<br/>"))
            }

            // Half the bubble width in pixels, used to center the bubble horizontally.
            val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WALKTHROUGH_HELPER_BUBBLE_WIDTH / 2, activity.resources.displayMetrics)
            // Without an override, the gap is padding in dp converted to pixels plus 100
            // unconverted pixels; at density 3 with padding 8 that is 24 + 100 = 124.
            val margin = targetView.margin ?: getValueAsDIP(padding.toFloat()) + WALKTHROUGH_HELPER_BUBBLE_MARGIN
            // Here the y override is used as the target's top edge, while the height override or
            // the view's height gives its extent.
            val y = targetView.y?.toInt() ?: getRelativeTop(view)
            val height = targetView.height?.toInt() ?: view.height

            setY(when (bubbleTooltip.position) {
                // Below the target: for a top of 400, a height of 100 and a margin of 124, the
                // bubble starts at 624.
                BubbleTooltip.Position.BOTTOM, BubbleTooltip.Position.BOTTOM_START -> (y + height + margin)
                // The wrapper has not been laid out yet, so its height is 0 and the max falls back
                // to half the bubble width in pixels.
                BubbleTooltip.Position.TOP, BubbleTooltip.Position.TOP_START -> (y - max(this.height, getValueAsDIP(WALKTHROUGH_HELPER_BUBBLE_WIDTH / 2).toInt()) - margin)
            })
            setX(when (bubbleTooltip.position) {
                // START variants pin the bubble 16 dp from the left edge; the others use screen
                // center minus half the bubble width, e.g. 540 − 390 = 150 on a 1080-pixel,
                // density-3 screen.
                BubbleTooltip.Position.TOP_START, BubbleTooltip.Position.BOTTOM_START -> getValueAsDIP(16f)
                BubbleTooltip.Position.TOP, BubbleTooltip.Position.BOTTOM -> (activity.resources.displayMetrics.widthPixels / 2 - width)
            })
        }
    }

    /**
     * Each axis override applies on its own; the fallback is the view's offset from the root plus
     * half its size.
     */
    private fun getCenterPointForTargetView(view: View, targetView: TargetView): Pair<Float, Float> {
        val x = targetView.x ?: (getRelativeLeft(view) + view.width / 2).toFloat()
        val y = targetView.y ?: (getRelativeTop(view) + view.height / 2).toFloat()
        return Pair(x, y)
    }

    /**
     * Padding is added on both sides: a 200×48 view with padding 8 at density 3 gives 248×96
     * pixels. Note the height-then-width argument order.
     */
    private fun getRectangleForTargetView(view: View, targetView: TargetView, radius: Float? = 5f): RoundedRectangle {
        val paddingValue = getValueAsDIP(padding.toFloat())
        val height = targetView.height ?: (view.measuredHeight + (2 * paddingValue))
        val width = targetView.width ?: (view.measuredWidth + (2 * paddingValue))

        return RoundedRectangle(height, width, radius ?: 5f)
    }

    /**
     * Get the top of the view relative to the root view
     */
    private fun getRelativeTop(view: View): Int =
        if (view.parent == view.rootView) view.top else view.top + getRelativeTop(view.parent as View)

    /**
     * Get the left side of the view relative to the root view
     */
    private fun getRelativeLeft(view: View): Int =
        if (view.parent == view.rootView) view.left else view.left + getRelativeLeft(view.parent as View)

    /**
     * Converts a dp value to pixels using the activity's display metrics.
     */
    private fun getValueAsDIP(value: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, activity.resources.displayMetrics
        )

    enum class WalkthroughType {
        SIMPLE_TARGET, CUSTOM_TARGET
    }

    /**
     * Each non-null override replaces the value measured from view and is used as pixels; a null
     * view is skipped entirely by start().
     */
    data class TargetView(val view: View?, val x: Float? = null, val y: Float? = null, val width: Float? = null, val height: Float? = null, val margin: Float? = null, val radius: Float? = 5f)

    /**
     * The layout fills the title and message only if it contains the expected TextView ids;
     * missing ids are skipped. Newlines in the message become HTML line breaks.
     */
    data class BubbleTooltip(
        val layoutId: Int,
        val title: String,
        val message: String,
        val position: Position = Position.BOTTOM
    ) {
        enum class Position { TOP, TOP_START, BOTTOM, BOTTOM_START }
    }

    /**
     * setTargetViews must be called before build(), since reading an unset lateinit property
     * throws.
     */
    class Builder(val activity: Activity) {
        private var walkthroughType: WalkthroughType = WalkthroughType.SIMPLE_TARGET
        /**
         * The default is the color resource id itself and is passed on unchanged.
         */
        private var overlayColor: Int = R.color.c_black_alpha_70
        private lateinit var targetViews: List<TargetView>
        private var padding = WALKTHROUGH_DEFAULT_PADDING
        private var shape: Shape? = null
        private var bubbleTooltips: List<BubbleTooltip?> = emptyList()
        private var animationDuration: Long = WALKTHROUGH_DEFAULT_ANIMATION_DURATION
        private var startOnViewAvailable = false
        private var walkthroughListener: WalkthroughListener? = null

        fun getWalkthroughType() = walkthroughType
        fun getOverlayColor() = overlayColor
        fun getTargetViews() = targetViews
        fun getPadding() = padding
        fun getShape() = shape
        fun getBubbleTooltips() = bubbleTooltips
        fun getAnimationDuration() = animationDuration
        fun getWalkthroughListener() = walkthroughListener
        fun getStartOnViewAvailable() = startOnViewAvailable

        fun setType(typeParam: WalkthroughType) = apply { walkthroughType = typeParam }
        fun setOverlayColor(overlayColorParam: Int) = apply { overlayColor = overlayColorParam }
        fun setTargetViews(viewListParam: List<TargetView>) = apply { targetViews = viewListParam }
        fun setPadding(paddingParam: Int) = apply { padding = paddingParam }
        fun setShape(shapeParam: Shape) = apply { shape = shapeParam }
        fun setBubbleTooltip(bubbleTooltipListParam: List<BubbleTooltip?>) = apply { bubbleTooltips = bubbleTooltipListParam }
        fun setAnimationDuration(millis: Long) = apply { animationDuration = millis }
        fun setOnFinishWalkthrough(walkthroughListenerParam: WalkthroughListener) = apply { walkthroughListener = walkthroughListenerParam }
        fun startOnViewAvailable() = apply { startOnViewAvailable = true }

        /**
         * Duration, listener and padding are not constructor parameters, so they are assigned here
         * after construction and after init.
         */
        fun build(): WalkthroughHelper = WalkthroughHelper(this).apply {
            animationDuration = this@Builder.getAnimationDuration()
            walkthroughListener = this@Builder.getWalkthroughListener()
            padding = this@Builder.getPadding()
        }
    }

    /**
     * Invoked from the Spotlight's end callback once all targets are done or it is closed.
     */
    interface WalkthroughListener {
        fun onFinishWalkthough()
    }

    companion object {
        const val TAG_COMPLETED_SUBSCRIPTION_WALKTHROUGH = "TAG_COMPLETED_SUBSCRIPTION_WALKTHROUGH"
        const val WALKTHROUGH_DEFAULT_PADDING = 8
        /**
         * Zero means each target's highlight animation is instant unless the builder sets a
         * duration.
         */
        const val WALKTHROUGH_DEFAULT_ANIMATION_DURATION = 0L
        const val WALKTHROUGH_HELPER_BUBBLE_WIDTH = 260f
        const val WALKTHROUGH_HELPER_BUBBLE_MARGIN = 100f
    }
}
