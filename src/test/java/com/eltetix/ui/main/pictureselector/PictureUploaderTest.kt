package com.eltetix.ui.main.pictureselector

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Job D2: the chosen profile picture is PUT to the pre-signed URL, and the image is refreshed only
 * after a successful upload.
 */
@RunWith(RobolectricTestRunner::class)
// The rules under test need no app start, so the plain Application stands in for App.
@Config(application = android.app.Application::class)
class PictureUploaderTest {

    private lateinit var server: HttpServer
    private var status = 200
    private var method: String? = null
    private var body: ByteArray? = null
    private val received = CountDownLatch(1)

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/upload") { exchange ->
            method = exchange.requestMethod
            body = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
            received.countDown()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun upload(): Boolean {
        val picture = File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var uploaded = false
        PictureUploader("http://127.0.0.1:${server.address.port}/upload", picture.absolutePath)
            .upload(ApplicationProvider.getApplicationContext()) { uploaded = true }
        received.await(5, TimeUnit.SECONDS)
        // The response is handled on OkHttp's thread, then posted to the main looper.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (uploaded) return true
            Thread.sleep(20)
        }
        return uploaded
    }

    @Test
    fun pictureIsPutToTheUrlAndTheCallbackRuns() {
        val uploaded = upload()
        assertEquals("PUT", method)
        assertArrayEquals(byteArrayOf(1, 2, 3), body)
        assertEquals(true, uploaded)
    }

    @Test
    fun failedUploadDoesNotReportSuccess() {
        status = 403
        assertFalse(upload())
    }
}
