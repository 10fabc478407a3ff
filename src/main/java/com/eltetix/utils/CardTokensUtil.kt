/*
 * Turns one entered card into tokens from the Conekta, Mercado Pago and Stripe SDKs, registers
 * them with the backend, and records an analytics event for the outcome. getCardTokens runs the
 * three tokenizations one after another inside a coroutine. Each step suspends until its SDK
 * callback resumes it. The results are then filtered by SessionPrefs.countryCode and handed to
 * CardTokensListener.receiveCardTokens. sendTokens turns that map into request objects and posts
 * them through sendTokensToServer, which reports back through sendCardTokens and
 * trackTokenizeEvent. The Activity in context is shared by all calls for SDK setup, string
 * resources and error dialogs, and Braintree client tokens and Mercado Pago document types are
 * fetched by separate callback-based methods.
 */
package com.eltetix.utils

import android.app.Activity
import android.content.Context
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.trackAdditional
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.data.legacy.CountryCredentialsProvider
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.card.CardBin
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.KLog
import com.mercadopago.lite.callbacks.Callback
import com.mercadopago.lite.core.MercadoPagoServices
import com.mercadopago.lite.model.ApiException
import com.mercadopago.lite.model.CardToken
import com.mercadopago.lite.model.Cardholder
import com.mercadopago.lite.model.Identification
import com.mercadopago.lite.model.IdentificationType
import com.mercadopago.lite.model.PaymentMethod
import com.mercadopago.lite.model.SavedCardToken
import com.mercadopago.lite.model.Setting
import com.mercadopago.lite.model.Token
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.CardHolder
import com.eltetix.data.network.io.requests.MercadoPagoRequest
import com.eltetix.data.network.io.requests.RequestPaymentsMethodTokens
import com.eltetix.data.network.io.requests.TOKENSTYPE
import com.eltetix.data.network.io.responses.ResponseBraintreeClientToken
import com.eltetix.data.network.io.responses.ResponsePaymentMethodToken
import com.eltetix.data.network.remote.PaymentService
import com.eltetix.managers.AccountManager
import com.eltetix.utils.extensions.getStringByEntryName
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.Card
import io.conekta.conektasdk.Conekta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Holds an Activity and resolves its error tracker through Koin, so an instance lives only as long
 * as that Activity and may show dialogs on it.
 */
class CardTokensUtil(contextActivity: Activity) : KoinComponent {

    /**
     * Typed as Activity because getConektaToken needs an Activity; getCardTokens passes this
     * value, and every other method reads it for resources, SDK builders and dialogs.
     */
    var context = contextActivity

    /**
     * Resolved lazily through Koin on first use, which only happens in the Stripe error path.
     */
    internal val errorTrackerComponent: ErrorTrackerComponent by inject()

    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject()

    companion object {
        // Keys of the token map; getCardTokens never produces BRAINTREE, but sendTokens accepts it
        // and switches the analytics type to "Paypal" when it appears.
        enum class TYPES_PAYMENTS {
            MERCADOPAGO, STRIPE , CONEKTA , BRAINTREE
        }

        // token is null when the gateway call failed; paymentId is filled only for Mercado Pago
        // with the matched payment method id, and cardBin only for Conekta and Stripe.
        class TokenCards(var token : String?, var paymentId : String? = null , val cardBin : CardBin? = null)
    }

    /**
     * receiveCardTokens fires once after tokenization; sendCardTokens fires with the backend
     * outcome of sendTokens.
     */
    interface CardTokensListener {
        fun receiveCardTokens(tokenslist: HashMap<TYPES_PAYMENTS, TokenCards>)
        fun sendCardTokens(isSuccess: Boolean, iscvcneeded: Boolean, error: String? = null, errorCode: String? = null)
    }

