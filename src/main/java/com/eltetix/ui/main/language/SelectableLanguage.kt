/*
 * Language list item with its tag, selection and enabled flags.
 */
package com.eltetix.ui.main.language

import com.melnemex.core.domain.model.newmodel.LocaleTag

data class SelectableLanguage(
    val localeTag: LocaleTag,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true
)
