/*
 * Fixed set of five world regions; ordinal values follow declaration order.
 */
package com.melnemex.core.domain.model.newmodel

enum class  Region {
	EUROPE,
	ASIA,
	LATAM,
	REST_CONTINENTS,
	NORTH_AMERICA
}
