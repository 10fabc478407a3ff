/*
 * Wraps the list of services held in the response's embedded section.
 */
package com.eltetix.data.models.beauty

import androidx.annotation.Keep

@Keep
data class ServicesEmbedded(
    val products: List<Service>
)
