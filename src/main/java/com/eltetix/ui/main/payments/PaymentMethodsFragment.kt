/*
 * Shows the customer's stored payment methods for the current country and lets the user add,
 * delete, swipe-delete and pick a favorite. onViewCreated reads the launch arguments and starts
 * getPaymentMethods, which fetches tokens from PaymentService. Its success callback filters them,
 * recomputes the should...Available flags and isJeffcardShowing, stores listMethods and hands the
 * list to setVisibilities and fillListMethods, which build the adapter. The add button's
 * AddPaymentMethodsDialog reads those flags, so it reflects the last completed load. Server
 * deletes, cash removal and RESULT_OK returns reload through getPaymentMethods, and every favorite
 * choice is written to PaymentPreferences by setFavoriteMethod.
 */
package com.eltetix.ui.main.payments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticEvent.ORIGIN_JEFFCARD
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.PaymentType
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.ResponsePayments
import com.eltetix.data.network.remote.PaymentService
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.AccountManager
import com.eltetix.managers.SessionManager
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.ui.main.payments.newmethod.AddPaymentActivity
import com.eltetix.utils.RecyclerItemTouchHelper
import com.eltetix.viewmodels.PaymentViewModel
import com.eltetix.zzz.framework.extension.createProgressDialog
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Adapter row clicks arrive through MethodPaymentClickListener and swipes through
 * RecyclerItemTouchHelperListener. KoinComponent lets inject() supply the two preference fields.
 */
