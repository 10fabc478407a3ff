package com.eltetix

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.segment.analytics.Analytics
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.SandboxClassLoader

/**
 * The app as Android installs and starts it, where Robolectric does not: the device's runtime and
 * Play services are there (see [DeviceRuntime], [PlayServices]), the permissions the manifest asks
 * for are granted at install, and the manifest's content providers (Firebase's and Facebook's init
 * providers among them) are created before Application.onCreate; then App starts as usual. Each test
 * is a new process for Robolectric but not for the JVM, so what a previous test's start left in the
 * JVM's statics (Koin's context, Firebase's apps and instance-id store, Segment's client tags) is
 * left behind first. robolectric.properties names it as the application of every test that does not
 * choose its own.
 */
class InstalledApp : App() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        DeviceRuntime.start()
        leavePreviousProcessBehind()
        PlayServices.install(this)
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
        shadowOf(this).grantPermissions(*info.requestedPermissions.orEmpty())
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }

    private fun leavePreviousProcessBehind() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        FirebaseInstanceId.clearInstancesForTest()
        synchronized(Analytics::class.java) {
            Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.let { (it.get(null) as MutableList<*>).clear() }
            Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * What Android's runtime gives every app process and the JVM does not: Retrofit finds its Android
     * platform (it looks for the Dalvik VM), so its callbacks run on the main thread; and a default
     * uncaught-exception handler, which reports a crash as the device does ("FATAL EXCEPTION") and
     * keeps it for [AppUser] to rethrow, since the process would die. Crashlytics wraps this handler
     * and passes the app's exception on to it. And the app ending its process (`exitProcess`) ends
     * the app's process, not the test's JVM: the exit throws [PROCESS_ENDED] (a SecurityException)
     * into the app's code, and [AppUser] starts the app again at its top screen, as the device does.
     */
    object DeviceRuntime {
        const val PROCESS_ENDED = "The app ended its process"

        @Volatile
        var crash: Throwable? = null

        fun start() {
            crash = null
            if (System.getSecurityManager() == null) System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: java.security.Permission) {}
                override fun checkPermission(perm: java.security.Permission, context: Any?) {}
                override fun checkExit(status: Int) {
                    if (Thread.currentThread().contextClassLoader is SandboxClassLoader) throw SecurityException(PROCESS_ENDED)
                }
            })
            val process = InstalledApp::class.java.classLoader
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                Log.e("AndroidRuntime", "FATAL EXCEPTION: ${thread.name}\nProcess: com.eltetix.app, PID: ${Process.myPid()}", error)
                System.err.println("FATAL EXCEPTION: ${thread.name}")
                error.printStackTrace()
                // A thread left over from an earlier test's process is not this app's.
                if (crash == null && thread.contextClassLoader === process) crash = error
            }
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, InstalledApp::class.java.classLoader)
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }
    }
}
