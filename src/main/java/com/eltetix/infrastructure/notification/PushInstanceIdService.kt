package com.eltetix.infrastructure.notification

import com.google.firebase.iid.FirebaseInstanceIdService
import com.melnemex.generic.util.KLog
import com.eltetix.data.network.remotedatasource.ServicesUtil

/**
 * Service to handle refresh of the Firebase IID Token.
 */
class PushInstanceIdService : FirebaseInstanceIdService() {

    /**
     * Called when the instance ID token changes; a null id from the callback is ignored and
     * nothing is logged.
     */
    override fun onTokenRefresh() {
        ServicesUtil.onFirebaseInstanceIdSuccess { gcmRegistrationId ->
            if (gcmRegistrationId != null) {
                // The token itself is not logged.
                KLog.i("onTokenRefresh: token received")
            }
        }
    }

}
