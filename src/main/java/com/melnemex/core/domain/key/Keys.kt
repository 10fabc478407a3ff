/*
 * Groups shared string constants, key names such as id, page and searchParam, alongside fixed
 * values such as Vertical and PRE_OPENING.
 */
package com.melnemex.core.domain.key

import androidx.annotation.Keep

@Keep
object Keys {

    /**
     * These values are case-sensitive strings, so api and v1 must be used exactly as written.
     */
    const val API = "api"
    const val V1 = "v1"

    const val ID = "id"
    const val TYPE = "type"

    const val VERTICAL = "Vertical"
    const val PRE_OPENING = "PRE_OPENING"
    const val OPENING_DATE = "OPENING_DATE"
    const val RELAX = "Relax"

    const val BUSINESS_CODE = "businessCode"
    const val CUSTOMER_ID = "customerId"
    const val PROVIDER_ID = "providerId"

    const val PAGE = "page"
    const val PROJECTION = "projection"
    const val SEARCH_PARAM = "searchParam"
}
