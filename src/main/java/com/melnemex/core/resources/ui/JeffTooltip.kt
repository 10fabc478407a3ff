/*
 * Shows a tooltip in a full-window translucent Dialog, with an arrow image pointing at a view on
 * screen and caller-supplied content (a plain layout, or a layout holding a RecyclerView fed a
 * list) placed beside it. A public build call takes the center of the target view, then start()
 * inflates the dialog shell, picks the arrow side, applies margins and outside color, and creates
 * the Dialog. A mode-specific step inflates the content, recolors the arrow and calls show(). A
 * global layout listener then runs relocation() on each layout pass, placing the arrow and content
 * from their measured sizes.
 */
package com.melnemex.core.resources.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnemex.core.resources.R

/**
 * Holds the Context, Dialog and views in fields, so an instance is tied to one Activity; each
 * build call rebuilds the dialog and overwrites these fields.
 */
@SuppressLint("StaticFieldLeak")
class JeffTooltip {

    /**
     * Set in start() and read later by the screen-size helpers; every use that casts it to
     * Activity requires it to be one.
     */
    private var context: Context? = null
    private var dialog: Dialog? = null

    private var ivTriangle: ImageView? = null
    private var clOutsideBackground: ConstraintLayout? = null
    private var llContent: LinearLayout? = null

    /**
     * Only assigned inside setLocationByAttachedView(), which setGravity() calls only when this is
     * already non-null.
     */
    private var attachedView: View? = null
    private var gravity: Gravity.Type = Gravity.Type.GRAVITY_TOP

    /**
     * Returns false so the touch is not consumed; any touch event on the outside area, not just a
     * tap, triggers the dismiss while touchOutsideDismiss is on.
     */
    private val outsideBackgroundListener = View.OnTouchListener { v, _ ->
        if (touchOutsideDismiss && dialog != null) {
            onDialogDismiss()
            v?.performClick()
        }
        false
    }

    /**
     * Kept in step with the listener on clOutsideBackground by setTouchOutsideDismiss().
     */
    private var touchOutsideDismiss = true

    /**
     * Show and dismiss animations play only when their lists have entries; start() creates both
     * lists empty on every build.
     */
    private var animatorSetForDialogShow: AnimatorSet? = null
    private var animatorSetForDialogDismiss: AnimatorSet? = null
    private var objectAnimatorsForDialogShow: MutableList<Animator>? = null
    private var objectAnimatorsForDialogDismiss: MutableList<Animator>? = null

    /**
     * Simple-mode build path: start() must run first because it creates the dialog and finds
     * ivTriangle and llContent, which initSimpleMode() and show() then use.
     */
    @SuppressLint("InflateParams")
    private fun initDialogSimpleMode(
        context: Context,
        locationFromView: IntArray,
        touchOutsideDismiss: Boolean,
        layoutResourceId: Int,
        backgroundColor: Int,
        outsideColor: Int,
        gravity: Gravity,
        startMargin: Int,
        endMargin: Int,
        widthMatchParent: Boolean
    ) {
        start(
            context,
            locationFromView,
            touchOutsideDismiss,
            gravity,
            startMargin,
            endMargin,
            outsideColor
        )

        initSimpleMode(context, layoutResourceId, backgroundColor, widthMatchParent)
    }

    /**
     * List-mode build path, the same order as the simple one: the shell from start(), then content
     * inflation and list binding in initListMode().
     */
    @SuppressLint("InflateParams")
    private fun initDialogListMode(
        context: Context,
        locationFromView: IntArray,
        touchOutsideDismiss: Boolean,
        layoutResourceId: Int,
        backgroundColor: Int,
        outsideColor: Int,
        gravity: Gravity,
        startMargin: Int,
        endMargin: Int,
        listData: List<SubRowView>?,
        recyclerViewId: Int,
        widthMatchParent: Boolean
    ) {
        start(
            context,
            locationFromView,
            touchOutsideDismiss,
            gravity,
            startMargin,
            endMargin,
            outsideColor
        )

        initListMode(
            context,
            layoutResourceId,
            listData,
            recyclerViewId,
            backgroundColor,
            widthMatchParent
        )
    }

