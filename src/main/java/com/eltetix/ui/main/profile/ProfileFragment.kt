/*
 * Profile screen that shows the signed-in customer's name, email, phone and default address, lets
 * the user edit and save them, and changes the profile picture. onViewCreated subscribes to the
 * ProfileViewModel LiveData, then asks it to load the customer and address; results come back
 * through setCustomer, setAddress, status, errors and showSuccessDialog. The edit button toggles
 * changeItemsEditables, which validates and calls saveCustomerData; when a remote-config flag is
 * on and the phone changed, saving detours through PhoneVerificationActivity and resumes in
 * onActivityResult with isValidatePhone set. The picture flow goes from a source-picker dialog to
 * the gallery or the camera, back through onActivityResult, then to a Coil preview and an upload
 * to a presigned URL.
 */
package com.eltetix.ui.main.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import arrow.core.fix
import arrow.core.identity
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.ACTION_CLICK_CONFIRM_EDIT_PROFILE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.ACTION_CLICK_EDIT_PROFILE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.CUSTOMER_EDIT_PROFILE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_MY_PROFILE
import com.melnemex.core.analytics.track
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.utils.country.CountryMatcher
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.validator.LengthValidator
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.ui.main.addresses.AddressesActivity
import com.eltetix.ui.main.orders.detail.DataChangesConfirmationDialog
import com.eltetix.ui.main.pictureselector.PictureUploader
import com.eltetix.ui.main.pictureselector.PickPictureSourceSelectorDialogFragment
import com.eltetix.ui.phoneverification.CountrySearchActivity
import com.eltetix.ui.phoneverification.PhoneVerificationActivity
import com.eltetix.utils.CompatUtils
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.viewmodels.OrderViewModel
import com.eltetix.viewmodels.ProfileViewModel
import com.eltetix.viewmodels.ProfileViewModel.STATUSVIEWMODEL
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_profile.*
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment(), SharedToolbarListener {

    /**
     * Toolbar settings read by the host through SharedToolbarListener: the title is shown and the
     * address is hidden.
     */
    override val showTitle = true
    override val showAddress = false
    override val title = R.string.menu_drawer_profile_title

    @Inject
    lateinit var placesManager: PlacesManager

    private lateinit var orderViewModel: OrderViewModel

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Full phone number with its prefix, taken from the loaded customer or from a verified save;
     * saveCustomerData compares the new number with it to decide whether verification is needed.
     */
    private var lastPhone = ""
    /**
     * Decides what the edit/save button does on the next tap in changeItemsEditables.
     */
    private var isInEditMode = false
    /**
     * Set true only when PhoneVerificationActivity returns RESULT_OK; the next saveCustomerData
     * call skips verification, stores the number in lastPhone and resets this flag.
     */
    private var isValidatePhone = false

    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject()

    private var pickPictureDialog: PickPictureSourceSelectorDialogFragment? = null
    private var cameraFilePath: String = ""

    /**
     * Requests the camera permission and opens the camera once it is granted.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // A denial does nothing here, so the camera is simply not opened.
                startIntentPickFromCamera()
            }
        }

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to route results;
     * they must differ from PhoneVerificationActivity.REQUEST_CODE and
     * AddressesActivity.REQUEST_CODE, because a when takes the first matching branch.
     */
    private companion object {
        const val REQUEST_CODE_MEDIA_FILES_PERMISSION = 11111
        const val PICTURE_SELECTOR_GALLERY_REQUEST_CODE = 22222
        const val PICTURE_SELECTOR_CAMERA_REQUEST_CODE = 33333

        private const val REQUEST_COUNTRY_PREFIX = 1001
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel::class.java)
        // Observers are tied to viewLifecycleOwner so they detach with the view; the loads started
        // below deliver their results through these callbacks.
        viewModel.customer.observe(viewLifecycleOwner, ::setCustomer)
        viewModel.address.observe(viewLifecycleOwner, ::setAddress)
        viewModel.status.observe(viewLifecycleOwner, ::status)
        viewModel.errors.observe(viewLifecycleOwner, ::errors)
        viewModel.customerModified.observe(viewLifecycleOwner, ::showSuccessDialog)

        viewModel.getCostumer()
        viewModel.getDefaultAddress()
        setupUI()

        track(
            NAVIGATION_VIEW_MY_PROFILE,
            hashMapOf(
                EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode
            )
        )
    }

    private fun setupUI() {
        profileEditTextView?.setOnClickListener {
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            changeItemsEditables()
        }

        // The address is edited in AddressesActivity; an OK result under its REQUEST_CODE reloads
        // the default address.
        profileAddressEditTextView?.setOnClickListener {
            AddressesActivity.launchForResult(this)
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }

        setupUserPicture()
    }

    private fun setupUserPicture() {
        // A stored image URI is shown as a preview only; it is not uploaded again.
        viewModel.loadUserImage { uriString ->
            onPictureSelected(pictureUri = Uri.parse(uriString))
        }

        profileUserPictureImageView?.setOnClickListener {
            startIntentPickFromUserSelectedSource()
        }
    }


    /**
     * Preview-only load into the avatar view; with disk caching disabled, each request fetches the
     * image again instead of reusing a stored copy of the same URI.
     */
    fun onPictureSelected(pictureUri: Uri) {
        profileUserPictureImageView?.let {
            Coil
                .imageLoader(it.context)
                .enqueue(
                    ImageRequest.Builder(it.context)
                        .data(pictureUri)
                        .target(it)
                        .apply {
                            placeholder(R.drawable.ic_user_photo_placeholder)
                            diskCachePolicy(CachePolicy.DISABLED)
                        }
                        .build()
                )
        }
    }

    /**
     * An empty phone field shows the empty-phone message in the error color and takes focus; any
     * other value shows the neutral check message.
     */
    private fun setStatePhoneNumber() {
        if (etPhone.text.isEmpty()) {
            textInfoPhone.text = getString(R.string.profile_emptyPhoneMessage)
            textInfoPhone.setTextColor(ContextCompat.getColor(requireContext(), R.color.DSM_Color_Error_Medium))
            etPhone.setRequestFocus()
        } else {
            textInfoPhone.text = getString(R.string.profile_checkPhoneMessage)
            textInfoPhone.setTextColor(ContextCompat.getColor(requireContext(), R.color.DS_Color_Neutral_GrayDark))
        }
    }

    /**
     * A null customer changes nothing. The phone is split by CountryMatcher into a prefix and a
     * flag icon, and the prefix is removed from the field text, e.g. "+34600111222" with prefix
     * "+34" shows "600111222", while lastPhone keeps the full number in the same prefix+number
     * form that saveCustomerData builds.
     */
    private fun setCustomer(nullableCustomer: Customer?) {
        nullableCustomer?.let { customer ->
            profileHelloTextView?.text = customer.name ?: ""
            etName?.setText(customer.name ?: "")
            etLastName?.setText(customer.lastName ?: "")
            etEmail?.setText(customer.email)
            customer.phoneNumber?.let { phone ->
                lastPhone = phone
                context?.let { context ->
                    CountryMatcher(context).perform(phone) { prefix, icon ->
                        pp.setTvCountryText(icon)
                        pp.setTvPrefixText(prefix)
                        etPhone?.setText(phone.replace(prefix, ""))
                    }
                }
            }
        }
    }

    /**
     * Only true opens the confirmation dialog; false and null are ignored.
     */
    private fun showSuccessDialog(isSaved: Boolean?) {
        if (isSaved == true) fragmentManager?.let { DataChangesConfirmationDialog.newInstance().show(it, "") }
    }

    private fun setAddress(address: Address?) {
        address?.let {
            etAddress?.setText(it.toString())
            etAddressDetail?.setText(address.addressDetails)
        }
    }

    /**
     * Only ERRORCALLPROFILE is shown, as a Snackbar with the error text; other values are ignored.
     */
    private fun errors(errorviewmodel: ProfileViewModel.ERRORVIEWMODEL?) {
        when (errorviewmodel) {
            ProfileViewModel.ERRORVIEWMODEL.ERRORCALLPROFILE -> {
                Snackbar.make(profileHelloTextView, errorviewmodel.error, Snackbar.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    /**
     * LOADING shows the progress bar and hides the keyboard; null is ignored.
     */
    private fun status(statusviewmodel: ProfileViewModel.STATUSVIEWMODEL?) {
        when (statusviewmodel) {
            STATUSVIEWMODEL.LOADING -> {
                progressBar?.visible()
                CompatUtils.hideKeyboardFrom(activity)
            }
            STATUSVIEWMODEL.LOADED -> {
                progressBar?.gone()
            }
            null -> {}
        }
    }

    /**
     * Two-state toggle. Outside edit mode it enables the fields and the prefix picker. In edit
     * mode it leaves that mode and saves only when validateInputs passes.
     */
    private fun changeItemsEditables() {
        if (isInEditMode) {
            profileEditTextView?.text = getString(R.string.edit)
            track(
                ACTION_CLICK_CONFIRM_EDIT_PROFILE,
                hashMapOf(
                    EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode
                )
            )
            if (validateInputs(etName.text, etPhone.text)) {

                isInEditMode = false
                // Lets the host activity rebuild its options menu for the new mode.
                activity?.invalidateOptionsMenu()

                etName.disable()
                etLastName.disable()
                etPhone.disable()

                saveCustomerData()
                // The prefix picker is clickable only while editing.
                pp.setClClickListener(null)
                setStatePhoneNumber()
            }
        } else {
            profileEditTextView?.text = getString(R.string.save)
            isInEditMode = true
            activity?.invalidateOptionsMenu()

            setStatePhoneNumber()
            etName.enable()
            etLastName.enable()
            etPhone.enable()
            // The picked country comes back under REQUEST_COUNTRY_PREFIX, where its flag and
            // prefix replace the current ones.
            pp.setClClickListener {
                startActivityForResult(
                    Intent(context, CountrySearchActivity::class.java),
                    REQUEST_COUNTRY_PREFIX
                )
            }
            etPhone.setRequestFocus()
            track(
                ACTION_CLICK_EDIT_PROFILE,
                hashMapOf(
                    EVENT_ATTRIBUTES.COUNTRY to SessionPrefs.countryCode
                )
            )
        }
    }

    /**
     * newphone is the verified number from PhoneVerificationActivity; without it the phone is
     * built from the picker prefix and the field, e.g. "+34" and "600999888" give "+34600999888".
     * Name and last name are read before the coroutine starts, so they reflect the fields at save
     * time.
     */
    private fun saveCustomerData(newphone: String? = null) {

        var phone = "${pp.getPrefixText()}${etPhone.text}"
        if (newphone != null) phone = newphone

        val name = etName.text
        val lastName = etLastName.text

        activity?.let {
            // Runs in lifecycleScope, so the remote-config call is cancelled if the fragment is
            // destroyed.
            lifecycleScope.launch {
                if (
                    remoteConfigFirebaseDatasource.getPhoneVerificationSecretActivated().fold({ false }, ::identity)
                ) {
                    // With the flag on, a changed and not yet verified number opens verification
                    // instead of saving. E.g. lastPhone "+34600111222" and a typed "+34600999888"
                    // start verification, and the save happens later from onActivityResult.
                    if (!isValidatePhone && phone != lastPhone) {
                        PhoneVerificationActivity.launchForResult(this@ProfileFragment, phone, true)
                    } else {
                        if (isValidatePhone) {
                            lastPhone = phone
                            isValidatePhone = false
                        }
                        viewModel.saveCustomer(name, lastName, phone)
                    }
                } else
                    viewModel.saveCustomer(name, lastName, phone)
            }
        }
    }

    /**
     * A non-null name needs at least 2 characters ("A" fails, "Al" passes); a null name passes,
     * and the phone is not checked here beyond the analytics flag.
     */
    private fun validateInputs(
        name: String?,
        phone: String?
    ): Boolean {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return if (name != null && !LengthValidator.hasAtLeast(name, 2)) {
            etName.setError(getString(R.string.input_error_min_length, 2))
            // Focus and the keyboard are posted so they run after the error is applied and the
            // current frame is handled.
            etName.post { etName.setRequestFocus()
                etName.showSoftInput(imm)
            }
            false
        }
        else {
            // Analytics attributes are the strings "true" or "false", not Booleans.
            val hasname = if (name.isNullOrEmpty()) "false" else "true"
            val hasphone = if (phone.isNullOrEmpty()) "false" else "true"

            track(
                CUSTOMER_EDIT_PROFILE,
                hashMapOf(
                    EVENT_ATTRIBUTES.NAME_PROFILE to hasname,
                    EVENT_ATTRIBUTES.PHONE to hasphone
                )
            )
            true
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed results for any request code are
     * dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_COUNTRY_PREFIX -> {
                    if (data != null) {
                        val flag: String? = data.getStringExtra("flag")
                        val prefix: String? = data.getStringExtra("prefix")
                        pp.setTvCountryText(flag ?: "")
                        pp.setTvPrefixText(prefix)
                    }
                }

                PhoneVerificationActivity.REQUEST_CODE -> {
                    // If the extra is missing, newPhone is null and saveCustomerData falls back to
                    // the prefix plus the field text.
                    val newPhone = data?.getStringExtra("PHONE_NUMBER_RESULT")
                    isValidatePhone = true
                    saveCustomerData(newPhone)
                }

                AddressesActivity.REQUEST_CODE -> viewModel.getDefaultAddress()

                PICTURE_SELECTOR_GALLERY_REQUEST_CODE -> {
                    data?.data?.let { pictureUri ->
                        onPictureSelected(pictureUri, MediaSource.GALLERY)
                    }
                }

                // The camera result carries no data URI, so the path saved before launching is
                // used.
                PICTURE_SELECTOR_CAMERA_REQUEST_CODE -> {
                    if (cameraFilePath.isNotEmpty()) {
                        val pictureUri = Uri.parse(cameraFilePath)
                        onPictureSelected(pictureUri, MediaSource.CAMERA)
                    }
                }
            }
        }
    }

    fun startIntentPickFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/jpeg",
                "image/png"
            )
        )

        startActivityForResult(intent, PICTURE_SELECTOR_GALLERY_REQUEST_CODE)
    }

    /**
     * The dialog is shown before the storage permission check, and it is kept in pickPictureDialog
     * so that a denied or cancelled permission request can dismiss it.
     */
    fun startIntentPickFromUserSelectedSource() {
        pickPictureDialog = PickPictureSourceSelectorDialogFragment.newInstance().apply {
            setCallback(object : PickPictureSourceSelectorDialogFragment.SourceSelectorListener {
                override fun onGallerySelected() {
                    startIntentPickFromGallery()
                }

                override fun onCameraSelected() {
                    tryToPickFromCamera()
                }
            })
        }
        pickPictureDialog?.show(childFragmentManager, "PickPictureSourceSelectorDialogFragment")

        checkStoragePermissionIsGranted()
    }

    /**
     * Both launch branches make the same request, and requestPermissionLauncher opens the camera
     * only when the user grants it.
     */
    fun tryToPickFromCamera() {
        // Check permissions first
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startIntentPickFromCamera()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // The registered ActivityResultCallback gets the result of this request.
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun startIntentPickFromCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            val file = File(context?.cacheDir, "cameraUserImage_${UUID.randomUUID()}")
            file.createNewFile()
            cameraFilePath = "file://" + file.absolutePath

            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(requireContext(), "com.eltetix.app.provider", file)
            )
            startActivityForResult(intent, PICTURE_SELECTOR_CAMERA_REQUEST_CODE)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Resolves a gallery content URI to a file path through MediaStore's DATA column; it returns
     * null when the query returns null, and the finally block closes the cursor on every path.
     */
    fun getRealPathFromUri(context: Context, contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, proj, null, null, null) ?: return null
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Only the media permission request is handled: an empty result (a cancelled request) or a
     * denial dismisses the source-picker dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_MEDIA_FILES_PERMISSION) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                pickPictureDialog?.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * When READ_EXTERNAL_STORAGE is already granted, nothing happens. Otherwise a rationale dialog
     * is shown if the system asks for one, where OK requests the permission and Cancel dismisses
     * the picker; if no rationale is needed, the permission is requested directly.
     */
    private fun checkStoragePermissionIsGranted() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                AlertDialog.Builder(requireContext(), R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.required_permission)
                    .setMessage(R.string.required_permission_camera_media_rationale)
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        pickPictureDialog?.dismiss()
                    }
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            REQUEST_CODE_MEDIA_FILES_PERMISSION
                        )
                        dialog.dismiss()
                    }
                    .safetyShow(requireActivity())


            } else {

                // No explanation needed, we can request the permission.

                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_CODE_MEDIA_FILES_PERMISSION
                )
            }
        }
    }

    /**
     * Selects how the picked URI becomes a local file path for the upload.
     */
    enum class MediaSource { GALLERY, CAMERA }

    fun onPictureSelected(pictureUri: Uri, mediaSource: MediaSource) {
        try {
            val file = when (mediaSource) {
                MediaSource.GALLERY -> pictureUri
                MediaSource.CAMERA -> File(pictureUri.path)
            }
            onPictureSelected(pictureUri)
            viewModel.uploadUserImage { presignedUrl, _ ->

                val path = when (mediaSource) {
                    MediaSource.GALLERY -> getRealPathFromUri(requireContext(), pictureUri)
                    MediaSource.CAMERA -> pictureUri.toFile().absolutePath
                }

                // Without a presigned URL or a resolved path, nothing is uploaded and the image is
                // not refreshed.
                if (presignedUrl != null && path != null) {
                    PictureUploader(presignedUrl, path).upload(requireContext()) {
                        viewModel.refreshUserImage()
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
