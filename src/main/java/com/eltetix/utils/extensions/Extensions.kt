/*
 * Small Android helpers: locale-fixed case conversion, showing a dialog safely, fonts, HTML text
 * and string lookup by resource name. It also turns an Address into a LatLng, and provides
 * null-check helpers that run a block only when every argument is non-null, otherwise an optional
 * fallback.
 */
package com.eltetix.utils.extensions

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.customer.Address

import java.util.Locale

/**
 * A null receiver gives "". Locale.ENGLISH keeps the result the same on every device locale.
 */
fun Any?.toLower() = this?.toString()?.lowercase(Locale.ENGLISH) ?: ""

fun String?.toUpper() = this?.uppercase(Locale.ENGLISH) ?: ""

// Shows the dialog once the activity's content view is ready, if an activity is given
fun AlertDialog.Builder.safetyShow(activity: Activity? = null): AlertDialog {
    // The dialog is created before showing, so it is returned even when showing is deferred or
    // throws.
    val dialog = create()
    try {
        val view =
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)
        // The show is queued on the content view and runs later, so the caller may get the dialog
        // before it is visible.
        if (view != null) view.post {
            try {
                dialog.show()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        else dialog.show()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return dialog
}

fun TextView.setFont(@FontRes fontId: Int) {
    typeface = ResourcesCompat.getFont(this.context, fontId)
}

fun String.toHtml(): Spanned {
    // From API 24, FROM_HTML_MODE_LEGACY matches what the older one-argument call does.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun Resources.getStringByEntryName(
    entryName: String,
    packageName: String,
    vararg formatArgs: Any
): String {
    // An unknown entry name gives id 0. getString then throws, and the catch returns "".
    return try {
        val stringId = getIdentifier(entryName, "string", packageName)
        if (formatArgs.isNotEmpty()) getString(
            stringId,
            *formatArgs
        ) else getString(stringId)
    } catch (ex: Exception) {
        ""
    }
}

/**
 * Gives null unless both latitude and longitude are set.
 */
fun Address.getLatLng(): LatLng? =
    latitude?.let { lat ->
        longitude?.let { lng ->
            LatLng(lat, lng)
        }
    }

/**
 * The JvmName keeps this getter from clashing with getLatLng() on the JVM.
 */
val Address.latLng: LatLng?
    @JvmName("latLngOf") get() = getLatLng()

fun <A> ifIsNotNull(a: A?, code: (A) -> Unit, fallback: (() -> Unit)? = null) {
    if (a != null) {
        code(a)
    } else {
        fallback?.invoke()
    }
}

/**
 * Renamed on the JVM so it does not clash with the top-level ifIsNotNull, which has the same
 * parameter types.
 */
@JvmName("ifReceiverIsNotNull")
fun <A> A?.ifIsNotNull(onNotNull: (A) -> Unit, onNull: (() -> Unit)? = null) = ifIsNotNull(this, onNotNull, onNull)

/**
 * The fallback gets every value, including the non-null ones, so the caller can see which were
 * missing.
 */
fun <A, B> ifNotNull(
    a: A?,
    b: B?,
    code: (A, B) -> Unit,
    fallback: ((A?, B?) -> Unit)? = null
) {
    if (a != null && b != null) {
        code(a, b)
    } else {
        fallback?.invoke(a, b)
    }
}

@JvmName("ifReceiverAndArgIsNotNull")
fun <A, B> A?.ifNotNull(b: B?, code: (A, B) -> Unit, fallback: ((A?, B?) -> Unit)? = null) = ifNotNull(this, b, code, fallback)

fun <A, B, C> ifNotNull(
    a: A?,
    b: B?,
    c: C?,
    code: (A, B, C) -> Unit,
    fallback: ((A?, B?, C?) -> Unit)? = null
) {
    if (a != null && b != null && c != null) {
        code(a, b, c)
    } else {
        fallback?.invoke(a, b, c)
    }
}

fun <A, B, C, D> ifNotNull(
    a: A?,
    b: B?,
    c: C?,
    d: D?,
    code: (A, B, C, D) -> Unit,
    fallback: ((A?, B?, C?, D?) -> Unit)? = null
) {
    if (a != null && b != null && c != null && d != null) {
        code(a, b, c, d)
    } else {
        fallback?.invoke(a, b, c, d)
    }
}

fun <A, B, C, D, E> ifNotNull(
    a: A?,
    b: B?,
    c: C?,
    d: D?,
    e: E?,
    code: (A, B, C, D, E) -> Unit,
    fallback: ((A?, B?, C?, D?, E?) -> Unit)? = null
) {
    if (a != null && b != null && c != null && d != null && e != null) {
        code(a, b, c, d, e)
    } else {
        fallback?.invoke(a, b, c, d, e)
    }
}

/**
 * The overloads for three to six values follow the same rule: code runs only if all are non-null.
 */
fun <A, B, C, D, E, F> ifNotNull(
    a: A?,
    b: B?,
    c: C?,
    d: D?,
    e: E?,
    f: F?,
    code: (A, B, C, D, E, F) -> Unit,
    fallback: ((A?, B?, C?, D?, E?, F?) -> Unit)? = null
) {
    if (a != null && b != null && c != null && d != null && e != null && f != null) {
        code(a, b, c, d, e, f)
    } else {
        fallback?.invoke(a, b, c, d, e, f)
    }
}
