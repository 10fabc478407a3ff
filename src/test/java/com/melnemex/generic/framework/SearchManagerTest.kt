/*
 * Attaches a SearchManager with a 100 ms delay to a plain EditText and records each listener
 * callback in order. The callbacks go into a thread-safe list, and a latch lets the test wait for
 * the first completed search before checking that the earlier text was never searched. Emptying
 * the field is then expected to report a blank instead of a search.
 */
package com.melnemex.generic.framework

import android.app.Application
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.melnemex.generic.framework.util.SearchManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The address search field asks for places once the user stops typing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchManagerTest {

    @Test
    fun `only the text left after typing stops is searched, and an emptied field is reported`() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        // A CopyOnWriteArrayList keeps appends from other threads safe while the test thread reads
        // the list.
        val calls = CopyOnWriteArrayList<String>()
        val done = CountDownLatch(1)
        SearchManager(field, object : SearchManager.Listener {
            override fun onComplete(text: String) {
                calls += text
                done.countDown()
            }

            override fun onTextBlanked() {
                calls += "<blank>"
            }
        }, delayMillis = 100)

        // The two edits follow each other well within the 100 ms delay, so only the second text,
        // "Gran Via", is expected to be searched.
        field.setText("Gran")
        field.setText("Gran Via")
        assertTrue(done.await(2, TimeUnit.SECONDS))
        // The extra 200 ms after the latch gives a late onComplete for "Gran" time to show up in
        // the list before the check.
        Thread.sleep(200)
        assertEquals(listOf("Gran Via"), calls)

        // The wait of 400 ms covers the 100 ms delay with room to spare before checking that
        // "<blank>" was added and no search ran.
        field.setText("")
        Thread.sleep(400)
        assertEquals(listOf("Gran Via", "<blank>"), calls)
    }
}