    /**
     * Builds the dialog shell; the steps are ordered so views are looked up before gravity,
     * margins and colors touch them, and the Dialog is created last.
     */
    @SuppressLint("InflateParams")
    private fun start(
        context: Context,
        locationFromView: IntArray,
        touchOutsideDismiss: Boolean,
        gravity: Gravity,
        startMargin: Int,
        endMargin: Int,
        outsideColor: Int
    ) {
        this.context = context

        // Dialog
        val layoutInflater = (context as Activity).layoutInflater
        // Inflated with no parent, so the root's own layout params are not applied until
        // setContentView() attaches it.
        val dialogView = layoutInflater.inflate(R.layout.layout_jeff_tooltip_dialog, null)

        // Positions depend on measured widths and heights, which are zero before the first layout,
        // so relocation() reruns on every layout pass with the same screen point.
        dialogView.viewTreeObserver.addOnGlobalLayoutListener {
            relocation(locationFromView)
        }

        clOutsideBackground = dialogView.findViewById<View>(R.id.clOutsideBackground) as? ConstraintLayout
        // Needs clOutsideBackground found first, or no touch listener is attached.
        setTouchOutsideDismiss(touchOutsideDismiss)

        ivTriangle = dialogView.findViewById<View>(R.id.ivTriangle) as? ImageView
        llContent = dialogView.findViewById<View>(R.id.llContent) as? LinearLayout
        // Resolves Auto to TOP or BOTTOM and picks the matching arrow drawable before the content
        // is added.
        setGravity(gravity, locationFromView)
        setMarginStartAndEnd(startMargin, endMargin)
        setOutsideColor(outsideColor)

        // The fullscreen theme is chosen when the Activity window has FLAG_FULLSCREEN, so the
        // dialog window matches the host's status bar state.
        dialog = Dialog(
            context,
            if (isFullScreen()) {
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
            } else {
                android.R.style.Theme_Translucent_NoTitleBar
            }
        )
        dialog?.setContentView(dialogView)

        // Fresh animator sets and lists per build, so animators from an earlier dialog are not
        // reused.
        animatorSetForDialogShow = AnimatorSet()
        animatorSetForDialogDismiss = AnimatorSet()
        objectAnimatorsForDialogShow = mutableListOf()
        objectAnimatorsForDialogDismiss = mutableListOf()
    }

    private fun initSimpleMode(
        context: Context,
        layoutResourceId: Int,
        backgroundColor: Int,
        widthMatchParent: Boolean
    ) {
        // Nothing is shown if inflation returns null.
        val content = setLayoutResourceId(context, layoutResourceId)
        content?.let {
            val bgColor = setBackgroundColor(backgroundColor)
            show(content, bgColor, widthMatchParent)
        }
    }

    private fun initListMode(
        context: Context,
        layoutResourceId: Int,
        listData: List<SubRowView>?,
        recyclerViewId: Int,
        backgroundColor: Int,
        widthMatchParent: Boolean
    ) {
        val content = setLayoutResourceId(context, layoutResourceId)
        content?.let {
            // With null listData the RecyclerView is left without a layout manager or adapter, but
            // the content is still shown.
            listData?.let {
                val recyclerView = content.findViewById<RecyclerView>(recyclerViewId)
                val adapter = setupRecyclerView(recyclerView, widthMatchParent)
                adapter.submitList(it)
            }

            val bgColor = setBackgroundColor(backgroundColor)
            show(content, bgColor, widthMatchParent)
        }
    }

