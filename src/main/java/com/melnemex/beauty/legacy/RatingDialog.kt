/*
 * Shows a dialog for rating a beauty order, where five checkboxes act as stars and the chosen star
 * count picks which feedback options are offered. Tapping a star stores the count in ratingValue
 * and calls updateUI. For 1–3 stars updateUI loads the bad option texts into a RatingAdapter, and
 * for 4–5 stars it loads the good ones. Each option tap writes into badRatingOption or
 * goodRatingOption and enables the send button while at least one option is selected. Sending
 * builds a UserRating from the response delivered by the view model's ratingResponse observer and
 * hands it to ratingViewModel.sendRating. The ratingSuccess observer then dismisses the dialog and
 * shows a result dialog, while the USER_RATE flag in SessionPrefs flips on every dismissal and
 * chooses the analytics source.
 */
package com.melnemex.beauty.legacy

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnemex.beauty.R
import com.melnemex.beauty.legacy.events.BeautyClickEvents
import com.melnemex.beauty.legacy.events.BeautyNavigationEvents
import com.melnemex.beauty.ui.services.domain.BeautyOrderRepository
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.key.beauty.BeautyKeys
import com.melnemex.core.domain.model.beauty.rating.UserRating
import com.melnemex.core.domain.model.beauty.response.DisplayRatingResponse
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.resetAllValues
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.visible

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A class that represents a dialog for rating orders
 *
 * @property rateNow
 * When false, the dialog shows the reminder texts together with the last turn date
 */
