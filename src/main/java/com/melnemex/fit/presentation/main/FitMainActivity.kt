/*
 * Hosts the fit feature's two-tab screen, showing either an explore view for one provider or a
 * subscription view in a single container. The provider id and starting tab come from the launch
 * intent and are handed to a view model obtained through Koin. From then on the activity mostly
 * reacts: view states swap the fragment, toolbar title and checked tab, and one-off view events
 * open the hub info dialog, the hub selector, the congrats screen or a reminder dialog. Taps on
 * the bottom bar and toolbar, the back key, resume and matching activity results are forwarded to
 * the view model, so it makes most navigation decisions.
 */
package com.melnemex.fit.presentation.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ActivityFitMainBinding
import com.melnemex.fit.di.fitExploreModule
import com.melnemex.fit.di.fitExplorePageModule
import com.melnemex.fit.di.fitMainModule
import com.melnemex.fit.di.fitSubscriptionModule
import com.melnemex.fit.presentation.congrats.FitCongratsActivity
import com.melnemex.fit.presentation.explore.ExploreFragment
import com.melnemex.fit.presentation.selecthub.FitSelectHubActivity
import com.melnemex.fit.presentation.subscription.FitSubscriptionFragment
import com.melnemex.fit.ui.info.FitHubInfoDialog
import com.melnemex.generic.framework.extension.hideKeyboard
import com.melnemex.generic.util.PhoneDialer
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity

