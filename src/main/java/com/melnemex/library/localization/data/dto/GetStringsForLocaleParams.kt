/*
 * Carries the locale, build version and build type for a remote strings fetch; it is destructured
 * by position, so keep this order.
 */
package com.melnemex.library.localization.data.dto

import com.melnemex.core.domain.model.newmodel.LocaleTag

data class GetStringsForLocaleParams(
    val localeTag: LocaleTag,
    val buildVersion: String,
    val buildType: String,
)
