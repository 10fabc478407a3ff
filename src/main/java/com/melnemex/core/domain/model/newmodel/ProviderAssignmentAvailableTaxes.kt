/*
 * Two flags: whether taxes are exempted and whether they are shown.
 */
package com.melnemex.core.domain.model.newmodel

data class ProviderAssignmentAvailableTaxes(
    val isExemptFromTaxes: Boolean,
    val showTaxes: Boolean,
)
