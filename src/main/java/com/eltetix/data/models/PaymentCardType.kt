/*
 * Names three card brands plus an OTHERS constant.
 */
package com.eltetix.data.models

enum class PaymentCardType {

    MASTERCARD,
    VISA, AMERICANEXPRESS,
    OTHERS

}
