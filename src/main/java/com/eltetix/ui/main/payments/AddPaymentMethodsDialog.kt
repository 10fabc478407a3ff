/*
 * Shows a dialog that offers card, cash, PayPal and JeffCard payment choices and reports which one
 * the user picked. The seven boolean flags are set by newInstance, are restored from the
 * saved-state bundle in onCreateView, and are read in onViewCreated to decide each button's
 * visibility, enabled state and colour. onViewCreated also starts a coroutine that asks remote
 * config, by country, whether the PayPal and cash buttons should be shown. Each enabled button
 * logs an analytics event, dismisses the dialog, and then calls the matching
 * ProviderConfirmedListener method. onSaveInstanceState writes the flags back, so a recreated
 * dialog keeps the same layout.
 */
package com.eltetix.ui.main.payments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import arrow.core.getOrElse

import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.CountryPaymentConfig
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.managers.SessionManager
import com.eltetix.ui.AuxFragmentActivity

import kotlinx.coroutines.launch

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject

class AddPaymentMethodsDialog : DialogFragment() {
	
	/**
	 * Koin resolves this on first access without locking. It is read only inside lifecycleScope
	 * coroutines, which run on the main thread by default.
	 */
	private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject(mode = LazyThreadSafetyMode.NONE)
	
	/**
	 * This is not saved with the instance state, so after recreation it is null until reassigned,
	 * and the buttons then only dismiss the dialog.
	 */
	var callback: ProviderConfirmedListener? = null
	/**
	 * The JVM name is changed because the property already generates a setCallback setter with the
	 * same JVM signature.
	 */
	@JvmName("assignCallback") fun setCallback(listener: ProviderConfirmedListener) { callback = listener }
	
	/**
	 * This is filled from the ARG_PROVIDER argument in onCreateView. It becomes null when the
	 * fragment has no arguments bundle.
	 */
	var providerName: String? = ""
	var isCashActived = false
	var isCardActived = false
	var isPaypalActived = false
	var isSubscription = false
	var isJeffCardMode = false
	var isJeffCardShowing = false
	var isJeffCardActive = false
	
	interface ProviderConfirmedListener {
		fun onSelectCard()
		fun onSelectCash()
		fun onSelectPaypal()
	}
	
