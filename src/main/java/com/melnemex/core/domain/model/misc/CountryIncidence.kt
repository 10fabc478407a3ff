/*
 * Mutable country record holding a name, an id and a code.
 */
package com.melnemex.core.domain.model.misc

data class CountryIncidence(var name: String, var id: String, var code: String) {
}
