/*
 * Adds "h" to each dashed part and rejoins them with spaced dashes, so "9-10" becomes "9h - 10h".
 */
package com.melnemex.core.domain.usecase

interface TimeSlotCodeToPrettyFormat {

    fun String.toPrettyFormat(): String = this.split("-").joinToString(" - ") { "${it}h" }
}