	/**
	 * Removes the window title bar so that only the inflated layout shows.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
		return dialog
	}
	
	/**
	 * The current field values are the defaults, so keys missing from the bundle keep whatever
	 * newInstance set.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		providerName = arguments?.getString(ARG_PROVIDER, "")
		savedInstanceState?.let {
			isCardActived = it.getBoolean(STATE_CARD_ACTIVE, isCardActived)
			isCashActived = it.getBoolean(STATE_CASH_ACTIVE, isCashActived)
			isPaypalActived = it.getBoolean(STATE_PAYPAL_ACTIVE, isPaypalActived)
			isSubscription = it.getBoolean(STATE_SUBSCRIPTION, isSubscription)
			isJeffCardMode = it.getBoolean(STATE_JEFFCARD_MODE, isJeffCardMode)
			isJeffCardShowing = it.getBoolean(STATE_JEFFCARD_SHOWING, isJeffCardShowing)
			isJeffCardActive = it.getBoolean(STATE_JEFFCARD_ACTIVE, isJeffCardActive)
		}
		return inflater.inflate(R.layout.add_payment_methods_dialog, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		AnalyticsManager.trackEvent(AnalyticEvent(
			AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_PAYMENT_METHOD_OPTIONS,
			hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.getCountryCode())))
		
		// The coroutine may resume after onViewCreated returns, so its visible/gone calls for the
		// PayPal and cash buttons can take effect after the synchronous rules below.
		setUpButtonsPaymentsCountry()
		
		
		// There are four outcomes. If JeffCard is inactive, or active but not in JeffCard mode,
		// the button and the no-cash text are hidden. If it is active, in mode and already
		// showing, the button is shown but disabled and grey. Otherwise the button is shown and
		// clickable.
		if (!isJeffCardActive) {
			requireView().findViewById<View>(R.id.dialogPaymentsButtonJeffCard).gone()
			requireView().findViewById<View>(R.id.dialogPaymentsTextNoCash).gone()
		} else if (!isJeffCardMode) {
			requireView().findViewById<View>(R.id.dialogPaymentsButtonJeffCard).gone()
			requireView().findViewById<View>(R.id.dialogPaymentsTextNoCash).gone()
		} else if (isJeffCardShowing) {
			requireView().findViewById<Button>(R.id.dialogPaymentsButtonJeffCard).isEnabled = false
			requireView().findViewById<Button>(R.id.dialogPaymentsButtonJeffCard).alpha = 0.5f
			requireView().findViewById<View>(R.id.dialogPaymentsButtonJeffCard).visible()
			context?.let {
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonJeffCard).setTextColor(
					ContextCompat.getColor(
						it,
						R.color.c_neutral_grey_medium_100
					)
				)
			}
		} else {
			requireView().findViewById<View>(R.id.dialogPaymentsButtonJeffCard).visible()
			requireView().findViewById<Button>(R.id.dialogPaymentsButtonJeffCard).setOnClickListener {
				if (activity != null) {
					// Opens the JeffCard screen in AuxFragmentActivity, tagged with the
					// PaymentMethodsFragment request code, and then closes this dialog.
					startActivityForResult(
						AuxFragmentActivity.createIntentJeffCard(
                            requireContext(),
							AuxFragmentTypes.FRAGMENT_JEFFCARD
						),
						PaymentMethodsFragment.REQUEST_ADD_JEFFCARD_PAYMENT
					)
					dismiss()
				}
				// This runs on every click, including when the activity is null and nothing is
				// started.
				SessionManager.lastJeffCardSourceTracked = AnalyticEvent.ORIGIN_JEFFCARD.CHECKOUT.name
			}
		}
		
		// Example: cash active with JeffCard mode off shows the JeffCard cash message and hides
		// the cash button. showCashButton hides that button in the same case.
		if (isCashActived && !isJeffCardMode) {
			requireView().findViewById<View>(R.id.dialogPaymentsTextNoCash).visible()
			requireView().findViewById<TextView>(R.id.dialogPaymentsTextNoCash).text = getString(R.string.addPaymentMethod_cashJeffCardMessage)
			context?.let {
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonCash).setTextColor(
					ContextCompat.getColor(
						it,
						R.color.c_neutral_grey_medium_100
					)
				)
				// This sits inside the context block, so the button is hidden only while the
				// fragment is attached.
				requireView().findViewById<View>(R.id.dialogPaymentsButtonCash).gone()
			}
		}
		
		// Cash is greyed, disabled and dimmed when it is inactive or the flow is a subscription.
		if (!isCashActived || isSubscription) {
			context?.let {
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonCash).setTextColor(
					ContextCompat.getColor(
						it,
						R.color.c_neutral_grey_medium_100
					)
				)
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonCash).isEnabled = false
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonCash).alpha = 0.5f
				// For a subscription, the no-cash text appears only if the session country accepts
				// cash per CountryPaymentConfig.
				if (isSubscription) {
					if (CountryPaymentConfig.isActiveCashPayment(SessionPrefs.getCountryCode())) {
						requireView().findViewById<View>(R.id.dialogPaymentsTextNoCash).visible()
					}
				}
			}
		}
		// PayPal is greyed and disabled whenever its flag is false. Whether the button is visible
		// at all is decided by showPaypalButton.
		if (!isPaypalActived) {
			context?.let {
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonPaypal).setTextColor(
					ContextCompat.getColor(
						it,
						R.color.c_neutral_grey_medium_100
					)
				)
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonPaypal).isEnabled = false
				requireView().findViewById<Button>(R.id.dialogPaymentsButtonPaypal).alpha = 0.5f
			}
		}
		// The no-methods text is hidden only when all three flags are true. For example, card and
		// cash true with PayPal false shows it. The JeffCard flags are not considered.
		if (isCardActived && isCashActived && isPaypalActived) {
			requireView().findViewById<View>(R.id.dialogPaymentsTextNoMethods).gone()
		} else {
			requireView().findViewById<View>(R.id.dialogPaymentsTextNoMethods).visible()
		}
		requireView().findViewById<ImageView>(R.id.dialogPaymentsCloseImageView).setOnClickListener {
			dismiss()
		}
		
		// dismiss is called before the callback, so the listener runs while the dialog is closing.
		// The cash and PayPal handlers below follow the same order.
		requireView().findViewById<Button>(R.id.dialogPaymentsButtonCard).setOnClickListener {
			AnalyticsManager.trackEvent(
				AnalyticEvent(
					AnalyticEvent.EVENT_ID.ACTION_CLICK_SELECT_PAYMENT_METHOD,
					hashMapOf(
						AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.getCountryCode(),
						AnalyticEvent.EVENT_ATTRIBUTES.TYPE to "card"
					)
				)
			)
			dismiss()
			callback?.onSelectCard()
		}
		
		requireView().findViewById<Button>(R.id.dialogPaymentsButtonCash).setOnClickListener {
			AnalyticsManager.trackEvent(
				AnalyticEvent(
					AnalyticEvent.EVENT_ID.ACTION_CLICK_SELECT_PAYMENT_METHOD,
					hashMapOf(
						AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.getCountryCode(),
						AnalyticEvent.EVENT_ATTRIBUTES.TYPE to "cash"
					)
				)
			)
			dismiss()
			callback?.onSelectCash()
		}
		
		requireView().findViewById<Button>(R.id.dialogPaymentsButtonPaypal).setOnClickListener {
			AnalyticsManager.trackEvent(
				AnalyticEvent(
					AnalyticEvent.EVENT_ID.ACTION_CLICK_SELECT_PAYMENT_METHOD,
					hashMapOf(
						AnalyticEvent.EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.getCountryCode(),
						AnalyticEvent.EVENT_ATTRIBUTES.TYPE to "paypal"
					)
				)
			)
			dismiss()
			callback?.onSelectPaypal()
		}
	}
	
	/**
	 * The two remote-config checks run one after the other in a single coroutine, which is
	 * cancelled when the fragment's lifecycle is destroyed.
	 */
	private fun setUpButtonsPaymentsCountry(){
		lifecycleScope.launch {
			showPaypalButton()
			showCashButton()
		}
	}
	
