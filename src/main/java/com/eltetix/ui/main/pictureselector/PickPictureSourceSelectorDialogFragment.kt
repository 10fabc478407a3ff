/*
 * Shows a bottom sheet offering two picture sources, camera or gallery, and reports the user's
 * choice to a SourceSelectorListener before closing itself. The caller creates the sheet through
 * newInstance, assigns a listener through callback or assignCallback, and then shows it. If no
 * listener is set, a click only dismisses the sheet. The theme, horizontal inset and click
 * handling are applied in the fragment lifecycle callbacks, and getTheme supplies the style used
 * by the dialog built in onCreateDialog.
 */
package com.eltetix.ui.main.pictureselector

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.R

class PickPictureSourceSelectorDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): PickPictureSourceSelectorDialogFragment =
            PickPictureSourceSelectorDialogFragment().apply {
                arguments = Bundle()
            }
    }

    private var animateDialog = false

    var callback: SourceSelectorListener? = null
    /**
     * JvmName stops this function clashing on the JVM with the setter generated for callback,
     * since both parameters erase to the same type.
     */
    @JvmName("assignCallback") fun setCallback(listener: SourceSelectorListener) { callback = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.picture_pick_source_selector_bottom_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Converts 16dp to pixels for the current screen density, for example 32 at density 2.0,
        // and toInt drops any fraction. This is done in onStart because the dialog window exists
        // by then.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        dialog?.window?.decorView?.setPadding(margin, 0, margin, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (animateDialog)
            dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        view?.findViewById<TextView>(R.id.bottomSheetPicturePickSourceCameraTextView)?.setOnClickListener {
            callback?.onCameraSelected()
            // The sheet is dismissed after the listener call, whether or not a listener is set.
            this.dismiss()
        }
        view?.findViewById<TextView>(R.id.bottomSheetPicturePickSourceGalleryTextView)?.setOnClickListener {
            callback?.onGallerySelected()
            this.dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    interface SourceSelectorListener {
        fun onCameraSelected()
        fun onGallerySelected()
    }

}
