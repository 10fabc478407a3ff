/*
 * Returns an action that opens ContactUsActivity from the order detail screen when it is invoked.
 */
package com.eltetix.ui.main.orders.detail

import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity

@Suppress("FunctionName")
internal fun OpenContactUsAction(
    activity: OrderDetailActivity,
): () -> Unit {

    return {
        ContactUsActivity.launch(activity)
    }

}
