/*
 * Shows the help screen's support contact buttons and picks their targets. On view creation it
 * reads per-country defaults from CountryConfig, then asks OrderViewModel whether the last order
 * was cancelled. The LiveData answer chooses between the defaults and a remote lookup of the
 * stored provider's contact details. The view model's status LiveData shows or dismisses a
 * progress dialog meanwhile. The email button forwards to the constructor callback, while the call
 * button opens the dialer with a number from GetSupportPhoneNumber, fetched in a lifecycleScope
 * coroutine.
 */
package com.eltetix.ui.help.presentation.contactUs

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.session.data.misc.FeatureManager
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.ui.help.domain.GetSupportPhoneNumber
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.viewmodels.OrderViewModel
import com.eltetix.zzz.framework.extension.createProgressDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The default empty lambda means that, without a callback, tapping the email button only records
 * the analytics event.
 */
class ContactUsFragment(private val onSendEmailPressed: (() -> Unit)= {}): Fragment(), SharedToolbarListener {

    private val getSupportPhoneNumber: GetSupportPhoneNumber by inject()

    // Null keeps the email button in its layout state, because setupEmailButton only acts on a
    // non-null address.
    private var emailAddress: String? = null
    private var whatshappPhoneNumber: String? = null
    private var contactDisplayName: String = "ContactApp"
    // The same request code is matched in onRequestPermissionsResult to resume callAction.
    private val REQUEST_CODE_CALL_PERMISSION = 534
    private val REQUEST_CODE_WRITE_CONTACTS = 535

    lateinit var orderViewModel: OrderViewModel
    var dialog: ProgressJeffDialog? = null

