/*
 * Looks up a string resource by name in the app's package, trying the key as given first and then
 * with underscores turned into dots, and returns an empty string when neither exists.
 */
package com.melnemex.generic.util

import android.content.Context

@Deprecated("Enum the strings instead")
object StringResRetriever {
    fun getStringResource(context: Context, resourceKey: String): String {
        return resourceKey.replace("_", ".").let { dottedKey ->
            val id = context.resources.getIdentifier(resourceKey, "string", context.packageName).takeIf { it != 0 } ?: context.resources.getIdentifier(dottedKey, "string", context.packageName)

            if (id != 0) {
                context.getString(id)
            } else {
                ""
            }
        }
    }
}
