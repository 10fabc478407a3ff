/*
 * Roles with their lowercase text form; only a customer role exists.
 */
package com.melnemex.core.domain.model.fit

enum class JeffRole(val text: String) {
    ROLE_CUSTOMER("customer")
}
