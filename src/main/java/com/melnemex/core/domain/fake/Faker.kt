/*
 * Contract for builders that return a ready-made sample value of one type.
 */
package com.melnemex.core.domain.fake

interface Faker<T> {
    fun create(): T
}
