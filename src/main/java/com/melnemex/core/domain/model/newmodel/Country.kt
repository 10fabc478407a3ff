/*
 * Describes a country, its region and whether jeff services are offered; the constructor is
 * private so plain creation goes through invoke.
 */
package com.melnemex.core.domain.model.newmodel

import java.util.Locale

data class Country private constructor(
    val name: String,
    val code: String,
    val region: Region,
    val jeffServicesAvailable: Boolean
) {
    companion object {
        /**
         * Lets callers write Country(...) and uppercases the code with Locale.ROOT, so "es"
         * becomes "ES" whatever the device locale.
         */
        operator fun invoke(
            name: String,
            code: String,
            region: Region,
            jeffServicesAvailable: Boolean
        ) = Country(name, code.uppercase(Locale.ROOT), region, jeffServicesAvailable)
    }
}
