/*
 * Shows one booked fitness class, chosen by an id carried in the launching intent. onCreate
 * reloads the Koin module and gets the view model for that id before the base onCreate runs.
 * setupUI hides every section and sends clicks to the view model. renderViewState hides the
 * sections while loading and fills each one from a Loaded state. handleViewEvent turns one-off
 * view model events into navigation, a clipboard copy, a custom tab or a feedback dialog. An OK
 * result from the cancel screen closes this screen.
 */
package com.melnemex.fit.presentation.boooking_details

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible

import com.google.android.material.snackbar.Snackbar
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.feature.detail.data.dto.ContactInfo
import com.melnemex.feature.detail.presentation.DetailHorizontalViewHolder
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ActivityBookingDetailsBinding
import com.melnemex.fit.di.getFitBookingDetailsModule
import com.melnemex.fit.domain.FitClassType
import com.melnemex.fit.extension.startDateTime
import com.melnemex.fit.presentation.boooking_details.BookingDetailsViewModel.ViewEvent
import com.melnemex.fit.presentation.boooking_details.BookingDetailsViewModel.ViewState
import com.melnemex.fit.presentation.boooking_details.BookingDetailsViewModel.ViewState.Loaded
import com.melnemex.fit.presentation.boooking_details.BookingDetailsViewModel.ViewState.Loading
import com.melnemex.fit.presentation.cancel.CancelClassActivity
import com.melnemex.fit.presentation.feedback.getAttendantFeedbackDialog
import com.melnemex.fit.presentation.feedback.getTrainerFeedbackDialog
import com.melnemex.fit.presentation.service_details.FitClassServiceDetailsActivity
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity

