/*
 * Models one product included in a subscription plan, with its own price, type, source, FAQs and
 * translations.
 */
package com.eltetix.ui.subscription.domain.model

import com.melnemex.core.domain.model.newmodel.ProductSource
import com.melnemex.core.domain.model.newmodel.ProductType
import com.melnemex.core.domain.model.newmodel.Translation
import com.melnemex.core.domain.model.newmodel.faq.child.Faq

import java.io.Serializable

/**
 * Nothing here checks the ranges of quantity or displayPosition, and serializing an instance
 * requires its type, source, FAQ and translation values to be serializable.
 */
data class SubscriptionProduct(
    val id: String,
    val quantity: Int,
    val displayPosition :Int,
    val code: String,
    val imageId:String,
    val name: String,
    val description: String,
    val price: Float,
    val type: ProductType,
    val source: ProductSource,
    val faqs: List<Faq>,
    val translations: List<Translation>
) : Serializable
