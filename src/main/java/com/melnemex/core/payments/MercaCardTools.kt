/*
 * Contract for regenerating a card token from a new CVV, with a callback.
 */
package com.melnemex.core.payments

import android.app.Activity

interface MercaCardTools {
    fun regenerateMercaCardToken(activity: Activity,idCard: String, newCVV: String, listener: (String) -> Unit)
}
