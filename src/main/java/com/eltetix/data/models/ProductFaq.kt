/*
 * One product question and answer, with a position for ordering; only id and productId can be
 * reassigned.
 */
package com.eltetix.data.models

import java.io.Serializable

data class ProductFaq(
    var id: String,
    var productId: String,
    val languageCode: String,
    val question: String,
    val answer: String,
    val position: Int,
    val locale: String
) : Serializable
