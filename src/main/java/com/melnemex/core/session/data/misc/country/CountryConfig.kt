/*
 * Maps each CountryType to per-country settings: a localized name, a flag drawable, a support
 * email, a currency code, a contact phone, an address input hint and legal-page links. Most
 * functions are stateless `when` lookups over the enum. The functions that take a String first
 * convert it with CountryType.getEnum. The two link builders instead read the current country from
 * SessionPrefs at call time and branch on the enum's ordinal. Every function that switches on the
 * enum itself has no else branch, so a new CountryType entry must get a branch in each of them
 * before the module compiles.
 */
package com.melnemex.core.session.data.misc.country

import android.content.Context
import androidx.annotation.DrawableRes
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.CountryType.*
import com.melnemex.core.session.R
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.StringResRetriever

/**
 * A singleton with no fields of its own, so every call can run from any caller without setup. Only
 * the link builders depend on outside state, and that state is SessionPrefs.
 */
object CountryConfig {
    /**
     * The language, country and currency defaults agree with the table below: getCurrencyCode(ES)
     * also returns the same code as DEFAULT_CURRENCY_CODE. They are separate literals, so changing
     * one does not change the other.
     */
    const val DEFAULT_LANGUAGE = "es"
    const val DEFAULT_COUNTRY = "ES"
    const val DEFAULT_CURRENCY_CODE = "EUR"
    /**
     * Holds the same value that getCountryPhone returns for ES and for most other countries. The
     * two are not linked, so editing this constant leaves those branches as they are.
     */
    const val DEFAULT_COUNTRY_PHONE = "+34600000000"
    /**
     * Matches what getCurrencyCode returns for US and for the PA, PR, EC and SV group.
     */
    const val US_CURRENCY_CODE = "USD"
    const val ENGLISH_LANGUAGE = "en"

    /**
     * Converts the raw code with CountryType.getEnum, then resolves a string resource by its name
     * through StringResRetriever. The result is whatever that helper returns for the given
     * context's resources.
     */
    fun getLocalizedCountryName(
        context: Context,
        countryCode: String
    ) = when (CountryType.getEnum(countryCode)) {
        // The keys are plain strings rather than R.string ids, so the compiler cannot check them.
        // Each one must match a resource name exactly. The naming is not uniform: some keys use a
        // full name such as "country_argentina" and others a code such as "country_pr".
        CountryType.AR -> StringResRetriever.getStringResource(context, "country_argentina")
        CountryType.BO -> StringResRetriever.getStringResource(context, "country_bolivia")
        CountryType.BR -> StringResRetriever.getStringResource(context, "country_brazil")
        CountryType.CL -> StringResRetriever.getStringResource(context, "country_chile")
        CountryType.CO -> StringResRetriever.getStringResource(context, "country_colombia")
        CountryType.CR -> StringResRetriever.getStringResource(context, "country_costarica")
        CountryType.DO -> StringResRetriever.getStringResource(context, "country_dominicanRepublic")
        CountryType.ES -> StringResRetriever.getStringResource(context, "country_spain")
        CountryType.GT -> StringResRetriever.getStringResource(context, "country_guatemala")
        CountryType.HN -> StringResRetriever.getStringResource(context, "country_honduras")
        CountryType.MX -> StringResRetriever.getStringResource(context, "country_mexico")
        CountryType.PE -> StringResRetriever.getStringResource(context, "country_peru")
        CountryType.UY -> StringResRetriever.getStringResource(context, "country_uruguay")
        CountryType.PA -> StringResRetriever.getStringResource(context, "country_panama")
        CountryType.PR -> StringResRetriever.getStringResource(context, "country_pr")
        CountryType.PT -> StringResRetriever.getStringResource(context, "country_pt")
        CountryType.PL -> StringResRetriever.getStringResource(context, "country_pl")
        CountryType.PY -> StringResRetriever.getStringResource(context, "country_paraguay")
        CountryType.EC -> StringResRetriever.getStringResource(context, "country_ecuador")
        CountryType.EG -> StringResRetriever.getStringResource(context, "country_egypt")
        CountryType.PH -> StringResRetriever.getStringResource(context, "country_philippines")
        CountryType.SV -> StringResRetriever.getStringResource(context, "country_elSalvador")
        CountryType.TR -> StringResRetriever.getStringResource(context, "country_turkey")
        CountryType.HK -> StringResRetriever.getStringResource(context, "country_hk")
        CountryType.ID -> StringResRetriever.getStringResource(context, "country_id")
        CountryType.SG -> StringResRetriever.getStringResource(context, "country_sg")
        CountryType.TH -> StringResRetriever.getStringResource(context, "country_th")
        CountryType.VN -> StringResRetriever.getStringResource(context, "country_vietnam")
        CountryType.RO -> StringResRetriever.getStringResource(context, "country_ro")
        CountryType.KZ -> StringResRetriever.getStringResource(context, "country_kz")
        CountryType.ZA -> StringResRetriever.getStringResource(context, "country_za")
        CountryType.GR -> StringResRetriever.getStringResource(context, "country_gr")
        CountryType.MA -> StringResRetriever.getStringResource(context, "country_ma")
        CountryType.IL -> StringResRetriever.getStringResource(context, "country_il")
        CountryType.KE -> StringResRetriever.getStringResource(context, "country_ke")
        CountryType.AZ -> StringResRetriever.getStringResource(context, "country_az")
        CountryType.CZ -> StringResRetriever.getStringResource(context, "country_cz")
        CountryType.NI -> StringResRetriever.getStringResource(context, "country_ni")
        CountryType.HU -> StringResRetriever.getStringResource(context, "country_hu")
        CountryType.BG -> StringResRetriever.getStringResource(context, "country_bg")
        CountryType.US -> StringResRetriever.getStringResource(context, "country_us")
        CountryType.RU -> StringResRetriever.getStringResource(context, "country_ru")
    }

