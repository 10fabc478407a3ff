/*
 * Maps JSON userStatus onto status and cardAdded onto cardAdded, each a String-to-Boolean map.
 */
package com.melnemex.core.domain.model.beauty.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class UserStatus(
    @SerializedName("userStatus")
    val status: HashMap<String, Boolean>,
    @SerializedName("cardAdded")
    val cardAdded: HashMap<String, Boolean>
)
