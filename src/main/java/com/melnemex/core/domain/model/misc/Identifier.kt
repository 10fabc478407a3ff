/*
 * Contract for types that expose a read-only string id.
 */
package com.melnemex.core.domain.model.misc

interface Identifier{
    val id: String
}
