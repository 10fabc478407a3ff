/*
 * Sealed, Serializable user states, so a `when` over them can be exhaustive; Subscribed and
 * PaymentError carry a workspace id, the other two are singletons.
 */
package com.melnemex.works.domain.model

import java.io.Serializable

sealed class UserStatus: Serializable {
    object NotSubscribed: UserStatus()
    data class Subscribed(val workspaceId: String): UserStatus()
    data class PaymentError(val workspaceId: String): UserStatus()
    object Unknown: UserStatus()
}