    /**
     * The annotation marks the returned Int as a drawable resource id, so lint can flag callers
     * that use it as another kind of id. The ids come from this module's R class, so every
     * drawable named here must exist in this module or its dependencies.
     */
    @DrawableRes
    fun getFlagDrawable(country: CountryType) = when (country) {
        CountryType.AR -> R.drawable.ic_flag_argentina
        CountryType.BO -> R.drawable.ic_flag_bolivia
        // Resource names are used as they stand, including spellings such as ic_flag_brasil and
        // ic_flag_espanya. Renaming a drawable file means updating the matching line here.
        CountryType.BR -> R.drawable.ic_flag_brasil
        CountryType.CL -> R.drawable.ic_flag_chile
        CountryType.CO -> R.drawable.ic_flag_colombia
        CountryType.CR -> R.drawable.ic_flag_costarica
        CountryType.DO -> R.drawable.ic_flag_dominican_republic
        CountryType.ES -> R.drawable.ic_flag_espanya
        CountryType.GT -> R.drawable.ic_flag_guatemala
        CountryType.HN -> R.drawable.ic_flag_honduras
        CountryType.MX -> R.drawable.ic_flag_mexico
        CountryType.PE -> R.drawable.ic_flag_peru
        CountryType.UY -> R.drawable.ic_flag_uruguay
        CountryType.PA -> R.drawable.ic_flag_panama
        CountryType.PR -> R.drawable.ic_flag_puerto_rico
        CountryType.PT -> R.drawable.ic_flag_portugal
        CountryType.PL -> R.drawable.ic_flag_poland
        CountryType.PY -> R.drawable.ic_flag_paraguay
        CountryType.EC -> R.drawable.ic_flag_ecuador
        CountryType.EG -> R.drawable.ic_flag_egypt
        CountryType.PH -> R.drawable.ic_flag_philippines
        CountryType.SV -> R.drawable.ic_flag_salvador
        CountryType.TR -> R.drawable.ic_flag_turkey
        CountryType.HK -> R.drawable.ic_flag_hong_kong
        CountryType.ID -> R.drawable.ic_flag_indonesia
        CountryType.SG -> R.drawable.ic_flag_singapore
        CountryType.TH -> R.drawable.ic_flag_thailand
        CountryType.VN -> R.drawable.ic_flag_vietnam
        CountryType.RO -> R.drawable.ic_flag_romania
        CountryType.KZ -> R.drawable.ic_flag_kazakhstan
        CountryType.ZA -> R.drawable.ic_flag_south_africa
        CountryType.GR -> R.drawable.ic_flag_greece
        CountryType.MA -> R.drawable.ic_flag_morocco
        CountryType.IL -> R.drawable.ic_flag_israel
        CountryType.KE -> R.drawable.ic_flag_kenya
        CountryType.AZ -> R.drawable.ic_flag_azerbaijan
        CountryType.CZ -> R.drawable.ic_flag_czech_republic
        CountryType.NI -> R.drawable.ic_flag_nicaragua
        CountryType.HU -> R.drawable.ic_flag_hungary
        CountryType.BG -> R.drawable.ic_flag_bulgary
        CountryType.US -> R.drawable.ic_flag_united_states
        CountryType.RU -> R.drawable.ic_flag_russia
    }

