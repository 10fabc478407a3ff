/*
 * Provider identity and contact details for a Subscription; unlike Provider, every field here is
 * required and non-null.
 */
package com.melnemex.core.domain.model.misc.subscription

data class SubscriptionProvider(
  val id: String,
  val code: String,
  val name: String,
  val email: String,
  val phone: String,
)
