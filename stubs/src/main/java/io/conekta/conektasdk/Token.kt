// Stand-in for the Conekta SDK (io.conekta.conektasdk, not served), a card tokenizer: a billing
// service, so this plain stand-in answers every token request with an error object and no token id.
package io.conekta.conektasdk

import android.app.Activity
import org.json.JSONObject

class Token(private val activity: Activity) {

    private var listener: CreateToken? = null

    fun onCreateTokenListener(listener: CreateToken) {
        this.listener = listener
    }

    /** Answers as Conekta does for a refused request: an "error" object, with no "id". */
    fun create(card: Card) {
        val error = JSONObject()
            .put("object", "error")
            .put("type", "api_error")
            .put("message", "Conekta is not available (stand-in)")
        listener?.onCreateTokenReady(error)
    }

    interface CreateToken {
        fun onCreateTokenReady(token: JSONObject)
    }
}
