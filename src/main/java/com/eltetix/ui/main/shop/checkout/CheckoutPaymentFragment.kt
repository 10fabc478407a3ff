package com.eltetix.ui.main.shop.checkout

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.CouponPreferences
import com.melnemex.core.payments.GetRestrictedPaymentMethod
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.payments.coupon.CouponResponse
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import com.eltetix.managers.SessionManager
import com.eltetix.managers.WalkthroughHelper
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.components.timetablePicker.TimetableController
import com.eltetix.viewmodels.CheckoutViewModel
import com.eltetix.viewmodels.CouponViewModel
import com.eltetix.viewmodels.JeffcardViewModel
import com.eltetix.viewmodels.PaymentViewModel
import com.eltetix.zzz.framework.extension.initTb
import com.stripe.android.Stripe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

@AndroidEntryPoint
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(), ErrorCardCashDialog.ErrorCardCashListener, KoinComponent {

    companion object {
        private const val RESTRICTION_COUPON_PAYMENT_METHOD_TYPE =
            "restriction.coupon.payment.method.type"
        /**
         * Request codes that tell apart results from the payment-method picker and the coupon
         * picker, both opened through AuxFragmentActivity.
         */
        private const val REQUEST_CODE_METHOD_PAY = 105
        private const val REQUEST_CODE_COUPONS = 106

        private const val ERROR_CODE_DECLINED = "DECLINED"
        const val ERROR_CODE_CURRENCY_NOT_SUPPORTED = "CURRENCY_NOT_SUPPORTED"
    }

    /**
     * Defaults to PRODUCTS. The payment picker is told it is a subscription only when this is
     * SUBSCRIPTION.
     */
    var checkoutType: CHECKOUTTYPE = CHECKOUTTYPE.PRODUCTS

    enum class CHECKOUTTYPE {

        SUBSCRIPTION, PRODUCTS
    }


    private val viewModel: CheckoutViewModel by activityViewModels()
    private val viewjeffcard: JeffcardViewModel by viewModels()
    /**
     * Starts at 0.0 and is passed as-is to the payment picker, so a click before it is set sends
     * zero.
     */
    private var totalAmount: Double = 0.0
    private var stripe: Stripe? = null
    private var tokenCardMercadopago: String? = null
    private var isJeffCardMethod: Boolean = false

    private val checkServiceEmergencyStatus by inject<CheckServiceEmergencyForCountry>()

    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter by inject()

    private val userSession by inject<UserSession>()

    private val couponPreferences by inject<CouponPreferences>()
    private val paymentPreferences by inject<PaymentPreferences>()
    private val getRestrictedPaymentMethod by inject<GetRestrictedPaymentMethod>()
    private val isPSD2Enabled by inject<IsPSD2Enabled>()
    private val errorTrackerComponent by inject<ErrorTrackerComponent>()

    private var loadingOrderCreationDialog: ProgressJeffDialog? = null
    /**
     * Assigned only in the AppCompatActivity branch of onViewCreated, which later reads it
     * unconditionally. The host therefore has to be an AppCompatActivity.
     */
    private lateinit var viewModelCoupon: CouponViewModel

    private var paymentViewModel: PaymentViewModel? = null
    private var minimumOrderPopup: WalkthroughHelper? = null

    private var alreadyTrackedMinimumPrice = false

    @Inject
    lateinit var exceptionMessageHelper: ExceptionMessageHelper

    @Inject
    lateinit var timetableController: TimetableController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_checkout_payment, container, false)
    }

    val listenerClickPayment = View.OnClickListener {
        // Comparing names gives the same result as comparing the enum values directly.
        val isSubscription = checkoutType.name == CHECKOUTTYPE.SUBSCRIPTION.name
        startActivityForResult(
            AuxFragmentActivity.createIntent(
                requireContext(),
                AuxFragmentTypes.FRAGMENT_PAYMENTS,
                isSubscription,
                totalAmount
            ), REQUEST_CODE_METHOD_PAY
        )
        AnalyticEvent.EVENT_ID.ACTION_CLICK_SET_PAYMENT_METHOD.track()
    }

    val listenerClickCoupon = View.OnClickListener {
        startActivityForResult(
            AuxFragmentActivity.createIntent(requireContext(), AuxFragmentTypes.FRAGMENT_COUPONS),
            REQUEST_CODE_COUPONS
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTb(requireView().findViewById(R.id.tb))
        activity?.apply {
            if (this is AppCompatActivity) {
                // PaymentViewModel is scoped to the activity and shared with other screens.
                // CouponViewModel is scoped to this fragment, so its state ends when the fragment
                // does.
                paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)
                viewModelCoupon = ViewModelProviders.of(this@CheckoutPaymentFragment)
                    .get(CouponViewModel::class.java)
                // The font is applied only when the toolbar's first child is a TextView; otherwise
                // nothing changes.
                requireView().findViewById<Toolbar>(R.id.tb)
                    ?.getChildAt(0)?.let { (it as? TextView)?.typeface =
                    android.graphics.Typeface.create("lato_regular", Typeface.NORMAL) }
                val toolbar = requireView().findViewById<Toolbar>(R.id.tb)
                this.setSupportActionBar(toolbar)
                requireView().findViewById<Toolbar>(R.id.tb)?.setNavigationOnClickListener {
                    onViewCreatedLambda4Lambda3(this, it)
                }
                setHasOptionsMenu(true)
            }
        }
        // OR keeps the existing paint flags and adds the underline.
        requireView().findViewById<TextView>(R.id.btnBackCart).paintFlags =
            requireView().findViewById<TextView>(R.id.btnBackCart).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.btnBackCart).setOnClickListener {
            onViewCreatedLambda5(
                this,
                it
            )
        }

        stripeInit()

        // Re-enabled on every view creation, whatever state a previous view left it in.
        requireView().findViewById<Button>(R.id.btnPayment)?.isEnabled = true
        requireView().findViewById<Button>(R.id.btnPayment)?.setOnClickListener {
            onViewCreatedLambda6(this, it)
        }
        // The view model is shared with the activity, and LiveData replays its last value to a new
        // observer. Clearing first keeps an old payment result from being handled again by this
        // view.
        viewModel.clearPurchasePaymentState()
        // Observers are bound to viewLifecycleOwner so they are removed with the view and not
        // stacked when the view is recreated.
        viewModel.purchase().observe(this.viewLifecycleOwner) {
            onViewCreatedLambda19(
                this,
                it
            )
        }

        viewModel.purchasePrice().observe(this.viewLifecycleOwner) {
            onViewCreatedLambda36(
                this,
                it
            )
        }

        viewModel.subscriptionTypeProducts.observe(this.viewLifecycleOwner) {
            onViewCreatedLambda41(
                this,
                it
            )
        }

        viewModel.subscriptionType.observe(this.viewLifecycleOwner) {
            onViewCreatedLambda46(this, it)
        }
        requireView().findViewById<LinearLayout>(R.id.cell_pay_method)
            .setOnClickListener(listenerClickPayment)

        requireView().findViewById<LinearLayout>(R.id.cell_coupon_method_noselected)
            .setOnClickListener(listenerClickCoupon)

        requireView().findViewById<LinearLayout>(R.id.cell_coupon_method_selected)
            .setOnClickListener(listenerClickCoupon)

        viewModel.purchasePaymentState.observe(viewLifecycleOwner) {
            onViewCreatedLambda51(this, it)
        }

        // Every new view starts with no coupon shown and the coupon code cleared. Only the
        // deep-link lookup below can set one again.
        requireView().findViewById<View>(R.id.cell_coupon_method_noselected).visible()
        requireView().findViewById<View>(R.id.cell_coupon_method_selected).gone()
        viewModel.setCouponCode(null)


        viewModelCoupon.getPartialCouponReminder()

        viewModelCoupon.partialCoupon.observe(this.viewLifecycleOwner) {
            onViewCreatedLambda54(
                this,
                it
            )
        }
        viewModelCoupon.offer2X1Coupon.observe(this.viewLifecycleOwner) {
            onViewCreatedLambda57(
                this,
                it
            )
        }

        viewModel.recommendations.observe(this.viewLifecycleOwner) {
            onViewCreatedLambda58(
                this,
                it
            )
        }


        // The deep-link code is cleared only on success, so a failed lookup is retried the next
        // time the view is created. The lookup is asynchronous and finishes after the reset above,
        // so that reset cannot wipe the coupon it sets.
        SessionManager.deepLinkCouponCode?.let { code ->
            ApiService.getService(CouponService::class.java).findByCodeAndActiveTrue(
                code,
                SessionPrefs.countryCode, Projection.RESTRICTION
            )
                .enqueue(object : ApiCallback2<CouponResponse>(
                ) {
                    override fun onSuccess(response: CouponResponse?) {
                        // A null response stores a null coupon, while the code is still set.
                        couponPreferences.couponSelected = response?.converterModel()
                        viewModel.setCouponCode(code)
                        SessionManager.deepLinkCouponCode = null
                        setCouponView()
                    }

                    override fun onError(error: ApiCallback2.Error) {
                        // A failed deep link coupon lookup is ignored
                    }
                })
        }

        timetableController.attachAddressPickerComponent(requireView().findViewById(R.id.visitsDisplayComponent))

        (viewModel.pickupVisit().value)?.let {
            timetableController.onVisitSelected(
                it,
                Timetable.TimetableType.PICKUP,
                0
            )
        }

        (viewModel.deliveryVisit().value)?.let {
            timetableController.onVisitSelected(
                it,
                Timetable.TimetableType.DELIVERY,
                0
            )
        }

        viewModel.isFastDelivery().observe(viewLifecycleOwner)
        { onViewCreatedLambda62(this, it) }
    }
}