    /**
     * Returns a fixed support mailbox for each country. Only the countries listed individually get
     * a dedicated address.
     */
    fun getCountryEmail(country: CountryType): String = when (country) {
        CountryType.AR -> "argentina@support.example"
        CountryType.BO -> "bolivia@support.example"
        CountryType.BR -> "brazil@support.example"
        CountryType.CL -> "chile@support.example"
        CountryType.CO -> "colombia@support.example"
        CountryType.CR -> "costa.rica@support.example"
        CountryType.DO -> "repdominicana@support.example"
        CountryType.ES -> "spain@support.example"
        CountryType.GT -> "guatemala@support.example"
        CountryType.HN -> "honduras@support.example"
        CountryType.MX -> "mexico@support.example"
        CountryType.PE -> "peru@support.example"
        CountryType.UY -> "uruguay@support.example"
        CountryType.PA -> "panama@support.example"
        CountryType.PR -> "puertorico@support.example"
        CountryType.PT -> "portugal@support.example"
        CountryType.PL -> "poland@support.example"
        CountryType.PY -> "paraguay@support.example"
        CountryType.EC -> "ecuador@support.example"
        CountryType.EG -> "egipt@support.example"
        CountryType.PH -> "philippines@support.example"
        CountryType.SV -> "elsalvador@support.example"
        CountryType.TR -> "turkey@support.example"
        CountryType.HK -> "hongkong@support.example"
        CountryType.ID -> "indonesia@support.example"
        CountryType.SG -> "singapore@support.example"
        CountryType.TH -> "thailand@support.example"
        CountryType.VN -> "vietnam@support.example"
        CountryType.RO -> "romania@support.example"
        CountryType.GR -> "greece@support.example"
        // These twelve countries share one general contact address instead of a per-country
        // mailbox. Moving a country out of this grouped branch gives it its own address.
        CountryType.KZ, CountryType.ZA, CountryType.MA, CountryType.IL, CountryType.KE, CountryType.AZ,
        CountryType.CZ, CountryType.NI, CountryType.HU, CountryType.BG, CountryType.US, CountryType.RU -> "info@company.example"
    }

    /**
     * Returns ISO 4217 currency codes. Several countries share one: ES, PT and GR all map to EUR.
     * A caller that needs to tell countries apart must therefore not rely on the currency code
     * alone.
     */
    fun getCurrencyCode(country: CountryType): String = when (country) {
        CountryType.AR -> "ARS"
        CountryType.BO -> "BOB"
        CountryType.BR -> "BRL"
        CountryType.CL -> "CLP"
        CountryType.CO -> "COP"
        CountryType.CR -> "CRC"
        CountryType.DO -> "DOP"
        CountryType.ES -> "EUR"
        CountryType.GT -> "GTQ"
        CountryType.HN -> "HNL"
        CountryType.MX -> "MXN"
        CountryType.PE -> "PEN"
        CountryType.UY -> "UYU"
        CountryType.PT -> "EUR"
        // All four countries in this group return the same code as US_CURRENCY_CODE. One grouped
        // branch keeps them in step.
        CountryType.PA, CountryType.PR, CountryType.EC, CountryType.SV -> "USD"
        CountryType.PL -> "PLN"
        CountryType.PY -> "PYG"
        CountryType.EG -> "EGP"
        CountryType.PH -> "PHP"
        CountryType.TR -> "TRY"
        CountryType.HK -> "HKD"
        CountryType.ID -> "IDR"
        CountryType.SG -> "SGD"
        CountryType.TH -> "THB"
        CountryType.VN -> "VND"
        CountryType.RO -> "RON"
        CountryType.KZ -> "KZT"
        CountryType.ZA -> "ZAR"
        CountryType.MA -> "MAD"
        CountryType.IL -> "ILS"
        CountryType.KE -> "KES"
        CountryType.AZ -> "AZN"
        CountryType.CZ -> "CZK"
        CountryType.NI -> "NIO"
        CountryType.GR -> "EUR"
        CountryType.HU -> "HUF"
        CountryType.BG -> "BGN"
        CountryType.US -> "USD"
        CountryType.RU -> "RUB"
    }

