/*
 * Implements AvailableSubscriptionMapper so that toAvailableSubscription is in scope. It maps
 * responses built from a subscription type, a charged price, an optional coupon and a net amount.
 * The tests expect the VAT to be the charged price minus the net amount. They expect previousPrice
 * to be the list price only when the charged price is below it. For a pre-opening plan, the
 * charged price is expected to be the type's discounted price.
 */
package com.melnemex.core.data.mapper

import com.melnemex.core.domain.model.misc.ProviderActiveSubscriptionType
import com.melnemex.core.network.dto.AvailableSubscriptionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The prices a gym subscription is offered at (fit job: subscribe to a plan).
 */
class AvailableSubscriptionMapperTest : AvailableSubscriptionMapper {

    /**
     * Only preOpening, price and priceWithDiscount vary; the fixed 20 is what the third test reads
     * back as preOpeningDiscountPercentage.
     */
    private fun type(preOpening: Boolean, price: Float, priceWithDiscount: Float) = ProviderActiveSubscriptionType(
        "h1", preOpening, price, priceWithDiscount, 20, "FIT", "MONTHLY", "ES", true, null, null, true, 33.06f, null
    )

    @Test
    fun `a plan at its list price shows no previous price`() {
        val offer = AvailableSubscriptionResponse(type(false, 40f, 40f), 40f, null, 33.06f).toAvailableSubscription()

        assertNull(offer.previousPrice)
        assertEquals(40f, offer.price)
        assertEquals(33.06f, offer.netAmount)
        // 40 − 33.06 = 6.94; the 0.001 tolerance absorbs float rounding.
        assertEquals(6.94f, offer.vatAmount, 0.001f)
    }

    @Test
    fun `a coupon keeps the list price as the previous one`() {
        val offer = AvailableSubscriptionResponse(type(false, 40f, 40f), 30f, "WELCOME", 24.79f).toAvailableSubscription()

        // The coupon price 30 is charged, and 40 becomes the previous price; VAT is 30 − 24.79 =
        // 5.21.
        assertEquals(40f, offer.previousPrice)
        assertEquals(30f, offer.price)
        assertEquals("WELCOME", offer.couponCode)
        assertEquals(5.21f, offer.vatAmount, 0.001f)
    }

    @Test
    fun `a pre-opening plan is charged at its discounted price`() {
        // The response says 40, but the pre-opening type's discounted 32 is what gets charged; VAT
        // is 32 − 26.45 = 5.55.
        val offer = AvailableSubscriptionResponse(type(true, 40f, 32f), 40f, null, 26.45f).toAvailableSubscription()

        assertEquals(40f, offer.previousPrice)
        assertEquals(32f, offer.price)
        assertEquals(20, offer.preOpeningDiscountPercentage)
        assertEquals(5.55f, offer.vatAmount, 0.001f)
    }
}
