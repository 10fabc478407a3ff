package com.eltetix

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.eltetix.app.R
import com.eltetix.backend.BackendServer
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * A user of the installed app, for job tests (`@get:Rule val user = AppUser()`): each test gets the
 * backend stand-in freshly seeded on localhost ([backend], its `state`), and starts the app as the
 * README's start does ([launch]: the manifest's App, then the launcher), or signed in through the
 * screens as a user does ([signIn]: welcome → start → log in). Between steps the main looper runs in
 * a short loop while the app's network and coroutines finish ([waitFor]); an activity the app starts
 * is followed as the device would show it ([follow]), the one before paused and stopped, and a
 * finished one gives way to the one below, which gets its result; where the app ends its process,
 * it starts again at its top screen; a crash on any thread fails the test with the app's exception. Views are found by id on the top dialog, else on the screen.
 */
class AppUser : ExternalResource() {
    lateinit var backend: BackendServer
        private set
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private class Shown(val controller: ActivityController<out Activity>, val intent: Intent) {
        var front = true

        fun toBack() {
            if (front) controller.pause().stop()
            front = false
        }
    }

    private val shown = ArrayList<Shown>()

    /** The activity on top. */
    val screen: Activity get() = shown.last().controller.get()

    override fun before() {
        backend = BackendServer.startLocal()
    }

    override fun after() {
        backend.stop()
    }

    /** Starts the launcher and follows it to the first screen it routes to. */
    fun launch(): Activity {
        show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return follow()
    }

    /** Signs in from the welcome screen as a user does, and follows the app to its home screen. */
    fun signIn(email: String = "ana@example.com", password: String = "secret123"): Activity {
        logIn(email, password)
        follow()
        return follow()
    }

    /** Goes from the welcome screen to the login screen, types the e-mail and password and taps "log in". */
    fun logIn(email: String, password: String) {
        launch()
        tap(R.id.btnStart)
        follow()
        logInHere(email, password)
    }

    /** On the sign-up screen, as [logIn] does from there: "log in", the e-mail and password, "log in". */
    fun logInHere(email: String, password: String) {
        tap(R.id.tvLoginLabel)
        type(R.id.tietEmail, email)
        type(R.id.tietPassword, password)
        tap(R.id.btnLogin)
    }

    /** Waits until the app starts an activity, then shows it as the device would. */
    fun follow(seconds: Int = 20): Activity {
        var next: Intent? = null
        waitFor("an activity started", seconds) { next = shadowOf(app).nextStartedActivity; next != null }
        return show(next!!)
    }

    /** Opens an intent as the device would (a link tapped elsewhere, a notification), over the screen shown. */
    fun open(intent: Intent): Activity = show(intent)

    @Suppress("UNCHECKED_CAST")
    private fun show(intent: Intent): Activity {
        shown.lastOrNull()?.toBack()
        val clearTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        shown.filter { clearTask || it.controller.get().isFinishing }.forEach { it.controller.destroy(); shown.remove(it) }
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        act(intent) { shown.add(Shown(Robolectric.buildActivity(type, intent).setup(), intent)) }
        idle()
        return screen
    }

    /**
     * Runs what the user or the app does; where the app ends its process, the device starts it again
     * at the top screen of its task ([top], else the screen shown last).
     */
    private fun act(top: Intent? = null, action: () -> Unit) {
        try {
            action()
        } catch (e: Throwable) {
            if (generateSequence(e) { it.cause }.none { it is SecurityException && it.message == InstalledApp.DeviceRuntime.PROCESS_ENDED }) throw e
            val restart = top ?: shown.last().intent
            shown.clear()
            show(restart)
        }
    }

    /** Presses back on the top dialog, else on the screen. */
    fun back() {
        dialog()?.onBackPressed() ?: screen.onBackPressed()
        idle()
    }

    /**
     * A finished screen goes, as on the device: the one below gets its result (when it asked for one)
     * and comes back to the front.
     */
    private fun closeFinished() {
        while (shown.size > 1 && screen.isFinishing) {
            val done = shown.removeAt(shown.lastIndex)
            val result = shadowOf(done.controller.get())
            done.toBack()
            done.controller.destroy()
            // Only a screen started for a result has one to hand back; Robolectric refuses the others.
            runCatching { shadowOf(screen).receiveResult(done.intent, result.resultCode, result.resultIntent) }
            // A screen that started another as it finished stays behind it.
            if (shadowOf(app).peekNextStartedActivity() == null) shown.last().apply { controller.restart().resume(); front = true }
        }
    }

