/*
 * Phone and channel are required, while locale stays mutable and defaults to the default language.
 */
package com.eltetix.ui.authentication.data.dto.request

import java.util.Locale

data class VerificationPhoneSendRequestBody
(
    val phone: String,
    val channel: String,
    var locale: String = Locale.getDefault().language
)
