/*
 * Draws a drawable resource at its intrinsic size onto an ARGB_8888 bitmap and wraps that bitmap
 * as a map marker icon; because the method has a body inside an interface, every class that
 * implements the interface gets it.
 */
package com.melnemex.feature.selecthub.presentation.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Turns a drawable resource (vector or bitmap) into a map marker icon at its intrinsic size.
 */
interface ResourceToBitmapDescriptorExtension {

    fun resourceToBitmapDescriptor(@DrawableRes resourceId: Int, context: Context): BitmapDescriptor {
        // requireNotNull throws IllegalArgumentException when the id resolves to no drawable.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, resourceId))
        // A drawable with no intrinsic size reports -1, and createBitmap throws
        // IllegalArgumentException for a width or height that is not above zero.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        // A drawable's bounds start out empty, so without this call draw would paint nothing into
        // the bitmap.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
