/*
 * String constants naming the provider service and its providers and location terms.
 */
package com.melnemex.core.domain.key.misc

import androidx.annotation.Keep

@Keep
object ProviderKeys {

    const val SERVICE_NAME = "platform-provider-service"
    const val PROVIDERS = "providers"
    const val LOCATION = "location"
}
