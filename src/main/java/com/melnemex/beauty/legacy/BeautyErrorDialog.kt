/*
 * Shows one full-width error or notice dialog whose text, image and analytics are all chosen by a
 * DialogType kept in the fragment arguments. When the view is created, onViewCreated runs one
 * updateUIon* method for that type. That method fills the title, subtitle, image or button and,
 * for most types, reports a screen view through BeautyNavigationEvents. The close icon and the
 * main button then report a click through BeautyClickEvents for the same type and dismiss the
 * dialog. The type is re-read from the arguments on every use, so each step sees the same value
 * while the bundle is unchanged.
 */
package com.melnemex.beauty.legacy

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.melnemex.beauty.R
import com.melnemex.beauty.legacy.events.BeautyClickEvents
import com.melnemex.beauty.legacy.events.BeautyNavigationEvents
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.PROVIDER_ID
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.SOURCE
import com.melnemex.core.analytics.AnalyticEvent.SOURCES.IN_PROGRESS
import com.melnemex.core.analytics.AnalyticEvent.SOURCES.TECH_ERROR
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.core.resources.R as CoreR

@Deprecated("This is not following the new architecture")
class BeautyErrorDialog(dialogType: DialogType) : DialogFragment() {
    /**
     * The fragment framework needs this no-argument form to instantiate the class, and it defaults
     * the type to TECH_ERROR.
     */
    constructor() : this(DialogType.TECH_ERROR)

    init {
        // The type goes into the arguments Bundle rather than a field, so it travels with the
        // Bundle that the fragment framework saves and restores.
        arguments = Bundle().apply { putSerializable(DIALOG_TYPE, dialogType) }
    }

    /**
     * Falls back to TECH_ERROR when there are no arguments or the stored value is not a
     * DialogType.
     */
    private val dialogType: DialogType
        get() = arguments?.getSerializable(DIALOG_TYPE) as? DialogType ?: DialogType.TECH_ERROR

    companion object {
        private const val DIALOG_TYPE = "DIALOG_TYPE"
        fun newInstance(dialogType: DialogType): BeautyErrorDialog {
            return BeautyErrorDialog(dialogType)
        }
    }

