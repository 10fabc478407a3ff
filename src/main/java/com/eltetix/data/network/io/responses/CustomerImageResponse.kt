/*
 * Carries an image URL plus an upload URL and file name, each optional.
 */
package com.eltetix.data.network.io.responses

data class CustomerImageResponse(
    val imageUrl: String? = null,
    val uploadUrl: String? = null,
    val uploadFileName: String? = null
)
