package com.eltetix.data.network.remote

/**
 * The backend's named views of a resource, sent as the `projection` query parameter. Retrofit
 * writes a query value with toString(), so each constant sends its lower-case name.
 */
enum class Projection(private val value: String) {
    BASIC("basic"),
    FULL("full"),
    INFO("info"),
    LIST("list"),
    RESTRICTION("restriction");

    override fun toString(): String = value
}
