// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig;
// firebase-config is not served here, and its server can't be had). The "server" is a file that
// ships with the app: res/xml/remote_config_defaults.xml, in Remote Config's own defaults format
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>), with the values set in [server] laid
// over it (what a console change would publish). fetchAndActivate reads both and makes their
// values active at once; getters answer active value, then in-app default, then Remote
// Config's static fallback ("", false, 0).
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val values: () -> Map<String, String>) {

    private val defaults = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var minimumFetchIntervalMillis =
        FirebaseRemoteConfigSettings.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS * 1000
    private var lastFetchMillis: Long? = null

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        minimumFetchIntervalMillis = settings.minimumFetchIntervalInSeconds * 1000
        return Tasks.forResult(null)
    }

    /** Values are kept as strings, as Remote Config does (a list becomes its toString, e.g. "[]"). */
    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) ->
            this.defaults[key] = if (value is ByteArray) String(value) else value.toString()
        }
        return Tasks.forResult(null)
    }

    /**
     * Reads the values file unless a fetch within the minimum interval already did, and activates
     * what it read. True when the active values changed.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        val last = lastFetchMillis
        if (last != null && now - last < minimumFetchIntervalMillis) return Tasks.forResult(false)
        val fetched = try {
            values()
        } catch (e: Exception) {
            return Tasks.forException(FirebaseRemoteConfigException("Fetch failed", e))
        }
        lastFetchMillis = now
        val changed = fetched != active
        active.clear()
        active.putAll(fetched)
        return Tasks.forResult(changed)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    @Synchronized
    fun getBoolean(key: String): Boolean =
        sequenceOf(active[key], defaults[key]).filterNotNull().firstNotNullOfOrNull { value ->
            when {
                TRUE_REGEX.matches(value) -> true
                FALSE_REGEX.matches(value) -> false
                else -> null
            }
        } ?: DEFAULT_VALUE_FOR_BOOLEAN

    @Synchronized
    fun getLong(key: String): Long =
        sequenceOf(active[key], defaults[key]).filterNotNull()
            .firstNotNullOfOrNull { it.trim().toLongOrNull() } ?: DEFAULT_VALUE_FOR_LONG

    class FirebaseRemoteConfigException(message: String, cause: Throwable) : Exception(message, cause)

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L
        private const val VALUES_FILE = "remote_config_defaults"
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_REGEX = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        private val defaultInstance by lazy {
            FirebaseRemoteConfig { readValues(ActivityThread.currentApplication()) + server }
        }

        /** Values published on the "server" over the values file's (a test sets them before the app fetches). */
        @JvmField
        val server: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

        /** The app's instance; its values come from the app's own values file and [server]. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance

        /** Reads key/value entries of res/xml/remote_config_defaults.xml. */
        internal fun readValues(context: Context?): Map<String, String> {
            checkNotNull(context) { "No application context to read $VALUES_FILE from" }
            val id = context.resources.getIdentifier(VALUES_FILE, "xml", context.packageName)
            check(id != 0) { "res/xml/$VALUES_FILE.xml is not in the app" }
            return context.resources.getXml(id).use { parser -> parseEntries(parser) }
        }

        private fun parseEntries(parser: XmlResourceParser): Map<String, String> {
            val values = LinkedHashMap<String, String>()
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") key?.let { values[it] = value ?: "" }
                        tag = null
                    }
                }
                event = parser.next()
            }
            return values
        }
    }
}
