/*
 * Exposes subscription types as a HATEOASResource; _embedded is nullable, so readers must handle
 * missing content.
 */
package com.eltetix.ui.subscription.data.dto.api

import com.melnemex.core.data.dto.HATEOASResource

data class SubscriptionTypesApiHATEOAS(
    override val _embedded: SubscriptionTypesApiContent?
) : HATEOASResource<SubscriptionTypesApiContent?>