    /**
     * Some entries share names with AnalyticEvent.SOURCES constants. Inside this class, a bare
     * IN_PROGRESS or TECH_ERROR means the imported source, whose nameAttribute is sent to
     * analytics, so a dialog type is always written as DialogType.X.
     */
    enum class DialogType {
        IN_PROGRESS,
        TECH_ERROR,
        TECH_ERROR_MOTIVATION,
        HUB_ERROR,
        TECH_ERROR_ON_TURN,
        UNAVAILABLE,
        TECH_ERROR_INTERNET,
        RATING_REGISTERED,
        RATING_NO_REGISTERED,
        PROMOTIONS
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog has content, so it is done right
        // after super creates the dialog and before the inflated view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens once the dialog is started and its window exists, so the window spans the
        // full width and is only as tall as the layout.
        dialog?.window
                ?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_beauty_error_cancel_turn_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each branch overwrites parts of the single shared layout. For example, HUB_ERROR logs
        // ADDRESS_ERROR and replaces the image, title and subtitle, while fields that a branch
        // leaves alone keep their layout defaults.
        when (dialogType) {
            DialogType.IN_PROGRESS ->
                updateUIonProgress()
            DialogType.TECH_ERROR ->
                updateUIonTechError()
            DialogType.TECH_ERROR_MOTIVATION ->
                updateUIonCancelError()
            DialogType.HUB_ERROR ->
                updateUIonHUBError()
            DialogType.TECH_ERROR_ON_TURN ->
                updateUIonTechErrorOnTurn()
            DialogType.UNAVAILABLE ->
                updateUIonUnavailable()
            DialogType.TECH_ERROR_INTERNET ->
                updateUIonTechErrorInternet()
            DialogType.RATING_REGISTERED ->
                updateUIonRatingRegistered()
            DialogType.RATING_NO_REGISTERED ->
                updateUIonRatingNoRegistered()
            DialogType.PROMOTIONS -> {
                updateUIonPromotions()
            }
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            when (dialogType) {
                DialogType.IN_PROGRESS ->
                    sendEvent(BeautyClickEvents.ClickAction.CLOSE_CANCEL_TURN, IN_PROGRESS.nameAttribute)
                DialogType.TECH_ERROR ->
                    sendEvent(BeautyClickEvents.ClickAction.CLOSE_CANCEL_TURN, TECH_ERROR.nameAttribute)
                DialogType.TECH_ERROR_MOTIVATION ->
                    sendEventWithProvider(BeautyClickEvents.ClickAction.CLOSE_ERROR_MOTIVATIONS)
                // HUB_ERROR and UNAVAILABLE call clickActionOf directly, with no attribute map,
                // unlike the cancel-turn types that send a SOURCE.
                DialogType.HUB_ERROR ->
                    BeautyClickEvents.clickActionOf(BeautyClickEvents.ClickAction.ADDRESS_CLOSE)
                // A turn error reports the TECH_ERROR source, the same as a plain tech error, and
                // differs only in its click action.
                DialogType.TECH_ERROR_ON_TURN ->
                    sendEvent(BeautyClickEvents.ClickAction.CLOSE_TURN_ERROR, TECH_ERROR.nameAttribute)
                DialogType.UNAVAILABLE -> {
                    BeautyClickEvents.clickActionOf(BeautyClickEvents.ClickAction.CLOSE_TURN_UNAVAILABLE)
                }
                // The internet, rating and promotion types log nothing on close, so the icon only
                // dismisses the dialog.
                DialogType.TECH_ERROR_INTERNET -> {
                }
                DialogType.RATING_REGISTERED -> {
                }
                DialogType.RATING_NO_REGISTERED -> {
                }
                DialogType.PROMOTIONS -> {
                }
            }
            // Dismissal follows logging for every type, so a click is recorded before the fragment
            // goes away.
            dismiss()
        }
        // Mirrors the close handler with ACCEPT actions. The rating and promotion types hide this
        // button, so for them it cannot be tapped.
        view.findViewById<Button>(R.id.btn).setOnClickListener {
            when (dialogType) {
                DialogType.IN_PROGRESS ->
                    sendEvent(BeautyClickEvents.ClickAction.ACCEPT_CANCEL_TURN, IN_PROGRESS.nameAttribute)
                DialogType.TECH_ERROR ->
                    sendEvent(BeautyClickEvents.ClickAction.ACCEPT_CANCEL_TURN, TECH_ERROR.nameAttribute)
                DialogType.TECH_ERROR_MOTIVATION ->
                    sendEventWithProvider(BeautyClickEvents.ClickAction.ACCEPT_ERROR_MOTIVATIONS)
                DialogType.HUB_ERROR ->
                    BeautyClickEvents.clickActionOf(BeautyClickEvents.ClickAction.ADDRESS_ACCEPT)
                DialogType.TECH_ERROR_ON_TURN ->
                    sendEvent(BeautyClickEvents.ClickAction.ACCEPT_TURN_ERROR, TECH_ERROR.nameAttribute)
                DialogType.UNAVAILABLE ->
                    BeautyClickEvents.clickActionOf(BeautyClickEvents.ClickAction.ACCEPT_TURN_UNAVAILABLE)
                DialogType.TECH_ERROR_INTERNET -> {
                }
                DialogType.RATING_REGISTERED -> {
                }
                DialogType.RATING_NO_REGISTERED -> {
                }
                DialogType.PROMOTIONS -> {
                }
            }
            dismiss()
        }
    }

