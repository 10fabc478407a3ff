/*
 * Captures List<FirebaseExperimentMJBAPP690Config> as a Gson TypeToken, so Gson can build a typed
 * list of experiment configs from a JSON array.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.dto.FirebaseExperimentMJBAPP690Config

class FirebaseExperimentMJBAPP690ConfigListTypeToken :
    TypeToken<List<FirebaseExperimentMJBAPP690Config>>()
