/*
 * Holds one date string with the list of time slots for it.
 */
package com.eltetix.data.models

data class Opening(val date: String, val slots: List<OpeningSlot>) {}