    /**
     * Identification defaults to empty strings and is passed unchanged to Mercado Pago.
     */
    fun getCardTokens(
        card: Card,
        cardHolderName: String,
        listener: CardTokensListener,
        identificationType: String = "",
        identificationNumber: String = ""
    ) {
        // GlobalScope.async without a dispatcher runs on Dispatchers.Default and the Deferred is
        // discarded, so receiveCardTokens is called off the main thread and exceptions are not
        // surfaced to the caller.
        GlobalScope.async {

            val bin = CardBin.fromCardNumber(card.number)

            val cardTokens: HashMap<TYPES_PAYMENTS, TokenCards> = HashMap()
            // The three gateway calls run sequentially, and all three are made in every country
            // even when a result is later dropped; total latency is their sum.
            val conektaToken = getConektaToken(context = context, card = card, cardHolderName = cardHolderName)
            val (mercadoPagoToken, mercadoCardId) = getMercadoPagoToken(
                context, card, cardHolderName = cardHolderName,
                identificationType = identificationType,
                identificationNumber = identificationNumber
            )
            val stripeToken = getStripeToken(card)
            // Example: countryCode "CO" skips Conekta but matches the list below, so the map holds
            // MERCADOPAGO and STRIPE; any code outside the list yields STRIPE only.
            if(SessionPrefs.countryCode == CountryType.MX.name)
                cardTokens[TYPES_PAYMENTS.CONEKTA] = TokenCards(conektaToken , null , bin)
            if (SessionPrefs.countryCode in listOf(
                    CountryType.MX.name,
                    CountryType.CO.name,
                    CountryType.BR.name,
                    CountryType.PE.name,
                    CountryType.CL.name,
                    CountryType.AR.name,
                    CountryType.UY.name
                )
            ) {
                // Mercado Pago carries its matched payment method id instead of a BIN.
                cardTokens[TYPES_PAYMENTS.MERCADOPAGO] = TokenCards(token = mercadoPagoToken, paymentId = mercadoCardId , cardBin = null)
            }
            // Stripe is added in every country, even when stripeToken is null after a failure.
            cardTokens[TYPES_PAYMENTS.STRIPE] = TokenCards(token = stripeToken , null , bin)
            listener.receiveCardTokens(cardTokens)


        }
    }


    /**
     * An empty message falls back to the default payment string; the accept button only dismisses.
     */
    internal fun showErrorDialog(message: String) {
        val defaultMessage = context.getString(R.string.payment_default_message)
        val errorMessage = if (message.isNotEmpty()) {
            message
        } else {
            defaultMessage
        }
        CustomizableAlertDialog.Builder(context)
            .title(R.string.error)
            .description(errorMessage)
            .drawable(R.drawable.ill_sincro)
            .primaryText(R.string.accept)
            .onPrimary {}
            .buildAndShow()
    }

