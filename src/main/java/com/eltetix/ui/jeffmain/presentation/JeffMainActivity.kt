/*
 * Acts as the main screen: a bottom navigation bar switches among home, agenda and profile
 * fragments according to the view model's state. User choices from those fragments,
 * push-notification extras and stored deep-link flags all become view model requests, and the view
 * model answers with one-shot events that this activity turns into activity launches or dialogs.
 * On create, push routing is tried first, then deep links, and coupon and authorization checks run
 * only when neither matched. A Branch session is started on each start when the intent carries
 * data. The QR payment feature module is downloaded on demand through a listener that is
 * registered before the install and removed once it fires or when the activity is destroyed.
 */
package com.eltetix.ui.jeffmain.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.melnemex.R
import com.melnemex.beauty.ui.main.BeautyMainActivity
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.analytics.v2.BusinessTypeAnalyticsMapper
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.pendingActions.ChangeTimeSlotForSubscription
import com.melnemex.core.domain.model.pendingActions.PendingAction
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.databinding.ActivityJeffMainBinding
import com.melnemex.fit.presentation.home.FitHomeActivity
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.toast
import com.melnemex.laundry.presentation.MapAddressActivity
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity
import com.melnemex.library.onboarding.presentation.multistep.vertical.laundryOnboarding
import com.melnemex.relax.ui.main.RelaxMainActivity
import com.melnemex.works.presentation.home.WorksHomeActivity
import com.eltetix.di.v2.laundryScreensModule
import com.eltetix.infrastructure.notification.ActivityExtrasNotificationHandler
import com.eltetix.infrastructure.notification.NotificationHandler
import com.eltetix.managers.AuthorizationsManager
import com.eltetix.managers.BusinessActions
import com.eltetix.managers.SessionManager
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.ui.activesubscription.ActiveSubscriptionActivity
import com.eltetix.ui.authentication.domain.usecase.CloseUserSessionUseCase
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpActivity
import com.eltetix.ui.jeffmain.data.JeffMainNavigationAnalyticEvents
import com.eltetix.ui.jeffmain.presentation.JeffMainViewModel.ViewEvents
import com.eltetix.ui.jeffmain.presentation.JeffMainViewModel.ViewState
import com.eltetix.ui.jeffmain.presentation.agenda.AgendaFragment
import com.eltetix.ui.jeffmain.presentation.choosevertical.DecideVerticalsFragment
import com.eltetix.ui.jeffmain.presentation.menu.JeffMainMenuFragment
import com.eltetix.ui.jeffmain.presentation.menu.LegalActivity
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity
import com.eltetix.ui.main.MainActivityPendingActionsHandler
import com.eltetix.ui.main.MainLoaderActivity
import com.eltetix.ui.main.addresses.AddressesActivity
import com.eltetix.ui.main.coupons.ReferralCouponAddedDialog
import com.eltetix.ui.main.language.LanguageSelectionActivity
import com.eltetix.ui.main.profile.ProfileActivity
import com.eltetix.ui.main.referral.UserReferralActivity
import com.eltetix.ui.orderhistory.presentation.OrderHistoryActivity
import com.eltetix.ui.welcome.welcome.WelcomeActivity
import com.eltetix.viewmodels.MainViewModel
import io.branch.referral.Branch
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

/**
 * Hosts the three bottom-navigation fragments and receives their callbacks. It also uses the
 * BusinessTypeAnalyticsMapper contract, whose getAnalyticsString builds the business labels for
 * push analytics.
 */
