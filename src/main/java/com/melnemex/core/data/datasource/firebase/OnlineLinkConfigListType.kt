/*
 * Gson type token for List<FirebaseExperimentOnlineLinkConfig>, so each parsed element keeps its
 * declared type.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.dto.FirebaseExperimentOnlineLinkConfig

internal class OnlineLinkConfigListType : TypeToken<List<FirebaseExperimentOnlineLinkConfig>>()
