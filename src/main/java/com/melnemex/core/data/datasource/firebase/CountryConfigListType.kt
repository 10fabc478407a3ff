/*
 * Gson type token for List<FirebaseCountryConfig>, so each parsed element keeps its declared type.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.dto.FirebaseCountryConfig

internal class CountryConfigListType : TypeToken<List<FirebaseCountryConfig>>()
