/*
 * Shows a full-width dialog telling the user that a service vertical is closed or limited by an
 * emergency status, with a title, a message and one primary button. The caller creates it through
 * newInstance, which stores the vertical and status as serialized arguments; onViewCreated reads
 * them back, logs a view event, fills the texts from the two string-mapping methods and then
 * configures the button. The button is set up inside a coroutine because the Jeff vertical first
 * looks up a country FAQ link: with a link the button opens it, otherwise it just dismisses. Every
 * dismissal ends in the host-supplied onDismiss callback.
 */
package com.eltetix.ui.alerts.covid

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import arrow.core.None
import arrow.core.Some
import com.melnemex.R
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.Vertical
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.session.data.prefs.SessionPrefs
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.core.scope.Scope

class COVIDServiceClosedDialogFragment : DialogFragment() {


    /**
     * Koin scope bound to this fragment's lifecycle; only the FAQ-link use case is resolved from
     * it, while the analytics tracker comes from the default Koin context.
     */
    private val lifecycleScopeKoin: Scope = this.koinLifecycleScope

    /**
     * lazy(NONE) skips synchronization, so these may only be read from one thread; here that is
     * the main thread, in UI callbacks and in the lifecycleScope coroutine.
     */
    private val getFaqsLinkForCountry: GetFaqsLinkForCountry by lazy(NONE) { lifecycleScopeKoin.get() }
    private val eventTracker: AnalyticsTrackerComponent by lazy(NONE) { get() }


    /**
     * Defaults to a no-op and is called once per dismissal. As a plain field it is not kept in the
     * arguments, so a recreated fragment falls back to the no-op.
     */
    var onDismiss: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.service_closed_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was not built through newInstance, and the casts
        // rely on the keys that newInstance writes.
        val vertical = requireArguments().getSerializable(VERTICAL) as Vertical
        val emergencyStatus = requireArguments().getSerializable(EMERGENCY_SERVICE_STATUS) as ServiceEmergencyStatus

        // Fires each time the view is created, so a recreated dialog logs the view event again.
        eventTracker.trackEvent(COVIDServiceClosedEvents.NavigationViewCOVIDPopup(vertical, emergencyStatus))

        view.findViewById<ImageView>(R.id.ivServiceClosedClose).setOnClickListener {
            dismiss()
        }

        // NO_EMERGENCY makes both mappers throw IllegalStateException, so the dialog must only be
        // built for the other four statuses.
        val title = getTitleBasedOnVerticalAndEmergencyStatus(vertical, emergencyStatus)
        val text = getTextBasedOnVerticalAndEmergencyStatus(vertical, emergencyStatus)

        requireView().findViewById<TextView>(R.id.tvServiceClosedTitle).text = title
        requireView().findViewById<TextView>(R.id.tvServiceClosedDescription).text = text