    private fun updateUIonProgress() {
        BeautyNavigationEvents
                .navigateTo(BeautyNavigationEvents.View.ERROR_TURN_CANCELED,
                        hashMapOf(SOURCE to IN_PROGRESS.nameAttribute))
        // Only the subtitle changes here, and the title stays as the layout defines it.
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beautyCancelTurn_errorAlert_inProgressMessage)
    }

    private fun updateUIonTechError() {
        BeautyNavigationEvents
                .navigateTo(BeautyNavigationEvents.View.ERROR_TURN_CANCELED,
                        hashMapOf(SOURCE to TECH_ERROR.nameAttribute))
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beautyCancelTurn_errorAlert_label)
    }

    private fun updateUIonCancelError() {
        // PROVIDER_ID carries null when no beauty hub is stored in the session.
        BeautyNavigationEvents
                .navigateTo(BeautyNavigationEvents.View.CANCEL_MOTIVATIONS_ERROR,
                        hashMapOf(PROVIDER_ID to SessionPrefs.getUserHub(BusinessType.BEAUTY)?.id))
        // The subtitle joins two strings with one space, as the can't-cancel text, then " ", then
        // the error-alert text.
        val message =
                SpannableStringBuilder()
                        .append(getString(CoreR.string.beautyCancelTurn_cantCancelTurn_label))
                        .append(" ")
                        .append(getString(CoreR.string.beautyCancelTurn_errorAlert_label))

        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.beautyCancelTurn_createTurnAlert_label)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = message
    }

    private fun updateUIonHUBError() {
        BeautyNavigationEvents.navigateTo(BeautyNavigationEvents.View.ADDRESS_ERROR)
        // The image is swapped only while a context is available, and is skipped otherwise.
        context?.let { view?.findViewById<ImageView>(R.id.iv)?.setImageDrawable(ContextCompat.getDrawable(it, CoreR.drawable.ic_place_not_found_beauty)) }
        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.welcomeSelectCountry_noCountry_text)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beauty_center_map_dialog_text)
    }

    private fun updateUIonTechErrorOnTurn() {
        BeautyNavigationEvents
                .navigateTo(BeautyNavigationEvents.View.TURN_ERROR,
                        hashMapOf(SOURCE to TECH_ERROR.nameAttribute))
        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.beautyCancelTurn_createTurnAlert_label)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beautyCancelTurn_createTurnAlert_message)
    }

    private fun updateUIonUnavailable() {
        BeautyNavigationEvents.navigateTo(BeautyNavigationEvents.View.TURN_UNAVAILABLE)
        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.beautyConfirmSaloon_noTurns_title)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beautyConfirmSaloon_noTurns_label)
    }

    private fun updateUIonTechErrorInternet() {
        // Unlike most types, this one sends no navigation event, and it renames the main button to
        // the OK text.
        context?.let {
            view?.findViewById<ImageView>(R.id.iv)?.setImageDrawable(ContextCompat.getDrawable(it, CoreR.drawable.ic_alert_jeff))
        }
        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.beautyAlert_error_title)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.network_error_body)
        view?.findViewById<Button>(R.id.btn)?.text = getString(CoreR.string.ok_agreee)
    }

    private fun updateUIonRatingRegistered() {
        BeautyNavigationEvents.navigateTo(BeautyNavigationEvents.View.RATING_SUCCESS,
                hashMapOf(PROVIDER_ID to SessionPrefs.getUserHub(BusinessType.BEAUTY)?.id))
        // Persists a USER_RATE flag of true in the session preferences. apply() writes
        // asynchronously, and this runs each time the view is created for this type.
        SessionPrefs.prefs.edit().putBoolean("USER_RATE", true).apply()
        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.beautyRate_thanks_title)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beautyRate_thanks_body_copy)
        updateUIRating()
    }

    private fun updateUIonRatingNoRegistered() {
        BeautyNavigationEvents.navigateTo(BeautyNavigationEvents.View.RATING_ERROR,
                hashMapOf(PROVIDER_ID to SessionPrefs.getUserHub(BusinessType.BEAUTY)?.id))
        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.beautyRate_error_title)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beautyRate_error_body)
        updateUIRating()
    }

    /**
     * Shared by both rating outcomes, which use a star image and drop the action button.
     */
    private fun updateUIRating() {
        context?.let { view?.findViewById<ImageView>(R.id.iv)?.setImageDrawable(ContextCompat.getDrawable(it, CoreR.drawable.ic_star)) }
        // requireView() throws if the fragment has no view. It is safe to reach only through
        // onViewCreated, where the view already exists.
        requireView().findViewById<View>(R.id.btn).gone()
    }

    private fun updateUIonPromotions() {
        BeautyNavigationEvents.navigateTo(BeautyNavigationEvents.View.PROMOTIONS)
        context?.let { view?.findViewById<ImageView>(R.id.iv)?.setImageDrawable(ContextCompat.getDrawable(it, CoreR.drawable.ic_ill_hair_dryer)) }
        view?.findViewById<TextView>(R.id.tvTitle)?.text = getString(CoreR.string.beautyHome_promotionMessage)
        view?.findViewById<TextView>(R.id.tvSubtitle)?.text = getString(CoreR.string.beautyHome_promotionWaitingPromotion)
        // The button is hidden here as for ratings, so the close icon is the only dismiss control
        // in the layout.
        requireView().findViewById<View>(R.id.btn).gone()
    }

    /**
     * The cause is sent under the SOURCE key, for example IN_PROGRESS.nameAttribute for a cancel
     * attempt still in progress.
     */
    private fun sendEvent(clickAction: BeautyClickEvents.ClickAction,
                          cause: String) {
        BeautyClickEvents.clickActionOf(clickAction, hashMapOf(SOURCE to cause))
    }

    /**
     * Sends the stored beauty hub id under PROVIDER_ID, which may be null when no hub is stored.
     */
    private fun sendEventWithProvider(clickAction: BeautyClickEvents.ClickAction) {
        BeautyClickEvents.clickActionOf(clickAction,
                hashMapOf(PROVIDER_ID to SessionPrefs.getUserHub(BusinessType.BEAUTY)?.id))
    }
}