    /**
     * Resumes with the "id" field of the Conekta response, or null when the response has no "id";
     * the SDK work is launched on the main dispatcher while the caller stays suspended.
     */
    internal suspend fun getConektaToken(context: Activity, card: Card, cardHolderName: String): String? {
        return suspendCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.Main) {
                // Key, API version and device collection are set again on every call, before the
                // token request is built.
                Conekta.setPublicKey(CountryCredentialsProvider.getConektaPublicKey())
                Conekta.setApiVersion("1.0.0")
                Conekta.collectDevice(context)

                val tokenConecta = io.conekta.conektasdk.Token(context)
                val cardConekta = changeCardObjectConekta(card, cardHolderName)
                tokenConecta.onCreateTokenListener(object : io.conekta.conektasdk.Token.CreateToken {
                    override fun onCreateTokenReady(`object`: JSONObject) {
                        if (`object`.has("id")) {
                            continuation.resume(`object`.getString("id"))
                        } else {
                            continuation.resume(null)
                        }
                    }
                })
                tokenConecta.create(cardConekta)
            }
        }
    }

    /**
     * Resolves in two steps: create the token, then list payment methods and keep those whose
     * settings match the card number's BIN. It returns (token id, first matching method id). If
     * either request fails, both values are null, even when the token itself was created.
     */
    internal suspend fun getMercadoPagoToken(
        context: Context,
        card: Card,
        cardHolderName: String,
        identificationType: String,
        identificationNumber: String
    ): Pair<String?, String?> {
        return suspendCoroutine { cont ->
            val mpServices = MercadoPagoServices.Builder()
                .setContext(context)
                .setPublicKey(CountryCredentialsProvider.getMercadoPagoPublicKey())
                .build()

            val cardMerca =
                changeCardObjectMercadoPago(context, card, cardHolderName, identificationType, identificationNumber)

            mpServices.createToken(cardMerca, object : Callback<Token>() {
                override fun success(token: Token) {

                    mpServices.getPaymentMethods(object : Callback<List<PaymentMethod>>() {
                        override fun success(paymentMethods: List<PaymentMethod>) {
                            val paymentMethodIds = arrayListOf<String?>()
                            for (paymentMethod in paymentMethods) {
                                // getSettingByBin returns null when no setting of this method fits
                                // the card number, and such methods are skipped.
                                Setting.getSettingByBin(paymentMethod.settings , cardMerca.cardNumber ) ?: continue
                                paymentMethodIds.add(paymentMethod.id )
                            }
                            // Example: if methods "visa" and "debvisa" both match, the pair is
                            // (token.id, "visa"); if none match, the second value is null and
                            // sendTokens then omits the MercadoPagoRequest.
                            if(paymentMethodIds.isNotEmpty()) {
                                cont.resume(Pair(token.id, paymentMethodIds.first()))
                            }else{
                                cont.resume(Pair(token.id, null))
                            }
                        }

                        override fun failure(error: ApiException) {
                            cont.resume(Pair(null, null))
                            KLog.d("test")
                        }
                    })

                }

                override fun failure(apiException: ApiException) {
                    cont.resume(Pair(null, null))
                }
            })
        }
    }

    /**
     * On failure it resumes with null before the side effects, so getCardTokens continues while
     * the error dialog is shown and the exception is tracked.
     */
    internal suspend fun getStripeToken(card: Card): String? {
        return suspendCoroutine { cont ->
            val stripe = Stripe(context, CountryCredentialsProvider.getStripePublicKey())
            stripe.createCardToken(
                card,
                callback = object : ApiResultCallback<com.stripe.android.model.Token> {
                    override fun onSuccess(token: com.stripe.android.model.Token) {
                        cont.resume(token.id)
                    }

                    override fun onError(e: Exception) {
                        cont.resume(null)
                        e.printStackTrace()
                        val message = e.localizedMessage
                        showErrorDialog(message ?: "")
                        errorTrackerComponent.trackError(e)
                    }
                })
        }
    }

    /**
     * An empty holder name is replaced by "card"; expiry month and year are sent as their decimal
     * strings.
     */
    internal fun changeCardObjectConekta(card: Card, cardHolderName: String): io.conekta.conektasdk.Card {

        val name = if (cardHolderName.isEmpty()) {
            "card"
        } else {
            cardHolderName
        }

        return io.conekta.conektasdk.Card(
            name,
            card.number,
            card.cvc,
            card.expMonth.toString(),
            card.expYear.toString()
        )
    }

    /**
     * Creates a new Mercado Pago token for an already saved card from its card id and a fresh CVV.
     * On success, listener receives the new token id. On failure, only the default error dialog
     * appears and listener is never invoked.
     */
    fun regenerateMercaCardToken(idCard: String, newCVV: String, listener: (String)->Unit) {

        val mpServices = MercadoPagoServices.Builder()
            .setContext(context)
            .setPublicKey(CountryCredentialsProvider.getMercadoPagoPublicKey()).build()


        val card=  SavedCardToken()
            .apply {
                cardId = idCard
                securityCode  = newCVV
            }

        mpServices.createToken(card, object : Callback<Token>() {
            override fun success(token: Token) {
                listener.invoke(token.id)
            }

            override fun failure(apiException: ApiException) {
                showErrorDialog("")

            }
        })

    }

    /**
     * Copies the Stripe card fields into a Mercado Pago CardToken; the identification type and
     * number may be empty strings, and setDevice attaches data taken from context.
     */
    private fun changeCardObjectMercadoPago(
        context: Context,
        card: Card,
        cardHolderName: String,
        identificationType: String,
        identificationNumber: String
    ): CardToken {
        val identification = Identification()
        val cardholder = Cardholder()
        val cardToken = CardToken()

        identification.number = identificationNumber
        identification.type = identificationType
        cardholder.name = cardHolderName
        cardholder.identification = identification
        cardToken.cardNumber = card.number
        cardToken.expirationMonth = card.expMonth
        cardToken.expirationYear = card.expYear
        cardToken.securityCode = card.cvc
        cardToken.cardholder = cardholder
        cardToken.setDevice(context)

        return cardToken
    }

    /**
     * Only for the listed country codes does this call Mercado Pago; in any other country callback
     * is never invoked, so callers must not wait on it there.
     */
    fun getDocumentsMercadopago(callback: (List<IdentificationType>?) -> Unit) {

        if (SessionPrefs.countryCode in listOf("AR", "BR", "CL", "CO", "MX", "PE", "UY")) {
            val mpServices = MercadoPagoServices.Builder()
                .setContext(context)
                .setPublicKey(CountryCredentialsProvider.getMercadoPagoPublicKey())
                .build()

            // callback receives null on failure and the SDK list on success.
            mpServices.getIdentificationTypes(object : Callback<List<IdentificationType>>() {
                override fun failure(apiException: ApiException) {
                    callback(null)
                }

                override fun success(identificationTypes: List<IdentificationType>) {
                    callback(identificationTypes)
                }
            })
        }


    }

    /**
     * Receives the Braintree client token, or null on any failure.
     */
    interface BraintreeTokenListener {
        fun receiveBraintreeToken(token: String?)
    }

    /**
     * Requests the client token for the current country and AccountManager.customer.id; a null
     * response body also yields a null token.
     */
    fun getBraintreeToken(listener: BraintreeTokenListener){
        ApiService.getService(PaymentService::class.java)
            .getBraintreeTokenFromCountryCodeAndCustomerId(
                SessionPrefs.countryCode,
                AccountManager.customer.id).enqueue(object : ApiCallback2<ResponseBraintreeClientToken>(){
                override fun onSuccess(response: ResponseBraintreeClientToken?) {
                    listener.receiveBraintreeToken(response?.clientToken)
                }

                override fun onError(error: Error) {
                    listener.receiveBraintreeToken(null)
                }

            })
    }

    /**
     * Converts each map entry into a RequestPaymentsMethodTokens, keeping null tokens. type starts
     * as "Card" and becomes "Paypal" once a BRAINTREE entry is seen. An empty map is reported as
     * failure locally and no request is sent.
     */
    fun sendTokens(tokenslist: HashMap<TYPES_PAYMENTS, TokenCards> , listener: CardTokensListener , cardHolder : CardHolder) {
        var callTokens = arrayListOf<RequestPaymentsMethodTokens>()

        var type = "Card"
        tokenslist.forEach{ entry->
            val value = entry.value ?: return@forEach
            val token = value.token
            when(entry.key){
                 TYPES_PAYMENTS.MERCADOPAGO -> {
                    // A MercadoPagoRequest is attached only when paymentId is non-empty; otherwise
                    // the field is null.
                    callTokens.add(RequestPaymentsMethodTokens(TOKENSTYPE.MERCADOPAGO.type, token = token, mercadoPago = if(value.paymentId.isNullOrEmpty()) null else MercadoPagoRequest(paymentMethodId = value.paymentId!!) ))
                }
                TYPES_PAYMENTS.CONEKTA -> {
                    callTokens.add(RequestPaymentsMethodTokens(TOKENSTYPE.CONEKTA.type, token = token , bin = value.cardBin?.toString() ))
                }
                TYPES_PAYMENTS.STRIPE -> {
                    // Stripe is the only entry that carries cardHolder, along with its BIN.
                    callTokens.add(RequestPaymentsMethodTokens(TOKENSTYPE.STRIPE.type, token = token , bin = value.cardBin?.toString() , cardHolder = cardHolder))
                }
                TYPES_PAYMENTS.BRAINTREE -> {
                    callTokens.add(RequestPaymentsMethodTokens(TOKENSTYPE.BRAINTREE.type, token = token))
                    type = "Paypal"
                }
            }
        }


        if (callTokens.isNotEmpty()) {
            sendTokensToServer(callTokens, listener , type)
        }else{
            listener.sendCardTokens(isSuccess = false, iscvcneeded = false)
            trackTokenizeEventFailure(type, callTokens, null)
        }
    }

    /**
     * Posts all tokens in one request for the current customer and country. A null response body
     * produces neither a listener call nor an analytics event.
     */
    private fun sendTokensToServer(
        callTokens: List<RequestPaymentsMethodTokens>,
        listener: CardTokensListener,
        type: String
    ) {
        ApiService.getService(PaymentService::class.java).sendPaymentsTokens(AccountManager.customer.id,SessionPrefs.countryCode, callTokens)
            .enqueue(object :
                ApiCallback2<List<ResponsePaymentMethodToken>>() {
                override fun onSuccess(response: List<ResponsePaymentMethodToken>?) {
                    response?.let {
                        // On error, the backend errorCode is looked up as a string resource name;
                        // if no resource exists, the default payment message is kept. Example:
                        // errorCode "card_declined" shows that resource's text only when a string
                        // named card_declined exists.
                        if (isErrorPayment(response)) {
                            val error = getErrorPayment(it)
                            var message = context.getString(R.string.payment_default_message)
                            error?.let {
                                if (context.resources.getIdentifier(it, "string", context.packageName) != 0){
                                    message = context.applicationContext.resources.getStringByEntryName(it, context.packageName)
                                }
                            }
                            listener.sendCardTokens(isSuccess = false, iscvcneeded = false, message, error)
                            trackTokenizeEventFailure(type, callTokens, response)
                        } else {
                            // Success always reports iscvcneeded as true.
                            listener.sendCardTokens(isSuccess = true, iscvcneeded = true)
                            trackTokenizeEvent(true, type, callTokens)
                        }
                    }

                }


                override fun onError(error: Error) {
                    // Network or API errors pass the Error message as the user-facing error, with
                    // no code.
                    listener.sendCardTokens(isSuccess = false, iscvcneeded = false, errorCode = null , error = error.message)
                    trackTokenizeEventFailure(type, callTokens, null)
                }
            })
    }

    /**
     * Failure tracking always records result false and forwards the backend responses, if any, for
     * per-provider error details.
     */
    private fun trackTokenizeEventFailure(
        type: String,
        tokens: List<RequestPaymentsMethodTokens>,
        errorInfoResponse: List<ResponsePaymentMethodToken>?
    ) {
        trackTokenizeEvent(
            result = false,
            type = type,
            tokens = tokens,
            errorInfoResponse
        )
    }

    /**
     * Builds one entry per request with its provider code, "True" or "False" for a non-empty
     * token, and "errorCode - errorMessage" from the first response with the same
     * paymentMethodCode, or null if none matches.
     */
    private fun trackTokenizeEvent(
        result: Boolean,
        type: String? = null,
        tokens: List<RequestPaymentsMethodTokens>? = null,
        errorInfoResponse: List<ResponsePaymentMethodToken>? = null
    ) {
        // List of tokens
        val analyticTokens = mutableListOf<java.util.HashMap<String, String?>>()

        tokens?.forEach {
            val tokenProvider = it.paymentMethodCode
            val tokenGenerated = if (it.token.isNullOrEmpty()) "False" else "True"

            val errorInfo =
                errorInfoResponse?.firstOrNull { error -> error.paymentMethodCode == it.paymentMethodCode }
                    ?.let { errorResponse ->
                        "${errorResponse.errorCode} - ${errorResponse.errorMessage}"
                    }

            analyticTokens.add(
                hashMapOf(
                    EVENT_ATTRIBUTES.TOKEN_PROVIDER.eventName to tokenProvider,
                    EVENT_ATTRIBUTES.TOKEN_GENERATED.eventName to tokenGenerated,
                    EVENT_ATTRIBUTES.ERROR_INFO.eventName to errorInfo
                )
            )
        }

        // Attributes
        val attributes = hashMapOf<EVENT_ATTRIBUTES, String>(
            EVENT_ATTRIBUTES.TYPE to type.orEmpty(),
            EVENT_ATTRIBUTES.RESULT to result.toString().capitalize(),
            EVENT_ATTRIBUTES.TOKENIZE_RESULTS to ""
        )

        // Additional Attributes

        val additionalAttributes =
            hashMapOf<EVENT_ATTRIBUTES, Any>(
                EVENT_ATTRIBUTES.TOKENIZE_RESULTS to analyticTokens
            )

        EVENT_ID.CUSTOMER_TOKENIZE_PAYMENT_METHOD.trackAdditional(
            attributes,
            additionalAttributes
        )
    }

    /**
     * Same request as sendTokensToServer, but only reports a Boolean; a null response body leaves
     * callback uncalled.
     */
    fun sendPaymentIntentToken(callTokens: ArrayList<RequestPaymentsMethodTokens>, callback: (Boolean) -> Unit) {
        ApiService.getService(PaymentService::class.java).sendPaymentsTokens(AccountManager.customer.id,SessionPrefs.countryCode, callTokens)
            .enqueue(object :
                ApiCallback2<List<ResponsePaymentMethodToken>>() {
                override fun onSuccess(response: List<ResponsePaymentMethodToken>?) {
                    response?.let {
                        if (isErrorPayment(response)) {
                            val error = getErrorPayment(it)
                            var message = context.getString(R.string.payment_default_message)
                            error?.let {
                                if (context.resources.getIdentifier(it, "string", context.packageName) != 0){
                                    message = context.applicationContext.resources.getStringByEntryName(it, context.packageName)
                                }
                            }
                            callback(false)
                        } else {
                            callback(true)
                        }
                    }

                }


                override fun onError(error: Error) {
                    callback(false)
                }
            })
    }

    /**
     * id ends as the last non-null id in the list, because null ids return before assignment. The
     * list counts as an error only when no element has an id or that last id is empty. Example:
     * ids ["a", null] give "a" and no error; an empty list is an error.
     */
    private fun isErrorPayment(list: List<ResponsePaymentMethodToken>) : Boolean {
        var id: String? = null

        list.forEach {
            id = it.id ?: return@forEach
        }

        if (id.isNullOrEmpty()){
            return true
        }

        return false
    }

    /**
     * Prefers the last non-null errorCode among "STRIPE-CUSTOMER" entries. If that is absent or
     * empty, it takes the last non-null errorCode of any entry. Example: [MERCADOPAGO "e1",
     * STRIPE-CUSTOMER null] returns "e1".
     */
    private fun getErrorPayment(list: List<ResponsePaymentMethodToken>): String? {
        var error: String? = null

        list.forEach {
            if (it.paymentMethodCode == "STRIPE-CUSTOMER"){
                error = it.errorCode ?: return@forEach
            }
        }

        if (error.isNullOrEmpty()){
            list.forEach {
                error = it.errorCode ?: return@forEach
            }
        }

        return error
    }

}
