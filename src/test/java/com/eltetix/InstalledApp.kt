package com.eltetix

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as Android installs and starts it, where Robolectric does not: the permissions the
 * manifest asks for are granted at install, and the manifest's content providers (Firebase's and
 * Facebook's init providers among them) are created before Application.onCreate; then App starts
 * as usual. Each test is a new process for Robolectric but not for the JVM, so the Koin context a
 * previous test's App started is stopped first. robolectric.properties names it as the application of every test that does not
 * choose its own.
 */
class InstalledApp : App() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
        shadowOf(this).grantPermissions(*info.requestedPermissions.orEmpty())
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        stopKoin()
        super.onCreate()
    }
}
