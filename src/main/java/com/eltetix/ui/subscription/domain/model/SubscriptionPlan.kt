/*
 * Describes a subscription plan with its pricing, included products, translations and FAQs, plus a
 * billing periodicity.
 */
package com.eltetix.ui.subscription.domain.model

import com.melnemex.core.domain.model.newmodel.Translation
import com.melnemex.core.domain.model.newmodel.faq.child.Faq

import java.io.Serializable

/**
 * If periodicity is left out, it defaults to MONTHLY, and Java-serializing an instance fails
 * unless every nested value is serializable.
 */
data class SubscriptionPlan(
    val id: String,
    val code: String,
    val name: String,
    val pricing: Pricing,
    val includedProducts: List<SubscriptionProduct>,
    val translations: List<Translation>,
    val faqs: List<Faq>,
    val periodicity : SubscriptionPeriodicity = SubscriptionPeriodicity.MONTHLY
) : Serializable
