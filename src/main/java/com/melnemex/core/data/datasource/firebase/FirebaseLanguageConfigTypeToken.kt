/*
 * Captures a single FirebaseLanguageConfig as a Gson TypeToken, so it parses one JSON object
 * rather than an array.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.dto.FirebaseLanguageConfig

class FirebaseLanguageConfigTypeToken : TypeToken<FirebaseLanguageConfig>()
