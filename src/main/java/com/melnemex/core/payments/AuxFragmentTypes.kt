/*
 * Lists three fragment kinds: payments, coupons and JEFFCARD.
 */
package com.melnemex.core.payments

enum class AuxFragmentTypes {
  FRAGMENT_PAYMENTS, FRAGMENT_COUPONS, FRAGMENT_JEFFCARD
}
