/*
 * Wraps the given string in a suspend function that returns that same string unchanged.
 */
package com.melnemex.core.data.datasource.firebase

internal fun subscriptionTermsUrl(countriesConfig: String): suspend () -> String =
    { countriesConfig }
