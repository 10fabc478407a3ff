/*
 * Lists the supported countries, each with a base language code and an English display name. The
 * constant's own name serves as its country code, and the language and code together form its
 * Locale. getEnum turns a code string back into a constant.
 */
package com.melnemex.core.domain.model.newmodel

import java.util.Locale

enum class CountryType(val baseLanguage: String, val countryName: String) {
    AR("es", "Argentina"),
    BO("es", "Bolivia"),
    CL("es", "Chile"),
    CO("es", "Colombia"),
    CR("es", "Costa Rica"),
    DO("es", "Dominican Republic"),
    EC("es", "Ecuador"),
    EG("en", "Egypt"),
    ES("es", "Spain"),
    GT("es", "Guatemala"),
    HN("es", "Honduras"),
    MX("es", "Mexico"),
    PA("es", "Panama"),
    PE("es", "Peru"),
    PH("en", "Philippines"),
    PY("es", "Paraguay"),
    SV("es", "El Salvador"),
    UY("es", "Uruguay"),
    PR("es", "Puerto Rico"),
    BR("pt", "Brazil"),
    PT("pt", "Portugal"),
    HK("zh", "Hong Kong"),
    ID("id", "Indonesia"),
    SG("en", "Singapore"),
    TH("th", "Thailand"),
    TR("tr", "Turkey"),
    PL("pl", "Poland"),
    RO("ro", "Romania"),
    GR("el", "Greece"),
    VN("vi", "Vietnam"),
    KZ("kk", "Kazakhstan"),
    MA("ar", "Morocco"),
    ZA("en", "South Africa"),
    KE("en", "Kenya"),
    AZ("az", "Azerbaijan"),
    IL("he", "Israel"),
    CZ("cs", "Czech Republic"),
    NI("es", "Nicaragua"),
    HU("hu", "Hungary"),
    BG("bg", "Bulgaria"),
    US("en", "United States"),
    RU("ru", "Russia");

    val countryCode: String = name
    /**
     * Built once per constant when the enum initialises; for example, BR gives language "pt" and
     * country "BR", which is the locale pt_BR.
     */
    val countryLocale: Locale = Locale(baseLanguage, countryCode)

    companion object {
        // Falls back to Spain when the code matches no known country.
        fun getEnum(value: String): CountryType {
            val values = values().map { it.countryCode }
            // Matching is exact and case-sensitive, so "br" yields ES rather than BR; the contains
            // check keeps valueOf from throwing IllegalArgumentException on an unknown name.
            return if (values.contains(value)) valueOf(value) else ES
        }
    }
}
