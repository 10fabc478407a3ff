/*
 * Holds two tax flags that default to showing taxes and not being exempt.
 */
package com.melnemex.core.domain.model.misc.provider

data class HasTaxes(
    val showTaxes: Boolean = true,
    val isExemptFromTaxes: Boolean = false
)