@Deprecated(message = "This is not following the new architecture")
class RatingDialog(rateNow: Boolean) : DialogFragment(),
    KoinComponent {
    /**
     * The no-argument constructor passes false, so init still writes a RATE_NOW entry into the
     * arguments Bundle.
     */
    constructor() : this(false)

    init {
        // The flag is kept in the arguments Bundle, and the rateNow getter reads it from there
        // rather than from the constructor parameter.
        arguments = Bundle().apply { putBoolean(RATE_NOW, rateNow) }
    }

    /**
     * This returns false when arguments are null or the key is absent.
     */
    private val rateNow: Boolean
        get() = arguments?.getBoolean(RATE_NOW) ?: false

    companion object {
        /**
         * This is the SessionPrefs key toggled by onDismiss and read in onViewCreated, and its
         * default is true when unset.
         */
        const val USER_RATE = "USER_RATE"
        private const val RATE_NOW = "RATE_NOW"
        fun newInstance(rateNow: Boolean) =
            RatingDialog(rateNow)
    }

    /**
     * Only the ratingResponse observer assigns this, so sendRating checks isInitialized before
     * reading it.
     */
    private lateinit var ratingResponse: DisplayRatingResponse
    private val ratingViewModel: RatingViewModel by lifecycleScope.viewModel(this)
    /**
     * The value stays 0 until a star is tapped. With 0, the send click matches no branch of the
     * when, so nothing is sent.
     */
    private var ratingValue: Int = 0
    /**
     * These texts and the checkboxes are filled in setUpProperties, which must run before any star
     * tap reaches updateUI.
     */
    private lateinit var badRatingTexts: HashMap<Int, String>
    private lateinit var goodRatingTexts: HashMap<Int, String>
    private lateinit var checkBoxes: ArrayList<CheckBox>
    /**
     * Keys 0–4 are option positions. A true value marks a selected option, whose key is later
     * looked up in BeautyKeys.badRatingKeys.
     */
    private var badRatingOption = hashMapOf(
        0 to false,
        1 to false,
        2 to false,
        3 to false,
        4 to false
    )
    private var goodRatingOption = hashMapOf(
        0 to false,
        1 to false,
        2 to false,
        3 to false,
        4 to false
    )
    /**
     * This default stays until the ratingResponse observer replaces it with the response's source
     * id, which is then used to refresh the order after a successful rating.
     */
    var orderId = "Unknown order"


    /**
     * Remove the title bar of the dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before content is set on the window, so it is done
        // here on the freshly created dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this widens the dialog to full screen width while its
        // height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Toggles the [USER_RATE] flag on every close; when the flag was already cleared the
     * closing is reported to the view model
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With the default of true, the first close only writes false without reporting, and the
        // next close reports userCloseRating and writes true back, so reports happen on every
        // second close.
        if (!SessionPrefs.prefs.getBoolean(USER_RATE, true)) {
            ratingViewModel.userCloseRating()
            SessionPrefs.prefs.edit().putBoolean(USER_RATE, true).apply()
        } else {
            SessionPrefs.prefs.edit().putBoolean(USER_RATE, false).apply()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_beauty_dialog_rating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpProperties()
        ratingViewModel.checkRating()
        requireView().findViewById<Button>(R.id.btn).setOnClickListener {
            BeautyClickEvents.clickActionOf(
                BeautyClickEvents.ClickAction.SEND_RATING,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID to SessionPrefs.getUserHub(BusinessType.BEAUTY)?.id)
            )
            // Ratings 1–3 use the bad option keys and 4–5 the good ones. For example, 2 stars with
            // options 0 and 3 selected sends the bad keys stored under 0 and 3.
            when (ratingValue) {
                1, 2, 3 -> sendRating(getUserOptions(BeautyKeys.badRatingKeys, getIndexes(badRatingOption)))
                4, 5 -> sendRating(getUserOptions(BeautyKeys.goodRatingKeys, getIndexes(goodRatingOption)))
            }
        }
        // The flag is read before any dismissal toggles it, and true reports the FIRST_TIME source
        // while false reports REMINDER.
        val userRate = SessionPrefs.prefs.getBoolean(USER_RATE, true)

        //Analytics
        if (userRate) {
            BeautyNavigationEvents.navigateTo(
                BeautyNavigationEvents.View.RATING,
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID to SessionPrefs.getUserHub(BusinessType.BEAUTY)?.id,
                    AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to AnalyticEvent.SOURCES.FIRST_TIME.nameAttribute
                )
            )
        } else if (!userRate) {
            BeautyNavigationEvents.navigateTo(
                BeautyNavigationEvents.View.RATING,
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID to SessionPrefs.getUserHub(BusinessType.BEAUTY)?.id,
                    AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to AnalyticEvent.SOURCES.REMINDER.nameAttribute
                )
            )
        }

        //Observe
        ratingViewModel.ratingSuccess.observe(viewLifecycleOwner, Observer {
            // This closes the dialog without throwing if state was already saved. It also runs
            // onDismiss, which toggles USER_RATE.
            this.dismissAllowingStateLoss()
            // A content that is neither true nor false matches no branch, so no result dialog
            // appears.
            if (it.getContent() == true) {
                // Refresh the rated order
                val beautyOrderNetworkRepository: BeautyOrderRepository by inject()
                // GlobalScope is not tied to this fragment, so the refresh continues after the
                // dismissal above. The returned order is not used here.
                GlobalScope.launch {
                    beautyOrderNetworkRepository.getOrder(orderId)
                }
                track(AnalyticEvent.EVENT_ID.CUSTOMER_SURVEY_COMPLETED)
                showDialog(BeautyErrorDialog.newInstance(BeautyErrorDialog.DialogType.RATING_REGISTERED))

            } else if (it.getContent() == false) {
                showDialog(BeautyErrorDialog.newInstance(BeautyErrorDialog.DialogType.RATING_NO_REGISTERED))
            }
        })
        ratingViewModel.ratingResponse.observe(viewLifecycleOwner, Observer {
            ratingResponse = it.data as DisplayRatingResponse
            // orderId follows the latest response, so the post-success refresh targets the order
            // that was rated.
            orderId = ratingResponse.source.sourceId
        })
    }

    /**
     * Show de Rating result dialog
     */
    private fun showDialog(dialog: BeautyErrorDialog) {
        // When the fragment has no activity, nothing is shown.
        activity?.supportFragmentManager?.let {
            dialog.show(it, "errorRating")
        }
    }

    /**
     * This reads ratingResponse, which is lateinit and only assigned by the ratingResponse
     * observer. Until the response has arrived the failure dialog is shown instead.
     */
    private fun sendRating(options: ArrayList<String>) {
        if (!::ratingResponse.isInitialized) {
            showDialog(BeautyErrorDialog.newInstance(BeautyErrorDialog.DialogType.RATING_NO_REGISTERED))
            return
        }
        // A missing provider id and a missing session user both end in the same
        // RATING_NO_REGISTERED dialog as a missing response.
        val providerId: String? = ratingResponse.providerId
        if (providerId != null) {
            SessionPrefs.user?.let { user ->
                val observation = requireView().findViewById<EditText>(R.id.etFeedbackComments).text.toString()
                val sourceId = ratingResponse.source.sourceId
                val sourceCode = ratingResponse.source.sourceCode
                // ratingValue is converted to a Double, so 4 becomes 4.0. Turning options into a
                // set drops duplicate categories.
                val rating = UserRating(
                    rating = ratingValue.toDouble(),
                    comment = observation,
                    ratingType = "ORDER_COMPLETED",
                    sourceType = "ORDER",
                    sourceId = sourceId,
                    sourceCode = sourceCode,
                    vertical = "BEAUTY",
                    providerId = providerId,
                    customerId = user.id,
                    ratingCategories = options.toHashSet()
                )
                ratingViewModel.sendRating(rating)
            } ?: showDialog(BeautyErrorDialog.newInstance(BeautyErrorDialog.DialogType.RATING_NO_REGISTERED))
        } else {
            showDialog(BeautyErrorDialog.newInstance(BeautyErrorDialog.DialogType.RATING_NO_REGISTERED))
        }
    }

    private fun updateUI(rating: Int) {
        //Update UI components
        ratingValue = rating
        // A new layout manager is attached on every star tap, together with the adapter set below.
        requireView().findViewById<RecyclerView>(R.id.rvFeedbackOptions).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // ratingValue comes from updateStars, so it is in 1..5 here, and 1–3 count as a bad score.
        if (rating <= 3) {
            val title = getString(com.melnemex.core.resources.R.string.beautyRate_badScore_title)
            val body = getString(com.melnemex.core.resources.R.string.beautyRate_badScore_body)
            requireView().findViewById<TextView>(R.id.tvMainTittle).text = title
            requireView().findViewById<TextView>(R.id.tvInfoTitle).text = body
            requireView().findViewById<RecyclerView>(R.id.rvFeedbackOptions).adapter = RatingAdapter(
                badRatingTexts,
                object : RatingAdapter.RecyclerClickListener {
                    override fun onPositionClicked(position: Int, status: Boolean) {
                        // The position reported by the adapter is the option key, so it must fall
                        // in 0–4 to match the texts and keys.
                        badRatingOption[position] = status
                        requireView().findViewById<Button>(R.id.btn).isEnabled = getSelectedCount(badRatingOption) != 0
                    }
                })
        } else {
            val title = getString(com.melnemex.core.resources.R.string.beautyRate_goodScore_title)
            val body = getString(com.melnemex.core.resources.R.string.beautyRate_goodScore_body)
            requireView().findViewById<TextView>(R.id.tvMainTittle).text = title
            requireView().findViewById<TextView>(R.id.tvInfoTitle).text = body
            requireView().findViewById<RecyclerView>(R.id.rvFeedbackOptions).adapter = RatingAdapter(
                goodRatingTexts,
                object : RatingAdapter.RecyclerClickListener {
                    override fun onPositionClicked(position: Int, status: Boolean) {
                        goodRatingOption[position] = status
                        requireView().findViewById<Button>(R.id.btn).isEnabled = getSelectedCount(goodRatingOption) != 0
                    }

                })
        }
        // This runs after the new adapter is attached and clears both maps. Moving from 2 stars to
        // 4 therefore drops the earlier picks and disables sending until a new option is chosen.
        resetOptions()
        requireView().findViewById<View>(R.id.clFeedback).visible()
    }

    /**
     * Set all needed properties for view amd elements
     */
    private fun setUpProperties() {
        // List order defines the star count, so the checkbox at index 0 means one star.
        checkBoxes = arrayListOf(
            requireView().findViewById(R.id.cb1),
            requireView().findViewById(R.id.cb2),
            requireView().findViewById(R.id.cb3),
            requireView().findViewById(R.id.cb4),
            requireView().findViewById(R.id.cb5)
        )

        // The reminder texts are only shown when rateNow is false. updateUI later overwrites both
        // texts once a star is tapped.
        if (!rateNow) {
            requireView().findViewById<TextView>(R.id.tvMainTittle).text = getString(com.melnemex.core.resources.R.string.beautyRate_reminder_title)
            var turnString = ""
            try {
                val turnDate = SessionPrefs.prefs.getString("turnDate", "")
                // If reading or formatting the stored date throws, the error is tracked and
                // turnString stays empty.
                turnString = DateTimeUtils.getDateFormated(turnDate ?: "", DateTimeUtils.DATE_FORMAT.DEFAULT)
            } catch (e: Exception) {
                getKoin().get<ErrorTrackerComponent>().trackError(e)
            }
            // The reminder body is formatted with the turn date, which is an empty string when
            // formatting failed.
            requireView().findViewById<TextView>(R.id.tvInfoTitle).text = String.format(getString(com.melnemex.core.resources.R.string.beautyRate_reminder_body), turnString)
        }
        badRatingTexts = hashMapOf(
            0 to getString(com.melnemex.core.resources.R.string.beautyRate_badScore_option1),
            1 to getString(com.melnemex.core.resources.R.string.beautyRate_badScore_option2),
            2 to getString(com.melnemex.core.resources.R.string.beautyRate_badScore_option3),
            3 to getString(com.melnemex.core.resources.R.string.beautyRate_badScore_option4),
            4 to getString(com.melnemex.core.resources.R.string.beautyRate_badScore_option5)
        )
        goodRatingTexts = hashMapOf(
            0 to getString(com.melnemex.core.resources.R.string.beautyRate_goodScore_option1),
            1 to getString(com.melnemex.core.resources.R.string.beautyRate_goodScore_option2),
            2 to getString(com.melnemex.core.resources.R.string.beautyRate_goodScore_option3),
            3 to getString(com.melnemex.core.resources.R.string.beautyRate_goodScore_option4),
            4 to getString(com.melnemex.core.resources.R.string.beautyRate_goodScore_option5)
        )
        //Dismiss dialog
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { this.dismiss() }

        //Listen to Ratings
        checkBoxes.forEachIndexed { index, checkBox -> checkBox.setOnClickListener { updateStars(index + 1) } }
    }

    /**
     * Disables the send button and clears every selected option
     */
    private fun resetOptions() {
        requireView().findViewById<Button>(R.id.btn).disable()
        // Both maps are reassigned from resetAllValues and cast back to HashMap, so later option
        // taps write into the new maps.
        badRatingOption = badRatingOption.resetAllValues() as HashMap<Int, Boolean>
        goodRatingOption = goodRatingOption.resetAllValues() as HashMap<Int, Boolean>
    }

    /**
     * Checks every checkbox from 1 up to the given rating and unchecks the rest
     */
    private fun updateStars(rating: Int) {
        // For rating 3, the boxes at indexes 0–2 are checked and those at indexes 3–4 are
        // unchecked, so the boxes read like filled stars.
        checkBoxes.forEachIndexed { index, checkbox ->
            checkbox.isChecked = rating >= (index + 1)
        }
        updateUI(rating)
    }

    /**
     * Get the number of True [Boolean] values, this for know if there are available options in
     * under each ratings
     */
    fun getSelectedCount(map: HashMap<Int, Boolean>) =
        map.filterValues { it }.size

    /**
     * Get the indexes of True [Boolean] values, these are the options selected by the user
     */
    fun getIndexes(map: HashMap<Int, Boolean>) =
        map.filterValues { it }.map { it.key }

    /**
     * Get the values of the map stored under the given indexes
     */
    fun getUserOptions(
        map: HashMap<Int, String>,
        indexes: List<Int>
    ): ArrayList<String> = ArrayList(indexes.map { index -> map.filter { it.key == index }.values.first() })

}
