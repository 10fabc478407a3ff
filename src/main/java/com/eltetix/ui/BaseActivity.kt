/*
 * Base activity for language-aware screens. It records whether the activity is in the foreground
 * between onResume and onPause, and registers with the Appboy in-app message manager for the same
 * span. On create it sets the title from the manifest label. It also offers progress-dialog
 * helpers that can be paired with disabling and enabling a view.
 */
package com.eltetix.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.library.localization.UserLanguageAwareActivity
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow

abstract class BaseActivity : UserLanguageAwareActivity() {

    /**
     * Read by isActivityInBackground; it is true only between onResume and onPause.
     */
    var isInForeground: Boolean = false
    private var progressDialog: ProgressJeffDialog? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var activity: BaseActivity
    var isErrorNetworkDialogShowed: Boolean = false
    private val trackNavigation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        resetTitles()
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        AppboyInAppMessageManager.getInstance()
            .registerInAppMessageManager(this)
    }

    override fun onPause() {
        isInForeground = false
        super.onPause()
        AppboyInAppMessageManager.getInstance()
            .unregisterInAppMessageManager(this)
    }

    private fun resetTitles() {
        try {
            val info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
            // A labelRes of 0 means the manifest gives this activity no label resource, so the
            // current title is kept.
            if (info.labelRes != 0) {
                setTitle(info.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

    protected fun showProgress() {
        // The field keeps only the latest dialog, so hideProgress dismisses only the one from the
        // most recent call.
        progressDialog =
            createProgressDialogAndShow()
    }

    protected fun hideProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Use this together with enableAndHideProgress so that the view and the dialog are restored as
     * a pair.
     */
    protected fun View.disableAndShowProgress() {
        disable()
        showProgress()
    }

    protected fun View.enableAndHideProgress() {
        enable()
        hideProgress()
    }


    companion object {
        /**
         * Returns true if the Activity is finishing or, for a BaseActivity, not in the foreground.
         */
        fun isActivityInBackground(activity: Activity): Boolean {
            // Example: a finishing activity of any type gives true, and a non-BaseActivity that is
            // not finishing gives false.
            return activity.isFinishing || activity is BaseActivity && !activity.isInForeground
        }
    }


}
