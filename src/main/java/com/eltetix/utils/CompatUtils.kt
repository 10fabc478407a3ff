/*
 * Shared Android helpers for colours, soft-keyboard control and turning drawables or layouts into
 * bitmaps, mostly for map markers. The drawable helpers all size a fresh ARGB_8888 bitmap to the
 * drawable's intrinsic size, set matching bounds and draw into it through a Canvas. Cached colours
 * resolve lazily through a Koin-injected context container.
 */
package com.eltetix.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.ui.IconGenerator
import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.inject

object CompatUtils : KoinComponent {

    /**
     * Resolved through Koin on first access, so Koin must be started before any Colors value is
     * read.
     */
    internal val contextContainer by inject<ContextContainer>()

    fun getColor(context: Context, resID: Int): Int {
        return ContextCompat.getColor(context, resID)
    }

    fun hideKeyboardFrom(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Does nothing when the activity is null or no view currently has focus.
     */
    fun hideKeyboardFrom(activity: Activity?) {
        activity?.let { theActivity ->
            theActivity.currentFocus?.let { view ->
                hideKeyboardFrom(theActivity, view)
            }
        }
    }

    fun showKeyboardFrom(context: Context, view: View) {
        // Focus is requested first because the input method shows the keyboard only for the view
        // that holds input focus.
        view.requestFocus()
        val imm: InputMethodManager =
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.showSoftInput(view, 0)
    }

    @Suppress("deprecation")
    fun bitmapDescriptorFromResource(
        context: Context,
        imageResourceId: Int
    ): BitmapDescriptor {
        val theDrawable = context.resources.getDrawable(imageResourceId, null)
        val canvas = Canvas()
        // Drawables without an intrinsic size report -1, so createBitmap throws for them.
        val bitmap: Bitmap = Bitmap.createBitmap(
            theDrawable.intrinsicWidth,
            theDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        // Bounds must match the bitmap, or the drawable draws at whatever bounds it already had.
        theDrawable.setBounds(0, 0, theDrawable.intrinsicWidth, theDrawable.intrinsicHeight)
        theDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun bitmapFromDrawable(drawable: Drawable): Bitmap {
        val canvas = Canvas()
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    fun bitmapDescriptorFromVector(
        context: Context,
        vectorResId: Int
    ): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
        // The !! turns a null drawable into a NullPointerException instead of returning an empty
        // descriptor.
        vectorDrawable!!.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Each colour is looked up once on first read and then cached for the process, so later theme
     * or configuration changes are not reflected.
     */
    object Colors {
        val colorSecondary: Int by lazy { getColor(contextContainer.context, com.melnemex.R.color.c_brand_laundry_blue) }

        val colorWhite: Int by lazy { getColor(contextContainer.context, android.R.color.white) }

        val colorAccent: Int by lazy { getColor(contextContainer.context, com.melnemex.R.color.DSM_Color_Secondary_Laundry) }

        val colorWhiteBreaked: Int by lazy { getColor(contextContainer.context, com.melnemex.R.color.c_grey_bg) }
    }

    fun markerIconWithTitle(context: Context, title: String): Bitmap {
        val iconFactory = IconGenerator(context)

        // Inflated with no parent, so the layout's root layout params are not applied.
        @SuppressLint("InflateParams") val iconView = LayoutInflater.from(context)
            .inflate(com.melnemex.R.layout.place_content_view, null, false)
        val titleView = iconView.findViewById<TextView>(com.melnemex.R.id.title)
        titleView?.text = title
        iconFactory.setContentView(iconView)
        iconFactory.setStyle(IconGenerator.STYLE_WHITE)
        // Must come after setStyle, which installs its own bubble background; clearing it leaves
        // only the inflated layout visible.
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }


}
