/*
 * Binds one holder from RechargesAdapters to the chosen pack at position 0, then rebinds the same
 * holder to position 1 and reads the card's margin layout params. Reusing a single holder mimics
 * recycling: margins set for the chosen position must be cleared once the holder shows a pack that
 * is not chosen.
 */
package com.eltetix.ui.main.jeffcard

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.eltetix.data.models.jeffcard.RechargePack
import com.melnemex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet's packs (job E8): only the chosen pack's card takes the chosen margins. */
@RunWith(RobolectricTestRunner::class)
class RechargesAdaptersTest {

    @Test
    fun `a card rebound for a pack not chosen drops the chosen margins`() {
        val packs = listOf(RechargePack("pack-1", 55f, "ES", 50f, 10f), RechargePack("pack-2", 115f, "ES", 100f, 15f))
        // The second argument, 0, marks pack-1 as chosen, so position 1 is not chosen.
        val adapter = RechargesAdapters(packs, 0, object : RechargesAdapters.RechargeClickListener {
            override fun onRechargeClick(itemPosition: Int, recharge: RechargePack) {}
        })
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply { layoutManager = LinearLayoutManager(context) }
        val holder = adapter.onCreateViewHolder(list, 0)

        // Binding position 0 first gives this holder the chosen margins, so the second bind has to
        // undo them; binding only position 1 would pass even if margins were never reset.
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)

        val margins = holder.itemView.findViewById<View>(R.id.cardRecharge).layoutParams as ViewGroup.MarginLayoutParams
        // All four sides are compared as one list, so a failure shows every margin at once.
        assertEquals(listOf(0, 0, 0, 0), listOf(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin))
    }
}
