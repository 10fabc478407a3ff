/*
 * Builds class rows from JSON that vary only the participation flag and the remaining spots, binds
 * each one into a newly inflated item layout through ItemClassSection, and checks the label on its
 * button. buttonFor inflates a new binding on every call, so the state of one case cannot carry
 * over into the next.
 */
package com.melnemex.fit.ui.view

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ItemClassBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A class row of the gym's day list (jobs L3, L5): what its button offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemClassSectionTest {

    /**
     * The layout is inflated under AppTheme, because the bare Application configured for the test
     * has no theme.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), com.eltetix.app.R.style.AppTheme)

    /**
     * Both values go into the template as bare JSON literals, for example remaining_spots:0 and
     * im_participant:true; fields that are left out keep Gson's defaults.
     */
    private fun fitClass(participant: Boolean, remainingSpots: Int): FitClass = Gson().fromJson(
        """{"id":"c1","class_name":"Yoga","hour":"09","minutes":"30",
           "remaining_spots":$remainingSpots,"im_participant":$participant}""",
        FitClass::class.java,
    )

    private fun buttonFor(item: FitClass): android.widget.Button {
        val binding = ItemClassBinding.inflate(LayoutInflater.from(context))
        // The click callback is empty, because only the label and enabled state are checked.
        ItemClassSection(binding).init(item) {}
        return binding.btn
    }

    @Test
    fun `a class I take part in reads enrolled even when full, a full one reads full, others can be booked`() {
        // Participation wins over a zero spot count: the button reads enrolled, not full.
        assertEquals(context.getString(R.string.fit_classes_action_enrolled), buttonFor(fitClass(true, 0)).text)
        // With zero spots and no participation, the button reads full.
        assertEquals(context.getString(R.string.fit_classes_action_full), buttonFor(fitClass(false, 0)).text)

        // With three spots and no participation, the button offers booking and must stay enabled.
        val book = buttonFor(fitClass(false, 3))
        assertEquals(context.getString(R.string.fit_classes_action_book), book.text)
        assertTrue(book.isEnabled)
    }
}
