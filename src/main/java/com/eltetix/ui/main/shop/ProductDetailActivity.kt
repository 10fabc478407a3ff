/*
 * Shows one product's detail screen. It loads the product by the id passed in the intent extra,
 * then fills in the image, price, title, description, cart quantity controls and an expandable FAQ
 * list, and wires the support contact buttons. Product setup runs only when the view model's
 * resource reports SUCCESS with data, so until then only the toolbar and the free-shipping banner
 * are set. Contact details come from the default hub's provider, then from the default pickup
 * address, then from per-country defaults, and each successful route ends in setupContactButtons.
 * The cart counter is refreshed from EventsManager events received between onResume and onPause.
 */
package com.eltetix.ui.main.shop

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.resources.rtl.RightToLeftListener
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.rotateAnim
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.base.extensions.initTbWithoutBack
import com.eltetix.data.models.Product
import com.eltetix.data.models.SubscriptionTypeFaq
import com.eltetix.data.network.Resource
import com.eltetix.data.network.remotedatasource.ServicesUtil
import com.eltetix.managers.CartManager
import com.eltetix.managers.EventsManager
import com.eltetix.managers.SessionManager
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.help.domain.GetSupportPhoneNumber
import com.eltetix.utils.Utils
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.utils.extensions.toHtml
import com.eltetix.viewmodels.ProductDetailViewModel
import com.eltetix.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_product_detail.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

