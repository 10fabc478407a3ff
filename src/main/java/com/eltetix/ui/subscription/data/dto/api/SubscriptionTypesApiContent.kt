/*
 * Wraps the subscription type list, which Gson reads from the JSON key subscriptionTypes into
 * content.
 */
package com.eltetix.ui.subscription.data.dto.api

import com.google.gson.annotations.SerializedName

data class SubscriptionTypesApiContent(
    @SerializedName("subscriptionTypes")
    val content: List<SubscriptionTypeApi>
)
