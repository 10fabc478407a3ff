/*
 * Two flags: whether the provider is exempt from taxes and whether taxes are shown.
 */
package com.melnemex.core.network.dto

data class ProviderAssignmentAvailableTaxes(
    val isExemptFromTaxes: Boolean,
    val showTaxes: Boolean
)
