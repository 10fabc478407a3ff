/*
 * Every test shares one LayoutInflater over the application context in the app theme. Some inflate
 * a single binding and check the ids, types or on-screen order of particular views; one walks
 * every layout resource of the app module and gathers every failure; one binds an empty view to
 * check the error that bind throws.
 */
package com.melnemex.databinding

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabItem
import com.melnemex.beauty.databinding.ItemBeautyServiceBinding
import com.melnemex.feature.detail.databinding.ItemDetailContentFaqCardBinding
import com.melnemex.feature.selecthub.databinding.SectionHubInfoWithServicesBinding
import com.melnemex.fit.databinding.ActivityFitHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates layouts of several parts through their binding classes: each bind looks every view up by
 * id and casts it, so a layout that lacks a view or gives it another type fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {

    /**
     * Layouts with material views inflate only under a theme that supplies their attributes, hence
     * the wrapper.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), com.eltetix.app.R.style.AppTheme)
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    @Test
    fun `shell date range picker binds both included pickers under their include ids`() {
        val binding = DatepickerRangePickerBinding.inflate(inflater)

        // An include that has an id gives that id to its root, so each picker's root carries its
        // include's id.
        assertEquals(com.melnemex.R.id.datepickerRangePickerPickup, binding.datepickerRangePickerPickup.root.id)
        assertEquals(com.melnemex.R.id.datepickerRangePickerDelivery, binding.datepickerRangePickerDelivery.root.id)
        // Reference inequality shows two separate inflations rather than one view bound twice.
        assertTrue(binding.datepickerRangePickerPickup.root !== binding.datepickerRangePickerDelivery.root)
    }

    @Test
    fun `beauty service row holds the horizontal detail card as a material card`() {
        val binding = ItemBeautyServiceBinding.inflate(inflater)

        assertTrue(binding.viewHorizontalService.root is MaterialCardView)
        // Finding the same card by id from the row's root shows the include sits in the row's tree
        // under that id.
        assertSame(binding.viewHorizontalService.root, binding.root.findViewById<View>(com.melnemex.R.id.viewHorizontalService))
    }

    @Test
    fun `select hub card binds its tab items and the root card`() {
        val binding = SectionHubInfoWithServicesBinding.inflate(inflater)

        assertTrue(binding.tiHubInfoInfo is TabItem)
        // The card's root view is the cvHubInfo card itself.
        assertSame(binding.root, binding.cvHubInfo)
    }

    @Test
    fun `fit home includes the shared progress bar`() {
        val binding = ActivityFitHomeBinding.inflate(inflater)

        assertEquals(com.melnemex.R.id.pb, binding.pb.root.id)
    }

    @Test
    fun `detail faq card shows its texts one under another`() {
        // Inflating against a FrameLayout parent without attaching gives the root layout params
        // for measuring.
        val binding = ItemDetailContentFaqCardBinding.inflate(inflater, FrameLayout(context), false)
        binding.tvTitle.text = "Title"
        binding.tvBody.text = "Body"
        binding.tvHubInfoName.text = "Hub"
        val root = binding.root
        // An exact width and no height limit let the card take its natural height.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)

        // Each text must have a positive height, and after sorting by top, each bottom must be at
        // or above the next top, so no two overlap.
        val shown = listOf(binding.tvBody, binding.tvHubInfoName, binding.tvTitle).map { it.top to it.bottom }
        shown.forEach { (top, bottom) -> assertTrue(bottom > top) }
        val sorted = shown.sortedBy { it.first }
        sorted.zipWithNext().forEach { (a, b) -> assertTrue(a.second <= b.first) }
    }

    @Test
    fun `every layout of the app inflates, custom views with the texts their classes read`() {
        // Only R.layout fields whose file exists under this module's res/layout are kept, which
        // leaves out layouts that libraries merge into R.
        val failures = com.eltetix.app.R.layout::class.java.fields
            .filter { java.io.File("src/main/res/layout/${it.name}.xml").exists() }
            .mapNotNull { field ->
                try {
                    // A <merge> layout only inflates into the view that includes it.
                    inflater.inflate(field.getInt(null), FrameLayout(context), true)
                    // Null marks a layout that inflated, and mapNotNull drops it.
                    null
                } catch (e: Exception) {
                    // A FragmentContainerView that names its fragment inflates in an activity only.
                    generateSequence<Throwable>(e) { it.cause }.last()
                        .takeUnless { it is UnsupportedOperationException }?.let { "${field.name}: $it" }
                }
            }

        // Comparing with an empty list shows every failing layout in one assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `bind reports the first missing view by its resource name`() {
        try {
            // An empty FrameLayout holds none of the card's views, so bind throws on the first one
            // it looks up, naming it as package:id/name.
            ItemDetailContentFaqCardBinding.bind(FrameLayout(context))
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.eltetix.app:id/btnHubInfoCall", e.message)
        }
    }
}
