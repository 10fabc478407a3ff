/*
 * A full-screen loading dialog fragment with a black or white backdrop and a contrasting animated
 * loader. Callers set supportFragmentManager and dialogTag, then call show() and dismiss().
 * isShowing stops a second show while one is pending or visible. stateAlreadySaved is set from
 * onPause until onResume and blocks fragment transactions during that span.
 */
package com.melnemex.core.resources.ui.customview

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.melnemex.core.resources.R

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; an instance built
 * through it gets BLACK.
 */
class ProgressJeffDialog(
    private val bgColor: BackgroundColor = BackgroundColor.BLACK
) : AppCompatDialogFragment() {

    private var isShowing = false
    private var stateAlreadySaved = false

    /**
     * Both lateinit fields must be set before show(); if they are unset there, the access error is
     * caught and printed, and isShowing goes back to false.
     */
    lateinit var supportFragmentManager: FragmentManager
    lateinit var dialogTag: String

    enum class BackgroundColor {
        BLACK, WHITE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.progress_jeff_dialog,
            container,
            false
        )
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart, once the dialog window exists, so the backdrop colour fills the
        // whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colorDrawable: ColorDrawable = when (bgColor) {
            BackgroundColor.BLACK -> ColorDrawable(ContextCompat.getColor(view.context, R.color.c_progress_jeff_dialog_bg_black))
            BackgroundColor.WHITE -> ColorDrawable(ContextCompat.getColor(view.context, R.color.c_progress_jeff_dialog_bg_white))
        }
        val loader: Int = when (bgColor) {
            BackgroundColor.BLACK -> R.drawable.jeff_loader_white
            BackgroundColor.WHITE -> R.drawable.jeff_loader_black
        }
        this@ProgressJeffDialog.view?.findViewById<ConstraintLayout>(R.id.clBackground)?.background = colorDrawable
        this@ProgressJeffDialog.view?.findViewById<ImageView>(R.id.iv)?.setBackgroundResource(loader)
        // If the loader drawable is not an AnimationDrawable, the as? cast gives null and no
        // animation starts.
        val bottomImageAnimation = this@ProgressJeffDialog.view?.findViewById<ImageView>(R.id.iv)?.background as? AnimationDrawable
        bottomImageAnimation?.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        stateAlreadySaved = false
    }

    override fun onPause() {
        stateAlreadySaved = true
        super.onPause()
    }

    fun show() {
        // Returns without doing anything if a show is already under way or the state may be saved,
        // because committing the transaction then would throw.
        if (isShowing || stateAlreadySaved) return
        try {
            isShowing = true
            show(supportFragmentManager, dialogTag)
        } catch (e: Exception) {
            isShowing = false
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // A show() whose transaction is still pending is committed first, so it is dismissed too.
        if (isShowing && !isAdded && !stateAlreadySaved) supportFragmentManager.executePendingTransactions()
        // super.dismiss commits a transaction, so it is skipped when the fragment is not attached
        // or the state may be saved.
        if (!isAdded || stateAlreadySaved) return
        super.dismiss()
    }

}
