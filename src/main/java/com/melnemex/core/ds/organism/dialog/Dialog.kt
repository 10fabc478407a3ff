/*
 * Builds a design-system alert dialog from constructor values, where the variant only picks the
 * theme passed to AlertDialog. onCreate inflates the binding and then fills each view from the
 * stored fields, so all setup helpers depend on that order. Button settings come from lambdas that
 * are called once, during setup. Both system cancel and the close button lead to onCancel.
 */
package com.melnemex.core.ds.organism.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import com.melnemex.core.ds.R
import com.melnemex.core.ds.databinding.DialogLayoutBinding

/**
 * Any variant other than DEFAULT, which today means FULL, gets the full-screen style.
 */
class Dialog(
    context: Context,
    variant: DialogVariant = DialogVariant.DEFAULT,
    private val drawableRes: Int?,
    private val title: String,
    private val description: String? = null,
    private val primaryButton: () -> ButtonSettings,
    private val secondaryButton: () -> ButtonSettings? = { null },
    private val onCancel: () -> Unit = {}
) : AlertDialog(
    context,
    if (variant == DialogVariant.DEFAULT) R.style.Ds_Dialog else R.style.Ds_FullScreenDialog
) {
    // Set only in initBinding; reading it before onCreate throws.
    private lateinit var binding: DialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupUI, which reads binding in every helper.
        setContentView(initBinding())
        setupUI()

        // Swaps the window background for a transparent one inset by 8 pixels on each side.
        window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 8))
    }

    private fun initBinding(): View {
        binding = DialogLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun setupUI() {
        setOnCancelListener { onCancel() }
        setupCloseButton()
        setupImage()
        setupTitle()
        setupSubtitle()
        setupPrimaryButton()
        setupSecondaryButton()
    }

    private fun setupCloseButton() {
        // dismiss() does not trigger the cancel listener, so onCancel runs once per tap here.
        binding.ibClose.setOnClickListener {
            dismiss()
            onCancel()
        }
    }

    // Null hides the image; a non-null id is shown.
    private fun setupImage() = drawableRes
        ?.let { res ->
            binding.iv.run {
                setImageResource(res)
                visibility = View.VISIBLE
            }
        }
        ?: run { binding.iv.visibility = View.GONE }

    private fun setupTitle() = binding.tvTitle.setText(title)

    private fun setupSubtitle() = binding.tvBody.setText(description)

    // The lambda's result is read only now; later changes to what it returns are not applied.
    private fun setupPrimaryButton() = with(primaryButton()) {
        binding.btn.setText(text)
        icon?.let { binding.btn.setDsIcon(it) }
        binding.btn.setOnClickListener {
            // The callback runs first, so it still sees the dialog showing before the optional
            // dismiss.
            onClick()
            if (dismissOnClick) dismiss()
        }
    }

    private fun setupSecondaryButton() {
        val settings = secondaryButton()
        // Empty text counts as absent: ButtonSettings("", onClick = {}) leaves the button GONE.
        if (settings != null && settings.text.isNotEmpty()) {
            binding.btnSecondary.visibility = View.VISIBLE
            binding.btnSecondary.setText(settings.text)
            settings.icon?.let {
                binding.btnSecondary.setDsIcon(it)
            }
            binding.btnSecondary.setOnClickListener {
                settings.onClick()
                if (settings.dismissOnClick) dismiss()
            }
        } else {
            binding.btnSecondary.visibility = View.GONE
        }
    }

    // dismissOnClick defaults to true, so buttons close the dialog unless told otherwise.
    data class ButtonSettings(
        val text: String,
        val icon: Int? = null,
        val dismissOnClick: Boolean = true,
        val onClick: () -> Unit
    )
}
