/*
 * Captures List<FirebaseCountryConfig> as a Gson TypeToken, so a JSON array parses into typed
 * country config objects.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.dto.FirebaseCountryConfig

class FirebaseCountryConfigListTypeToken : TypeToken<List<FirebaseCountryConfig>>()
