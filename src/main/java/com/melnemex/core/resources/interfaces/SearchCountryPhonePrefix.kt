/*
 * Contract for a method that takes a CountryPhonePrefix callback and returns a bottom sheet dialog
 * fragment.
 */
package com.melnemex.core.resources.interfaces

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melnemex.core.domain.model.misc.CountryPhonePrefix

interface SearchCountryPhonePrefix {
    fun showCountryPhonePrefix(setCountryPhonePrefix: ((CountryPhonePrefix) -> Unit)): BottomSheetDialogFragment
}
