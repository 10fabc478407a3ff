/*
 * Maps service codes used as API keys to the string resources that label them, so a code from the
 * server can be turned into display text. Each constant carries its key and its resource id. The
 * companion lookup goes from key to constant.
 */
package com.melnemex.beauty.legacy

import androidx.annotation.StringRes

import com.melnemex.beauty.R

/**
 * key is matched exactly against incoming codes, and every key here spells the same text as its
 * constant's name. stringRes points at a resource whose name is built from the same code, for
 * example BOZO with R.string.beauty_service_BOZO.
 */
enum class BeautyServiceCodeAdapter(val key: String, @StringRes val stringRes: Int){
    DISENO_CEJAS("DISENO_CEJAS", R.string.beauty_service_DISENO_CEJAS),
    /**
     * Most _AT_HOME codes sit beside their base code, such as DISENO_CEJAS and
     * DISENO_CEJAS_AT_HOME, and each has its own key and string.
     */
    DISENO_CEJAS_AT_HOME("DISENO_CEJAS_AT_HOME",
            R.string.beauty_service_DISENO_CEJAS_AT_HOME),
    CORTE_MUJER("CORTE_MUJER", R.string.beauty_service_CORTE_MUJER),
    CORTE_MUJER_AT_HOME("CORTE_MUJER_AT_HOME",
            R.string.beauty_service_CORTE_MUJER_AT_HOME),

    RETIRADO_ESMALTADO_LARGA_DURACION_AT_HOME(
            "RETIRADO_ESMALTADO_LARGA_DURACION_AT_HOME",
            R.string.beauty_service_RETIRADO_ESMALTADO_LARGA_DURACION_AT_HOME),
    MECHAS("MECHAS", R.string.beauty_service_MECHAS),
    BRUSHING("BRUSHING", R.string.beauty_service_BRUSHING),
    BRUSHING_AT_HOME("BRUSHING_AT_HOME", R.string.beauty_service_BRUSHING_AT_HOME),
    MANICURA("MANICURA", R.string.beauty_service_MANICURA),
    MANICURA_AT_HOME("MANICURA_AT_HOME", R.string.beauty_service_MANICURA_AT_HOME),
    TRATAMIENTO_INTENSIVO("TRATAMIENTO_INTENSIVO",
            R.string.beauty_service_TRATAMIENTO_INTENSIVO),
    ESMALTADO_LARGA_DURACION("ESMALTADO_LARGA_DURACION",
            R.string.beauty_service_ESMALTADO_LARGA_DURACION),
    ESMALTADO_LARGA_DURACION_AT_HOME("ESMALTADO_LARGA_DURACION_AT_HOME",
            R.string.beauty_service_ESMALTADO_LARGA_DURACION_AT_HOME),
    COLORACION("COLORACION", R.string.beauty_service_COLORACION),
    CORTE_HOMBRE("CORTE_HOMBRE", R.string.beauty_service_CORTE_HOMBRE),
    CORTE_HOMBRE_AT_HOME("CORTE_HOMBRE_AT_HOME",
            R.string.beauty_service_CORTE_HOMBRE_AT_HOME),

    MECHAS_CORTO("MECHAS_CORTO", R.string.beauty_service_MECHAS_CORTO),
    COLOR_RAIZ("COLOR_RAIZ", R.string.beauty_service_COLOR_RAIZ),
    TRATAMIENTO("TRATAMIENTO", R.string.beauty_service_TRATAMIENTO),
    CORTE_NINOS("CORTE_NINOS", R.string.beauty_service_CORTE_NINOS),
    CORTE_NINOS_AT_HOME("CORTE_NINOS_AT_HOME",
            R.string.beauty_service_CORTE_NINOS_AT_HOME),
    BOZO("BOZO", R.string.beauty_service_BOZO),
    BOZO_AT_HOME("BOZO_AT_HOME", R.string.beauty_service_BOZO_AT_HOME);

    /**
     * Lookup scans values() in declaration order and compares case-sensitively, so "BOZO" gives
     * BOZO while "bozo" throws.
     */
    companion object{

        // Null key gives null; an unknown key throws NoSuchElementException.
        fun getByKey(apiKey: String?) =
                apiKey?.let { key -> values().first { key == it.key } }
    }

}
