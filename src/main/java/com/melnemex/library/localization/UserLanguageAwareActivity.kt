package com.melnemex.library.localization

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jcminarro.philology.Philology
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.koin.android.ext.android.inject

/**
 * Base activity that applies the user-configured locale to its context
 * and wraps it with Philology and ViewPump.
 */
open class UserLanguageAwareActivity : AppCompatActivity() {

    /**
     * Resolved lazily on first use in attachBaseContext, so Koin must be started before any
     * activity attaches.
     */
    private val setNewLanguageUseCase: SetNewLanguageUseCase by inject()

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied first, then Philology, with ViewPump as the outermost wrapper.
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(
                Philology.wrap(
                    setNewLanguageUseCase.updateContextForUserConfiguredLocale(newBase)
                )
            )
        )

    }

}
