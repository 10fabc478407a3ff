/*
 * Branch install listener subclass that hands every broadcast unchanged to its parent.
 */
package com.eltetix.receivers

import android.content.Context
import android.content.Intent

import io.branch.referral.InstallListener

class InstallReferrerListener : InstallListener() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
