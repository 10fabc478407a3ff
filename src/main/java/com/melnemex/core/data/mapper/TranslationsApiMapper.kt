/*
 * Maps a TranslationApi to a Translation by copying its fields and parsing the locale string into
 * a LocaleTag, given to implementers as a default extension.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.data.dto.TranslationApi
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.model.newmodel.Translation

interface TranslationsApiMapper {

    fun TranslationApi.toTranslation() = Translation(
        id = id,
        locale = LocaleTag.fromLocaleString(locale),
        name = name,
        description = description
    )
}
