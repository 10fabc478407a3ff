package com.melnemex.core.payments.card

data class CardBin(private val value: String) {
  companion object {
    fun fromCardNumber(cardNumber: String?): CardBin? {
      if (cardNumber == null) return null
      val sanitizedCardNumber = cardNumber.trim { it <= ' ' }.replace("\\s".toRegex(), "")
      // Returns null if fewer than six characters remain after whitespace is removed.
      if (sanitizedCardNumber.length < 6) return null
      return CardBin(sanitizedCardNumber.substring(0, 6))
    }
  }

  override fun toString(): String {
    return value
  }
}
