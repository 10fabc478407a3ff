/*
 * Supplies Gson through a plain function, and every call builds a new default instance.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke() = Gson()
}