    /**
     * Gives the RecyclerView a vertical list and a width of MATCH_PARENT or WRAP_CONTENT with a
     * wrapped height, then returns the adapter so the caller can submit data.
     */
    private fun setupRecyclerView(
        rv: RecyclerView,
        widthMatchParent: Boolean
    ): TaxesTooltipDetailAdapter {
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.layoutParams = RecyclerView.LayoutParams(
            isMatchParentParams(widthMatchParent),
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        val adapter = TaxesTooltipDetailAdapter()
        rv.adapter = adapter
        return adapter
    }

    /**
     * Inflates the caller's layout with no parent; the context must be an Activity, or the cast
     * throws.
     */
    @SuppressLint("InflateParams")
    private fun setLayoutResourceId(context: Context, layoutResourceId: Int): View? {
        return (context as Activity?)?.layoutInflater?.inflate(layoutResourceId, null)
    }

    /**
     * Returns the center of the view in screen pixels, e.g. a 200x100 view at (40, 600) gives
     * (140, 650); this point is what the arrow is centered on.
     */
    private fun setLocationFromView(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        location[0] += view.width / 2
        location[1] += view.height / 2
        return setLocation(location)
    }

    /**
     * Computes the midpoint of the view edge facing the arrow: the bottom edge for BOTTOM, left
     * for LEFT, right for RIGHT, and top otherwise.
     */
    private fun setLocationByAttachedView(attachedView: View?) {
        attachedView?.let {
            this.attachedView = it

            val location = IntArray(2)
            val screenLocation = IntArray(2)
            it.getLocationOnScreen(screenLocation)

            when (gravity) {
                Gravity.Type.GRAVITY_BOTTOM -> {
                    location[0] = screenLocation[0] + (it.width / 2)
                    location[1] = screenLocation[1] + it.height
                }

                Gravity.Type.GRAVITY_LEFT -> {
                    location[0] = screenLocation[0]
                    location[1] = screenLocation[1] + (it.height / 2)
                }

                Gravity.Type.GRAVITY_RIGHT -> {
                    location[0] = screenLocation[0] + it.width
                    location[1] = screenLocation[1] + (it.height / 2)
                }

                else -> {
                    //Gravity.Type.GRAVITY_TOP
                    location[0] = screenLocation[0] + (it.width / 2)
                    location[1] = screenLocation[1]
                }
            }

            setLocation(location)
        }
    }

    /**
     * Returns the same array instance unchanged.
     */
    private fun setLocation(location: IntArray): IntArray {
        return location
    }

    /**
     * Gravity must be resolved before the arrow drawable is chosen, since
     * setDialogTriangleByGravity() reads the field.
     */
    private fun setGravity(gravity: Gravity, locationFromView: IntArray) {
        this.gravity = gravityToGravityType(gravity, locationFromView)
        setDialogTriangleByGravity()
        attachedView?.let { setLocationByAttachedView(it) }
    }

    private fun setDialogTriangleByGravity() {
        when (gravity) {
            Gravity.Type.GRAVITY_BOTTOM -> {
                ivTriangle?.setBackgroundResource(R.drawable.jeff_tooltip_triangle_bottom)
            }

            Gravity.Type.GRAVITY_TOP -> {
                ivTriangle?.setBackgroundResource(R.drawable.jeff_tooltip_triangle_top)
            }

            Gravity.Type.GRAVITY_LEFT -> {
                ivTriangle?.setBackgroundResource(R.drawable.jeff_tooltip_triangle_left)
            }

            Gravity.Type.GRAVITY_RIGHT -> {
                ivTriangle?.setBackgroundResource(R.drawable.jeff_tooltip_triangle_right)
            }
        }
    }

    // When user chooses gravity=auto, we automatically set gravity by point
    private fun gravityToGravityType(gravity: Gravity, locationFromView: IntArray): Gravity.Type {
        return when (gravity) {
            is Gravity.Auto -> gravityAutoSelected(locationFromView, getScreenHeight())
            is Gravity.Manual -> gravity.type
        }
    }

    // If current Gravity is Gravity.Auto, we will automatically choose GRAVITY_BOTTOM or GRAVITY_TOP
    // yCoordinate < screenHeight / 2 : use GRAVITY_BOTTOM since yCoordinate is located on the top half of the screen
    // otherwise : use GRAVITY_TOP since yCoordinate is located on the bottom half of the screen
    private fun gravityAutoSelected(locationFromView: IntArray, screenHeight: Int): Gravity.Type {
        // The y coordinate is the raw screen value, while the screen height has the status bar
        // removed; e.g. heightPixels 2000 with a 60 px status bar gives a 970 threshold, so y =
        // 900 picks BOTTOM. An empty array falls to TOP.
        return if (locationFromView.isNotEmpty() && locationFromView[1] < screenHeight / 2) {
            Gravity.Type.GRAVITY_BOTTOM
        } else {
            Gravity.Type.GRAVITY_TOP
        }
    }

    /**
     * Only left and right margins are set; top and bottom become 0. relocation() reads these
     * margins back when clamping the content to the screen.
     */
    private fun setMarginStartAndEnd(start: Int, end: Int) {
        val params = llContent?.layoutParams as? ConstraintLayout.LayoutParams
        params?.setMargins(start, 0, end, 0)
        llContent?.layoutParams = params
    }

    /**
     * Clearing the listener as well as the flag means a touch outside does nothing when dismissal
     * is off.
     */
    private fun setTouchOutsideDismiss(touchOutsideDismiss: Boolean) {
        this.touchOutsideDismiss = touchOutsideDismiss
        if (touchOutsideDismiss) {
            clOutsideBackground?.setOnTouchListener(outsideBackgroundListener)
        } else {
            clOutsideBackground?.setOnTouchListener(null)
        }
    }

    /**
     * Colors the full-window area behind the tooltip.
     */
    private fun setOutsideColor(color: Int) {
        clOutsideBackground?.setBackgroundColor(color)
    }

    // Dynamically change the triangle color to be the same color as the background
    private fun setBackgroundColor(color: Int): Int {
        // Throws if the arrow view was not found; any mismatch in the drawable chain (layer id,
        // RotateDrawable, GradientDrawable) just skips the recolor. The color is returned
        // unchanged.
        val bg = ivTriangle!!.background
        (((bg as? LayerDrawable)?.findDrawableByLayerId(R.id.shape_id) as? RotateDrawable)?.drawable
            as? GradientDrawable)?.setColor(color)

        return color
    }

    /**
     * Does nothing if start() did not create a dialog; the content area is cleared first so only
     * the new content view is present.
     */
    private fun show(view: View, backgroundColor: Int, rootViewWidthMatchParent: Boolean) {
        if (dialog != null) {
            llContent?.let {
                if (it.childCount > 0) {  // reset all views for next init
                    it.removeAllViews()
                }
            }

            // The radius is 5 dp converted with system metrics, e.g. density 2.75 gives 13 px; the
            // drawable gets the same color as the arrow.
            if (convertPx() > 0) {  // Add round corner for Tooltip's background
                context?.let {
                    val roundCornerBackground = ContextCompat.getDrawable(
                        it,
                        R.drawable.jeff_tooltip_round_corner_bg
                    ) as? GradientDrawable
                    roundCornerBackground?.cornerRadius = convertPx().toFloat()
                    roundCornerBackground?.setColor(backgroundColor)
                    llContent?.background = roundCornerBackground
                    llContent?.invalidate()
                }
            }

            // Width is set before the content is added, so the first layout pass measures it at
            // the requested width.
            setMatchParent(rootViewWidthMatchParent)

            llContent?.addView(view)

            dialog?.show()
            // Animations start only after show(), once the dialog window exists.
            onDialogShowing()
        }
    }

    /**
     * Plays every show animator together, and only when the list is non-empty.
     */
    private fun onDialogShowing() {
        animatorSetForDialogShow?.let { animatorSet ->
            objectAnimatorsForDialogShow?.let { list ->
                if (list.isNotEmpty()) {
                    animatorSet.playTogether(list)
                    animatorSet.start()
                }
            }
        }
    }

    private fun onDialogDismiss() {
        // A second dismiss request while the dismiss animation runs is ignored, so repeated
        // outside touches don't restart it.
        if (animatorSetForDialogDismiss?.isRunning == true) {
            return
        }

        // With dismiss animators, the dialog closes only when the animation ends, and only if the
        // host Activity is not destroyed; otherwise the dialog closes at once below.
        animatorSetForDialogDismiss?.let { animatorSet ->
            objectAnimatorsForDialogDismiss?.let { list ->
                if (list.isNotEmpty()) {
                    animatorSet.playTogether(list)
                    animatorSet.start()
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            context?.let {
                                if (it is Activity && !it.isDestroyed) {
                                    dialog?.dismiss()
                                }
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    // Skips the immediate dismiss so the animation can finish first.
                    return
                }
            }

        }
        dialog?.dismiss()
    }

    /**
     * Translates the screen point into the dialog's coordinates by removing the status bar height
     * when the window is not fullscreen; the arrow is centered on the point, and the content sits
     * on the chosen side.
     */
    private fun relocation(location: IntArray) {
        val statusBarHeight = if (isFullScreen()) {
            0f
        } else {
            getStatusBarHeight().toFloat()
        }
        val ivTriangle = ivTriangle
        val llContent = llContent

        // Works only on views found in the shell and a non-empty point.
        if (ivTriangle != null && llContent != null && location.isNotEmpty()) {
            // E.g. point (540, 800), 40x40 arrow, 60 px status bar: arrow at x 520, y 720.
            ivTriangle.x = (location[0] - ivTriangle.width / 2).toFloat()
            ivTriangle.y = (location[1] - (ivTriangle.height / 2) - statusBarHeight).toFloat()

            when (gravity) {
                Gravity.Type.GRAVITY_BOTTOM -> {
                    // Content top is at the arrow's bottom edge: 800 - 20 - 60 + 40 = 760 in the
                    // example above.
                    llContent.y =
                        (location[1] - (ivTriangle.height / 2) - statusBarHeight + ivTriangle.height).toFloat()
                }

                // Content bottom meets the arrow's top edge: with content 200 high, y = 800 - 200
                // - 60 - 20 = 520, so it ends at 720.
                Gravity.Type.GRAVITY_TOP -> {
                    llContent.y =
                        ((location[1] - llContent.height - statusBarHeight) - ivTriangle.height / 2).toFloat()
                }

                Gravity.Type.GRAVITY_LEFT -> {
                    llContent.x =
                        ((location[0] - llContent.width) - ivTriangle.width / 2).toFloat()
                }

                Gravity.Type.GRAVITY_RIGHT -> {
                    llContent.x = (location[0] + ivTriangle.width / 2).toFloat()
                }
            }
            // Second pass places the content along the other axis, using the margins set by
            // setMarginStartAndEnd().
            val params = llContent.layoutParams as ConstraintLayout.LayoutParams
            when (gravity) {
                Gravity.Type.GRAVITY_BOTTOM, Gravity.Type.GRAVITY_TOP -> {
                    // Recovers the point's x from the arrow position, so the clamp uses the same
                    // coordinates as the first pass.
                    val xCoordinate = (ivTriangle.x + ivTriangle.width / 2).toInt()
                    val contentWidth = llContent.width
                    val spaceStart = xCoordinate
                    val spaceEnd =
                        (getScreenWidth() - xCoordinate)
                    val spaceStartPlusMargin = spaceStart - params.leftMargin
                    val spaceEndPlusMargin = spaceEnd - params.rightMargin

                    val result = when {
                        // If half the content does not fit on either side, it is pinned to the
                        // side with more room; e.g. screen 1080, x 100, width 400, margins 16:
                        // start room 84 < 200 and start < end, so x = 16. At x 540 both sides have
                        // 524, so content centers at 340.
                        contentWidth / 2 > spaceStartPlusMargin || contentWidth / 2 > spaceEndPlusMargin -> {
                            when {
                                spaceStartPlusMargin > spaceEndPlusMargin -> {
                                    getScreenWidth() - (contentWidth + params.rightMargin)
                                }

                                else -> params.leftMargin
                            }
                        }

                        else -> xCoordinate - contentWidth / 2
                    }

                    llContent.x = result.toFloat()
                }

                // For LEFT and RIGHT the same clamp runs vertically against the
                // status-bar-adjusted screen height, which matches the frame the arrow's y was
                // computed in.
                Gravity.Type.GRAVITY_LEFT, Gravity.Type.GRAVITY_RIGHT -> {
                    val yCoordinate = (ivTriangle.y + ivTriangle.height / 2).toInt()
                    val contentHeight = llContent.height
                    val spaceStart = yCoordinate
                    val spaceEnd =
                        (getScreenHeight() - yCoordinate)
                    val spaceStartPlusMargin = spaceStart - params.topMargin
                    val spaceEndPlusMargin = spaceEnd - params.bottomMargin

                    val result = when {
                        contentHeight / 2 > spaceStartPlusMargin || contentHeight / 2 > spaceEndPlusMargin -> {
                            when {
                                spaceStartPlusMargin > spaceEndPlusMargin -> {
                                    getScreenHeight() - (contentHeight + params.topMargin)
                                }

                                else -> params.topMargin
                            }
                        }

                        else -> yCoordinate - contentHeight / 2
                    }

                    llContent.y = result.toFloat()
                }
            }
        }
    }

    /**
     * The content container's width follows the widthMatchParent choice.
     */
    private fun setMatchParent(rootViewWidthMatchParent: Boolean) {
        val params = llContent?.layoutParams
        params?.width = isMatchParentParams(rootViewWidthMatchParent)
        llContent?.layoutParams = params
    }

    /**
     * MATCH_PARENT and WRAP_CONTENT are the same constants in every LayoutParams class, so these
     * values also suit the RecyclerView and the content container.
     */
    private fun isMatchParentParams(widthMatchParent: Boolean): Int {
        return if (widthMatchParent) {
            LinearLayout.LayoutParams.MATCH_PARENT
        } else {
            LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Returns 0 when there is no context.
     */
    private fun getScreenWidth() = (context?.resources?.displayMetrics?.widthPixels) ?: 0

    /**
     * Usable height excludes the status bar unless the window is fullscreen; this is the height
     * both auto gravity and the vertical clamp use.
     */
    private fun getScreenHeight(): Int {
        val statusBarHeight = if (isFullScreen()) {
            0
        } else {
            getStatusBarHeight()
        }
        return (context?.resources?.displayMetrics?.heightPixels?.minus(statusBarHeight))
            ?: 0
    }

    /**
     * Looks up the platform status bar dimension by name; a missing resource or missing context
     * yields 0.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId =
            context?.resources?.getIdentifier("status_bar_height", "dimen", "android")
        val result = if (resourceId != null && resourceId > 0) {
            context?.resources?.getDimensionPixelSize(resourceId)
        } else {
            0
        }

        return result ?: 0
    }

    /**
     * Requires an Activity with a window, otherwise it throws; true only when the FLAG_FULLSCREEN
     * bit is set in the window flags.
     */
    private fun isFullScreen(): Boolean {
        return (context as Activity?)!!.window?.run {
            (attributes?.flags?.and(WindowManager.LayoutParams.FLAG_FULLSCREEN)) == WindowManager.LayoutParams.FLAG_FULLSCREEN
        }!!
    }

    /**
     * Converts 5 dp to whole pixels with system display metrics, dropping the fraction.
     */
    private fun convertPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            Resources.getSystem().displayMetrics
        )
            .toInt()
    }

    /**
     * The arrow targets the center of viewFromShow, measured when this is called, so the view
     * should already be laid out.
     */
    fun buildInSimpleMode(
        context: Context,
        layoutResourceId: Int,
        backgroundColor: Int,
        viewFromShow: View,
        gravity: Gravity,
        touchOutsideDismiss: Boolean,
        @Px startMargin: Int,
        @Px endMargin: Int,
        @ColorInt outsideColor: Int,
        widthMatchParent: Boolean = false
    ) {
        initDialogSimpleMode(
            context,
            setLocationFromView(viewFromShow),
            touchOutsideDismiss,
            layoutResourceId,
            backgroundColor,
            outsideColor,
            gravity,
            startMargin,
            endMargin,
            widthMatchParent
        )
    }

    /**
     * Same as simple mode, but also binds listData to the RecyclerView found by recyclerViewId
     * inside the inflated layout; width defaults to MATCH_PARENT.
     */
    fun buildInListMode(
        context: Context,
        layoutResourceId: Int,
        backgroundColor: Int,
        viewFromShow: View,
        gravity: Gravity,
        touchOutsideDismiss: Boolean,
        @Px startMargin: Int,
        @Px endMargin: Int,
        @ColorInt outsideColor: Int,
        recyclerViewId: Int,
        listData: List<SubRowView>?,
        widthMatchParent: Boolean = true //RecyclerView need to consider
    ) {
        initDialogListMode(
            context,
            setLocationFromView(viewFromShow),
            touchOutsideDismiss,
            layoutResourceId,
            backgroundColor,
            outsideColor,
            gravity,
            startMargin,
            endMargin,
            listData,
            recyclerViewId,
            widthMatchParent
        )
    }

    /**
     * Auto decides TOP or BOTTOM from where the target point falls on the screen; LEFT and RIGHT
     * are only reached through Manual.
     */
    sealed class Gravity {
        object Auto : Gravity()
        data class Manual(val type: Type) : Gravity()

        enum class Type {
            GRAVITY_TOP, GRAVITY_BOTTOM, GRAVITY_LEFT, GRAVITY_RIGHT
        }
    }
}