import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class FitMainActivity : JeffViewModelActivity<ActivityFitMainBinding, FitMainViewModel.ViewState,
        FitMainViewModel.ViewEvent,
        FitMainViewModel>() {

    private val providerId by lazy {
        // A missing extra yields an empty id rather than null. The same value goes both to the
        // view model and to the congrats screen.
        intent.extras?.getString(EXTRA_PROVIDER_ID) ?: ""
    }

    private val defaultTab by lazy {
        // Falls back to Explore when the extra is absent or is not a ScreenType, so an intent
        // built without getIntent still opens a tab.
        intent.extras?.getSerializable(EXTRA_DEFAULT_SCREEN) as? ScreenType ?: ScreenType.Explore
    }

    override val viewBinding: (LayoutInflater) -> ActivityFitMainBinding = ActivityFitMainBinding::inflate

    override lateinit var viewModel: FitMainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reload the feature modules so their definitions start fresh for this screen
        unloadKoinModules(fitMainModule + fitExplorePageModule + fitExploreModule + fitSubscriptionModule)
        loadKoinModules(fitMainModule + fitExplorePageModule + fitExploreModule + fitSubscriptionModule)
        // Runs after the module reload so the lookup sees the fresh definitions. .value forces the
        // lazy delegate at once, so the lateinit field is set before super.onCreate. The id and
        // tab are passed as parameters in that order.
        viewModel = lifecycleScope.viewModel<FitMainViewModel>(this) { parametersOf(providerId, defaultTab) }.value
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_Fit)
    }

    override fun setupUI() {
        initTb(binding.tb)
        // Tab taps only notify the view model; the fragment changes when it emits a new state.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        binding.tb.setIbClickListener {
            viewModel.onToolbarItemClick()
        }
    }

    override fun renderViewState(viewState: FitMainViewModel.ViewState) {
        when (viewState) {
            is FitMainViewModel.ViewState.Explore -> {
                // Checking the item in code keeps the bar in step when the Explore state comes
                // from the view model rather than a tap, for example from the default tab.
                binding.bottomNavigationView.menu.findItem(R.id.navExplore).isChecked = true
                showExploreFragment(viewState.provider)
            }
            is FitMainViewModel.ViewState.Subscription -> {
                showSubscriptionFragment()
            }
        }
    }

    override fun handleViewEvent(viewEvent: FitMainViewModel.ViewEvent) {
        when (viewEvent) {
            is FitMainViewModel.ViewEvent.ShowProviderInfo -> {
                showFitHubInfoDialog(viewEvent.name, viewEvent.address, viewEvent.phoneNumber, viewEvent.isSubscribed)
            }
            is FitMainViewModel.ViewEvent.ShowHubSelector -> {
                onSelectCenter()
            }
            is FitMainViewModel.ViewEvent.ShowSubscriptionConfirmation -> {
                showSubscriptionConfirmation(providerId)
            }
            is FitMainViewModel.ViewEvent.ShowOnlineReminder -> {
                showOnlineReminder()
            }
            is FitMainViewModel.ViewEvent.OnBack -> {
                // Calls the platform back handling directly, skipping the override below that
                // forwards to the view model. The screen closes only when the view model sends
                // OnBack.
                super.onBackPressed()
            }
        }
    }

    private fun showExploreFragment(provider: FullProvider) {
        showFragment(ExploreFragment.newInstance(provider.id))
        binding.tb.setTvTitle(R.string.fit_classes_tab_explore)
    }

    /**
     * Public, and it checks the nav item itself. It wires the fragment's subscription-change
     * callback into the view model before showing the fragment.
     */
    fun showSubscriptionFragment() {
        binding.bottomNavigationView.menu.findItem(R.id.navSubscription).isChecked = true
        val fragment = FitSubscriptionFragment.newInstance()
        fragment.onSuscriptionChangeListener = { viewModel.onSubscriptionChangeListener(it) }
        showFragment(fragment)
        binding.tb.setTvTitle(R.string.fit_classes_tab_subscription)
    }

    private fun showOnlineReminder() {
        CustomizableAlertDialog.Builder(this@FitMainActivity)
            .title(R.string.fit_online_reminder_title)
            .description(R.string.fit_online_reminder_body)
            .primaryText(R.string.fit_online_reminder_primary_button)
            .onPrimary {
                viewModel.handleOnOnlineReminderStay()
            }
            .secondaryText(R.string.fit_online_reminder_secondary_button)
            .onSecondary { viewModel.handleOnOnlineReminderSkip() }
            .buildAndShow()
    }

    private fun showFragment(fragment: Fragment) {
        // replace drops the fragment currently in R.id.fl, so only one tab's fragment exists at a
        // time and each switch builds a new instance.
        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commit()
    }

    private fun showSubscriptionConfirmation(providerId: String) {
        startActivity(
            FitCongratsActivity.getIntent(
                this@FitMainActivity, providerId, FitSubscriptionStatus.SUBSCRIPTION_CONFIRMED
            )
        )
    }

    private fun showFitHubInfoDialog(name: String, address: String, phoneNumber: String, isSubscribed: Boolean) {
        FitHubInfoDialog(this, name, address, phoneNumber, isSubscribed,
            object : FitHubInfoDialog.Listener {
                override fun onPhoneNumberClicked(phoneNumber: String) {
                    // Dialling is handled here; only the change-hub action reports to the view
                    // model.
                    PhoneDialer(this@FitMainActivity).start(phoneNumber)
                }

                override fun onChangeCenterClicked() {
                    // The view model is told first, then the same hub picker the ShowHubSelector
                    // event opens is launched.
                    viewModel.onChangeHubEvent()
                    onSelectCenter()
                }
            }
        ).init()
    }

    private fun onSelectCenter() {
        FitSelectHubActivity.launchInResultMode(this)
    }

    override fun onResume() {
        super.onResume()
        // Gives the view model a signal each time the screen returns to the foreground, such as
        // after the congrats or hub picker screen closes.
        viewModel.onResume()
    }

    private val onNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener {
            // Returning true lets the bar mark the tapped item as selected. Unknown ids return
            // false and leave the selection as it was.
            hideKeyboard()

            when (it.itemId) {
                R.id.navExplore -> {
                    viewModel.onBottomNavigationExploreClick()
                    true
                }
                R.id.navSubscription -> {
                    viewModel.onBottomNavigationSubscriptionClick()
                    true
                }
                else -> false
            }
        }

    override fun onBackPressed() {
        // The back key never closes the screen directly; the view model replies with OnBack when
        // it should.
        viewModel.handleOnBackClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1003 reaches the view model. Cancels and other
        // request codes get only the base handling.
        if ((requestCode == REQUEST_CODE_CONFIRM_CLASS && resultCode == Activity.RESULT_OK)) {
            viewModel.onBookingChanged()
        }
    }

    /**
     * Lets outside code switch to the subscription tab through the view model, the same path as
     * tapping the tab.
     */
    fun navigateToSubscription() {
        viewModel.onBottomNavigationSubscriptionClick()
    }

    /**
     * An enum so it travels as a Serializable extra and reads back as the same constant.
     */
    enum class ScreenType(val order: Int) {
        Explore(0),
        Subscription(1)
    }


    companion object {
        /**
         * Public request code; onActivityResult reacts to this value only.
         */
        const val REQUEST_CODE_CONFIRM_CLASS = 1003
        private const val EXTRA_DEFAULT_SCREEN = "extraDefaultScreen"
        private const val EXTRA_PROVIDER_ID = "extraProviderId"

        fun getIntent(
            context: Context,
            providerId: String,
            defaultScreen: ScreenType = ScreenType.Explore
        ): Intent {
            // Both extras are written under the keys that providerId and defaultTab read back.
            return Intent(context, FitMainActivity::class.java).apply {
                putExtra(EXTRA_PROVIDER_ID, providerId)
                putExtra(EXTRA_DEFAULT_SCREEN, defaultScreen)
            }
        }

        fun launch(activity: Activity, providerId: String, defaultScreen: ScreenType = ScreenType.Explore) {
            activity.startActivity(getIntent(activity, providerId, defaultScreen))
        }
    }
}
