/*
 * Fixed identifier strings and a payment code that fake request builders share, so that repeated
 * fakes carry identical values.
 */
package com.melnemex.core.domain.fake

object FakeVariables {
    const val PROVIDER_ID = "54e0364c-1846-4497-9e92-b1f2aa807b11"
    const val INCIDENCE_ID = "dcfeddbc-5a14-499b-a26e-27b9c9cb7ee6"
    const val FIT_PROVIDER_ID = "fa2b8383-07ef-46e0-a628-e7a0e464739c"
    const val FIT_CUSTOMER_ID = "c23b668f-aa92-4f45-9e81-102fa6945b8c"
    /**
     * Passed as the payment method code when FakeSubscriptionCreationRequest builds its request.
     */
    const val FIT_PAYMENT_METHOD_CODE = "CARD"
}