class PaymentMethodsFragment : androidx.fragment.app.Fragment(), SharedToolbarListener,
    PaymentMethodsListAdapter.MethodPaymentClickListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, KoinComponent {

    companion object {
        /**
         * Request code for the card screen started from onRechageJeffCard and from the options
         * sheet; onActivityResult reloads the list when it returns RESULT_OK.
         */
        const val REQUEST_JEFFCARD = 1005
        const val REQUEST_ADD_JEFFCARD_PAYMENT = 1006
    }

    /** A saved card token: SMART, STRIPE_CUSTOMER, STRIPE_PSD2, CONEKTA_CUSTOMER or MERCADOPAGO_CUSTOMER. */
    private fun ResponsePayments.isSavedCard() = code == PaymentType.SMART.type ||
        code == PaymentType.STRIPE_CUSTOMER.type ||
        code == PaymentType.STRIPE_PSD2.type ||
        code == PaymentType.CONEKTA_CUSTOMER.type ||
        code == PaymentType.MERCADOPAGO_CUSTOMER.type

    /**
     * Injected lazily by Koin on first read; isCashPayment here decides whether the cash row is
     * added to the list.
     */
    private val paymentPreferences: PaymentPreferences by inject()
    /**
     * Its value picks which tokens getValidPaymentTypes keeps, and it picks the fallback code for
     * the substitution delete.
     */
    private val isPSD2Enabled: IsPSD2Enabled by inject()
    /**
     * Read from the ISSUBSCRIPTION argument and passed to the adapter, the add dialog and the card
     * screen intent. When cash is unavailable, a true value also makes a load show
     * NoPaymentCashDialog.
     */
    var isSubscription: Boolean = false
    /**
     * Only consulted in auxMode; while it is null, selecting a row in aux mode does nothing at
     * all.
     */
    var listenerPayments: PaymentsClickListener? = null
    /**
     * Holds the progress dialog that is currently shown; each load and each server delete replaces
     * it, and callbacks dismiss whichever one is current.
     */
    var dialog: ProgressJeffDialog? = null
    var shouldCashOptionBeAvailable = true
    /**
     * False once the last load held a saved card; the add dialog then routes card selection to the
     * replace flow.
     */
    var shouldCardOptionBeAvailable = true
    lateinit var viewModel: PaymentViewModel
    /**
     * Unsorted list from the last successful load; it stays null until then, and onSwiped ignores
     * swipes while it is null.
     */
    var listMethods: List<ResponsePayments>? = null
    /**
     * setVisibilities hides this button and resets its text for an empty list and shows it
     * otherwise; safe calls make that a no-op while it is null.
     */
    var menuEditButton: Button? = null
    /**
     * Passed to the adapter as editMode and forced back to false whenever the list turns empty.
     */
    private var isInEditMode: Boolean = false
    /**
     * Read from PRICEPURCHASE (0.0 when absent) and passed only to the adapter.
     */
    var pricePurchase: Double = 0.0
    /**
     * Switches onPaymentSelectedClick between notifying listenerPayments and opening the options
     * sheet.
     */
    var auxMode: Boolean = false
    /**
     * Defaults to true, but when arguments exist without ISJEFFCARDENABLE, Bundle.getBoolean
     * returns false and turns it off.
     */
    var isJeffcardModeEnable = true
    /**
     * Recomputed on every load and passed to the add dialog as jeffCardShowing.
     */
    var isJeffcardShowing: Boolean = false
    /**
     * Cleared when a BRAINTREE_CUSTOMER or BRAINTREE_TOKEN token is loaded.
     */
    var shouldPaypalOptionBeAvailable = true
    /**
     * Masks the cash, paypal and Jeff card options in the add dialog, but never the card option.
     */
    var isCardOnly: Boolean = false

    /**
     * Toolbar settings for the shared toolbar: the title is always shown, the address is hidden,
     * the title text is menu_drawer_payments, and the remaining flags keep the interface defaults.
     */
    override val showTitle: Boolean
        get() = true

    override val showAddress: Boolean
        get() = false

    override val showCart: Boolean
        get() = super.showCart

    override val showDrawer: Boolean
        get() = super.showDrawer

    override val elevation: Boolean
        get() = super.elevation

    override val title: Int
        get() = R.string.menu_drawer_payments

    override val showSearch: Boolean
        get() = super.showSearch

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_payment_methods, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The touch helper only reports left swipes with no drag directions; the row's removal is
        // decided later by the confirm dialog.
        super.onViewCreated(view, savedInstanceState)
        // Swiping a row left asks to delete it (onSwiped).
        ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(view.findViewById(R.id.listPayments))

        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)

        AnalyticsManager.trackEvent(
            AnalyticEvent(
                id = EVENT_ID.NAVIGATION_VIEW_PAYMENT_METHOD,
                attributes = hashMapOf(
                    EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode
                )
            )
        )
        // Created without being shown; getPaymentMethods immediately replaces it with a dialog
        // that is shown.
        dialog = activity?.createProgressDialog()
        // arguments
        arguments?.let {
            this.isSubscription = it.getBoolean("ISSUBSCRIPTION")
            this.pricePurchase = it.getDouble("PRICEPURCHASE")
            this.auxMode = it.getBoolean("AUXMODE")
            this.isJeffcardModeEnable = it.getBoolean("ISJEFFCARDENABLE")
            this.isCardOnly = it.getBoolean("ISCARDONLY")
        }

        // logic
        getPaymentMethods()

        view.findViewById<TextView>(R.id.btnAddPayment).customCapitalize()
        // The dialog options come from the flags of the last completed load, not from a fresh
        // request.
        view.findViewById<Button>(R.id.btnAddPayment).setOnClickListener {
            AnalyticsManager.trackEvent(
                AnalyticEvent(
                    id = EVENT_ID.ACTION_CLICK_ADD_NEW_PAYMENT_METHOD,
                    attributes = hashMapOf(
                        EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode
                    )
                )
            )
            // Example: after a load holding a SMART card with isCardOnly true, cardActive is false
            // and cash, paypal and jeffCard are all false too, whatever their own flags are.
            val dialog = AddPaymentMethodsDialog.newInstance(
                cardActive = shouldCardOptionBeAvailable,
                cashActive = shouldCashOptionBeAvailable && !isCardOnly,
                paypalActive = shouldPaypalOptionBeAvailable && !isCardOnly,
                subscription = isSubscription,
                jeffCardMode = isJeffcardModeEnable,
                jeffCardShowing = isJeffcardShowing,
                jeffCardActive = SessionPrefs.isJeffCardActived && !isCardOnly
            )
            dialog.setCallback(object : AddPaymentMethodsDialog.ProviderConfirmedListener {
                override fun onSelectCard() {
                    // The flag is true only when the last load had no saved card, so a new card
                    // can be added directly.
                    if (shouldCardOptionBeAvailable) {
                        // Compares against CountryType.ES.toString(): Spain opens the CARD_PS2D
                        // flow, and every other country opens CARD.
                        val type =
                            if (SessionPrefs.countryCode == CountryType.ES.toString()) AddPaymentActivity.PaymentMethodType.CARD_PS2D else AddPaymentActivity.PaymentMethodType.CARD
                        AddPaymentActivity.launchForResult(
                            fragment = this@PaymentMethodsFragment,
                            type = type
                        )
                    } else {
                        // A saved card already exists, so the user is asked to replace it; the
                        // delete and the new add run only if onDeleteCard is chosen.
                        val dialogDuplicated = DuplicatedPaymentMethodDialog.newInstance(
                            object : DuplicatedPaymentMethodDialog.DuplicatedPaymentListener {
                                override fun onDeleteCard() {
                                    AnalyticsManager.trackEvent(
                                        AnalyticEvent(
                                            EVENT_ID.ACTION_CLICK_CONFIRM_DELETE_PAYMENT_METHOD,
                                            hashMapOf(EVENT_ATTRIBUTES.METHOD to "substitution")
                                        )
                                    )
                                    // Replacing a card deletes the saved one with its own code,
                                    // falling back to STRIPE_PSD2 when PSD2 is enabled, otherwise
                                    // SMART. The add screen opens with the plain CARD type only
                                    // after the delete succeeds.
                                    val paymentMethod = listMethods?.firstOrNull { it.isSavedCard() }?.code ?: if (isPSD2Enabled.value) PaymentType.STRIPE_PSD2.type else PaymentType.SMART.type
                                    // Deletes by code, not by id, so the server removes the saved
                                    // card of that type for this customer and country.
                                    val call = ApiService.getService(PaymentService::class.java)
                                        .deletePayment(
                                            customerId = AccountManager.customer.id,
                                            countryCode = SessionPrefs.countryCode,
                                            code = paymentMethod
                                        )
                                    // The add screen opens only on success; the list reloads
                                    // afterwards only through onActivityResult.
                                    call.enqueue(object : ApiCallback2<Void>() {
                                        override fun onError(error: Error) {
                                        }

                                        override fun onSuccess(response: Void?) {
                                            AddPaymentActivity.launchForResult(
                                                this@PaymentMethodsFragment,
                                                AddPaymentActivity.PaymentMethodType.CARD
                                            )
                                        }
                                    })

                                }
                            })

                        // The dialog is shown only when the fragment has an activity that is not
                        // in the background and has a fragment manager; otherwise nothing is
                        // shown.
                        when (activity) {
                            null -> null
                            else -> {
                                if (!BaseActivity.isActivityInBackground(activity!!)) {
                                    fragmentManager?.let { fragmentManager ->
                                        dialogDuplicated.show(
                                            fragmentManager,
                                            ""
                                        )
                                    }
                                }
                            }
                        }

                    }
                }

                // Opens without checking any flag; availability is enforced by the active flags
                // given to the add dialog.
                override fun onSelectCash() {
                    AddPaymentActivity.launchForResult(
                        this@PaymentMethodsFragment,
                        AddPaymentActivity.PaymentMethodType.CASH
                    )
                }

                // Same as cash: the paypalActive flag passed to the dialog is the only gate.
                override fun onSelectPaypal() {
                    AddPaymentActivity.launchForResult(
                        this@PaymentMethodsFragment,
                        AddPaymentActivity.PaymentMethodType.PAYPAL
                    )
                }
            })
            // Same guard as the replace dialog: no activity, a backgrounded activity or no
            // fragment manager skips showing it.
            when (activity) {
                null -> null
                else -> {
                    if (!BaseActivity.isActivityInBackground(activity!!)) {
                        fragmentManager?.let { fragmentManager -> dialog.show(fragmentManager, "") }
                    }
                }
            }

        }

    }

    /**
     * Fetches the customer's tokens for the session country and rebuilds the flags, listMethods
     * and the list. It is called on start, after deletes and after RESULT_OK returns.
     */
    fun getPaymentMethods() {
        // Replaces the dialog field with a newly shown progress dialog; the callbacks dismiss that
        // field.
        dialog = activity?.createProgressDialogAndShow()

        val call = ApiService.getService(PaymentService::class.java)
            .getPaymentsTokens(
                customerId = AccountManager.customer.id,
                countryCode = SessionPrefs.countryCode
            )
        call.enqueue(object : ApiCallback2<List<ResponsePayments>>() {
            // On failure the dialog closes, and the list, the flags and listMethods keep the
            // values of the previous load.
            override fun onError(error: Error) {
                KLog.d("prueba")
                this@PaymentMethodsFragment.dialog?.dismiss()
            }

            override fun onSuccess(response: List<ResponsePayments>?) {
                response?.let {
                    // Tokens are first reduced by PaymentType.getValidPaymentTypes according to
                    // the PSD2 setting.
                    val originalList =
                        PaymentType.getValidPaymentTypes(it, isPSD2Enabled.value)

                    // With Jeff card mode off, Jeff cards are removed before the flags are
                    // computed.
                    var validPaymentType =
                        if (!isJeffcardModeEnable)
                            originalList.filter { it.isJeffCard().not() }.toList()
                        else
                            originalList

                    // The flag is reset on every reload, then set when a Jeff card is present.
                    isJeffcardShowing = false
                    // Example: a list with one Jeff card sets the flag to true; an empty list
                    // leaves it false.
                    validPaymentType.forEach {
                        if (it.isJeffCard()) isJeffcardShowing = true
                    }

                    // Reset first so that, after a delete, an option that no longer has a token
                    // becomes available again.
                    shouldCardOptionBeAvailable = true
                    shouldCashOptionBeAvailable = true
                    shouldPaypalOptionBeAvailable = true

                    // Example: a list of [SMART, BRAINTREE_TOKEN] leaves card false, paypal false
                    // and cash true until the cash check below.
                    validPaymentType.forEach {
                        if (it.isSavedCard()) {
                            shouldCardOptionBeAvailable = false
                        }

                        if (it.code == PaymentType.BRAINTREE_CUSTOMER.type ||
                            it.code == PaymentType.BRAINTREE_TOKEN.type
                        ) {
                            shouldPaypalOptionBeAvailable = false
                        }
                    }

                    // When cash is stored as a payment preference and Jeff card mode is on,
                    // ResponsePayments.getCashMethod() is added to the shown list and cash stops being
                    // offered in the add-method dialog. Otherwise the list and the cash flag are
                    // left as they are.
                    validPaymentType = if (paymentPreferences.isCashPayment && isJeffcardModeEnable) {

                        val listChanged = validPaymentType.toMutableList().apply {
                            add(ResponsePayments.getCashMethod())
                        }.toList()

                        shouldCashOptionBeAvailable = false
                        listChanged
                    } else {
                        validPaymentType
                    }

                    if (!shouldCashOptionBeAvailable && isSubscription) {
                        // Uses the activity's supportFragmentManager and skips showing the dialog
                        // while the activity is backgrounded.
                        when (activity) {
                            null -> null
                            else -> {
                                if (!BaseActivity.isActivityInBackground(activity!!)) {
                                    NoPaymentCashDialog.newInstance()
                                        .show(activity!!.supportFragmentManager, "")
                                }
                            }
                        }
                    }


                    // Jeff cards from the response are appended to the shown methods
                    val methodsWithJeffCards = validPaymentType.toMutableList()
                    // map is used only for its side effect. Jeff cards are taken from the raw
                    // response, not from validPaymentType, so they are added regardless of
                    // isJeffcardModeEnable.
                    response.map {
                        if (it.isJeffCard()) {
                            methodsWithJeffCards.add(it)
                        }
                    }
                    // This field keeps the unsorted list; the rows show the adapter's sorted copy.
                    this@PaymentMethodsFragment.listMethods = methodsWithJeffCards
                    // Runs after listMethods is set, so a swipe on the new rows finds a non-null
                    // list.
                    setVisibilities(methodsWithJeffCards)
                    // Dismisses whatever dialog the field holds by now; a null response skips this
                    // whole block.
                    dialog?.dismiss()

                }
            }
        })
    }

    //region LIST METHODS
    private fun setVisibilities(listMethods: List<ResponsePayments>) {
        // Both containers must be present; once the view is destroyed, view is null and a late
        // callback changes nothing.
        if (view?.findViewById<View>(R.id.noPaymentsMethods) != null && view?.findViewById<View>(R.id.paymentsMethods) != null) {
            // An empty list leaves edit mode and shows the empty-state container instead of the
            // list.
            if (listMethods.isEmpty()) {
                isInEditMode = false
                menuEditButton?.invisible()
                menuEditButton?.text = getString(R.string.edit)
                view?.findViewById<View>(R.id.noPaymentsMethods)?.visible()
                view?.findViewById<View>(R.id.paymentsMethods)?.gone()
            } else {
                // The adapter is rebuilt only for a non-empty list; an empty load leaves the old
                // adapter in the hidden container.
                fillListMethods(listMethods)
                menuEditButton?.visible()
                view?.findViewById<View>(R.id.noPaymentsMethods)?.gone()
                view?.findViewById<View>(R.id.paymentsMethods)?.visible()
            }
        }
    }

    private fun fillListMethods(listMethods: List<ResponsePayments>) {
        // A single method becomes the favorite on every load, which overwrites any earlier choice
        // in PaymentPreferences.
        if (listMethods.size == 1) {
            setFavoriteMethod(listMethods.first())
        }

        // A missing container gives null, and null != 0 is true, so the options menu is also
        // enabled in that case.
        if (view?.findViewById<ViewGroup>(R.id.noPaymentsMethods)?.childCount != 0) {
            setHasOptionsMenu(true)
            view?.findViewById<View>(R.id.noPaymentsMethods)?.gone()
        } else {
            setHasOptionsMenu(false)
        }

        // A new vertical, non-reversed layout manager is set on every load.
        view?.findViewById<RecyclerView>(R.id.listPayments)?.let {
            it.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                    false
                )
        }

        // Both sorts are stable, so Jeff cards come first and each group stays in descending code
        // order. Example: codes c, a, b where a is a Jeff card give c, b, a after the first sort
        // and a, c, b after the second.
        val sortedMethods =
            listMethods.sortedByDescending { it.code }.sortedByDescending { it.isJeffCard() }

        // The adapter owns the sorted copy; swipe positions index this list, not listMethods.
        view?.findViewById<RecyclerView>(R.id.listPayments)?.adapter =
            PaymentMethodsListAdapter(
                context = requireActivity(),
                methods = sortedMethods,
                isSubscription = isSubscription,
                editMode = isInEditMode,
                purchasePrice = pricePurchase,
                auxMode = auxMode,
                methodClickListener = this@PaymentMethodsFragment
            )

    }

    /**
     * Records a method as the favorite in PaymentPreferences according to its code; codes not
     * listed here, such as STRIPE_CUSTOMER or BRAINTREE_TOKEN, change nothing.
     */
    fun setFavoriteMethod(paymentMethod: ResponsePayments) {
        when (paymentMethod.code) {
            PaymentType.STRIPE_PSD2.type, PaymentType.SMART.type -> {
                paymentPreferences.setPaymentFavorite(PaymentPreferences.PaymentType.CARD)
                // Requires a non-null id; a null id throws a NullPointerException before the last
                // digits and CVV flag are saved.
                paymentPreferences.setIdCard(paymentMethod.id!!)
                paymentMethod.details?.lastDigits?.let { paymentPreferences.setIdpaymentFavorite(idPayment = it) }
                paymentMethod.details?.securityCodeRequired?.let { paymentPreferences.setPaymentFavoriteCVVNeeded(it) }
            }
            PaymentType.MERCADOPAGO_CUSTOMER.type -> {
                paymentPreferences.setPaymentFavorite(PaymentPreferences.PaymentType.CARD)
                paymentMethod.details?.lastDigits?.let { paymentPreferences.setIdpaymentFavorite(idPayment = it) }
                // For these tokens the stored card id comes from the mercadoPago details, not from
                // the token id.
                paymentMethod.details?.mercadoPago?.let { paymentPreferences.setIdCard(it.cardId) }
                paymentMethod.details?.securityCodeRequired?.let { paymentPreferences.setPaymentFavoriteCVVNeeded(it) }
            }
            PaymentType.BRAINTREE_CUSTOMER.type -> {
                paymentPreferences.setPaymentFavorite(PaymentPreferences.PaymentType.PAYPAL)
                // For this code the email, rather than card digits, is stored as the favorite id.
                paymentMethod.details?.email?.let { paymentPreferences.setIdpaymentFavorite(idPayment = it) }
                paymentMethod.details?.securityCodeRequired?.let { paymentPreferences.setPaymentFavoriteCVVNeeded(it) }
            }
            PaymentType.CASH.type -> {
                paymentPreferences.setPaymentFavorite(PaymentPreferences.PaymentType.CASH)
                paymentMethod.details?.securityCodeRequired?.let { paymentPreferences.setPaymentFavoriteCVVNeeded(it) }
            }
            // Only the type is set; any stored card id, favorite id or CVV flag keep their earlier
            // values.
            PaymentType.JEFF_CARD.type -> paymentPreferences.setPaymentFavorite(
                PaymentPreferences.PaymentType.JEFF_CARD
            )
        }
    }


    //endregion

    //region LIST SWIPE
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        AnalyticsManager.trackEvent(AnalyticEvent(id = EVENT_ID.ACTION_SWIPE_DELETE_PAYMENT_METHOD))
        // notifyDataSetChanged draws the swiped row back at once, so the row stays visible if the
        // confirm dialog is cancelled.
        listMethods?.let {
            view!!.findViewById<RecyclerView>(R.id.listPayments)?.adapter?.notifyDataSetChanged()
            // The position indexes the adapter's sorted list; it is cast to
            // PaymentMethodsListAdapter to read methods.
            deletePaymentMethod((view!!.findViewById<RecyclerView>(R.id.listPayments)!!.adapter as PaymentMethodsListAdapter).methods[position])
        }
    }

    /**
     * Asks for confirmation, then removes the method either on the server or from the local cash
     * preference, depending on its code.
     */
    fun deletePaymentMethod(paymentMethod: ResponsePayments) {
        val dialog = ConfirmDeletePaymentDialog.newInstance()
        dialog.setCallback(object : ConfirmDeletePaymentDialog.DeleteConfirmedListener {
            override fun onDeleteConfirmed() {
                // Only these codes call the server. Cash is only cleared locally, and any
                // other code changes nothing.
                if (paymentMethod.code == PaymentType.SMART.type ||
                    paymentMethod.code == PaymentType.STRIPE_PSD2.type ||
                    paymentMethod.code == PaymentType.STRIPE_CUSTOMER.type ||
                    paymentMethod.code == PaymentType.CONEKTA_CUSTOMER.type ||
                    paymentMethod.code == PaymentType.BRAINTREE_CUSTOMER.type ||
                    paymentMethod.code == PaymentType.MERCADOPAGO_CUSTOMER.type
                ) {

                    // The progress dialog is shown only for server deletes; cash removal needs no
                    // request.
                    this@PaymentMethodsFragment.dialog = activity?.createProgressDialogAndShow()
                    val call = ApiService.getService(PaymentService::class.java)
                        .deletePayment(
                            customerId = AccountManager.customer.id,
                            countryCode = SessionPrefs.countryCode,
                            code = paymentMethod.code
                        )
                    call.enqueue(object : ApiCallback2<Void>() {
                        // A failed delete still reloads, so the list matches the server again.
                        override fun onError(error: Error) {
                            this@PaymentMethodsFragment.dialog?.dismiss()
                            getPaymentMethods()
                        }

                        override fun onSuccess(response: Void?) {
                            this@PaymentMethodsFragment.dialog?.dismiss()
                            // BRAINTREE_CUSTOMER keeps the stored card id, since that token never
                            // sets it; every other server delete clears it along with the
                            // favorite.
                            if (paymentMethod.code != PaymentType.BRAINTREE_CUSTOMER.type) {
                                paymentPreferences.setIdCard("")
                            }
                            paymentPreferences.setPaymentFavorite(PaymentPreferences.PaymentType.NONE)
                            getPaymentMethods()
                        }
                    })
                } else if (paymentMethod.code == PaymentType.CASH.type) {
                    // Clearing the preference means the next load no longer adds the cash row,
                    // because isCashPayment is now false.
                    paymentPreferences.setCashPayment(false)
                    paymentPreferences.setPaymentFavorite(PaymentPreferences.PaymentType.NONE)
                    getPaymentMethods()
                    this@PaymentMethodsFragment.dialog?.dismiss()
                }
            }
        })
        // The confirm dialog uses the activity's supportFragmentManager and is skipped while the
        // activity is backgrounded.
        when (activity) {
            null -> null
            else -> {
                if (!BaseActivity.isActivityInBackground(activity!!)) {
                    dialog.show(activity!!.supportFragmentManager, "")
                }
            }
        }
    }

    override fun onPaymentFavoriteClick(paymentMethod: ResponsePayments) {
        setFavoriteMethod(paymentMethod)
        // Redraws the rows after the favorite is stored so the adapter can show the new choice;
        // this throws if the view is already destroyed.
        view!!.findViewById<RecyclerView>(R.id.listPayments)?.adapter?.notifyDataSetChanged()
    }

    /**
     * Deleting from a row follows the same confirm path as a swipe.
     */
    override fun onPaymentDelete(paymentMethod: ResponsePayments) {
        deletePaymentMethod(paymentMethod)
    }

    override fun onRechageJeffCard() {
        // The card screen's RESULT_OK reloads the list through onActivityResult.
        startActivityForResult(
            AuxFragmentActivity.createIntent(requireContext(), AuxFragmentTypes.FRAGMENT_JEFFCARD, isSubscription),
            REQUEST_JEFFCARD
        )
        AnalyticsManager.trackEvent(
            AnalyticEvent(
                id = EVENT_ID.ACTION_CLICK_JEFF_CARD, attributes = hashMapOf(
                    EVENT_ATTRIBUTES.CHECKED to ORIGIN_JEFFCARD.PAYMENT_METHOD.name,
                )
            )
        )
        // The event records PAYMENT_METHOD as the origin, while the session field is set to
        // CHECKOUT.
        SessionManager.lastJeffCardSourceTracked = ORIGIN_JEFFCARD.CHECKOUT.name
    }

    override fun onPaymentSelectedClick(paymentMethod: ResponsePayments) {
        EVENT_ID.ACTION_CLICK_EDIT_PAYMENT_METHOD.track(hashMapOf(EVENT_ATTRIBUTES.TYPE to paymentMethod.code))

        // In aux mode the choice is saved as the favorite and then reported to listenerPayments,
        // which decides what happens next.
        if (auxMode) {
            listenerPayments?.let {
                AnalyticsManager.trackEvent(
                    AnalyticEvent(
                        id = EVENT_ID.ACTION_CLICK_PAYMENT_METHOD,
                        attributes = hashMapOf(
                            EVENT_ATTRIBUTES.PAYMENT_METHOD to paymentMethod.code
                        )
                    )
                )
                setFavoriteMethod(paymentMethod)
                it.onPaymentSelectedClick()
            }
        } else {
            // Outside aux mode the row opens an options sheet; nothing happens once the fragment
            // is detached and context is null.
            context?.let { context ->
                AnalyticsManager.trackEvent(
                    AnalyticEvent(
                        id = EVENT_ID.ACTION_CLICK_DEFAULT_PAYMENT_METHOD,
                        attributes = hashMapOf(
                            EVENT_ATTRIBUTES.TYPE to paymentMethod.code
                        )
                    )
                )
                // Kotlin templates print missing values as "null", so a method without details
                // gives "null/null".
                val dateMonthYear = "${paymentMethod.details?.expirationMonth}/${paymentMethod.details?.expirationYear}"
                val dialogFragment = OptionsBottomDialogFragment.newInstance(
                    isJeffCard = paymentMethod.isJeffCard(),
                    cardname = paymentMethod.getTitlePayment(context),
                    cardExpiration = dateMonthYear
                )
                dialogFragment.setCallback(object :
                                               OptionsBottomDialogFragment.SelectOptionBottomDialogListener {
                    // Button 1 makes the method the favorite; button 2 opens the card screen for a
                    // Jeff card or otherwise starts the delete confirmation. Any other value only
                    // closes the sheet.
                    override fun onSelected(btnposition: Int) {
                        when (btnposition) {
                            1 -> {
                                AnalyticsManager.trackEvent(
                                    AnalyticEvent(
                                        id = EVENT_ID.ACTION_CLICK_PAYMENT_METHOD,
                                        attributes = hashMapOf(
                                            EVENT_ATTRIBUTES.PAYMENT_METHOD to paymentMethod.code
                                        )
                                    )
                                )
                                setFavoriteMethod(paymentMethod)
                            }
                            2 -> {
                                if (paymentMethod.isJeffCard()) {
                                    startActivityForResult(
                                        AuxFragmentActivity.createIntent(requireContext(),
                                                                         AuxFragmentTypes.FRAGMENT_JEFFCARD,
                                                                         isSubscription),
                                        REQUEST_JEFFCARD
                                    )
                                    AnalyticsManager.trackEvent(
                                        AnalyticEvent(
                                            id = EVENT_ID.ACTION_CLICK_JEFF_CARD,
                                            attributes = hashMapOf(
                                                EVENT_ATTRIBUTES.CHECKED to ORIGIN_JEFFCARD.CHECKOUT.name,
                                            )
                                        )
                                    )
                                } else {
                                    deletePaymentMethod(paymentMethod)
                                }
                            }
                        }
                        // The sheet is dismissed after every choice, including unknown positions.
                        dialogFragment.dismiss()
                    }
                })
                // Shown through the fragment's fragmentManager with no background check, unlike
                // the other dialogs.
                fragmentManager?.let { dialogFragment.show(it, "CurrentOptionDialog") }
            }
        }
    }

    /**
     * Implemented by the host in aux mode to learn that a method was chosen; the chosen method is
     * already stored as the favorite when it is called.
     */
    interface PaymentsClickListener {
        fun onPaymentSelectedClick()
    }

    /**
     * The base call runs first, and only then does the list reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with AddPaymentActivity.REQUEST_CODE or REQUEST_JEFFCARD reloads the list.
        // Results for REQUEST_ADD_JEFFCARD_PAYMENT are not handled here.
        if (resultCode == RESULT_OK && (requestCode == AddPaymentActivity.REQUEST_CODE || requestCode == REQUEST_JEFFCARD)) {
            getPaymentMethods()
        }
    }
    //endregion

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only delegates to the base class; fillListMethods enables the options menu, but no items
        // are added here.
        super.onCreateOptionsMenu(menu, inflater)
    }
}
