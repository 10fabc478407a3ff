/*
 * Groups eight distinct integer request codes, 1001 to 1008, as compile-time constants that
 * callers share instead of repeating literal numbers.
 */
package com.eltetix.zzz.framework.util.constant

object RequestCodes {
    const val REQUEST_HELP = 1001
    const val REQUEST_HELP_SEND = 1002
    const val REQUEST_CONFIRM_CLASS = 1003
    const val REQUEST_CLASSES = 1004
    const val REQUEST_PAYMENT_METHOD = 1005
    const val REQUEST_CANCEL_CLASS = 1006
    const val REQUEST_SELECT_FIT_CENTER = 1007
    const val REQUEST_COUPON_SELECTOR = 1008
}
