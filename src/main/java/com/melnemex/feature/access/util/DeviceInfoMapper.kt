package com.melnemex.feature.access.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

class DeviceInfoMapper constructor(private val context: Context)  {

    fun getModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the manufacturer when the model name already begins with it; otherwise
        // the capitalized manufacturer is prefixed.
        return if (model.startsWith(manufacturer))
            capitalize(model)
        else
            capitalize(manufacturer) + " " + model
    }

    fun getOs(): String {
        return "Android ${Build.VERSION.RELEASE}"
    }

    /**
     * Retrieves a string that reasonably identifies the device.
     * The ANDROID_ID under Settings.Secure is mixed with other system and hardware
     * information to produce a possibly unique identifier.
     */
    fun uniquePseudoID(): String {
        // Up to API 21 the ABI is read from the legacy CPU_ABI field.
        val abi = if (Build.VERSION.SDK_INT in 1..Build.VERSION_CODES.LOLLIPOP) Build.CPU_ABI else Build.SUPPORTED_ABIS[0]

        // Nine characters: "35" then the last digit of each of seven field lengths, e.g. a BOARD
        // length of 12 contributes 2.
        val buildIdentifier = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                abi.length % 10 + Build.DEVICE.length % 10 +
                Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10

        val androidId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // High bits come from the digit string, low bits from ANDROID_ID's hash, or 0 when it is
        // null.
        return UUID(
                buildIdentifier.hashCode().toLong(),
                (androidId?.hashCode() ?: 0).toLong()
        ).toString()
    }

    /**
     * Make the first letter uppercase
     * @param s String
     * @return String
     */
    private fun capitalize(s: String?): String {
        // Null or empty input yields an empty string instead of failing on s[0].
        return if (s == null || s.isEmpty()) {
            ""
        } else {
            val first = s[0]
            if (Character.isUpperCase(first)) {
                s
            } else {
                first.toString().uppercase() + s.substring(1)
            }
        }
    }

}
