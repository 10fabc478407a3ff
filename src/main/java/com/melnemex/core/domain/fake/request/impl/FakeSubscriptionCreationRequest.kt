/*
 * Builds a sample SubscriptionCreateRequest from the shared FIT_ constants, so every instance it
 * returns carries the same provider, customer and payment code.
 */
package com.melnemex.core.domain.fake.request.impl

import com.melnemex.core.domain.fake.FakeVariables.FIT_CUSTOMER_ID
import com.melnemex.core.domain.fake.FakeVariables.FIT_PAYMENT_METHOD_CODE
import com.melnemex.core.domain.fake.FakeVariables.FIT_PROVIDER_ID
import com.melnemex.core.domain.fake.Faker
import com.melnemex.core.domain.model.request.misc.SubscriptionCreateRequest

object FakeSubscriptionCreationRequest : Faker<SubscriptionCreateRequest> {
    override fun create(): SubscriptionCreateRequest =
        SubscriptionCreateRequest(
            FIT_PROVIDER_ID,
            FIT_CUSTOMER_ID,
            FIT_PAYMENT_METHOD_CODE,
        )
}
