/*
 * Holds per-country payment settings keyed by CountryType: a minimum payment, whether cash is
 * active, a number of decimal places and the drawable icons of accepted payment methods. Each icon
 * list is built by appending to a shared Visa/Mastercard base, so the base icons always come first
 * and in the same order. The no-argument icon lookup resolves the country from the session's saved
 * country code and then delegates to the CountryType overload. The when expressions over
 * CountryType have no else branch, so any country added to CountryType must be given a value in
 * each of them.
 */
package com.melnemex.core.payments

import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.CountryType.*
import com.melnemex.core.session.data.prefs.SessionPrefs

object CountryPaymentConfig {

  /**
   * This is the base list. The combinations below extend it with +, which builds a new list each
   * time and leaves the base unchanged.
   */
  private val pmVisaMastercard =
      listOf(R.drawable.ic_card_visa,
             R.drawable.ic_card_mastercard)

  private val pmVisaMastercardCash = pmVisaMastercard +
      listOf(R.drawable.ic_payment_method_cash)

  private val pmVisaMastercardAmex = pmVisaMastercard +
      listOf(R.drawable.ic_card_amex)

  private val pmVisaMastercardAmexCash = pmVisaMastercardAmex +
      listOf(R.drawable.ic_payment_method_cash)

  private val pmVisaMastercardAmexDinersCash = pmVisaMastercardAmex +
      listOf(R.drawable.ic_dinersclub,
             R.drawable.ic_payment_method_cash)

  private val pmVisaMastercardAmexPaypalCash = pmVisaMastercardAmex +
      listOf(R.drawable.ic_payment_method_cash,
             R.drawable.iconpaymentpaypal)

  /**
   * Returns a Float for each country with no default, e.g. 0.5 for ES, 1800 for CO and 0 for PH.
   */
  fun getMinPayment(country: CountryType) = when (country) {
    ES,
    US,
    EC, PA, PR, SV, BR -> 0.5f
    PE -> 2f
    BO,
    HK -> 4f
    MX,
    EG,
    GR -> 10f
    PT -> 0.45f
    AR -> 21f
    PH -> 0f
    DO -> 30f
    UY,
    IL -> 20f
    CO -> 1800f
    CL -> 386f
    PL -> 1.9f
    PY -> 3800f
    TR -> 3.5f
    VN -> 99000f
    HN -> 28f
    ID -> 36f
    SG -> 1f
    TH -> 16f
    RO -> 2.15f
    KZ -> 2500f
    ZA -> 150f
    KE -> 100f
    AZ -> 35f
    HU -> 151f
    CZ -> 210f
    BG -> 0.82f
    CR -> 350f
    GT -> 5f
    MA -> 55f
    NI -> 17.43f
    RU -> 37.11f
  }

  /**
   * Compares the raw string with the enum name. "ES" gives false, while any other string,
   * including an unknown code or a lower-case "es", gives true.
   */
  fun isActiveCashPayment(countrycode: String): Boolean {
    return when (countrycode) {
      ES.name -> false
      else -> true
    }
  }

  /**
   * CO, CL and CR use zero decimal places; every other country uses two.
   */
  private fun getDecimalPositions(country: CountryType) = when (country) {
    CO, CL, CR -> 0
    else -> 2
  }

  /**
   * Reads SessionPrefs.countryCode on every call, so the result changes as soon as the session's
   * country changes.
   */
  fun getCountryPaymentMethodsIcons() = getCountryPaymentMethodsIcons(CountryType.getEnum(SessionPrefs.countryCode))

  /**
   * For example, CO gets the three base icons (Visa, Mastercard, Amex) followed by Diners, Codensa
   * and cash, six in all. AR has the longest list at fifteen icons.
   */
  fun getCountryPaymentMethodsIcons(country: CountryType) = when (country) {
    ES -> pmVisaMastercardAmex + listOf(R.drawable.iconpaymentmaestro,
                                        R.drawable.ic_dinersclub)

    US,
    PT,
    RU,
    HK,
    HN,
    HU,
    SV,
    PH,
    PR,
    ID,
    KE,
    MA,
    PY,
    RO,
    ZA,
    SG,
    GR,
    GT, BG, AZ, NI, VN, TH, BO, CZ, CR -> pmVisaMastercardCash

    IL -> pmVisaMastercard

    TR,
    MX,
    PE -> pmVisaMastercardAmex

    DO,
    EG -> pmVisaMastercardAmexCash

    CO -> pmVisaMastercardAmex + listOf(R.drawable.ic_dinersclub,
                                        R.drawable.iconpaymentcodensa,
                                        R.drawable.ic_payment_method_cash)

    BR -> pmVisaMastercardAmex + listOf(R.drawable.ic_dinersclub,
                                        R.drawable.iconpaymenthipercard,
                                        R.drawable.iconpaymentelo,
                                        R.drawable.ic_payment_method_cash)

    CL -> pmVisaMastercardAmex + listOf(R.drawable.ic_dinersclub,
                                        R.drawable.iconpaymentcmr,
                                        R.drawable.icpaymentmagna,
                                        R.drawable.iconpaymentpresto,
                                        R.drawable.ic_payment_method_cash)

    AR -> pmVisaMastercardAmex + listOf(R.drawable.ic_dinersclub,
                                        R.drawable.iconpaymentcordobesa,
                                        R.drawable.iconpaymenttarjetashopping,
                                        R.drawable.iconpaymentnativa,
                                        R.drawable.iconpaymentnaranja,
                                        R.drawable.iconpaymentcencosud,
                                        R.drawable.iconpaymentcabal,
                                        R.drawable.iconpaymentcordial,
                                        R.drawable.iconpaymentargencard,
                                        R.drawable.iconpaymentcmr,
                                        R.drawable.iconpaymentmaestro,
                                        R.drawable.ic_payment_method_cash)

    PL,
    KZ -> pmVisaMastercardCash

    UY,
    PA,
    EC -> pmVisaMastercardAmexDinersCash
  }
}
