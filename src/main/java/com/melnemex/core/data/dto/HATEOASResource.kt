/*
 * Generic contract: implementers expose their embedded content as type T.
 */
package com.melnemex.core.data.dto

interface HATEOASResource<T> {
    /**
     * Underscored name matches the HAL-style "_embedded" key.
     */
    val _embedded: T
}