	/**
	 * Remote config decides per country. A failed lookup folds to false through getOrElse, which
	 * hides the button.
	 */
	private suspend fun showCashButton() {
		val countryCode = SessionPrefs.getCountryCode()
		val isCashMethodAvailable = remoteConfigFirebaseDatasource.getCountryConfig(countryCode)
			.map { it.cashPaymentMethodAvailable }
			.getOrElse { false }
		
		// Example: cash is available, cash is active and JeffCard mode is off. The inner
		// expression is true, so the button is hidden, matching the rule in onViewCreated.
		if (isCashMethodAvailable && !(isCashActived && !isJeffCardMode)) {
			requireView().findViewById<View>(R.id.dialogPaymentsButtonCash).visible()
		} else {
			requireView().findViewById<View>(R.id.dialogPaymentsButtonCash).gone()
		}
	}
	
	
	/**
	 * The button is visible only when the country's config says PayPal is available. A failed
	 * lookup hides it.
	 */
	private suspend fun showPaypalButton() {
		val countryCode = SessionPrefs.getCountryCode()
		val isPaypalAvailable = remoteConfigFirebaseDatasource.getCountryConfig(countryCode)
			.map { it.payPalAvailable }
			.getOrElse { false }
		
		if (isPaypalAvailable) {
			requireView().findViewById<View>(R.id.dialogPaymentsButtonPaypal).visible()
		} else {
			requireView().findViewById<View>(R.id.dialogPaymentsButtonPaypal).gone()
		}
	}
	
	/**
	 * Writes the same keys that onCreateView reads, so the flags set by newInstance survive
	 * recreation.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putBoolean(STATE_CARD_ACTIVE, isCardActived)
		outState.putBoolean(STATE_CASH_ACTIVE, isCashActived)
		outState.putBoolean(STATE_PAYPAL_ACTIVE, isPaypalActived)
		outState.putBoolean(STATE_SUBSCRIPTION, isSubscription)
		outState.putBoolean(STATE_JEFFCARD_MODE, isJeffCardMode)
		outState.putBoolean(STATE_JEFFCARD_SHOWING, isJeffCardShowing)
		outState.putBoolean(STATE_JEFFCARD_ACTIVE, isJeffCardActive)
	}
	
	/**
	 * The width is set here, once the dialog window exists, so the dialog spans the screen width
	 * and its height fits the content.
	 */
	override fun onStart() {
		super.onStart()
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
	}
	
	companion object {
		private const val ARG_PROVIDER = "ARG_PROVIDER"
		private const val STATE_CARD_ACTIVE = "STATE_CARD_ACTIVE"
		private const val STATE_CASH_ACTIVE = "STATE_CASH_ACTIVE"
		private const val STATE_PAYPAL_ACTIVE = "STATE_PAYPAL_ACTIVE"
		private const val STATE_SUBSCRIPTION = "STATE_SUBSCRIPTION"
		private const val STATE_JEFFCARD_MODE = "STATE_JEFFCARD_MODE"
		private const val STATE_JEFFCARD_SHOWING = "STATE_JEFFCARD_SHOWING"
		private const val STATE_JEFFCARD_ACTIVE = "STATE_JEFFCARD_ACTIVE"
		/**
		 * The flags are assigned directly instead of through arguments. They survive recreation
		 * only through onSaveInstanceState, and providerName is not set here.
		 */
		fun newInstance(
			cardActive: Boolean, cashActive: Boolean, paypalActive: Boolean, subscription: Boolean,
			jeffCardMode: Boolean, jeffCardShowing: Boolean, jeffCardActive: Boolean
		): AddPaymentMethodsDialog {
			
			val fragment = AddPaymentMethodsDialog()
			fragment.isCardActived = cardActive
			fragment.isCashActived = cashActive
			fragment.isPaypalActived = paypalActive
			fragment.isSubscription = subscription
			fragment.isJeffCardMode = jeffCardMode
			fragment.isJeffCardShowing = jeffCardShowing
			fragment.isJeffCardActive = jeffCardActive
			return fragment
		}
	}
}
