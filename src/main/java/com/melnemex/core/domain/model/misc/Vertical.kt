/*
 * Deprecated enum of five verticals; its deprecation message points to BusinessType's verticalName
 * instead.
 */
package com.melnemex.core.domain.model.misc

@Deprecated(message = "Use BusinessType instead. The verticalName property is equivalent")
enum class Vertical {
    Jeff,
    Laundry,
    Beauty,
    Fit,
    Relax
}
