/*
 * Turns a dashed slot code into its start time, so "9-10" becomes "9:00".
 */
package com.melnemex.core.domain.usecase

interface TimeSlotCodeFirstFormat {

    fun String.toFirstFormat(): String = this.split("-").first() + ":00"
}