class JeffMainActivity : JeffViewModelActivity<ActivityJeffMainBinding, ViewState, ViewEvents, JeffMainViewModel>(),
    DecideVerticalsFragment.DecideVerticalsListener,
    JeffMainMenuFragment.JeffMainNavigationListener,
    AgendaFragment.AgendaListener,
    BusinessTypeAnalyticsMapper {

    @Deprecated("This should be totally removed ASAP")
    private lateinit var deprecatedMainViewModel: MainViewModel
    /**
     * Created on first use from the application context rather than the activity, so the manager
     * itself keeps no reference to this screen.
     */
    private val splitInstallManager by lazy { SplitInstallManagerFactory.create(applicationContext) }
    private val qrPaymentInstallListener = object : SplitInstallStateUpdatedListener {
        override fun onStateUpdate(state: SplitInstallSessionState) {
            // Both checks must pass, so updates for other modules or other statuses, such as
            // downloading or failed, are ignored. The listener unregisters itself before
            // navigating, so one install opens the QR screen only once.
            if (state.status() == SplitInstallSessionStatus.INSTALLED && state.moduleNames().contains("featureQrPayment")) {
                splitInstallManager.unregisterListener(this)
                navigateToQrPayments()
            }
        }
    }
    /**
     * Built with a reference to showDecideSubscription. Pending actions from the agenda fragment
     * and the subscription-timetable push are both fed into this handler.
     */
    private val mainActivityPendingActionsHandler = MainActivityPendingActionsHandler(::showDecideSubscription)
    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED. Only RESULT_OK refreshes the profile; a cancelled card
     * screen leaves the state unchanged.
     */
    private val navigateToJeffCardActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.handleProfileClicked()
    }

    companion object {
        private const val STARTING_WITH_AGENDA = "argStartingWithAgenda"

        /**
         * extras and data are copied only when non-null. clearStack defaults to true and is passed
         * to addClearFlags.
         */
        fun launch(context: Context, extras: Bundle? = null, data: Uri? = null, clearStack: Boolean = true) {
            val intent = Intent(context, JeffMainActivity::class.java)
            if (extras != null) intent.putExtras(extras)
            if (data != null) intent.data = data
            intent.addClearFlags(clearStack)
            context.startActivity(intent)
        }

        /**
         * Sets only the agenda flag, which the viewModel delegate reads back as its constructor
         * parameter. An intent built without this helper yields false.
         */
        fun getIntent(context: Context, startingWithAgenda: Boolean = false): Intent {
            val intent = Intent(context, JeffMainActivity::class.java)
            intent.putExtra(STARTING_WITH_AGENDA, startingWithAgenda)
            return intent
        }
    }

    /**
     * Each dependency is resolved from Koin on first access. NONE mode does no locking, so two
     * threads touching one of them for the first time at once could each resolve it.
     */
    private val errorTrackerComponent: ErrorTrackerComponent by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    private val analyticTrackerComponent: AnalyticsTrackerComponent by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    private val closeUserSessionUseCase: CloseUserSessionUseCase by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    private val activityExtrasNotificationHandler: ActivityExtrasNotificationHandler by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }
    private val isPSD2Enabled: IsPSD2Enabled by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }


    override val viewBinding: (LayoutInflater) -> ActivityJeffMainBinding = ActivityJeffMainBinding::inflate

    /**
     * Scoped to the activity's Koin lifecycle scope. The parameter block reads the intent extra
     * when the view model is first created, defaulting to false.
     */
    override val viewModel: JeffMainViewModel by koinLifecycleScope.viewModel<JeffMainViewModel>(this) {
        parametersOf(intent.getBooleanExtra(STARTING_WITH_AGENDA, false))
    }

    /**
     * deprecatedMainViewModel has to be assigned here, before updateCouponInformation and before
     * onStart's Branch callback read it; touching the lateinit earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deprecatedMainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        // The && short-circuits. When a push notification is routed, routeDeeplink is not called,
        // so the stored deep-link flags stay set and the coupon and authorization checks are
        // skipped. Example: extras holding "actionId" skip all three.
        if (!routePushNotification() && !routeDeeplink()) {
            checkWaitingAuthorizations()
            updateCouponInformation()
        }
        // Runs on every create, whatever the routing result. The call is made only for its effect;
        // its return value is discarded.
        initPSD2EnabledValue()
    }

    private fun initPSD2EnabledValue() {
        isPSD2Enabled()
    }

    /**
     * Laundry navigation is requested only when the returned result code equals
     * MapAddressActivity.REQUEST_CODE. Any other code, including a cancel, does nothing.
     */
    private val mapAddressActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == MapAddressActivity.REQUEST_CODE)
            viewModel.handleRequestLaundryNavigation()
    }

    /**
     * Each state checks the matching bottom-bar item and then swaps in a new fragment. The bar
     * therefore mirrors the state even when the change came from the view model, such as the
     * agenda start flag or a fitness reminder push.
     */
    override fun renderViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Home -> {
                binding.bottomNavigationView.menu.findItem(R.id.navMainHome).isChecked = true
                showHomeFragment()
            }
            is ViewState.Agenda -> {
                binding.bottomNavigationView.menu.findItem(R.id.navMainAgenda).isChecked = true
                showAgendaFragment()
            }
            is ViewState.Profile -> {
                binding.bottomNavigationView.menu.findItem(R.id.navMainProfile).isChecked = true
                showProfileFragment()
            }
        }
    }

    private fun showHomeFragment() {
        showFragment(DecideVerticalsFragment.newInstance(this))
    }

    private fun showAgendaFragment() {
        showFragment(AgendaFragment.newInstance(this))
    }

    private fun showProfileFragment() {
        showFragment(JeffMainMenuFragment.newInstance(this))
    }

    /**
     * replace is used without addToBackStack, so switching tabs adds no back-stack entries, and
     * onBackPressed falls through to super unless something else pushed one.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerFrameLayout, fragment)
            .commit()
    }

    /**
     * Runs on every start, not only on create, so a session is started again whenever the activity
     * returns to the foreground with intent data.
     */
    override fun onStart() {
        super.onStart()
        initializeBranch()
    }

    /**
     * The listener's callback calls back into this activity, so it is removed before destruction
     * to stop a late install update from navigating from a dead screen.
     */
    override fun onDestroy() {
        splitInstallManager.unregisterListener(qrPaymentInstallListener)
        super.onDestroy()
    }

    /**
     * Pops one fragment back-stack entry when any exist; otherwise the activity's default back
     * handling runs.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else
            super.onBackPressed()
    }

    /**
     * Still receives results for screens started with the request-code APIs, which are the
     * language selection and the onboarding launches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The clean relaunch of the loader happens only for the language-changed result; any
            // other result from language selection is ignored.
            LanguageSelectionActivity.REQUEST_CODE -> if (resultCode == LanguageSelectionActivity.CHANGE_LANGUAGE_RESULT) MainLoaderActivity.launchClean(this)
            // Laundry navigation is requested after onboarding whatever its result code, so
            // backing out of onboarding leads to the same request.
            MultistepOnboardingActivity.REQUEST_CODE -> viewModel.handleRequestLaundryNavigation()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A tap only notifies the view model; the fragment swap happens later in renderViewState.
     * Returning true lets the bar show the item as selected, and unknown ids return false and
     * leave the selection as it was.
     */
    override fun setupUI() {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.navMainAgenda -> {
                    viewModel.handleAgendaClicked()
                    true
                }
                R.id.navMainHome -> {
                    viewModel.handleHomeClicked()
                    true
                }
                R.id.navMainProfile -> {
                    viewModel.handleProfileClicked()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Turns each one-shot event into a navigation or a dialog. Only the delayed-push history event
     * carries data, visitPrevision, which is passed on to OrderHistoryActivity.
     */
    override fun handleViewEvent(viewEvent: ViewEvents) = when (viewEvent) {
        ViewEvents.ShowLaundryOnboarding -> showLaundryOnboarding()
        ViewEvents.ShowUserAddressInput -> navigateMapAddressActivity()
        ViewEvents.NavigateToLaundry -> navigateToLaundry()
        ViewEvents.NavigateToBeauty -> navigateToBeauty()
        is ViewEvents.NavigateToFit -> navigateToFit()
        ViewEvents.NavigateToRelax -> navigateToRelax()
        ViewEvents.NavigateToWorks -> navigateToWorks()
        ViewEvents.NavigateToLaundryActiveSubscription -> navigateToLaundryActiveSubscription()
        ViewEvents.NavigateToLaundryOrdersHistory -> navigateToLaundryOrdersHistory()
        is ViewEvents.NavigateToLaundryOrdersHistoryFromDelayedPush -> navigateToLaundryOrdersHistoryFromDelayedPush(viewEvent.visitPrevision)
        is ViewEvents.ShowErrorDialog -> showErrorDialog()
    }.exhaustive

    /**
     * The dialog has only a primary button, and pressing it logs the user out.
     */
    private fun showErrorDialog() {
        CustomizableAlertDialog.Builder(this)
            .title(R.string.jeff_access_error_tryAgain_button)
            .drawable(R.drawable.ic_dialog_error)
            .description(R.string.login_generic_problems)
            .primaryText(R.string.accept)
            .onPrimary {
                // Goes through the same coroutine as the profile menu's logout: the session is
                // closed, then this screen finishes and the welcome screen opens.
                performLogout()
            }
            .buildAndShow()
    }

    /**
     * The result comes back through onActivityResult under
     * MultistepOnboardingActivity.REQUEST_CODE.
     */
    private fun showLaundryOnboarding() {
       startActivityForResult(
           MultistepOnboardingActivity.getIntent(this, laundryOnboarding()),
           MultistepOnboardingActivity.REQUEST_CODE
       )
    }

    /**
     * The result is handled by mapAddressActivityResult.
     */
    private fun navigateMapAddressActivity() {
        mapAddressActivityResult.launch(MapAddressActivity.launchIntent(this, true))
    }

    private fun navigateToLaundry() {
        LaundryMainActivity.launch(this)
    }

    private fun navigateToBeauty() {
        BeautyMainActivity.launch(this)
    }

    private fun navigateToFit() {
        FitHomeActivity.launch(this)
    }

    private fun navigateToRelax() {
        RelaxMainActivity.launch(this)
    }

    private fun navigateToWorks() {
        startActivity(WorksHomeActivity.getIntent(this))
    }

    private fun navigateToLaundryActiveSubscription() {
        // Unloading and then loading the module makes Koin drop any single instances it built from
        // laundryScreensModule, so the subscription screen gets newly created dependencies.
        unloadKoinModules(laundryScreensModule)
        loadKoinModules(laundryScreensModule)

        ActiveSubscriptionActivity.launch(this)
    }

    /**
     * The decide callbacks never launch screens directly. The view model chooses which event comes
     * back, for example onboarding, the address input or laundry home.
     */
    override fun onDecideLaundry() {
        viewModel.handleRequestLaundryNavigation()
    }

    override fun onDecideBeauty() {
        viewModel.handleRequestBeautyNavigation()
    }

    override fun onDecideFit() {
        viewModel.handleRequestFitNavigation()
    }

    override fun onDecideRelax() {
        viewModel.handleRequestRelaxNavigation()
    }

    override fun onDecideWorks() {
        viewModel.handleRequestWorksNavigation()
    }

    /**
     * Also used as the callback passed to the pending-actions handler and by the subscription deep
     * links.
     */
    private fun showDecideSubscription() = viewModel.handleRequestLaundrySubscriptionsNavigation()

    /**
     * Pending actions from the agenda fragment go to the same handler that the timetable push
     * feeds.
     */
    override fun onProcessPendingAction(pendingAction: PendingAction) {
        mainActivityPendingActionsHandler.accept(pendingAction)
    }

    override fun navigateToProfile() = ProfileActivity.launch(this)

    /**
     * When the card screen returns RESULT_OK, the launcher calls handleProfileClicked.
     */
    override fun navigateToJeffCard() =
        navigateToJeffCardActivityResult.launch(AuxFragmentActivity.createIntent(this, AuxFragmentTypes.FRAGMENT_JEFFCARD))

    override fun navigateToLanguageSelection() = LanguageSelectionActivity.launchForResult(this)

    override fun navigateToOrdersHistory() = viewModel.handleRequestLaundryOrdersHistoryNavigation()

    private fun navigateToLaundryOrdersHistory() = OrderHistoryActivity.launch(this)

    private fun navigateToLaundryOrdersHistoryFromDelayedPush(visitPrevision: String) =
        OrderHistoryActivity.launchFromOrderDelayedPush(this, visitPrevision)

    override fun navigateToAddresses() = AddressesActivity.launch(this)

    override fun navigateToPayments() {
        startActivity(AuxFragmentActivity.createIntent(this, AuxFragmentTypes.FRAGMENT_PAYMENTS))
    }

    /**
     * When the module is installed, the screen is opened by its package and class name strings.
     * Otherwise the install starts, and the listener calls this method again after installation.
     */
    override fun navigateToQrPayments() {
        if (splitInstallManager.installedModules.contains("featureQrPayment"))
            startActivity(Intent().apply {
                setClassName("com.eltetix.app", "com.melnemex.feature.qrpayment.presentation.QrPaymentActivity")
            })
        else
            installQrPaymentsFeature()
    }

    override fun navigateToCoupons() {
        startActivity(AuxFragmentActivity.createIntent(this, AuxFragmentTypes.FRAGMENT_COUPONS))
    }

    override fun navigateToReferrals() = UserReferralActivity.launch(this)

    override fun navigateToRequestHelp() = RequestHelpActivity.launch(this)

    override fun navigateToLegal() = LegalActivity.launch(this)

    /**
     * Runs in lifecycleScope. If the activity is destroyed before closeUserSessionUseCase returns,
     * the coroutine is cancelled and neither finish nor the welcome launch happens.
     */
    override fun performLogout() {
        lifecycleScope.launch {
            closeUserSessionUseCase()
            finish()
            WelcomeActivity.launch(this@JeffMainActivity)
        }

    }

    private fun installQrPaymentsFeature() {
        SplitInstallRequest.newBuilder()
            .addModule("featureQrPayment")
            .build().also {
                // Once the module is installed this calls navigateToQrPayments again, which
                // re-checks installedModules before opening the screen.
                splitInstallManager.registerListener(qrPaymentInstallListener)
                // The failure listener shows a toast and reports the exception message. A null
                // message is concatenated as the text "null". The state listener stays registered
                // after a failure until onDestroy removes it.
                splitInstallManager.startInstall(it)
                    .addOnFailureListener { exception ->
                        toast(R.string.jeffHome_error_downloading_feature)
                        errorTrackerComponent.trackError(
                            NonStandardErrorEvent("JeffMainActivity:installQrPaymentsFeature() -->" + exception?.localizedMessage)
                        )
                    }
            }
    }

    /**
     * Returns false only when there is no intent, no extras, or none of the three action keys. Any
     * found value returns true, even one not handled by the when, and the intent is always passed
     * on to activityExtrasNotificationHandler.
     */
    private fun routePushNotification(): Boolean {
        val notificationIntent = intent ?: return false
        val extras = notificationIntent.extras ?: return false

        // The keys are tried in order. Example: extras with no "actionId" but "NOTIFICATION_TYPE"
        // set to BEAUTY_TURNCLOSE resolve to that name, which tracks a push-received event with
        // the beauty label and requests beauty navigation.
        val actionTypeStr: String = extras.getString("actionId")
            ?: extras.getString("NOTIFICATION_TYPE")
            ?: extras.getString("push_notification_action_type")
            ?: return false

        // Values are compared with the enum constant names, so a value whose name differs only in
        // case matches nothing and falls through silently.
        when (actionTypeStr) {
            NotificationHandler.Action.BEAUTY_TURNCLOSE.name,
            NotificationHandler.Action.BEAUTY_TURNCANCEL.name -> {
                analyticTrackerComponent.trackEvent(JeffMainNavigationAnalyticEvents.ActionClickPushReceived(getAnalyticsString(BusinessType.BEAUTY)))
                onDecideBeauty()
            }
            NotificationHandler.Action.BEAUTY_ORDERRATING.name -> {
                analyticTrackerComponent.trackEvent(JeffMainNavigationAnalyticEvents.ActionClickPushReceivedFromInternalRating(getAnalyticsString(BusinessType.BEAUTY)))
                onDecideBeauty()
            }
            NotificationHandler.Action.RELAX_TURNCLOSE.name,
            NotificationHandler.Action.RELAX_TURNCANCEL.name -> {
                analyticTrackerComponent.trackEvent(JeffMainNavigationAnalyticEvents.ActionClickPushReceived(getAnalyticsString(BusinessType.RELAX)))
                onDecideRelax()
            }
            NotificationHandler.Action.LAUNDRY_SUBSCRIPTION_ORDER_TIMETABLE.name -> {
                mainActivityPendingActionsHandler.accept(ChangeTimeSlotForSubscription())
            }
            // Without an "expectedTime" extra nothing is requested, yet the method still returns
            // true.
            NotificationHandler.Action.TASK_DELAYED.name -> {
                extras.getString("expectedTime")?.let {
                    viewModel.handleRequestLaundryOrdersHistoryFromDelayedPushNavigation(it)
                }
            }
            // A class reminder asks the view model for the agenda, which comes back as the Agenda
            // state and the agenda fragment.
            NotificationHandler.Action.FIT_CLASS_REMINDER.name -> viewModel.handleShowAgenda()
        }

        activityExtrasNotificationHandler(this, notificationIntent, null)
        return true
    }

    /**
     * The observer is attached before checkForSignupCoupon runs, so a coupon value set by that
     * check reaches the dialog. The observer is bound to this activity's lifecycle.
     */
    private fun updateCouponInformation() {
        deprecatedMainViewModel.deepLinkCoupon.observe(this, { bonusValue ->
            ReferralCouponAddedDialog.newInstance(bonusValue)
                .show(supportFragmentManager, "ReferralCouponAddedDialog")
        })

        deprecatedMainViewModel.checkForSignupCoupon()
    }

    /**
     * The when takes only the first true branch, so the order decides priority. Example: with both
     * laundry-home and referral flags set, only laundry is requested. A beauty link while the
     * beauty hub is unavailable falls through to the later branches.
     */
    private fun routeDeeplink(): Boolean {
        var isDeeplinked = true

        when {
            SessionManager.deepLinkToLaundryJeffHome -> onDecideLaundry()
            SessionManager.deepLinkToBeautyJeffHome && SessionPrefs.getBeautyHubAvailable() -> onDecideBeauty()
            SessionManager.deepLinkToReferral -> navigateToReferrals()
            SessionManager.deepLinkToJeffCard && SessionPrefs.isJeffCardActived -> navigateToJeffCard()
            SessionManager.deepLinkToPaymentMethods -> {
                navigateToPayments()
            }
            // A non-empty product list value opens laundry; the stored list itself is not read
            // here.
            !SessionManager.deepLinkToProductList.isNullOrEmpty() -> {
                onDecideLaundry()
            }
            // Either subscription flag leads to the same laundry subscriptions request.
            SessionManager.deepLinkToSubscriptionList || SessionManager.deepLinkToCustomerSubscription -> showDecideSubscription()
            // The property is read again for the call; this branch is entered only after the same
            // property was non-null.
            SessionManager.deepLinkToProductDetail != null -> {
                BusinessActions.openGlobalProductDetail(this, SessionManager.deepLinkToProductDetail!!)
            }
            else -> isDeeplinked = false
        }

        // Every stored deep-link flag is cleared whether or not one matched, so a stored link is
        // acted on at most once.
        SessionManager.deepLinkToLaundryJeffHome = false
        SessionManager.deepLinkToBeautyJeffHome = false
        SessionManager.deepLinkToReferral = false
        SessionManager.deepLinkToJeffCard = false
        SessionManager.deepLinkToPaymentMethods = false
        SessionManager.deepLinkToProductList = ""
        SessionManager.deepLinkToSubscriptionList = false
        SessionManager.deepLinkToProductDetail = null
        SessionManager.deepLinkToCustomerSubscription = false

        return isDeeplinked
    }

    /**
     * Does nothing when the intent has no data. The callback runs checkDeepLinkCoupon whether the
     * session succeeded or returned an error.
     */
    private fun initializeBranch() {
        val data = intent.data
        data?.let {
            Branch.getInstance().initSession(
                { referralParams, error ->
                    if (error == null) {
                        // optBoolean and optString return false and "" for missing keys. Example:
                        // a first session with referral set to "ABC" stores "ABC", while a missing
                        // referral leaves the stored coupon unchanged.
                        val isFirstSession = referralParams.optBoolean("+is_first_session")
                        val couponCode = referralParams.optString("referral")
                        if (isFirstSession && couponCode.isNotEmpty()) {
                            SessionManager.deepLinkReferralCoupon = couponCode
                        }
                    }
                    deprecatedMainViewModel.checkDeepLinkCoupon()
                },
                data,
                this
            )
        }
    }

    /**
     * The callback receives an order id or null, and the authorizations dialog opens only for a
     * non-null id.
     */
    private fun checkWaitingAuthorizations() {
        AuthorizationsManager.findOrderIdByWaitingStatus {
            it?.let {
                BusinessActions.openAuthorizationsDialog(this, it)
            }
        }
    }

    /**
     * Setting selectedItemId runs the selection listener, so this goes through handleHomeClicked
     * and then back through renderViewState instead of swapping the fragment directly.
     */
    override fun onAddServices() {
        binding.bottomNavigationView.selectedItemId = R.id.navMainHome
    }
}