/**
 * The product stays null until the observer's success branch assigns it, so every helper that
 * reads it goes through a safe call and does nothing before the load completes.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProductDetailActivity : Hilt_ProductDetailActivity(), RightToLeftListener {

    // ══════════════════════════════════════════════════════════════════
    // 📌 Propiedades
    // ══════════════════════════════════════════════════════════════════


    private var product: Product? = null

    // Datos de contacto del proveedor
    private var providerDisplayName: String? = null
    /**
     * Set by whichever contact loader succeeds. setupContactButtons shows the email button only
     * when this value is non-empty.
     */
    private var providerEmail: String? = null

    /**
     * Resolved once when the activity object is constructed. configureContactButtonsWithDefaults
     * uses it to pick the fallback email, while setProductInfo reads SessionPrefs.countryCode
     * again on its own.
     */
    val countryCode = CountryType.getEnum(SessionPrefs.countryCode)

    // ══════════════════════════════════════════════════════════════════
    // 🏗️ ViewModel + dependencias (Koin)
    // ══════════════════════════════════════════════════════════════════

    private val viewModel: ProductDetailViewModel by viewModels()

    /**
     * Koin's inject delegate resolves these lazily on first access, which happens in onCreate
     * callbacks or click handlers rather than at construction.
     */
    private val userSession: UserSession by inject()
    private val supportPhoneNumber: GetSupportPhoneNumber by inject()
    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter by inject()

    private val cartManager: CartManager by inject()

    // ══════════════════════════════════════════════════════════════════
    // 🔄 Lifecycle: onCreate
    // ══════════════════════════════════════════════════════════════════

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before any findViewById or synthetic view access below, or
        // those lookups would return null or throw.
        setContentView(R.layout.activity_product_detail)

        val tb = findViewById<Toolbar>(R.id.tb)
        initTbWithoutBack(tb)

        // When the extra is missing, passedId is null: no product request is made, and the screen
        // keeps only the toolbar and banner setup.
        val passedId = intent.getStringExtra(TAG_PRODUCT_ID)
        // The observer is bound to this activity's lifecycle. Statuses other than SUCCESS, and a
        // SUCCESS whose data is null, fall through to the empty branch and change nothing.
        passedId?.let {viewModel.getProductByProductId(it).observe(this) {resource ->
                when(resource?.status)
                {
                    Resource.Status.SUCCESS -> {
                        resource.data?.let {
                            // Assigned before setProductInfo and setListeners, because both read
                            // this field and skip their work while it is null.
                            product = it
                            setProductInfo()
                            setListeners()

                            // No navigation click listener is set here until a product has loaded,
                            // so back handling through the toolbar depends on a successful load.
                            findViewById<Toolbar>(R.id.tb).setNavigationOnClickListener {
                                onBackPressed()
                            }

                            // 📊 Analytics
                            AnalyticsManager.trackEvent(AnalyticEvent(
                                AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_PRODUCT_DETAIL,
                                hashMapOf(
                                    AnalyticEvent.EVENT_ATTRIBUTES.CODE to product?.code
                                )
                            ))

                            // Runs after the product is set, so the contact buttons are configured
                            // only on the success path.
                            loadContactInfoFromProvider()
                        }
                    }
                    else -> {}
                }
            }
        }

        // Runs synchronously in onCreate, independent of whether the product request ever
        // succeeds.
        setupFreeShippingBanner()


    }

    // ══════════════════════════════════════════════════════════════════
    // Carga información de contacto desde proveedor
    // ══════════════════════════════════════════════════════════════════

    private fun loadContactInfoFromProvider() {
        // With no default hub, the provider lookup is skipped and the address-based fallback is
        // used instead.
        val hub  = userSession.laundryDefaultHub.orNull()
        if (hub == null){
            // Si no hay proveedor, cargar desde dirección por defecto (fallback)
            loadContactInfoFromDefaultPickupAddress()
            return
        }
        // A null response falls back to the default pickup address. Otherwise the name defaults to
        // ServiceDesk when the response carries no contact name, and the email is taken as given,
        // even if it is null.
        ServicesUtil.providerContactDetailByProviderId(hub.provider.id) { response, e ->
            if (response == null){ loadContactInfoFromDefaultPickupAddress() }
            else{
                providerDisplayName = response?.mobilePhoneContactName ?: "ServiceDesk"
                providerEmail = response.email
                setupContactButtons()
            }
        }
    }

    private fun loadContactInfoFromDefaultPickupAddress() {
        // If the repository yields no default address, the let block is skipped and no contact
        // setup happens at all, not even the country defaults.
        viewModel.addressRepository.getDefaultAddress { address ->
            address?.let { it ->
                ServicesUtil.providerContactInfoFromAddress(it, BusinessType.LAUNDRY) { response, e ->
                    if (e == null && response != null) {
                        // Only a response without an error reaches this point. An error or a null
                        // response goes to the country defaults instead.
                        providerDisplayName = response?.mobilePhoneContactName ?: "ServiceDesk"
                        providerEmail = response.email
                        setupContactButtons()
                    } else {
                        KLog.e("error: $e")
                        // Sin datos del proveedor, usar valores por defecto según país
                        configureContactButtonsWithDefaults()
                    }

                }
            }
        }

    }
    private fun configureContactButtonsWithDefaults() {

        // The fallback email depends on the country resolved at construction, and the display name
        // is fixed to ServiceDesk.
        providerEmail = CountryConfig.getCountryEmail(countryCode)
        providerDisplayName = "ServiceDesk"
        // Configurar los botones de contacto
        setupContactButtons()
    }

    /**
     * Can run more than once per screen. Each call makes the call button visible and replaces both
     * click listeners, so the last successful contact source wins.
     */
    private fun setupContactButtons() {
            // Configurar botón de llamada
            buttonCall?.apply {
                visible()
                // A view holds a single click listener, so this replaces the one set in
                // setListeners, and later clicks still report PRODUCT_DETAIL_VIEW as the source.
                setOnClickListener {
                    dialAction()
                    // 📊 Analytics
                    AnalyticsManager.trackEvent(AnalyticEvent(
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_CALL_SUPPORT,
                        hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to AnalyticEvent.VIEW_TAG.PRODUCT_DETAIL_VIEW.name)
                    ))                }
            }
            // Configurar botón de email si hay email del proveedor
            if (!providerEmail.isNullOrEmpty()) {
                // When the email is null or empty, this button is left exactly as the layout
                // defines it.
                btnCreateIncidence?.apply {
                    visible()
                    setOnClickListener {
                        // The email is read when the button is clicked, not when the listener is
                        // set, so any later contact load changes the address that is used.
                        val contactEmailIntent = Utils.contactEmailIntent(this@ProductDetailActivity, providerEmail!!)
                        try {
                            // A null intent from Utils and an ActivityNotFoundException from
                            // startActivity both end in the same error dialog.
                            if (contactEmailIntent != null) {
                                startActivity(Intent.createChooser(contactEmailIntent, getString(R.string.emailsend)))
                            } else {
                                AlertDialog.Builder(ContextThemeWrapper(this@ProductDetailActivity, R.style.Theme_AppCompat_Light))
                                    .setTitle(R.string.emailerror)
                                    .setMessage(R.string.emailerrorBody)
                                    .setNeutralButton(R.string.ok, null)
                                    .safetyShow(this@ProductDetailActivity)
                            }
                        } catch (ex: ActivityNotFoundException) {
                            AlertDialog.Builder(ContextThemeWrapper(this@ProductDetailActivity, R.style.Theme_AppCompat_Light))
                                .setTitle(R.string.emailerror)
                                .setMessage(R.string.emailerrorBody)
                                .setNeutralButton(R.string.ok, null)
                                .safetyShow(this@ProductDetailActivity)
                        }
                    }
                }
            }

    }

    // ══════════════════════════════════════════════════════════════════
    // Setup banner envío gratis
    // ══════════════════════════════════════════════════════════════════

    private fun setupFreeShippingBanner() {
        // A null status returns early, so the banner keeps its layout visibility.
        val status = SessionManager.freeShippingStatus ?: return

        if (status.active) {
            // A null minimum amount is formatted as 0.0 rather than hiding the banner.
            val minimumAmountText = CountryLocale.getFormattedPriceWithCurrency(status.minimumAmount?.toDouble() ?: 0.0)

            // The first part is wrapped in bold tags and the second part takes the formatted
            // amount as a format argument. toHtml turns the markup into styled text for the
            // TextView.
            val freeShippingMarketingMessage =
                "<b>" + getString(R.string.laundry_freeShippingMessage_part1) +
                        "</b> " +
                        getString(R.string.laundry_freeShippingMessage_part2, minimumAmountText)

            val freeShippingMarketingMessageHtml =
                freeShippingMarketingMessage.toHtml()

            // A missing banner view is tolerated through the safe call. An inactive status never
            // reaches this point, so the banner stays as laid out.
            findViewById<AppCompatTextView>(R.id.tvFreeShippingBanner)?.apply {

                text = freeShippingMarketingMessageHtml

                visible()
            }
        }
    }


    // ══════════════════════════════════════════════════════════════════
    // 🔄 Lifecycle: onResume, onPause
    // ══════════════════════════════════════════════════════════════════

    override fun onResume() {
        super.onResume()

        // onEvent receives cart updates only between this call and the unsubscribe in onPause.
        EventsManager.subscribe(this)
    }

    override fun onPause() {
        // Unsubscribes before super.onPause, so no handler runs while the activity is being
        // paused.
        EventsManager.unsubscribe(this)

        super.onPause()
    }

    // ══════════════════════════════════════════════════════════════════
    // 📞 Acciones de contacto
    // ══════════════════════════════════════════════════════════════════

    private fun dialAction() {
        // ACTION_DIAL opens the dialer with the number filled in and needs no CALL_PHONE
        // permission. The number is fetched inside lifecycleScope, so the work is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            val phoneNumber = supportPhoneNumber.invoke()

            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            startActivity(intent)
        }
    }

    /**
     * ACTION_CALL places the call directly, so it runs only when CALL_PHONE is granted. Otherwise
     * it shows a rationale dialog that requests the permission on OK, or it requests the
     * permission right away.
     */
    private fun callAction() {
        val permission = Manifest.permission.CALL_PHONE

        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            lifecycleScope.launch {
                val phoneNumber = supportPhoneNumber.invoke()

                val intent = Intent(Intent.ACTION_CALL).apply {
                    data = Uri.parse("tel:$phoneNumber")
                }
                startActivity(intent)
            }
        } else {
            // Solicitar permiso
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // Show an explanation to the user asynchronously -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.required_permission)
                    .setMessage(getString(R.string.permission_call_rationale_message, CountryConfig.DEFAULT_COUNTRY_PHONE))
                    .setPositiveButton(R.string.ok) { _, _ ->
                        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_CODE_CALL_PERMISSION)
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .safetyShow(this)
            } else {
                // The result of this request comes back in onRequestPermissionsResult under
                // REQUEST_CODE_CALL_PERMISSION.
                ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_CODE_CALL_PERMISSION)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // callAction checks the permission again itself instead of reading grantResults. A
            // grant places the call, and a denial goes back into the rationale or request branch.
            REQUEST_CODE_CALL_PERMISSION -> callAction()
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 🔘 Listeners
    // ══════════════════════════════════════════════════════════════════

    private fun setListeners() {


        // The call button may not be visible yet. setupContactButtons makes it visible and
        // replaces this listener with its own.
        findViewById<Button>(R.id.buttonCall).setOnClickListener {
            dialAction()
            // 📊 Analytics
            AnalyticsManager.trackEvent(AnalyticEvent(
                AnalyticEvent.EVENT_ID.ACTION_CLICK_CALL_SUPPORT,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to AnalyticEvent.VIEW_TAG.PRODUCT_DETAIL_VIEW.name)
            ))
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 📦 Display producto
    // ══════════════════════════════════════════════════════════════════

    private fun setProductInfo() {
        product?.let {
            // Cargar imagen
            val productImagePath = Utils.getProductImagePathFromCode(it.imageId)

            // Coil loads the image asynchronously into the view, so the rest of the setup does not
            // wait for the image.
            imageProduct.let { imageView ->
                val request = ImageRequest.Builder(imageView.context)
                    .data(productImagePath)
                    .target(imageView)
                    .build()
                Coil.imageLoader(imageView.context).enqueue(request)
            }

           // When taxes are hidden, the net price is used, converted to Double, and a null
           // priceWithoutVat falls back to price. When taxes are shown, price is always used.
           val price =  // Precio sin IVA si no se muestran impuestos
                if (!userSession.showTaxes()) {
                    it.priceWithoutVat?.toDouble() ?: it.price
                } else {
                    it.price
                }


            // The formatting takes the price type into account as well as the currency.
            val priceText = CountryLocale.getFormattedPriceTypeWithCurrency(price, it.priceType)

            // banner
            val discountBannerText =  if (Product.PriceBanner.PRICE_FROM.toString() == it.priceBanner) {
                                        "${getString(R.string.from)} "
                                        } else { "" }
            // With the PRICE_FROM banner, TR places the price first followed by the from label and
            // a space. Other countries place the label first: with price text P and label F, TR
            // shows "P F " and the others show "F P". Without that banner the label is an empty
            // string.
            val text = when (CountryType.getEnum(SessionPrefs.countryCode)){
                CountryType.TR -> "${priceText} $discountBannerText"
                else -> "$discountBannerText${priceText}"
            }

            // Precio
            textPrice.text = text

            // Título y descripción (usar localización)
            titleProduct.text = it.localizedName
            // The text comes from the product's localized fields, not from the base name and
            // description.
            descriptionProduct.text = it.localizedDescription

            // Botones cantidad
            buttonplus.setOnClickListener { _ ->
                cartManagerOperationsAdapter.addProduct(it)
            }

            // Neither button updates the counter directly. It changes when onEvent receives an
            // EventCartProductUpdated for this product.
            buttominus.setOnClickListener { _ ->
                cartManagerOperationsAdapter.removeProduct(it)
            }

            // Mostrar cantidad en carrito
            displayCartProductInfo()

            // Cargar FAQs
            loadFaqs()
        }
    }

    private fun displayCartProductInfo() {
        product?.let {
            // The quantity is taken from CartManager, so it matches the cart state at the moment
            // of the call.
            val quantity = cartManager.productQuantity(it)

            number.text = "$quantity"
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // 📡 EventBus
    // ══════════════════════════════════════════════════════════════════

    @Subscribe
    fun onEvent(event: EventsManager.EventCartProductUpdated) {
        // Matches by id rather than by instance, so updates from other screens carrying a
        // different Product object still refresh this counter.
        if (event.product.id == product?.id) {
            displayCartProductInfo()
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // ❓ FAQs
    // ══════════════════════════════════════════════════════════════════

    private fun loadFaqs(){

        // Null faqs yield a null list here, which the filter below receives as is.
        val faqs = product?.faqs?.map { faq ->
            SubscriptionTypeFaq(
                question = faq.question,
                answer = faq.answer,
                locale = faq.locale
            )
        }

        // Keeps only the entries that match the user's locale. The result may be null or empty.
        val filterFaqs = SubscriptionTypeFaq.filterByUserLocale(this, faqs)

        // Both FAQ panels are shown only when at least one entry survives the filter. Otherwise
        // they keep their layout visibility.
        if (!filterFaqs.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.panelFaqs)?.visible()
            findViewById<LinearLayout>(R.id.moreQuestionsContainer)?.visible()

        }

        // Each cell is inflated with attachToRoot set to false, so the list's layout params apply,
        // and it is added explicitly at the end of the loop.
        filterFaqs?.forEach { faq ->
            val faqCell: View = LayoutInflater.from(this).inflate(R.layout.layout_faq_cell, findViewById<LinearLayout>(R.id.faqsListView), false)

            faqCell.findViewById<TextView>(R.id.faqQuestion)?.text = faq.question
            faqCell.findViewById<TextView>(R.id.faqAnswer)?.text = faq.answer

            faqCell.setOnClickListener {  view ->
                // toggle
                faqCell.findViewById<TextView>(R.id.faqAnswer)?.let { faqAnswer ->
                    faqAnswer.visibility = if (faqAnswer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                // arrow animation
                if (faqCell.findViewById<TextView>(R.id.faqAnswer)?.visibility != View.VISIBLE) {
                    // Collapsing resets the arrow to 0 degrees.
                    faqCell.findViewById<ImageView>(R.id.faqArrow)?.rotateAnim(0f)
                } else {
                    // Expanding rotates the arrow by -90 degrees in right-to-left layouts and by
                    // 90 degrees otherwise, so it points toward the reading direction.
                    val direction = if (isRightToLeftActivated(view.context)) -90f else 90f
                    faqCell.findViewById<ImageView>(R.id.faqArrow)?.rotateAnim(direction)
                }

                // Checked after the toggle, so the analytics event fires only when an answer is
                // expanded, never when it is collapsed.
                if (faqCell.findViewById<TextView>(R.id.faqAnswer)?.visibility == View.VISIBLE) {
                    // 📊 Analytics
                    AnalyticsManager.trackEvent(AnalyticEvent(
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_PRODUCT_FAQ,
                        hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.CODE to product?.code,
                            AnalyticEvent.EVENT_ATTRIBUTES.FAQ_QUESTION to faqCell.findViewById<TextView>(R.id.faqQuestion)?.text.toString()
                        )
                    ))
                }
            }
            findViewById<LinearLayout>(R.id.faqsListView)?.addView(faqCell)
        }
    }

    companion object {
        private const val REQUEST_CODE_WRITE_CONTACTS = 535
        private const val REQUEST_CODE_CALL_PERMISSION = 534

        /**
         * Callers must put the product id under this key as a String extra, because onCreate reads
         * it with getStringExtra.
         */
        const val TAG_PRODUCT_ID = "TAG_PRODUCT_ID"
    }
}
