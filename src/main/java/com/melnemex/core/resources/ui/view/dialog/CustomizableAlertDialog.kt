/*
 * Shows a modal dialog whose root padding, image, title, description and one or two buttons come
 * from values gathered by the nested Builder. The Builder keeps each setting, supplies a default
 * primary label and no-op callbacks, and buildAndShow passes them all to the private constructor
 * and shows the dialog in one step. On creation the dialog inflates its layout, then configures
 * each view in turn. The close icon and both buttons dismiss the dialog before running their
 * callback.
 */
package com.melnemex.core.resources.ui.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setTextStyle
import com.melnemex.generic.framework.extension.view.visible

/**
 * The constructor is private, so instances come only from Builder.buildAndShow.
 */
class CustomizableAlertDialog private constructor(
    private val paddingRootLayout: CustomizableAlertDialog.Padding?,
    @DrawableRes private val drawableRes: Int?,
    private val drawableHeight: Int? = null,
    private val drawableWidth: Int? = null,
    private val title: String,
    private val description: String?,
    @StringRes private val primaryButtonRes: Int,
    @StringRes private val secondaryButtonRes: Int?,
    @StyleRes private val titleTextStyle: Int?,
    @StyleRes private val descriptionTextStyle: Int?,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onCancel: () -> Unit,
    context: Context
) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before setupUI, because every setup step looks its views up
        // with findViewById.
        setContentView(R.layout.dialog_drawable)
        setupUI()
    }

    private fun setupUI() {
        setupPaddingRootLayout()
        setupDrawable()
        setupTitle()
        setupDescription()
        findViewById<Button>(R.id.btn).text = context.getText(primaryButtonRes)
        findViewById<Button>(R.id.btn)
            .setBackgroundResource(R.drawable.selector_btn_contained_driver_jeff)
        // The secondary button is shown only when a label was given; otherwise it is hidden.
        if (secondaryButtonRes != null) {
            findViewById<Button>(R.id.btnSecondary)
                .setBackgroundResource(R.drawable.selector_btn_outlined_driver_jeff)
            findViewById<Button>(R.id.btnSecondary).text = context.getText(secondaryButtonRes)
            findViewById<Button>(R.id.btnSecondary).visible()

        } else {
            findViewById<Button>(R.id.btnSecondary).gone()
        }
        // dismiss, unlike cancel, does not fire the cancel listener, so onCancel runs once here
        // rather than twice.
        findViewById<ImageView>(R.id.ivCross).setOnClickListener {
            dismiss()
            onCancel()
        }
        findViewById<Button>(R.id.btn).setOnClickListener {
            dismiss()
            onPrimary()
        }
        findViewById<Button>(R.id.btnSecondary).setOnClickListener {
            dismiss()
            onSecondary()
        }
        // Covers cancellation that does not go through the close icon, such as the back button.
        setOnCancelListener {
            onCancel()
        }
    }

    private fun setupPaddingRootLayout() {
        paddingRootLayout?.let {
            // Each side goes through dpToPx, so Padding values are treated as dp, not pixels.
            findViewById<ConstraintLayout>(R.id.clRoot).setPadding(
                context.dpToPx(it.start),
                context.dpToPx(it.top),
                context.dpToPx(it.end),
                context.dpToPx(it.bottom)
            )
        }
    }

    private fun setupDrawable() {
        if (drawableRes != null) {
            findViewById<ImageView>(R.id.iv).setImageDrawable(
                ContextCompat.getDrawable(context, drawableRes)
            )
            // Height and width are applied separately, so setting only one keeps the layout's own
            // value for the other.
            drawableHeight?.let {
                findViewById<ImageView>(R.id.iv).apply {
                    val layout = layoutParams
                    layout.height = this@CustomizableAlertDialog.context.dpToPx(it)
                    // Reassigning layoutParams, rather than only editing the object, makes the
                    // view pick up the new size.
                    layoutParams = layout
                }
            }
            drawableWidth?.let {
                findViewById<ImageView>(R.id.iv).apply {
                    val layout = layoutParams
                    layout.width = this@CustomizableAlertDialog.context.dpToPx(it)
                    layoutParams = layout
                }
            }
        } else {
            // Without a drawable the image is hidden and any height or width given is ignored.
            findViewById<ImageView>(R.id.iv).gone()
        }
    }

    private fun setupTitle() {
        findViewById<TextView>(R.id.tvTitle).apply {
            text = title
            // Without a style the title keeps the appearance defined in the layout.
            titleTextStyle?.let {
                setTextStyle(it)
            }
        }
    }

    private fun setupDescription() {
        if (description != null) {
            findViewById<TextView>(R.id.tvText).apply {
                text = description
                descriptionTextStyle?.let {
                    setTextStyle(it)
                }
            }
        } else {
            // A null description hides the text view, so descriptionTextStyle has no effect in
            // that case.
            findViewById<TextView>(R.id.tvText).gone()
        }
    }

    /**
     * Insets for the dialog's root layout in dp, in start, top, end, bottom order.
     */
    data class Padding(
        val start: Int,
        val top: Int,
        val end: Int,
        val bottom: Int,
    )

    /**
     * Collects dialog settings; each setter returns the Builder so calls can be chained, and a
     * later call to the same setter replaces the earlier value.
     */
    class Builder(private val context: Context) {
        private var paddingRootLayout: Padding? = null
        private var drawable: Int? = null
        private var drawableHeight: Int? = null
        private var drawableWidth: Int? = null
        private var title: String? = null
        private var description: String? = null
        private var secondaryText: Int? = null
        private var titleTextStyle: Int? = null
        private var descriptionTextStyle: Int? = null
        /**
         * The primary button always has a label; this default is used unless primaryText is
         * called.
         */
        private var buttonText: Int = R.string.understood
        private var onPrimary: () -> (Unit) = {}
        private var onSecondary: () -> (Unit) = {}
        private var onCancel: () -> (Unit) = {}

        fun paddingRootLayout(paddingRootLayout: Padding) =
            apply { this.paddingRootLayout = paddingRootLayout }

        fun drawable(@DrawableRes drawableRes: Int) = apply { this.drawable = drawableRes }

        fun drawableHeight(drawableHeight: Int) = apply { this.drawableHeight = drawableHeight }

        fun drawableWidth(drawableWidth: Int) = apply { this.drawableWidth = drawableWidth }

        /**
         * The resource is resolved to text at once, with the Builder's context.
         */
        fun title(@StringRes stringRes: Int) = apply { this.title = context.getString(stringRes) }

        fun title(string: String) = apply { this.title = string }

        fun description(string: String) = apply { this.description = string }

        fun description(@StringRes stringRes: Int) =
            apply { this.description = context.getString(stringRes) }

        /**
         * The button labels are kept as resource ids and resolved only when the dialog is set up.
         */
        fun primaryText(@StringRes stringRes: Int) = apply { this.buttonText = stringRes }

        fun secondaryText(@StringRes stringRes: Int) = apply { this.secondaryText = stringRes }

        fun titleTextStyle(@StyleRes textStyleRes: Int) =
            apply { this.titleTextStyle = textStyleRes }

        fun descriptionTextStyle(@StyleRes textStyleRes: Int) =
            apply { this.descriptionTextStyle = textStyleRes }

        fun onPrimary(f: () -> (Unit)) = apply { this.onPrimary = f }

        fun onSecondary(f: () -> (Unit)) = apply { this.onSecondary = f }

        fun onCancel(f: () -> (Unit)) = apply { this.onCancel = f }

        /**
         * A title is required: if none was set, this throws IllegalArgumentException before any
         * dialog is created. The result is that of show(), so callers get no reference to the
         * dialog.
         */
        fun buildAndShow() =
            CustomizableAlertDialog(
                paddingRootLayout,
                drawable,
                drawableHeight,
                drawableWidth,
                title ?: throw IllegalArgumentException("Required value was null."),
                description,
                buttonText,
                secondaryText,
                titleTextStyle,
                descriptionTextStyle,
                onPrimary,
                onSecondary,
                onCancel,
                context
            ).show()
    }
}