    /**
     * The numbers are stored as display strings in mixed formats. Some contain spaces and others
     * are unbroken digits, so code that dials or compares them must normalise the string first.
     */
    fun getCountryPhone(country: CountryType): String = when (country) {
        // AR and UY share one branch and therefore one number. Splitting them requires a separate
        // branch for each.
        CountryType.AR, CountryType.UY -> "+54 5550000100"
        // Many branches from here down return the same literal as DEFAULT_COUNTRY_PHONE. Changing
        // the default constant does not update them, because each branch repeats the literal
        // itself.
        CountryType.BO -> "+34600000000"
        CountryType.BR -> "+55 5550000200"
        CountryType.CL -> "+56 555000300"
        CountryType.CO -> "+57 55500400"
        CountryType.CR -> "+34600000000"
        CountryType.DO -> "+34600000000"
        CountryType.ES -> "+34600000000"
        CountryType.GT -> "+34600000000"
        CountryType.HN -> "+34600000000"
        CountryType.MX -> "+52 5550000500"
        CountryType.PE -> "+51 55500600"
        CountryType.PA -> "+50 75500700"
        CountryType.PR -> "+1 787 555 0100"
        CountryType.PT -> "+34600000000"
        CountryType.PL -> "+34600000000"
        CountryType.PY -> "+34600000000"
        CountryType.EC -> "+34600000000"
        CountryType.EG -> "+34600000000"
        CountryType.PH -> "+34600000000"
        CountryType.SV -> "+34600000000"
        CountryType.TR -> "+34600000000"
        CountryType.HK -> "+852 55500800"
        CountryType.ID -> "+62 5550000900"
        CountryType.SG -> "+65 55501000"
        CountryType.TH -> "+66 55501100"
        CountryType.VN -> "+34600000000"
        CountryType.RO -> "+34600000000"
        CountryType.KZ -> "+34600000000"
        CountryType.ZA -> "+34600000000"
        CountryType.GR -> "+34600000000"
        CountryType.MA -> "+34600000000"
        CountryType.IL -> "+34600000000"
        CountryType.KE -> "+34600000000"
        CountryType.AZ -> "+34600000000"
        CountryType.CZ -> "+34600000000"
        CountryType.NI -> "+34600000000"
        CountryType.HU -> "+34600000000"
        CountryType.BG -> "+34600000000"
        CountryType.US -> "+34600000000"
        CountryType.RU -> "+34600000000"
    }

    /**
     * Delegates to getCountryPhone, so the WhatsApp number always equals the regular contact
     * number. Any edit to the phone table changes both results.
     */
    fun getCountryWhatsappPhone(country: CountryType): String = getCountryPhone(country)

    /**
     * Takes a raw country code and converts it with CountryType.getEnum. It returns a sample
     * address in that country's usual format, for use as an input hint. The texts are fixed
     * literals and are not localised through resources, so they appear the same whatever the
     * device language.
     */
    fun getAddressInputHintByCountry(country: String): String {
        return when (CountryType.getEnum(country)) {
            AR -> "Av. Ejemplo 1234, C1000 CABA, Buenos Aires, Argentina"
            BO -> "Calle Ejemplo, Santa Cruz de la Sierra, Bolivia - 100"
            BR -> "R. Exemplo, 100 - São Paulo - Estado de São Paulo, Brasil"
            CL -> "Av. Ejemplo 1000, Viña del Mar, Región de Valparaíso, Chile"
            CO -> "Cl. 1 #1-01, Bogotá, Colombia"
            CR -> "Calle Ejemplo 100, San José, Costa Rica"
            DO -> "Avenida Ejemplo, Santo Domingo, República Dominicana - 100"
            ES -> "Calle Ejemplo, 1, 46000 València, Valencia, España"
            // The hints vary in detail from country to country; this one holds only a street part.
            // Callers should not parse these strings or assume a common structure.
            GT -> "1 calle 1"
            HN -> "1, Calle Ejemplo, San Pedro Sula, Honduras"
            MX -> "Calle Ejemplo 10, 06000 Ciudad de México, CDMX, México"
            PE -> "Av. Ejemplo 100, Lima 15000, Perú"
            UY -> "Calle Ejemplo 100, Montevideo, Uruguay"
            PA -> "Calle Ejemplo, Panama City, Panamá"
            PR -> "100 Calle Ejemplo, San Juan, 00900, Puerto Rico"
            PT -> "Rua Exemplo 100, Distrito de Setúbal"
            PL -> "Przykładowa 1, 00-001 Warszawa, Polonia"
            PY -> "Calle Ejemplo N° 100, Asunción, Paraguay"
            EC -> "Avenida Ejemplo 100 Guayaquil 090000 Ecuador"
            EG -> "Example Street 1, Giza, Egypt - 1"
            PH -> "1 Example St, Manila, 1000 Metro Manila, Philippines"
            SV -> "1, Calle Ejemplo, San Salvador, El Salvador 01101"
            TR -> "Örnek Caddesi No:1, Fatih, Turkey"
            HK -> "1 Example Ln, Hong Kong - 1"
            ID -> "Jl. Contoh No.1, Kota Jakarta Pusat, Jakarta 10000, Indonesia"
            SG -> "1 Example Ln, Singapur 100000 - 1"
            TH -> "1 Example Rd, Bangkok 10000, Tailandia - 1"
            VN -> "1 Đường Ví Dụ, Hà Nội, Vietnam"
            RO -> "Strada Exemplu 1, București, Rumanía - 1"
            KZ -> "Example Ave 1, Almaty 050000, Kazajistán - 1"
            ZA -> "1 Example St, Johannesburg, 2000, Sudáfrica - 1"
            GR -> "Example 1, Athina 100 00, Grecia - 1"
            MA -> "Rue Exemple, Marruecos - 1"
            IL -> "Example St 1, Ramla, Israel"
            KE -> "Example Rd, Nairobi, Kenya - 1"
            AZ -> "1 Example St, Baku 1000, Azerbaijan"
            CZ -> "Příkladová 1, 110 00 Praha"
            NI -> "Calle Ejemplo, Managua, Nicaragua"
            HU -> "Szeged, Példa utca 1, 6720 Hungary"
            BG -> "ul. Primer 1, Sofia"
            US -> "100 Example Ave, Queens, NY, 11400"
            RU -> "Ulitsa Primer, 1 Moskva, Russia, 125000"
        }
    }

