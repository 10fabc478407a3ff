/*
 * Contract for any type that exposes its exception as a String.
 */
package com.melnemex.core.data.domain

interface HandledException {

    val exception: String
}
