/*
 * Builds an https form URL in steps. invoke starts a fresh builder with urlKey as the last path
 * segment, append adds query parameters, skipping null values, and build renders the string.
 */
package com.melnemex.core.domain.usecase

import android.net.Uri

class GetSimpleTypeFormUrlUseCase {

    private lateinit var builder: Uri.Builder

    /**
     * Must run before append or build, because the lateinit builder otherwise throws on access.
     */
    operator fun invoke(urlKey: String): GetSimpleTypeFormUrlUseCase {
        this.builder = Uri.Builder()
            .scheme("https")
            .authority("forms.example")
            .appendPath("to")
            .appendPath(urlKey)

        return this
    }

    fun append(key: String, value: String?): GetSimpleTypeFormUrlUseCase {
        if (value != null) {
            this.builder.appendQueryParameter(key, value)
        }

        return this
    }

    fun build(): String = this.builder.build().toString()
}