    /**
     * Builds the terms-and-conditions link for the country currently stored in SessionPrefs. The
     * value is read on every call, so the result follows the latest stored country and can change
     * between calls.
     */
    fun getUrlTermsAndConditions(): String {
        val country = SessionPrefs.countryCode
        // The lowercased code is interpolated into the generic link patterns. For example, a
        // stored "PL" becomes "pl" in the path.
        val code = country.lowercase()
        // Branches are keyed on the CountryType ordinal
        return when (CountryType.getEnum(country).ordinal) {
            // The next three branches each match a single ordinal and return fixed links that
            // ignore the interpolated code.
            19 -> "https://company.example/info/br/termos-e-condicoes/"
            41 -> "https://brand.example/info/sg/terms-conditions/"
            25 -> "https://company.example/info/tr/sartlar-ve-kosullar/"
            29 -> "https://company.example/info/vn/dieu-khoan-va-dieu-kien/"
            // This group, and the else branch below, both insert the lowercased code into the
            // path; they differ only in the page slug. Any ordinal not listed in any branch falls
            // through to the else pattern. For example, if "PL" sits at an ordinal outside every
            // list, the else branch places "pl" in the generic terms path.
            7, 14, 21, 22, 23, 24, 40 -> "https://company.example/info/$code/terms-conditions/"
            else -> "https://company.example/info/$code/terminos-condiciones"
        }
    }

    /**
     * Reads SessionPrefs.countryCode in the same way as getUrlTermsAndConditions and uses the same
     * ordinal grouping. The two functions must be edited together to keep each country's legal
     * links consistent.
     */
    fun getUrlPrivacyPolicy(): String {
        val country = SessionPrefs.countryCode
        val code = country.lowercase()
        // Branches are keyed on the CountryType ordinal
        return when (CountryType.getEnum(country).ordinal) {
            // Unlike the terms link for this ordinal, this one contains no country segment.
            19 -> "https://company.example/info/politica-de-privacidade/"
            41 -> "https://brand.example/info/sg/privacypolicy/"
            25 -> "https://company.example/info/tr/gizlilik-politikasi/"
            29 -> "https://company.example/info/vn/chinh-sach-bao-mat/"
            // As in the terms builder, this group and the else branch differ only in slug; both
            // interpolate the lowercased stored code.
            7, 14, 21, 22, 23, 24, 40 -> "https://company.example/info/$code/privacypolicy/"
            else -> "https://company.example/info/$code/politica-de-privacidad/"
        }
    }

    /**
     * The parameter is not read. Every country gets the same display name, so per-country names
     * would need a `when` here like the other lookups.
     */
    fun getCountryContactDisplayName(
        country: CountryType
    ) = "ExampleBrand"
}
