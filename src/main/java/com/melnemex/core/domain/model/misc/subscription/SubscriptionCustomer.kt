/*
 * Customer identity and contact details attached to a Subscription, with every field required and
 * non-null.
 */
package com.melnemex.core.domain.model.misc.subscription

data class SubscriptionCustomer(
  val id: String,
  val email: String,
  val phone: String,
  val name: String,
  val lastName: String,
)
