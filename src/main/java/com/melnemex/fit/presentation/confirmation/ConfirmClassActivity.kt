/*
 * Screen for confirming a fitness class booking. It reads a provider id, the class and a
 * subscription status from the launching intent and hands them to a `ConfirmClassViewModel` built
 * from a freshly reloaded Koin module. Each booking view state fills in the header, class details,
 * trainer and attendants, and points both buttons at a view-model handler. One-shot view events
 * then either finish the screen, open the subscription or congrats screens, open a custom tab, or
 * show error and feedback dialogs. The view model must be assigned before `super.onCreate`,
 * because the base class is generic over it.
 */
package com.melnemex.fit.presentation.confirmation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ActivityConfirmClassBinding
import com.melnemex.fit.di.fitConfirmClassModule
import com.melnemex.fit.domain.Attendant
import com.melnemex.fit.extension.startDateTime
import com.melnemex.fit.presentation.boooking_details.BookingDetailsActivity
import com.melnemex.fit.presentation.congrats.FitCongratsActivity
import com.melnemex.fit.presentation.feedback.getAttendantFeedbackDialog
import com.melnemex.fit.presentation.feedback.getTrainerFeedbackDialog
import com.melnemex.fit.presentation.subscription.FitSubscriptionActivity
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import org.joda.time.format.DateTimeFormat
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class ConfirmClassActivity :
    JeffViewModelActivity<ActivityConfirmClassBinding, ConfirmClassViewModel.ViewState, ConfirmClassViewModel.ViewEvent, ConfirmClassViewModel>() {

    override val viewBinding: (LayoutInflater) -> ActivityConfirmClassBinding = ActivityConfirmClassBinding::inflate

    override lateinit var viewModel: ConfirmClassViewModel

    /**
     * Registered as a property initializer so it exists before the activity starts. Only
     * `RESULT_OK` from the subscription screen reaches the view model; any other result is
     * ignored.
     */
    private val subscriptionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == RESULT_OK) {
            viewModel.handleOnSubscriptionCreated()
        }
    }

    /**
     * Handles the congrats screen's result the same way as `subscriptionResult`.
     */
    private val subscriptionCongratsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == RESULT_OK) {
            viewModel.handleOnSubscriptionCreated()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading before loading means each creation begins from a fresh load of the module,
        // rather than stacking its definitions on a copy left loaded by an earlier instance.
        unloadKoinModules(fitConfirmClassModule)
        loadKoinModules(fitConfirmClassModule)
        // The parameters are positional: provider id, class, status. Any extra that is missing
        // arrives as null.
        viewModel = lifecycleScope.viewModel<ConfirmClassViewModel>(this) {
            parametersOf(
                intent.getStringExtra(EXTRA_PROVIDER_ID),
                intent.getParcelableExtra<FitClass>(EXTRA_FIT_CLASS),
                intent.getParcelableExtra<FitSubscriptionStatus>(EXTRA_STATUS),
            )
        }.value
        // Runs only after `viewModel` is set, so it is ready by the time the base class's
        // `onCreate` runs.
        super.onCreate(savedInstanceState)
    }

    override fun setupUI() {
        initTb(binding.tb)

        // The trainer row stays hidden until a booking state supplies a non-null trainer name.
        binding.classTrainerContainer.isVisible = false
        binding.chipClassTrainer.elevation = 0f

        binding.btnSecondary.setOnClickListener { viewModel.handleCancelClicked() }
    }

    /**
     * The `Loading` state disables both buttons and shows the progress bar, which is looked up by
     * id from the root view. Every other state re-enables the buttons. States outside the three
     * booking cases change nothing else, so the previous texts and handlers stay in place.
     */
    override fun renderViewState(viewState: ConfirmClassViewModel.ViewState) {
        binding.btnPrimary.isEnabled = viewState !is ConfirmClassViewModel.ViewState.Loading
        binding.btnSecondary.isEnabled = viewState !is ConfirmClassViewModel.ViewState.Loading
        binding.root.findViewById<View>(R.id.pb).isVisible = viewState is ConfirmClassViewModel.ViewState.Loading
        // The three booking states share one layout and differ only in header strings and the
        // handler behind the buttons. Listeners are replaced on every render, so switching state
        // never leaves an earlier handler attached.
        when (viewState) {
            is ConfirmClassViewModel.ViewState.BookFree -> {
                binding.textViewHeaderTitle.setText(R.string.fit_classes_book_free_class_title)
                binding.textViewHeaderSubtitle.setText(R.string.fit_classes_confirm_free_class_header)
                setupFitClass(viewState.fitClass)
                setupTrainer(viewState.fitClass.professionalName)
                setupAttendants(viewState.attendantList)
                // With an online option, both buttons book and no cancel button is shown. The
                // primary button passes `false` (in person) and the secondary passes `true`
                // (online).
                if (viewState.hasOnlineClass) {
                    binding.btnPrimary.setText(R.string.fit_classes_confirm_ofline_button)
                    binding.btnPrimary.setOnClickListener { viewModel.handleConfirmFreeClassClicked(false) }
                    binding.btnSecondary.setText(R.string.fit_classes_confirm_online_button)
                    binding.btnSecondary.setOnClickListener { viewModel.handleConfirmFreeClassClicked(true) }
                } else {
                    binding.btnPrimary.setText(R.string.fit_classes_confirm_action_confirm_free_class)
                    binding.btnPrimary.setOnClickListener { viewModel.handleConfirmFreeClassClicked(false) }
                    binding.btnSecondary.setText(R.string.cancel)
                    binding.btnSecondary.setOnClickListener { viewModel.handleCancelClicked() }
                }
            }
            is ConfirmClassViewModel.ViewState.BookNeedsSubscription -> {
                binding.textViewHeaderTitle.setText(R.string.fit_classes_book_class_title)
                binding.textViewHeaderSubtitle.setText(R.string.fit_classes_book_class_subscription_body)
                setupFitClass(viewState.fitClass)
                setupTrainer(viewState.fitClass.professionalName)
                setupAttendants(viewState.attendantList)
                // Same layout as the free case, but both choices lead to the subscription flow
                // instead of confirming directly.
                if (viewState.hasOnlineClass) {
                    binding.btnPrimary.setText(R.string.fit_classes_confirm_ofline_button)
                    binding.btnPrimary.setOnClickListener { viewModel.handleShowSubscriptionClicked(false) }
                    binding.btnSecondary.setText(R.string.fit_classes_confirm_online_button)
                    binding.btnSecondary.setOnClickListener { viewModel.handleShowSubscriptionClicked(true) }
                } else {
                    binding.btnPrimary.setText(R.string.fit_classes_book_class_subscription_continue)
                    binding.btnPrimary.setOnClickListener { viewModel.handleShowSubscriptionClicked(false) }
                    binding.btnSecondary.setText(R.string.cancel)
                    binding.btnSecondary.setOnClickListener { viewModel.handleCancelClicked() }
                }
            }
            is ConfirmClassViewModel.ViewState.BookWithSubscription -> {
                binding.textViewHeaderTitle.setText(R.string.fit_classes_book_class_with_subscription_title)
                binding.textViewHeaderSubtitle.setText(R.string.fit_classes_book_class_free_body)
                setupFitClass(viewState.fitClass)
                setupTrainer(viewState.fitClass.professionalName)
                setupAttendants(viewState.attendantList)
                // The user already has a subscription, so both choices confirm the booking
                // directly.
                if (viewState.hasOnlineClass) {
                    binding.btnPrimary.setText(R.string.fit_classes_confirm_ofline_button)
                    binding.btnPrimary.setOnClickListener { viewModel.handleConfirmClassClicked(false) }
                    binding.btnSecondary.setText(R.string.fit_classes_confirm_online_button)
                    binding.btnSecondary.setOnClickListener { viewModel.handleConfirmClassClicked(true) }
                } else {
                    binding.btnPrimary.setText(R.string.fit_classes_confirm_action_confirm_class)
                    binding.btnPrimary.setOnClickListener { viewModel.handleConfirmClassClicked(false) }
                    binding.btnSecondary.setText(R.string.cancel)
                    binding.btnSecondary.setOnClickListener { viewModel.handleCancelClicked() }
                }
            }
            else -> {}
        }
    }

    private fun setupFitClass(fitClass: FitClass) {
        // A null or non-numeric duration becomes 0, which makes the end time equal to the start.
        // For example, a start of 18:00 with duration "45" prints the long date, then " | ", then
        // 18:00 - 18:45 in the locale's short time format.
        val currentClassDuration = fitClass.duration?.toIntOrNull() ?: 0
        val classStartDateTime = fitClass.startDateTime
        val classEndDateTime = fitClass.startDateTime?.plusMinutes(currentClassDuration)

        binding.textViewTitle.text = fitClass.className.orEmpty()
        // If the class has no start date-time, the line is left empty instead of showing a partial
        // range.
        binding.textViewDateTime.text = if (classStartDateTime == null || classEndDateTime == null) "" else
            DateTimeFormat.longDate().print(classStartDateTime) + " | " +
                DateTimeFormat.shortTime().print(classStartDateTime) +
                " - " + DateTimeFormat.shortTime().print(classEndDateTime)

        binding.containerTitle.isVisible = true
    }

    /**
     * Only null hides the row. An empty string still shows an empty chip and stays clickable.
     */
    private fun setupTrainer(trainer: String?) {
        if (trainer != null) {
            binding.classTrainerContainer.isVisible = true
            binding.classTrainerContainer.setOnClickListener { viewModel.handleOnTrainerClick() }
            binding.chipClassTrainer.setDsText(trainer)
        } else {
            binding.classTrainerContainer.isVisible = false
        }
    }

    /**
     * A null list hides the whole section. An empty list keeps the section visible but shows the
     * empty label instead of the chips. The chip group is made non-clickable and non-focusable,
     * while the click handler sits on the surrounding container.
     */
    private fun setupAttendants(attendantList: List<Attendant>?) {
        if (attendantList != null) {
            binding.classAssistantContainer.isVisible = true

            binding.textViewClassAttendantsEmpty.isVisible = attendantList.isEmpty()
            binding.chipGroupClassDetailAttendants.isVisible = attendantList.isNotEmpty()

            binding.classAssistantContainer.setOnClickListener { viewModel.handleOnAttendantsClick() }

            binding.chipGroupClassDetailAttendants.bind(attendantList)
            binding.chipGroupClassDetailAttendants.isClickable = false
            binding.chipGroupClassDetailAttendants.isFocusable = false
        } else {
            binding.classAssistantContainer.isVisible = false
        }
    }

    override fun handleViewEvent(viewEvent: ConfirmClassViewModel.ViewEvent) {
        when (viewEvent) {
            // `ShowCancel` is matched by equality, the other events by type. Any event not listed
            // here is ignored.
            ConfirmClassViewModel.ViewEvent.ShowCancel -> onCancel()
            is ConfirmClassViewModel.ViewEvent.ShowSubscription -> showSubscription()
            is ConfirmClassViewModel.ViewEvent.ShowErrorDialog -> showErrorDialog()
            is ConfirmClassViewModel.ViewEvent.ShowTypeform -> showAttendanceTypeform(viewEvent.url)
            is ConfirmClassViewModel.ViewEvent.ShowSubscriptionConfirmed -> showSubscriptionConfirmed(viewEvent.providerId)
            is ConfirmClassViewModel.ViewEvent.ShowClassConfirmed -> showClassConfirmed(viewEvent.classId)
            is ConfirmClassViewModel.ViewEvent.ShowTrainerFeedback -> showTrainerFeedback()
            is ConfirmClassViewModel.ViewEvent.ShowAttendantFeedback -> showAttendantFeedback()
            else -> {}
        }
    }

    /**
     * The outcome returns through `subscriptionResult`.
     */
    private fun showSubscription() {
        subscriptionResult.launch(FitSubscriptionActivity.getIntent(this))
    }

    private fun showClassConfirmed(fitClassId: String) {
        startActivity(BookingDetailsActivity.getIntent(this, fitClassId))
        // Finishes without calling `setResult`, so a caller waiting for a result gets the default
        // `RESULT_CANCELED`.
        finish()
    }

    private fun showSubscriptionConfirmed(providerId: String) {
        // The congrats screen is opened with the `SUBSCRIPTION_CONFIRMED` status for this
        // provider.
        subscriptionCongratsResult.launch(
            FitCongratsActivity.getIntent(
                this,
                providerId,
                FitSubscriptionStatus.SUBSCRIPTION_CONFIRMED,
            ),
        )
        finish()
    }

    private fun showAttendanceTypeform(url: String) {
        // `Uri.parse` does not validate the string; whatever URL the event carries is passed
        // straight to the custom tab.
        CustomTabsIntent.Builder()
            .build()
            .launchUrl(this, Uri.parse(url))
    }

    /**
     * Has a single accept button whose handler adds no behavior of its own; the view state is left
     * as it was.
     */
    private fun showErrorDialog() {
        CustomizableAlertDialog.Builder(this)
            .title(R.string.fit_classes_book_class_error_title)
            .drawable(R.drawable.ic_dialog_error)
            .description(R.string.fit_classes_book_class_error_body)
            .primaryText(R.string.accept)
            .onPrimary { }
            .buildAndShow()
    }

    private fun onConfirm() {
        setResult(RESULT_OK)
        finish()
    }

    private fun onCancel() {
        // Sets the cancel result explicitly before finishing, so a caller launched for a result
        // sees the cancellation.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun showTrainerFeedback() {
        // The first callback fires for each item the user toggles, with its selected flag. The
        // second fires once, with the feedback that is sent.
        getTrainerFeedbackDialog(
            this,
            { feedback, selected -> viewModel.handleTrainerFeedbackItemSelected(feedback, selected) },
            { viewModel.handleTrainerFeedbackSent(it) },
        ).show()
    }

    /**
     * Same two-callback contract as the trainer dialog, routed to the attendant handlers.
     */
    private fun showAttendantFeedback() =
        getAttendantFeedbackDialog(
            this,
            { feedback, selected -> viewModel.handleAttendantFeedbackItemSelected(feedback, selected) },
            { viewModel.handleAttendantFeedbackSent(it) },
        ).show()

    companion object {
        // The keys are private, so `getIntent` is the way to build an intent whose extras match
        // what `onCreate` reads.
        private const val EXTRA_FIT_CLASS = "fitClass"
        private const val EXTRA_STATUS = "status"
        private const val EXTRA_PROVIDER_ID = "providerId"

        // Starts the screen without a result launcher, so the caller never receives its
        // `RESULT_CANCELED` result.
        fun launch(
            context: Context,
            providerId: String,
            status: FitSubscriptionStatus,
            fitClass: FitClass,
        ) {
            context.startActivity(getIntent(context, providerId, status, fitClass))
        }

        fun getIntent(
            context: Context,
            providerId: String,
            status: FitSubscriptionStatus,
            fitClass: FitClass,
        ): Intent {
            // All three values go into one bundle under the same keys `onCreate` reads. The class
            // and status are stored as `Parcelable`s and the provider id as a string.
            return Intent(context, ConfirmClassActivity::class.java).apply {
                val extras = Bundle()
                extras.putParcelable(EXTRA_FIT_CLASS, fitClass)
                extras.putParcelable(EXTRA_STATUS, status)
                extras.putString(EXTRA_PROVIDER_ID, providerId)
                putExtras(extras)
            }
        }
    }
}
