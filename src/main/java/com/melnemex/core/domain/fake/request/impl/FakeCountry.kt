/*
 * Supplies a fixed CountryIncidence, and each call to create builds a new instance with the same
 * three values.
 */
package com.melnemex.core.domain.fake.request.impl

import com.melnemex.core.domain.fake.Faker
import com.melnemex.core.domain.model.misc.CountryIncidence

object FakeCountry : Faker<CountryIncidence> {
    override fun create(): CountryIncidence =
        CountryIncidence(
            "Costa Rica",
            "0a49a2cc-b6a5-467a-b18d-101ecb95d66c",
            "CR",
        )
}
