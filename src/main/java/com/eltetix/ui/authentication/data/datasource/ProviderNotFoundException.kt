/*
 * Left value for a provider or address lookup that returned no body.
 */
package com.eltetix.ui.authentication.data.datasource

class ProviderNotFoundException(
    providerId: String
) : Exception("No provider found with id $providerId")
