/*
 * Describes one subscription that links a customer to a provider. Its dates are kept as plain
 * strings, and endDate is nullable. It satisfies Identifier through its id, and nests Status and
 * Channel enums beside the string-typed status and channel fields.
 */
package com.melnemex.core.domain.model.misc.subscription

import com.melnemex.core.domain.model.misc.Identifier
import com.melnemex.core.domain.model.misc.ProviderActiveSubscriptionType

data class Subscription(

  override val id: String,
  val businessCode: String,
  val startDate: String,
  val endDate: String?,
  val status: String,
  val channel: String,
  val countryCode: String,
  val type: ProviderActiveSubscriptionType,
  val customer: SubscriptionCustomer,
  val provider: SubscriptionProvider,
  val hasError: Boolean,
  val creationDate: String,
  val lastModificationDate: String,

  ) : Identifier {

  /**
   * Lifecycle states a subscription can take, covering scheduling, trial, active, paused,
   * payment-error and cancellation phases.
   */
  enum class Status {
    SCHEDULED,
    TRIALING,
    ACTIVE,
    PAUSED,
    GRACE,
    BLOCKED,
    CANCELLED,
    START,
    SCHEDULED_ERROR_PAYMENT,
    ACTIVE_PENDING_CANCEL,
    CANCEL,
    ACTIVE_PENDING_PAYMENT,
    RENEWAL_ERROR_PAYMENT
  }

  enum class Channel { UNKNOWN }

}
