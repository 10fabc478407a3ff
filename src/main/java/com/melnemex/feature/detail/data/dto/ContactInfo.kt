/*
 * Holds an icon resource, a required title and an optional phone and address for one contact
 * entry, and can only be created through the nested Builder. The icon and title must be set before
 * build.
 */
package com.melnemex.feature.detail.data.dto

import androidx.annotation.DrawableRes
import java.io.Serializable

class ContactInfo private constructor(
        val iconRes: Int,
        val title: String,
        val phone: String? = null,
        val address: String? = null

) : Serializable {

    class Builder {
        private var iconRes: Int? = null
        private var titleString: String? = null
        private var phoneString: String? = null
        private var addressString: String? = null

        fun icon(@DrawableRes icon: Int) = apply { iconRes = icon }
        fun title(title: String) = apply { titleString = title }
        /**
         * Both address and phone accept null, so callers can pass values straight through. A later
         * null call clears any value set earlier.
         */
        fun address(address: String?) = apply { addressString = address }
        fun phone(phone: String?) = apply { phoneString = phone }

        fun build(): ContactInfo {
            requireNotNull(iconRes)
            requireNotNull(titleString)
            return ContactInfo(iconRes!!, titleString!!, phoneString, addressString)
        }
    }
}
