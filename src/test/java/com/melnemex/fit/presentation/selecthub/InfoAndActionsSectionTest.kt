/*
 * Inflates the selected gym's card layout under the app theme, sets it up for one gym with false
 * as the second argument, and checks that the button offers to continue to the subscription. Each
 * part is built inside the single test, so nothing is shared.
 */
package com.melnemex.fit.presentation.selecthub

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.fit.R
import com.melnemex.fit.databinding.SectionInfoAndActionsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The selected gym's card on the gym picker (job L2): what its button offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoAndActionsSectionTest {

    /**
     * The bare Application configured for this test has no theme of its own, so the layout is
     * inflated through a wrapper that applies AppTheme.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), com.eltetix.app.R.style.AppTheme)

    @Test
    fun `a closed gym offers to continue to the subscription`() {
        val binding = SectionInfoAndActionsBinding.inflate(LayoutInflater.from(context))
        val gym = FullProvider(id = "hub-1", latitude = 40.4, longitude = -3.7, deliveryMaxDistance = 0, countryCode = "ES",
            countryName = "Spain", address = "Calle Mayor", addressNumber = "1", name = "Gym Sol", code = "SOL")
        // The three empty lambdas fill the section's callback slots, which are not used here; with
        // false, the button is expected to show the subscription-continue text.
        InfoAndActionsSection(binding.root, {}, {}, {}).setup(gym, false)

        assertEquals(context.getString(R.string.fit_classes_book_class_subscription_continue), binding.btn.text.toString())
    }
}
