/*
 * Supplies a fixed IncidenceCustomer whose name, identifier and email never vary between calls.
 */
package com.melnemex.core.domain.fake.request.impl

import com.melnemex.core.domain.fake.Faker
import com.melnemex.core.domain.model.misc.IncidenceCustomer

object FakeCustomer : Faker<IncidenceCustomer> {
    override fun create(): IncidenceCustomer =
        IncidenceCustomer(
            "name",
            "ed0d096e-7084-449f-9a49-08aabfc0592b",
            "email@gmail.com",
        )
}
