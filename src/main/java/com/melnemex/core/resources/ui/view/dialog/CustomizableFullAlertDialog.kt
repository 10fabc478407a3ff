/*
 * Shows a full-screen alert that is built through the nested Builder, which collects an optional
 * image, a required title, an optional description, button texts and callbacks, then passes them
 * to the private constructor and shows the dialog. The view is inflated in onCreate, and each
 * setup step fills one part of it from the stored values. The close icon and cancelling the dialog
 * both run onCancel. The two buttons run onPrimary and onSecondary, dismissing first when
 * dismissOnButton is true.
 */
package com.melnemex.core.resources.ui.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.melnemex.core.resources.R
import com.melnemex.core.resources.databinding.DialogFullDrawableBinding
import com.melnemex.generic.framework.extension.view.gone

@Suppress("LongParameterList")
class CustomizableFullAlertDialog private constructor(
    @DrawableRes private val drawableRes: Int?,
    private val title: String,
    private val description: String?,
    @StringRes private val primaryButtonRes: Int,
    @StringRes private val secondaryButtonRes: Int?,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onCancel: () -> Unit,
    private val dismissOnButton: Boolean,
    context: Context
) : AlertDialog(context, R.style.AppTheme_FullScreenDialog) {

    /**
     * Assigned only in onCreate, so every setup method below must run after inflation or it throws
     * on the uninitialised property.
     */
    private lateinit var binding: DialogFullDrawableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogFullDrawableBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView so that all bound views are already attached.
        setupUI()
    }

    private fun setupUI() {
        setupDrawable()
        setupTitle()
        setupDescription()
        setupButton()
        with(binding.ibClose) {
            setOnClickListener {
                dismiss()
                // dismiss does not trigger the cancel listener set below, so onCancel is called
                // directly to give the close icon the same effect as a cancel.
                onCancel()
            }
        }
        setOnCancelListener { onCancel() }
    }

    /**
     * With no drawable resource the image view is hidden with gone rather than left empty.
     */
    private fun setupDrawable() = drawableRes?.let { binding.iv.setImageDrawable(ContextCompat.getDrawable(context, it)) }
        ?: binding.iv.gone()

    private fun setupTitle() {
        binding.tvTitle.text = title
    }

    private fun setupDescription() {
        // The body is made visible explicitly, so a layout default of hidden still shows a given
        // description.
        description?.let {
            binding.tvBody.text = it
            binding.tvBody.visibility = View.VISIBLE
        } ?: binding.tvBody.gone()
    }

    private fun setupButton() {
        with(binding.btn) {
            setDsTitle(context.getString(primaryButtonRes))
            setOnClickListener {
                // Dismissal happens before the callback, so a callback that opens another dialog
                // runs after this one is closing.
                if (dismissOnButton) dismiss()
                onPrimary()
            }
        }

        // A zero resource id counts as no secondary button
        secondaryButtonRes.takeIf { it != 0 }?.let {
            with(binding.btnSecondary) {
                setDsTitle(context.getString(it))
                visibility = View.VISIBLE
            }
        } ?: run {
            // INVISIBLE keeps the secondary button's space in the layout, unlike the gone used for
            // the image and body.
            binding.btnSecondary.visibility = View.INVISIBLE
        }
        binding.btnSecondary.setOnClickListener {
            if (dismissOnButton) dismiss()
            onSecondary()
        }
    }

    /**
     * Defaults are the understood text for the primary button, no-op callbacks, no secondary
     * button and dismissal on any button press.
     */
    class Builder(private val context: Context) {

        @DrawableRes
        private var drawable: Int? = null
        private var title: String? = null
        private var description: String? = null

        @StringRes
        private var buttonText = R.string.understood

        @StringRes
        private var secondaryButtonText: Int? = null
        private var onPrimary: () -> Unit = {}
        private var onSecondary: () -> Unit = {}
        private var onCancel: () -> Unit = {}
        private var dismissOnButton = true

        fun drawable(@DrawableRes drawableRes: Int) = apply { this.drawable = drawableRes }
        /**
         * The resource is resolved to text at once with the builder's context, so the dialog only
         * ever stores a String title.
         */
        fun title(@StringRes stringRes: Int) = apply { this.title = context.getString(stringRes) }
        fun title(string: String) = apply { this.title = string }
        fun description(string: String) = apply { this.description = string }
        fun description(@StringRes stringRes: Int) = apply { this.description = context.getString(stringRes) }
        fun primaryText(@StringRes stringRes: Int) = apply { buttonText = stringRes }
        fun onPrimary(f: () -> Unit) = apply { onPrimary = f }
        fun secondaryText(@StringRes stringRes: Int) = apply { secondaryButtonText = stringRes }
        fun onSecondary(f: () -> Unit) = apply { onSecondary = f }
        fun onCancel(f: () -> Unit) = apply { onCancel = f }
        fun dismissOnButton(dismissOnButton: Boolean) = apply { this.dismissOnButton = dismissOnButton }

        /**
         * requireNotNull throws IllegalArgumentException if neither title overload was called. The
         * dialog is created and shown in one step, and the builder does not return it.
         */
        fun buildAndShow() {
            CustomizableFullAlertDialog(
                drawable,
                requireNotNull(title),
                description,
                buttonText,
                secondaryButtonText,
                onPrimary,
                onSecondary,
                onCancel,
                dismissOnButton,
                context
            ).show()
        }
    }
}