    /** Taps the view once it shows and takes taps: a button with a listener takes none while it loads (not clickable). */
    fun tap(id: Int) {
        waitFor("view ${name(id)} shown and taking taps") { find<View>(id)?.let { onScreen(it) && (it.isClickable || !it.hasOnClickListeners()) } == true }
        tap(find<View>(id)!!)
    }

    /** Taps [view] as a user does: scrolled into view where a scrolling parent holds it, it must show with a size inside the window. */
    fun tap(view: View) {
        waitFor("view ${name(view.id)} ${(view as? TextView)?.text ?: ""} on screen (${view.width}×${view.height} px)") { onScreen(view) }
        act { view.performClick() }
        idle()
    }

    /** Taps the item that shows this text (the text's nearest clickable view), on the top dialog, else on the screen. */
    fun tapText(text: String) {
        waitForText(text)
        val view = listOfNotNull(dialog()?.window?.decorView, screen.window.decorView).firstNotNullOf { withText(it, text) }
        waitFor("\"$text\" on screen") { onScreen(view) }
        tap(generateSequence(view) { it.parent as? View }.first { it.isClickable })
    }

    /**
     * Whether a user sees [view] once a scrolling parent that holds it is scrolled to it, as a user scrolls: shown,
     * with a size, inside the window.
     */
    fun onScreen(view: View): Boolean {
        if (!view.isShown) return false
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        return view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect())
    }

    private fun withText(view: View, text: String): View? = when {
        !seen(view) -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Signs Ana in with her seeded order awaiting authorization taken out first, as its dialog would cover home. */
    fun signInWithoutAuthorizations(): Activity {
        backend.state.remove("authorizations", "auth-1")
        return signIn()
    }

    /** Taps the row at [position] of the list [list], scrolled into view as a user scrolls to it. */
    fun tapRow(list: Int, position: Int) {
        waitFor("row $position of ${name(list)}") {
            find<RecyclerView>(list)?.let { rows -> (0..position).forEach { rows.scrollToPosition(it); nextFrame() }; rows.findViewHolderForAdapterPosition(position) } != null
        }
        tap(find<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Taps the row of the list [list] that shows [text], scrolling to it as a user does. */
    fun tapRow(list: Int, text: String) {
        var row: View? = null
        waitFor("a row of ${name(list)} with \"$text\"") {
            val rows = find<RecyclerView>(list) ?: return@waitFor false
            (0 until (rows.adapter?.itemCount ?: 0)).any { position ->
                rows.scrollToPosition(position)
                nextFrame()
                row = rows.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { row -> textsIn(row).any { it.contains(text) } }
                row != null
            }
        }
        tap(row!!)
    }

    /** Scrolls home's service tiles until the one with this title shows, and taps it. */
    fun tapTile(title: String) {
        var position = 0
        waitFor("tile \"$title\" shown") {
            val tiles = screen.findViewById<RecyclerView>(R.id.rv)
            val count = tiles.adapter?.itemCount ?: 0
            if (count > 0) tiles.scrollToPosition(position++ % count)
            idle()
            tiles.layout(tiles.left, tiles.top, tiles.right, tiles.bottom)
            sees(title)
        }
        tapText(title)
    }

    /** The customer has seen a vertical's introduction before ([key], e.g. "LAUNDRY_ONBOARDING_SEEN"), as the app records it. */
    fun onboardingSeen(key: String) {
        app.getSharedPreferences("JeffUserOnboarding", 0).edit().putBoolean(key, true).commit()
    }

    /** From home: laundry's tile, its onboarding closed where it shows (the first time on the device), on to laundry once the shop shows, the hub-changed notice dismissed. */
    fun openLaundry(): Activity {
        dialog()?.dismiss()
        tapText(app.getString(R.string.jeffHome_laundryMessage_text))
        var laundry = follow(40)
        if (laundry is MultistepOnboardingActivity) {
            tap(R.id.ibOnboardingClose)
            laundry = follow(40)
        }
        waitFor("the shop") { find<View>(R.id.ivProductAdd) != null }
        dialog()?.dismiss()
        return laundry
    }

    /** Two of the first product into the basket, then on to the checkout's visit step. */
    fun checkoutTwoBags() {
        tap(R.id.ivProductAdd)
        tap(R.id.ivProductAdd)
        tap(R.id.btnSummaryProceed)
        follow()
        waitFor("pickup slot") { find<TextView>(R.id.tvCheckoutPickupDate)?.text?.isNotEmpty() == true }
    }

    /** On the checkout's visit step, the tab for taking the clothes to a shop. */
    fun takeToShop() = tapText(app.getString(R.string.laundry_timetablesAndAddress_local_label))

    /** The Madrid laundry hub's next working day (it serves Monday to Saturday): a pick that doesn't hang on the hour the test runs. */
    val nextWorkingDay: LocalDate = LocalDate.now().plusDays(if (LocalDate.now().dayOfWeek == DayOfWeek.SATURDAY) 2 else 1)

    /** [nextWorkingDay]'s name as the slot picker lists it. */
    val nextWorkingDayName: String = nextWorkingDay.dayOfWeek.getDisplayName(TextStyle.FULL, Locale("es")).replaceFirstChar { it.uppercase() }

    /** Opens the laundry pickup's slot picker and picks 11:00-13:00 on [nextWorkingDay]. */
    fun pickPickupNextWorkingDay() {
        tap(R.id.datepickerRangePickerPickup)
        tapRow(R.id.recyclerViewDay, nextWorkingDayName)
        tapRow(R.id.recyclerViewHour, "11:00-13:00")
        tap(R.id.btnSave)
    }

    /** Types into an address field and takes the first place the geocoder offers for it. */
    fun pickPlace(field: Int, text: String) {
        type(field, text)
        val search = find<AutoCompleteTextView>(field)!!
        waitFor("places offered") { search.adapter.count > 0 }
        search.onItemClickListener.onItemClick(ListView(screen).apply { adapter = search.adapter as ListAdapter }, null, 0, 0)
        idle()
    }

    /** Lets the screen draw its next frame (a scrolled list lays out its rows). */
    private fun nextFrame() = repeat(5) { idle(); Thread.sleep(50) }

    fun type(id: Int, text: String) {
        waitFor("field ${name(id)} shown") { find<View>(id)?.let { onScreen(it) } == true }
        type(find<EditText>(id)!!, text)
    }

    /** Types into [field] once it shows on screen. */
    fun type(field: EditText, text: String) {
        waitFor("field ${name(field.id)} on screen") { onScreen(field) }
        field.setText(text)
        idle()
    }

    /** The view with this id on the top dialog, else on the screen. */
    fun <T : View> find(id: Int): T? = dialog()?.window?.decorView?.findViewById(id) ?: screen.findViewById(id)

    /** The dialog on top, if one shows. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Every text a user sees, or would on scrolling (see [seen]): the top dialog's, then the screen's. */
    fun texts(): List<String> = listOfNotNull(dialog()?.window?.decorView, screen.window.decorView).flatMap { textsIn(it) }

    fun sees(text: String): Boolean = texts().any { it.contains(text) }

    fun waitForText(text: String, seconds: Int = 20) = waitFor("\"$text\" shown", seconds) { sees(text) }

    /** Runs the main looper in a short loop until [done], as the app's background work goes on. */
    fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) {
                throw AssertionError("Waited $seconds s for $what on ${shown.lastOrNull()?.controller?.get()?.javaClass?.simpleName}; shown: ${runCatching { texts() }.getOrNull()}")
            }
            Thread.sleep(20)
        }
    }

    /** Runs what is due on the main looper; a crash of any thread is rethrown here, as the app would die of it. */
    fun idle() {
        act { shadowOf(Looper.getMainLooper()).idle() }
        InstalledApp.DeviceRuntime.crash?.let { InstalledApp.DeviceRuntime.crash = null; throw AssertionError("The app crashed", it) }
        closeFinished()
    }

    private fun name(id: Int) = runCatching { app.resources.getResourceEntryName(id) }.getOrDefault(id.toString())

    private fun textsIn(view: View): List<String> = when {
        !seen(view) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Whether a user sees [view], or would on scrolling or swiping to it: shown, with a size, inside the window, or
         * else held (through parents with a size) by a scrolling container or pager that is itself seen.
         */
        fun seen(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && (view.getGlobalVisibleRect(Rect()) || scrolledIn(view.parent as? View))

        private fun scrolledIn(parent: View?): Boolean = parent != null && parent.width > 0 && parent.height > 0 &&
            if (parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView || parent is RecyclerView || parent is ViewPager) seen(parent) else scrolledIn(parent.parent as? View)
    }
}
