/*
 * Returns the countries config string it is given as is, with no parsing or checks.
 */
package com.melnemex.core.data.datasource.firebase

private fun countriesConfigValue(countriesConfig: String) =
    

    countriesConfig
