/*
 * Captures List<String> as a Gson TypeToken, so the element type survives erasure when a JSON
 * array is parsed.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.reflect.TypeToken

class DisabledVerticalsTypeToken : TypeToken<List<String>>()
