package com.eltetix.data.network.api

/**
 * One setting for every host the app calls through Retrofit. When the Java system property
 * [PROPERTY] holds a base URL (for example http://127.0.0.1:8080/), each host is replaced by that
 * base and the path after the host is kept. Unset, every URL stays as the code gives it.
 */
object BaseUrlSetting {
    const val PROPERTY = "eltetix.baseUrl"

    fun of(url: String): String {
        val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        val path = url.substringAfter("://").substringAfter('/', "")
        return base.trimEnd('/') + "/" + path
    }
}