        setupPrimaryButton(vertical, emergencyStatus)
    }


    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * where a plain commit would throw. Any other exception is reported and swallowed, so the
     * dialog just does not appear; the error tracker is resolved only on this path.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            val errorTracker: ErrorTrackerComponent by lazy(NONE) { get() }
            errorTracker.trackError(e)
            e.printStackTrace()
        }
    }

    /**
     * Only CLOSED and ONLY_DELIVERY differ by vertical, and DEFAULT_EMERGENCY and
     * DEACTIVATING_EMERGENCY share strings across all verticals. Example: Laundry with
     * ONLY_DELIVERY gives the laundry title, while Beauty with ONLY_DELIVERY falls back to the
     * shared one.
     */
    private fun getTitleBasedOnVerticalAndEmergencyStatus(vertical: Vertical, emergencyStatus: ServiceEmergencyStatus): String {
        return when (vertical) {
            Vertical.Fit, Vertical.Relax, Vertical.Jeff -> {
                when (emergencyStatus) {
                    ServiceEmergencyStatus.CLOSED -> getString(R.string.emergencyCloseService_title)
                    ServiceEmergencyStatus.ONLY_DELIVERY -> getString(R.string.emergencyOnlyDeliveryService_title)
                    ServiceEmergencyStatus.DEFAULT_EMERGENCY -> getString(R.string.emergencyDefaultService_title)
                    ServiceEmergencyStatus.DEACTIVATING_EMERGENCY -> getString(R.string.emergencyDeactivatingService_title)
                    ServiceEmergencyStatus.NO_EMERGENCY -> throw IllegalStateException() // this should be handled before this call
                }
            }

            Vertical.Laundry -> {
                when (emergencyStatus) {
                    ServiceEmergencyStatus.CLOSED -> getString(R.string.laundry_emergencyCloseService_title)
                    ServiceEmergencyStatus.ONLY_DELIVERY -> getString(R.string.laundry_emergencyOnlyDeliveryService_title)
                    ServiceEmergencyStatus.DEFAULT_EMERGENCY -> getString(R.string.emergencyDefaultService_title)
                    ServiceEmergencyStatus.DEACTIVATING_EMERGENCY -> getString(R.string.emergencyDeactivatingService_title)
                    ServiceEmergencyStatus.NO_EMERGENCY -> throw IllegalStateException() // this should be handled before this call
                }
            }

            Vertical.Beauty -> {
                when (emergencyStatus) {
                    ServiceEmergencyStatus.CLOSED -> getString(R.string.beauty_emergencyCloseService_title)
                    ServiceEmergencyStatus.ONLY_DELIVERY -> getString(R.string.emergencyOnlyDeliveryService_title)
                    ServiceEmergencyStatus.DEFAULT_EMERGENCY -> getString(R.string.emergencyDefaultService_title)
                    ServiceEmergencyStatus.DEACTIVATING_EMERGENCY -> getString(R.string.emergencyDeactivatingService_title)
                    ServiceEmergencyStatus.NO_EMERGENCY -> throw IllegalStateException() // this should be handled before this call
                }
            }

        }
    }


    /**
     * Mirrors the title mapping case for case, so both must change together. With no else branch,
     * a new Vertical or status value will not compile until it is mapped in both methods.
     */
    private fun getTextBasedOnVerticalAndEmergencyStatus(vertical: Vertical, emergencyStatus: ServiceEmergencyStatus): String {
        return when (vertical) {
            Vertical.Fit, Vertical.Relax, Vertical.Jeff -> {
                when (emergencyStatus) {
                    ServiceEmergencyStatus.CLOSED -> getString(R.string.emergencyCloseService_message)
                    ServiceEmergencyStatus.ONLY_DELIVERY -> getString(R.string.emergencyOnlyDeliveryService_message)
                    ServiceEmergencyStatus.DEFAULT_EMERGENCY -> getString(R.string.emergencyDefaultService_message)
                    ServiceEmergencyStatus.DEACTIVATING_EMERGENCY -> getString(R.string.emergencyDeactivatingService_message)
                    ServiceEmergencyStatus.NO_EMERGENCY -> throw IllegalStateException() // this should be handled before this call
                }
            }

            Vertical.Laundry -> {
                when (emergencyStatus) {
                    ServiceEmergencyStatus.CLOSED -> getString(R.string.laundry_emergencyCloseService_message)
                    ServiceEmergencyStatus.ONLY_DELIVERY -> getString(R.string.laundry_emergencyOnlyDeliveryService_message)
                    ServiceEmergencyStatus.DEFAULT_EMERGENCY -> getString(R.string.emergencyDefaultService_message)
                    ServiceEmergencyStatus.DEACTIVATING_EMERGENCY -> getString(R.string.emergencyDeactivatingService_message)
                    ServiceEmergencyStatus.NO_EMERGENCY -> throw IllegalStateException() // this should be handled before this call
                }
            }

            Vertical.Beauty -> {
                when (emergencyStatus) {
                    ServiceEmergencyStatus.CLOSED -> getString(R.string.beauty_emergencyCloseService_message)
                    ServiceEmergencyStatus.ONLY_DELIVERY -> getString(R.string.emergencyOnlyDeliveryService_message)
                    ServiceEmergencyStatus.DEFAULT_EMERGENCY -> getString(R.string.emergencyDefaultService_message)
                    ServiceEmergencyStatus.DEACTIVATING_EMERGENCY -> getString(R.string.emergencyDeactivatingService_message)
                    ServiceEmergencyStatus.NO_EMERGENCY -> throw IllegalStateException() // this should be handled before this call
                }
            }

        }
    }

    private fun setupPrimaryButton(vertical: Vertical, emergencyStatus: ServiceEmergencyStatus) {
        // The background is set at once, but text and click handling are set only when the
        // coroutine below runs. Until then the button keeps what the layout gives it.
        requireView().findViewById<Button>(R.id.btnServiceClosedUnderstood).setBackgroundResource(R.drawable.selector_btn_contained_driver_jeff)

        // lifecycleScope runs on the main dispatcher and is cancelled when the fragment is
        // destroyed, so a pending link lookup cannot touch the views afterwards.
        lifecycleScope.launch {
            // Only Jeff looks up a FAQ link; every other vertical always gets the "understood"
            // button.
            if (vertical != Vertical.Jeff) {
                setButtonActionWithoutLink(vertical, emergencyStatus)
            } else {
                // The country code is read from the session at this moment, and the Option result
                // picks the button: None dismisses, Some opens its string.
                when (val faqsLink = getFaqsLinkForCountry(SessionPrefs.countryCode)) {
                    None -> setButtonActionWithoutLink(vertical, emergencyStatus)
                    is Some -> setButtonActionWithLink(faqsLink.t, vertical, emergencyStatus)
                }
            }
        }
    }

    /**
     * Relabels the button and makes it open the link in an external viewer through ACTION_VIEW.
     * The dialog stays open, so the user still closes it with the close icon.
     */
    private fun setButtonActionWithLink(faqsLink: String, vertical: Vertical, emergencyStatus: ServiceEmergencyStatus) {
        requireView().findViewById<Button>(R.id.btnServiceClosedUnderstood).text = getString(R.string.moreInfo)

        requireView().findViewById<Button>(R.id.btnServiceClosedUnderstood).setOnClickListener {
            eventTracker.trackEvent(COVIDServiceClosedEvents.ActionClickCOVIDFaqs(vertical, emergencyStatus))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(faqsLink))
            startActivity(intent)
        }
    }

    /**
     * Relabels the button and makes it log the click and then dismiss, which in turn triggers
     * onDismiss.
     */
    private fun setButtonActionWithoutLink(vertical: Vertical, emergencyStatus: ServiceEmergencyStatus) {
        requireView().findViewById<Button>(R.id.btnServiceClosedUnderstood).text = getString(R.string.understood)
        requireView().findViewById<Button>(R.id.btnServiceClosedUnderstood).setOnClickListener {
            eventTracker.trackEvent(COVIDServiceClosedEvents.ActionClickCOVIDUnderstood(vertical, emergencyStatus))
            dismiss()
        }
    }


    /**
     * Runs for every way the dialog closes, including the close icon, the button, back press and
     * an outside touch, so the host callback always sees the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    /**
     * requestFeature must be called before the dialog's content is set, and DialogFragment
     * attaches the inflated view only after this dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window takes its real size only once shown, so forcing full width and wrapped height
        // here overrides the dialog's default narrower width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }


    companion object {

        /**
         * The only place the arguments are written, and onViewCreated depends on both.
         */
        fun newInstance(vertical: Vertical, serviceEmergencyStatus: ServiceEmergencyStatus): COVIDServiceClosedDialogFragment {
            val fragment = COVIDServiceClosedDialogFragment()
            val args = Bundle()

            args.putSerializable(VERTICAL, vertical)
            args.putSerializable(EMERGENCY_SERVICE_STATUS, serviceEmergencyStatus)

            fragment.arguments = args
            return fragment
        }

        /**
         * Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads
         * them.
         */
        private const val VERTICAL = "VERTICAL"
        private const val EMERGENCY_SERVICE_STATUS = "EMERGENCY_SERVICE_STATUS"
    }

}
