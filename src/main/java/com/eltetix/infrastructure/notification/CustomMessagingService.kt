/*
 * Receives push messages, copies every entry of the message's data map onto an intent as string
 * extras and passes that intent to the injected NotificationHandler with this service as context.
 * New push tokens are logged and handed to AppsFlyer as the uninstall token.
 */
package com.eltetix.infrastructure.notification

import android.os.Build

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnemex.generic.util.KLog

import org.koin.android.ext.android.inject

class CustomMessagingService : FirebaseMessagingService(){

    private val notificationHandler: NotificationHandler by inject()

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        KLog.i("onNewToken: $newToken")
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        KLog.d("onMessageReceived: $remoteMessage, isOnForeground: ${notificationHandler.appState.isOnForeground()}")
        remoteMessage.toIntent()?.let {
            // Both branches copy the same pairs; the older-API path looks each value up by key
            // instead of destructuring the entries.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                remoteMessage.data.forEach { (key, value) ->
                    it.putExtra(key, value)
                }
            } else {
                remoteMessage.data.keys.forEach { key ->
                    it.putExtra(key, remoteMessage.data.getValue(key))
                }
            }
            notificationHandler.handleIntent(this, it)
        }
    }

}
