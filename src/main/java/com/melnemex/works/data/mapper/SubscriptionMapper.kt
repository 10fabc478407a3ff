/*
 * Turns a SubscriptionResponse into a domain Subscription. The ids are copied and the status
 * string goes through the inherited SubscriptionStatusMapper, so unrecognised statuses become
 * UNKNOWN.
 */
package com.melnemex.works.data.mapper

import com.melnemex.works.data.dto.SubscriptionResponse
import com.melnemex.works.domain.model.Subscription

interface SubscriptionMapper: SubscriptionStatusMapper {

    fun SubscriptionResponse.toSubscription(): Subscription {
        return Subscription(
            id = id,
            providerId = providerId,
            customerId = customerId,
            subscriptionPlanId = subscriptionPlanId,
            subscriptionStatus = subscriptionStatus.toSubscriptionStatus()
        )
    }

}