import org.joda.time.format.DateTimeFormat
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class BookingDetailsActivity : JeffViewModelActivity<ActivityBookingDetailsBinding, ViewState, ViewEvent, BookingDetailsViewModel>() {

    override val viewBinding: (LayoutInflater) -> ActivityBookingDetailsBinding
        get() = ActivityBookingDetailsBinding::inflate

    /**
     * Assigned in onCreate before super.onCreate, so it is already set for anything the base
     * onCreate triggers.
     */
    override lateinit var viewModel: BookingDetailsViewModel
    /**
     * Created in setupUI, and setContentServiceDetails binds through it, so setupUI must run
     * before any Loaded state is rendered.
     */
    private lateinit var serviceDetailsViewHolder: DetailHorizontalViewHolder

    /**
     * Registered as a property initializer, which happens before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK closes this screen; any other result, such as a
     * cancel from pressing back, leaves it open.
     */
    private val cancelResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unloading first means the definitions left by an earlier launch do not sit alongside the
        // newly loaded ones.
        unloadKoinModules(getFitBookingDetailsModule())
        loadKoinModules(getFitBookingDetailsModule())
        viewModel = lifecycleScope.viewModel<BookingDetailsViewModel>(this) {
            // With no class id in the intent this throws and the screen fails to open; getIntent
            // is the way to put the id in.
            parametersOf(intent.getStringExtra(EXTRA_FIT_CLASS_ID) ?: throw IllegalArgumentException("Null paramenters fitClassId"))
        }.value
        super.onCreate(savedInstanceState)
    }

    override fun setupUI()
    {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        serviceDetailsViewHolder = DetailHorizontalViewHolder(this, binding.cardClassDetail.root)
        // Every section starts hidden, and each one is shown only once a Loaded state fills it.
        binding.containerTitle.isVisible = false
        binding.classTrainerContainer.isVisible = false
        binding.containerOnline.isVisible = false
        binding.classAssistantContainer.isVisible = false
        binding.classDetailsContainer.isVisible = false
        binding.cancelContainer.isVisible = false
        binding.chipClassTrainer.elevation = 0f

        binding.buttonCancel.setOnClickListener { viewModel.handleCancelButtonClicked() }
        binding.classTrainerContainer.setOnClickListener { viewModel.handleOnTrainerClick() }
        binding.chipClassTrainer.setOnClickListener { viewModel.handleOnTrainerClick() }
    }

    override fun renderViewState(viewState: ViewState) {
        when(viewState) {
            is Loading -> {
                binding.containerTitle.isVisible = false
                binding.containerOnline.isVisible = false
                binding.classAssistantContainer.isVisible = false
                binding.classDetailsContainer.isVisible = false
                binding.cancelContainer.isVisible = false
            }
            is Loaded -> setContent(viewState)
        }
    }

    /**
     * Each helper sets both the content and the visibility of its own section, so every Loaded
     * state fully resets the screen.
     */
    private fun setContent(viewState: Loaded) {
        setContentTitle(viewState)
        setTrainer(viewState)
        setContentOnline(viewState)
        setContentAttendants(viewState)
        setContentServiceDetails(viewState)
        setContentCancel(viewState)
    }

    private fun setContentTitle(viewState: Loaded) {
        binding.textViewTitle.text = viewState.fitClass.className.orEmpty()

        // A null or non-numeric duration counts as 0 minutes, which makes the end equal the start.
        val duration = viewState.fitClass.duration?.toIntOrNull() ?: 0
        // For a start of 18:00 and a duration of "45", the text reads "<long date> | 18:00 -
        // 18:45" in a 24-hour locale. With a duration of "abc" it reads "… | 18:00 - 18:00".
        val start = viewState.fitClass.startDateTime
        val end = viewState.fitClass.startDateTime?.plusMinutes(duration)
        // end is null only when start is null, and in that case the date line is left blank.
        binding.textViewDateTime.text = if (start == null || end == null) "" else
            DateTimeFormat.longDate().print(start) + " | " +
            DateTimeFormat.shortTime().print(start) + " - " +
            DateTimeFormat.shortTime().print(end)

        binding.containerTitle.isVisible = true
        // Listeners are set again on every render, and each new one replaces the one before.
        binding.containerTitle.setOnClickListener { viewModel.handleTitleClick() }
    }

    private fun setTrainer(viewState: Loaded) {
        binding.classTrainerContainer.isVisible = viewState.isTrainerBlockVisible
        // When the trainer name is null, the chip keeps the text from the previous render.
        viewState.trainerName?.run {
            binding.chipClassTrainer.setDsText(this)
        }
    }

    private fun setContentAttendants(viewState: Loaded) {
        // Both a null list and an empty list hide the attendants section.
        if (viewState.attendants.isNullOrEmpty()) {
            binding.classAssistantContainer.isVisible = false
        }
        else {
            binding.classAssistantContainer.isVisible = true
            binding.classAssistantContainer.setOnClickListener { viewModel.handleOnAttendantsClick() }
            binding.chipGroupClassDetailAttendants.bind(viewState.attendants)
            // The chip group itself takes no taps or focus, so the container's listener is what
            // reacts to taps on the section.
            binding.chipGroupClassDetailAttendants.isClickable = false
            binding.chipGroupClassDetailAttendants.isFocusable= false
        }
    }

    private fun setContentOnline(viewState: Loaded) {
        // Only null hides the section, so an empty link string still shows it.
        if (viewState.onlineLink != null) {
            binding.textViewOnlineLink.text = viewState.onlineLink
            // The button does not open the link itself. The view model decides what to do, for
            // example by sending ShowOnlineClasses, which copies the link.
            binding.largeIconButtonOnlineLink.setOnClickListener { viewModel.handleOnlineButtonClicked() }
            binding.containerOnline.isVisible = true
        }
        else {
            binding.containerOnline.isVisible = false
        }
    }

    private fun setContentServiceDetails(viewState: Loaded) {
        if (viewState.serviceDetails != null) {
            // The summary is built with this activity as the context and then bound into the card
            // view holder.
            serviceDetailsViewHolder.bind(
                viewState.serviceDetails.getFitServiceDetailsSummary(this)
            )
            binding.cardClassDetail.root.setOnClickListener { viewModel.handleCardClick() }
            binding.classDetailsContainer.isVisible = true
        }
        else {
            binding.classDetailsContainer.isVisible = false
        }
    }

    private fun setContentCancel(viewState: Loaded) {
        binding.cancelContainer.isVisible = viewState.cancelable
    }

    /**
     * Each event is handed to exactly one helper below. None of them changes the view state
     * directly.
     */
    override fun handleViewEvent(viewEvent: ViewEvent) {
        when(viewEvent) {
            is ViewEvent.ShowClassInformation -> showClassDetails(viewEvent.isParticipant, viewEvent.isFull, viewEvent.fitClassType, viewEvent.contactInfo)
            is ViewEvent.ShowOnlineClasses -> showOnlineClass(viewEvent.link)
            is ViewEvent.ShowTypeform -> showAttendanceTypeform(viewEvent.url)
            is ViewEvent.ShowCancelClass -> showCancelClass(viewEvent.fitClass)
            is ViewEvent.ShowTrainerFeedback -> showTrainerFeedback()
            is ViewEvent.ShowAttendantFeedback -> showAttendantFeedback()
        }
    }

    private fun showClassDetails(isParticipant: Boolean, isFull: Boolean, fitClassType: FitClassType, contactInfo: ContactInfo?) {
        startActivity(FitClassServiceDetailsActivity.createIntent(this, isParticipant, isFull, fitClassType, contactInfo))
    }

    private fun showOnlineClass(link: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the online-section title string, and the clip's content is the raw
        // link.
        val clip = ClipData.newPlainText(getString(R.string.fit_booking_detail_online_title), link)
        clipboard.setPrimaryClip(clip)
        // The snackbar is attached to the window's content root because the copy has no visible
        // owner view.
        Snackbar.make(findViewById(android.R.id.content), R.string.fit_booking_detail_online_link_copied, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The cancel screen is started through cancelResult so that its result can close this screen.
     */
    private fun showCancelClass(fitClass: FitClass) = cancelResult.launch(CancelClassActivity.getIntent(this, fitClass))

    private fun showAttendanceTypeform(url: String) {
        // The custom tab uses default settings. Uri.parse does not validate the URL, so a
        // malformed one only fails when the tab loads it.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    /**
     * The dialog reports each item toggle and the final send to the view model. The selection
     * state lives there, not in the dialog.
     */
    private fun showTrainerFeedback() = getTrainerFeedbackDialog(
        this,
        { feedback, selected -> viewModel.handleTrainerFeedbackItemSelected(feedback, selected) },
        { viewModel.handleTrainerFeedbackSent(it) }
    ).show()

    private fun showAttendantFeedback() = getAttendantFeedbackDialog(
        this,
        { feedback, selected -> viewModel.handleAttendantFeedbackItemSelected(feedback, selected) },
        { viewModel.handleAttendantFeedbackSent(it) }
    ).show()

    companion object {

        // This key is shared by getIntent, which writes the id, and onCreate, which reads it.
        private const val EXTRA_FIT_CLASS_ID = "extraFitClassId"

        // This is the only way shown to build a valid launch intent. The id it writes becomes the
        // view model's parameter.
        fun getIntent(context: Context, fitClassId: String): Intent {
            val intent = Intent(context, BookingDetailsActivity::class.java)
            intent.putExtra(EXTRA_FIT_CLASS_ID, fitClassId)
            return intent
        }
    }
}
