package com.melnemex.library.localization.data

import arrow.core.Option
import kotlin.coroutines.cancellation.CancellationException
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.network.misc.MrJeffAmazonService
import com.melnemex.library.localization.data.dto.GetStringsForLocaleParams

class NetworkTextOverTheFlyDatasource(
    private val jeffAmazonService: MrJeffAmazonService,
) {
    suspend fun getStringsForLocale(
        params: GetStringsForLocaleParams,
    ) : Option<Map<String, String>> {
        // Any exception other than cancellation, whether from building the filename or from the service
        // call, comes back as an empty Option, so callers can't tell a failure from a response without strings.
        return try {
            val (localeTag, buildVersion, buildType) = params
            val stringsFilename =  getStringsFilename(localeTag)
            val dto = jeffAmazonService.getRemoteResourceStrings(
                languageStrings = stringsFilename,
                buildVersion = buildVersion,
                buildType = buildType,
            )
            // A response whose strings field is null also gives an empty Option.
            Option.fromNullable(dto.strings)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Option.empty()
        }
    }

    //  Example: strings.xml for English, otherwise strings-<language>[-<region>].xml
    private fun getStringsFilename(localeTag: LocaleTag) : String {
        val language = localeTag.language
        // English always uses the base file, even with a region: en-GB gives strings.xml, es-MX
        // gives strings-es-MX.xml, and fr with a blank region gives strings-fr.xml.
        return if (language == "en") {
            "strings.xml"
        } else {
            val region = localeTag.region
            if (region.isNotBlank()) {
                "strings-$language-$region.xml"
            } else {
                "strings-$language.xml"
            }
        }
    }
}
