// Stand-in for the Conekta SDK (io.conekta.conektasdk, not served), a card tokenizer: a billing
// service, so this plain stand-in answers every token request with an error object and no token id.
package io.conekta.conektasdk

class Card(
    val name: String,
    val number: String?,
    val cvc: String?,
    val expMonth: String,
    val expYear: String
)
