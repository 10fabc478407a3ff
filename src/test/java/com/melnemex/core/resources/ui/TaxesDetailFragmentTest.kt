/*
 * Checks that a TaxesDetailFragment rebuilt from parcelled arguments shows the rows it was created
 * with. A second instance is made right after the first, so rows held anywhere but the arguments
 * would show the later list. The arguments go through a Parcel into a new fragment, as after the
 * process is killed; the fragment is then attached to a themed activity and its adapter's list is
 * compared.
 */
package com.melnemex.core.resources.ui

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The taxes detail of one screen, as the system restores it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaxesDetailFragmentTest {

    @Test
    fun `a taxes detail restored after the process was killed shows its own rows, not another screen's`() {
        val rows = listOf(RowView.SimpleRow("Total", "32,99 €", TextType.Bold), RowView.Separator)
        val shown = TaxesDetailFragment.newInstance(rows)
        TaxesDetailFragment.newInstance(listOf(RowView.SimpleRow("Total", "10,00 €", TextType.Regular)))

        // The system keeps the fragment's arguments in a parcel and builds the fragment anew from them.
        val parcel = Parcel.obtain().apply { writeBundle(shown.arguments ?: Bundle()); setDataPosition(0) }
        // Inside apply, javaClass is the fragment's class, whose class loader lets the bundle
        // unparcel the row classes.
        val restored = TaxesDetailFragment().apply { arguments = parcel.readBundle(javaClass.classLoader) }
        // The theme is set before setup so that the fragment's views inflate with the app's
        // attributes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, restored).commitNow()

        // currentList is the list the adapter was last handed, so it must equal the rows given to
        // the first instance.
        assertEquals(rows, (restored.requireView().findViewById<RecyclerView>(R.id.rvTaxes).adapter as TaxesDetailAdapter).currentList)
    }
}
