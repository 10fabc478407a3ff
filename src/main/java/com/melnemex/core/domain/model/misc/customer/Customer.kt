/*
 * Mutable customer record: name and last name are trimmed whenever read, fullName is rebuilt from
 * them on each access, and type and subscription state are set after construction.
 */
package com.melnemex.core.domain.model.misc.customer

class Customer(
    var id: String,
    var email: String,
    var enabled: Boolean,
    name: String?,
    lastName: String?,
    var phoneNumber: String?,
    var locale: String?,
    var countryCode: String?,
    var validationMethod: String?,
    var addresses: List<Address>?,
) {
    var name: String? = name
        get() = field?.trim()

    var lastName: String? = lastName
        get() = field?.trim()

    val fullName: String
        get() {
            // Removes every occurrence of the last name from the name before appending it, so name
            // "Ana" and lastName "Ruiz" give "Ana Ruiz".
            return "${name?.replace(lastName ?: "", "")} ${lastName ?: ""}"
        }

    var customerType: CustomerType? = null
    var hasSubscription: Boolean = false
    data class CustomerType(
        val id: String,
        val code: String,
        val description: String?,
        val name: String
    )

    override fun toString(): String {
        return "Customer(id='$id', email='$email', enabled=$enabled, name=$name, lastName=$lastName, phoneNumber=$phoneNumber, addresses=$addresses, customerType=$customerType)"
    }
}
