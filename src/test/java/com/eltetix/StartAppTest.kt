/*
 * Drives one app start end to end under Robolectric. The class's @BeforeClass starts one
 * BackendServer for all its tests. The test builds the package's launcher activity and idles the
 * main looper until that activity starts another, then checks that the next one is
 * WelcomeActivity. It then builds that screen, collects the texts AppUser.seen lets through,
 * prints them and saves a PNG of the decor view.
 */
package com.eltetix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.eltetix.backend.BackendServer
import com.eltetix.ui.welcome.welcome.WelcomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program the way Android does: the manifest's Application, then the launcher activity,
 * with the backend stand-in on localhost. It prints what the first screen shows and writes its
 * screenshot to target/start/<screen>.png. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun `with no session the launcher routes to the welcome screen`() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so the !! fails the test there.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

        start(launcher)
        // The launcher activity only routes here; the assertion is on the intent it starts, read
        // back from the shadow application.
        val next = waitForStartedActivity()
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)

        val welcome = start(next)
        val texts = visibleTexts(welcome.window.decorView)
        println("First screen: ${welcome.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        screenshot(welcome)
        assertTrue(texts.isNotEmpty())
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives create, start, postCreate, resume and visible, so the returned activity
        // is already resumed and attached to its window.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper while the screen's background work (network, coroutines) goes on. */
    private fun waitForStartedActivity(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<App>())
        // At most 300 rounds of idle plus a 50 ms sleep, about 15 s of sleeping, before giving up.
        // nextStartedActivity removes the intent it returns.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("The launcher started no activity")
    }

    private fun visibleTexts(view: View): List<String> = when {
        // A subtree that AppUser.seen rejects is dropped whole. TextView subclasses such as Button
        // count, and blank texts are skipped.
        !AppUser.seen(view) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // createBitmap throws on a zero width or height, which a view not yet laid out has, so
        // each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality 100 is ignored. The path is relative to the working
        // directory and is overwritten by each run that reaches the same activity.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.startLocal()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}
