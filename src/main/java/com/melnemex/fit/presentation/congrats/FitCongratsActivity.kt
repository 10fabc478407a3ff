/*
 * Shows a confirmation screen for a booked class or a confirmed subscription, depending on the
 * state the view model emits. It forwards taps to the view model and reacts to its events by
 * closing with a result or opening a URL in a Custom Tab. Callers build the launch intent with
 * getIntent. onCreate reads that intent's provider id and subscription status back and hands them
 * to the view model as Koin parameters. The lateinit viewModel is assigned before super.onCreate,
 * so anything the base class runs during creation finds it set.
 */
package com.melnemex.fit.presentation.congrats

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ActivityFitCongratsBinding
import com.melnemex.fit.di.fitCongratsModule
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class FitCongratsActivity :
    JeffViewModelActivity<ActivityFitCongratsBinding, FitCongratsViewModel.ViewState, FitCongratsViewModel.ViewEvent, FitCongratsViewModel>() {

    override val viewBinding: (LayoutInflater) -> ActivityFitCongratsBinding = ActivityFitCongratsBinding::inflate

    override lateinit var viewModel: FitCongratsViewModel

    companion object {

        private const val EXTRA_FIT_SUBSCRIPTION_STATUS = "extraSubscriptionStatus"
        private const val EXTRA_FIT_PROVIDER_ID = "extraProviderId"

        fun getIntent(context: Context, providerId: String, subscriptionStatus: FitSubscriptionStatus): Intent = Intent(context, FitCongratsActivity::class.java).apply {
            // The cast selects the Parcelable overload of putExtra. It throws ClassCastException
            // if the status value is not Parcelable at runtime.
            putExtra(EXTRA_FIT_SUBSCRIPTION_STATUS, subscriptionStatus as Parcelable)
            putExtra(EXTRA_FIT_PROVIDER_ID, providerId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading before loading replaces any definitions already registered for this module, so
        // each new screen resolves against a fresh registration.
        unloadKoinModules(fitCongratsModule)
        loadKoinModules(fitCongratsModule)
        viewModel = lifecycleScope.viewModel<FitCongratsViewModel>(this) {
            // Both extras come back null when the activity is started without getIntent, and those
            // nulls are passed straight to the view model's parameters.
            parametersOf(
                intent.getStringExtra(EXTRA_FIT_PROVIDER_ID), intent.getParcelableExtra<FitSubscriptionStatus>(EXTRA_FIT_SUBSCRIPTION_STATUS)
            )
        }.value
        super.onCreate(savedInstanceState)
    }

    override fun setupUI() {
        initTb(binding.tb)
        binding.cardViewConfirmClassAttendance.setOnClickListener { viewModel.handleAttendanceClicked() }
    }

    override fun renderViewState(viewState: FitCongratsViewModel.ViewState) {
        // Both states reuse the same artwork and primary button, which always leads to explore.
        // They differ in texts and in whether the attendance card is shown.
        when (viewState) {
            is FitCongratsViewModel.ViewState.BookConfirmed -> {
                binding.tb.setTvTitle(getString(R.string.fit_classes_confirm_class_confirmed_header))
                binding.tbi.setTvTitle(R.string.fit_classes_confirm_class_title)
                binding.tbi.setTvBody(R.string.fit_classes_confirm_class_body)
                binding.tbi.setIv(R.drawable.art_class_confirmed)
                binding.btnPrimary.setText(R.string.fit_classes_confirm_action_see_classes)

                // The attendance card is only reachable after a booking. Its click handler from
                // setupUI stays attached even when the card is hidden.
                binding.cardViewConfirmClassAttendance.visibility = View.VISIBLE
                binding.btnPrimary.setOnClickListener { viewModel.handleGoToExploreClicked() }
            }
            is FitCongratsViewModel.ViewState.SubscriptionConfirmed -> {
                binding.tb.setTvTitle(getString(R.string.fit_classes_confirm_subscription_confirmed_header))
                binding.tbi.setTvTitle(R.string.fit_classes_confirm_subscription_title)
                binding.tbi.setTvBody(R.string.fit_classes_book_class_subscription_body)
                binding.tbi.setIv(R.drawable.art_class_confirmed)
                binding.btnPrimary.setText(R.string.fit_classes_confirm_action_see_classes)

                binding.cardViewConfirmClassAttendance.visibility = View.GONE
                binding.btnPrimary.setOnClickListener { viewModel.handleGoToExploreClicked() }
            }
        }
    }

    override fun handleViewEvent(viewEvent: FitCongratsViewModel.ViewEvent) {
        when (viewEvent) {
            is FitCongratsViewModel.ViewEvent.Finish -> {
                // The Boolean result becomes RESULT_OK or RESULT_CANCELED and is set before
                // finish, so the launching screen receives it.
                when (viewEvent.result) {
                    true -> setResult(RESULT_OK)
                    false -> setResult(RESULT_CANCELED)
                }
                finish()
            }
            is FitCongratsViewModel.ViewEvent.ShowTypeform -> {
                showAttendanceTypeform(viewEvent.url)
            }
        }
    }

    private fun showAttendanceTypeform(url: String) {
        // Uri.parse does not validate the URL. A malformed URL reaches the Custom Tab unchanged.
        CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
    }
}
