package com.eltetix

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.util.Base64
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

/**
 * Stand-in for the device's Google Play services, only as far as the app's Firebase libraries reach
 * it: the package is installed with the permission to send cloud messages, and its instance-id
 * service (what firebase-iid binds to with `com.google.android.c2dm.intent.REGISTER`) answers each
 * token request with this install's token for the sender and scope asked, and a delete with
 * "unregistered". The package carries no Google signature, so Google sign-in and maps find no usable
 * Play services, as with none installed. Its fused location answers the last fix with the device's
 * last known location (GPS, else network), or none ([ShadowFusedLocationProviderClient], named in
 * robolectric.properties).
 */
object PlayServices {
    private const val PACKAGE = "com.google.android.gms"
    private const val REGISTER = "com.google.android.c2dm.intent.REGISTER"

    fun install(app: Application) {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            longVersionCode = 21_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        val service = ComponentName(PACKAGE, "$PACKAGE.iid.InstanceIdService")
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter(REGISTER))
        val messenger = Messenger(Handler(Looper.getMainLooper()) { answer(it); true })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(REGISTER).setPackage(PACKAGE), service, messenger.binder)
    }

    /** A request holds its id in arg1 and the asked bundle under "data"; the answer goes back under "data". */
    private fun answer(request: Message) {
        val asked = request.data.getBundle("data") ?: Bundle()
        val answer = Bundle()
        if (asked.getString("delete") == "1") {
            answer.putString("unregistered", asked.getString("appid"))
        } else {
            answer.putString("registration_id", token(asked))
        }
        request.replyTo.send(Message.obtain().apply { arg1 = request.arg1; data = Bundle().apply { putBundle("data", answer) } })
    }

    private fun token(asked: Bundle): String {
        val key = listOf("appid", "sender", "scope", "subtype").joinToString("|") { asked.getString(it).orEmpty() }
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        return asked.getString("appid") + ":" + Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    @Implements(FusedLocationProviderClient::class)
    class ShadowFusedLocationProviderClient {
        @Implementation
        fun getLastLocation(): Task<Location?> {
            val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
            val fix = locations.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: locations.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            return TaskCompletionSource<Location?>().apply { setResult(fix) }.task
        }
    }
}
