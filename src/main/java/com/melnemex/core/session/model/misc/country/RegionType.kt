/*
 * Lists world regions and gets each one's display text by passing its key from the companion
 * constants, with the caller's Context, to StringResRetriever.
 */
package com.melnemex.core.session.model.misc.country

import android.content.Context

import com.melnemex.generic.util.StringResRetriever

enum class RegionType {
    ASIA,
    EUROPE,
    LATAM,
    REST_CONTINENTS,
    NORTH_AMERICA;

    /**
     * The when has a branch for every constant and no else, so a new region needs its own key
     * branch here or the code will not compile.
     */
    fun getDisplayName(context: Context) = when (this) {
        ASIA -> StringResRetriever.getStringResource(context, STRING_RESOURCE_ID_ASIA)
        EUROPE -> StringResRetriever.getStringResource(context, STRING_RESOURCE_ID_EUROPE)
        LATAM -> StringResRetriever.getStringResource(context, STRING_RESOURCE_ID_LATAM)
        REST_CONTINENTS -> StringResRetriever.getStringResource(context, STRING_RESOURCE_ID_REST_OF_CONTINENTS)
        NORTH_AMERICA -> StringResRetriever.getStringResource(context, STRING_RESOURCE_ID_NORTH_AMERICA)
    }

    companion object {
        const val STRING_RESOURCE_ID_ASIA = "asia"
        const val STRING_RESOURCE_ID_EUROPE = "europe"
        const val STRING_RESOURCE_ID_LATAM = "latinAmerica"
        const val STRING_RESOURCE_ID_REST_OF_CONTINENTS = "restContinents"
        const val STRING_RESOURCE_ID_NORTH_AMERICA = "northAmerica"
    }

}
