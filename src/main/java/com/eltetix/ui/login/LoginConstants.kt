/*
 * Holds fixed login values: default credentials, an unknown-error marker, a device identifier, and
 * three distinct integer codes, 100 to 102.
 */
package com.eltetix.ui.login

object LoginConstants {
    const val DEFAULT_USER = "tester@mail.example"
    const val DEFAULT_USER2 = "tester3@mail.example"
    const val DEFAULT_PASSWORD = "password"


    const val ERROR_UNKNOWN = "UNKWNOWN"
    const val DEFAULT_DEVICE_ID = "2ed5793e9cd6db13"
    const val GOOGLE_RESULT = 100
    const val GOOGLE_PHONE_RESULT = 101
    const val FACEBOOK_PHONE_RESULT = 102
}
