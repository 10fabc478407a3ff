/*
 * Relax version of the hub selection screen. It is opened through launch, and picking a provider
 * moves on to the relax services screen and closes this one. When the vertical is not available,
 * it shows a dialog, and dismissing that dialog also closes the screen.
 */
package com.melnemex.relax.ui.selecthub

import android.content.Context
import android.content.Intent
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.SelectHubActivity
import com.melnemex.feature.selecthub.presentation.SelectHubViewState
import com.melnemex.feature.verticalnotavailable.presentation.VerticalNotAvailableDialogFragment
import com.melnemex.relax.ui.services.presentation.RelaxServicesActivity

class RelaxSelectHubActivity : SelectHubActivity<SelectHubViewState>() {

    companion object {
        fun launch(context: Context, requestGeolocationPermission: Boolean) {
            val intent = Intent(context, RelaxSelectHubActivity::class.java)
            // The key is a plain string literal, so any code that reads this flag has to use
            // exactly the same text.
            intent.putExtra("EXTRA_REQUEST_GEOLOCATION_PERMISSION", requestGeolocationPermission)
            context.startActivity(intent)
        }
    }

    override fun onPrimaryButtonClicked(provider: FullProvider) {
        RelaxServicesActivity.launch(this)
        // Calling finish() after starting the next screen takes this one off the back stack, so
        // pressing back from services does not come back here.
        finish()
    }

    override fun onSecondaryButtonClicked() {
    }

    override fun showVerticalNotAvailable() {
        VerticalNotAvailableDialogFragment.newInstance(BusinessType.RELAX).apply {
            // When the dialog is dismissed the activity ends, so the user is never left on a
            // screen for a vertical that is not available.
            onDismiss = { finish() }
            show(supportFragmentManager, "VerticalNotAvailableDialogFragment")
        }
    }

}
