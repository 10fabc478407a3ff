/*
 * Picks the countries configuration text: a filled remote string is returned as is, otherwise the
 * bundled raw resource is read whole.
 */
package com.melnemex.core.data.datasource.firebase

import android.content.Context
import com.melnemex.core.resources.R
import com.melnemex.generic.framework.extension.isFilled
import kotlin.io.use
import kotlin.io.readText

class GetDefaultCountriesConfig(private val context: Context) {
    /**
     * The use block closes the reader once the fallback resource has been read.
     */
    operator fun invoke(remoteCountriesConfig: String) =
        if (remoteCountriesConfig.isFilled()) remoteCountriesConfig
        else context.resources.openRawResource(R.raw.default_countries_config)
            .bufferedReader().use { it.readText() }
}
