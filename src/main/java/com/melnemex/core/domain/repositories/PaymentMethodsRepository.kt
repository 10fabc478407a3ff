/*
 * Maps a country to the set of payment methods offered there, starting from a shared base of Visa
 * and Mastercard. Most countries get either the base plus cash or the base plus American Express,
 * and some add local cards on top. The when has no else branch, so it must cover every CountryType
 * value and a new value needs its own arm to compile.
 */
package com.melnemex.core.domain.repositories

import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.PaymentMethod

class PaymentMethodsRepository {
    /**
     * Set plus set is a union, so duplicates collapse and order follows insertion: Visa,
     * Mastercard, then each added method.
     */
    fun getAvailablePaymentMethodsForCountry(countryType: CountryType): Set<PaymentMethod> {
        // Every result returned by this method contains these two cards.
        val baseMethods = setOf(PaymentMethod.VISA, PaymentMethod.MASTERCARD)
        // amex and cash each add one method to the base and neither includes the other, so a
        // country needs amex + CASH to get both.
        val amex = baseMethods + setOf(PaymentMethod.AMERICAN_EXPRESS)
        val cash = baseMethods + setOf(PaymentMethod.CASH)
        return when (countryType) {
            CountryType.MX -> amex
            // Colombia: three amex methods plus three more gives six.
            CountryType.CO -> amex + setOf(PaymentMethod.DINERS_CLUB, PaymentMethod.CODENSA, PaymentMethod.CASH)
            CountryType.CL -> amex + setOf(PaymentMethod.DINERS_CLUB, PaymentMethod.CMR, PaymentMethod.MAGNA, PaymentMethod.PRESTO, PaymentMethod.CASH)
            CountryType.PE -> amex
            CountryType.US -> cash
            CountryType.ES -> amex + setOf(PaymentMethod.MAESTRO, PaymentMethod.DINERS_CLUB)
            CountryType.CR -> cash
            CountryType.UY -> amex + setOf(PaymentMethod.DINERS_CLUB, PaymentMethod.CASH)
            CountryType.PA -> amex + setOf(PaymentMethod.DINERS_CLUB, PaymentMethod.CASH)
            CountryType.EC -> amex + setOf(PaymentMethod.DINERS_CLUB, PaymentMethod.CASH)
            CountryType.BR -> amex + setOf(PaymentMethod.DINERS_CLUB, PaymentMethod.HIPERCARD, PaymentMethod.ELO, PaymentMethod.CASH)
            CountryType.PT -> cash
            // Argentina: three amex methods plus these eleven gives fourteen, the largest set
            // here.
            CountryType.AR -> amex + setOf(PaymentMethod.DINERS_CLUB, PaymentMethod.CORDOBESA, PaymentMethod.TARJETA_SHOPPING, PaymentMethod.NATIVA
                                           , PaymentMethod.CENCOSUD, PaymentMethod.CABAL, PaymentMethod.CORDIAL, PaymentMethod.ARGENCARD, PaymentMethod.CMR, PaymentMethod.MAESTRO, PaymentMethod.CASH)
            CountryType.GT -> cash
            CountryType.BO -> cash
            // The Dominican Republic gets Visa, Mastercard, Amex and cash, four methods; Egypt
            // below gets the same set.
            CountryType.DO -> amex + setOf(PaymentMethod.CASH)
            CountryType.TR -> amex
            // Israel is the only arm that returns the base alone, without Amex or cash.
            CountryType.IL -> baseMethods
            CountryType.VN -> cash
            CountryType.PY -> cash
            CountryType.HN -> cash
            CountryType.PR -> cash
            CountryType.HK -> cash
            CountryType.ID -> cash
            CountryType.SG -> cash
            CountryType.RO -> cash
            CountryType.KZ -> cash
            CountryType.TH -> cash
            CountryType.KE -> cash
            CountryType.AZ -> cash
            CountryType.ZA -> cash
            CountryType.GR -> cash
            CountryType.MA -> cash
            CountryType.CZ -> cash
            CountryType.EG -> amex + setOf(PaymentMethod.CASH)
            CountryType.PL -> cash
            CountryType.NI -> cash
            CountryType.HU -> cash
            CountryType.BG -> cash
            CountryType.RU -> cash
            CountryType.SV -> cash
            CountryType.PH -> cash
        }
    }
}
