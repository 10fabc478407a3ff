/*
 * Declares a suspending source of experiment key-value pairs, with failures returned as Left.
 */
package com.melnemex.core.data.datasource.firebase

import arrow.core.Either

interface ABExperimentsDatasource {

    suspend fun getExperimentEXPERIMENT_MJBAPP_690Value(): Either<Throwable, List<Pair<String, String>>>
}