    override val showAddress = false
    override val showTitle = true
    override val title = R.string.help_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Can be null if the fragment has no activity, so status only touches it through safe
        // calls.
        dialog = activity?.createProgressDialog()
        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_CONTACT.track()

        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        orderViewModel.run{
            // The observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed, and each emission reconfigures the buttons.
            lastOrderCancelled.observe(viewLifecycleOwner, this@ContactUsFragment::setSupportContact)
            status.observe(viewLifecycleOwner, this@ContactUsFragment::status)
        }
        // The country values are set before isLastOrderCancelled is called, so the default email
        // address is already in place when the answer arrives.
        val type = CountryType.getEnum(SessionPrefs.countryCode)
        emailAddress = CountryConfig.getCountryEmail(type)
        whatshappPhoneNumber = CountryConfig.getCountryWhatsappPhone(type)
        contactDisplayName = CountryConfig.getCountryContactDisplayName(type)
        view?.findViewById<ProgressBar>(R.id.progressbar)?.gone()
        orderViewModel.isLastOrderCancelled()
    }

    // A null status or any state other than LOADING and LOADED leaves the dialog as it is.
    private fun status(statusviewmodel: OrderViewModel.STATUSVIEWMODEL?) {
        when (statusviewmodel) {
            OrderViewModel.STATUSVIEWMODEL.LOADING -> {
                dialog?.show()
            }
            OrderViewModel.STATUSVIEWMODEL.LOADED -> {
                dialog?.dismiss()
            }
            else     -> {}
        }
    }

    // Null is handled like true: only a confirmed false tries the provider's own contact details.
    private fun setSupportContact(isLastCancelled: Boolean?){
        when(isLastCancelled){
            true -> configureWithDefaults()
            false -> configureWithProviderContact()
            else -> configureWithDefaults()
        }
    }

    // The provider path succeeds only when a hub is stored and the lookup returns details.
    // Otherwise the defaults apply. Only this path makes the call button visible.
    private fun configureWithProviderContact(){
        val provider = SessionPrefs.getHubForContact()
        if(provider != null){
            ServicesUtil.providerContactDetailByProviderId(provider.id) { details, _ ->
                if(details != null){
                    this.emailAddress = details.email
                    // When the WhatsApp feature is off, the country number from onViewCreated is
                    // kept.
                    if(FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.WHATSHAPP)) this.whatshappPhoneNumber = details.mobilePhoneNumber
                    view?.findViewById<ProgressBar>(R.id.progressbar)?.gone()
                    setupEmailButton()
                    setupCallButton()
                } else {
                    configureWithDefaults()
                }
            }
        }else {
            configureWithDefaults()
        }
    }

    private fun configureWithDefaults(){
        // With the feature on, this fixed number replaces the country one. The call button is made
        // invisible rather than gone, so it keeps its space in the layout.
        if(FeatureManager.isFeatureEnabled(FeatureManager.FEATURE.WHATSHAPP)) this.whatshappPhoneNumber = "+34000000000"
        view?.findViewById<ProgressBar>(R.id.progressbar)?.gone()
        view?.findViewById<Button>(R.id.buttonCall)?.invisible()
        setupEmailButton()
    }

    // Only the address's presence matters here: the click never reads the address and just records
    // analytics and invokes the callback.
    private fun setupEmailButton(){
        emailAddress?.let{
            view?.findViewById<Button>(R.id.buttonSendMail)?.visible()
            view?.findViewById<Button>(R.id.buttonSendMail)?.setOnClickListener {
                AnalyticEvent.EVENT_ID.ACTION_CLICK_SEND_MAIL.track()
                onSendEmailPressed.invoke()
            }
        }
    }

    // The dial intent is started before the analytics event is sent. The event's source attribute
    // is the TALK_US_VIEW tag name.
    private fun setupCallButton(){
        view?.findViewById<Button>(R.id.buttonCall)?.visible()
        view?.findViewById<Button>(R.id.buttonCall)?.setOnClickListener {
            dialAction()
            AnalyticsManager.trackEvent(
                AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_CALL_SUPPORT, hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to AnalyticEvent.VIEW_TAG.TALK_US_VIEW.name))
            )
        }
    }

    // Only the call request code is handled. callAction re-checks the permission itself instead of
    // reading grantResults.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode){
            REQUEST_CODE_CALL_PERMISSION ->{
                callAction()
            }
        }
    }

    // ACTION_DIAL opens the dialer with the number filled in and needs no CALL_PHONE permission.
    // The number is fetched inside a coroutine, so the intent starts only after it is available.
    private fun dialAction(){
        lifecycleScope.launch {
            val phoneNumber = getSupportPhoneNumber()
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${phoneNumber}")
            startActivity(intent)
        }
    }

    // There are three cases. If the permission is granted, the call starts at once. If a rationale
    // is due, a dialog explains it first. Otherwise the permission is requested directly.
    private fun callAction(){
        activity?.let {
            if(ContextCompat.checkSelfPermission(it, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
                lifecycleScope.launch {
                    val phoneNumber = getSupportPhoneNumber()
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:${phoneNumber}")
                    startActivity(intent)
                }
            }else{
                // Wrapped in a lambda so the dialog's positive button and the direct path share
                // one request.
                val requestPermission = {
                    requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PERMISSION)
                }
                // The number is fetched before the dialog is built because the rationale message
                // includes it.
                if (ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CALL_PHONE)){
                    lifecycleScope.launch {
                        val phoneNumber = getSupportPhoneNumber()
                        AlertDialog.Builder(it, R.style.AppTheme_AlertDialog)
                            .setTitle(R.string.required_permission)
                            .setMessage(getString(R.string.permission_call_rationale_message, phoneNumber))
                            .setPositiveButton(R.string.ok){
                                    _: DialogInterface, _: Int,
                                ->
                                requestPermission()
                            }
                            .setNegativeButton(R.string.cancel){
                                    // Cancel only closes the dialog, and no permission request is
                                    // made.
                                    _: DialogInterface, _: Int ->
                            }
                            .safetyShow(it)
                    }

                }else{
                    requestPermission()
                }
            }
        }
    }

}
