// Stand-in for Philology (com.jcminarro:philology, not served): gives the repository for a locale.
package com.jcminarro.philology

import java.util.Locale

interface PhilologyRepositoryFactory {
    fun getPhilologyRepository(locale: Locale): PhilologyRepository?
}
