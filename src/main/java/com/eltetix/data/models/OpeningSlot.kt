/*
 * Holds a slot's start and end as mutable, unparsed strings.
 */
package com.eltetix.data.models

data class OpeningSlot(var dateStart: String, var dateEnd: String) {}
