/*
 * Lets the user pick a pickup address by panning a map under a fixed centre pin, with a bottom
 * sheet that shows the resolved address and a save button. The activity reports gestures, camera
 * stops, device locations, bottom-sheet changes, clicks and search results to MapAddressViewModel
 * as Events, and does not decide anything itself. The view model answers through State, which
 * renderViewState draws in full each time, and through Effect, which handleEffect turns into
 * camera moves, navigation, location lookups or finishing. The map arrives asynchronously in
 * onMapReady, so every map call goes through the nullable mMap. Device location and permission
 * checks are delegated to GetDeviceLatLng.
 */
package com.melnemex.laundry.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnemex.core.data.mapper.AddressMapper
import com.melnemex.core.ds.atom.button.TextButtonState
import com.melnemex.core.ds.molecules.banner.BannerVariant
import com.melnemex.core.ds.organism.dialog.Dialog
import com.melnemex.core.ds.organism.dialog.DialogVariant
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.dpToPx
import com.melnemex.generic.framework.extension.view.animBounce
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.setVisibleOrGone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.laundry.R
import com.melnemex.laundry.data.GetDeviceLatLng
import com.melnemex.laundry.databinding.ActivityAddressMapBinding
import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.library.base.extensions.initTb
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The class registers itself with the map as the ready, camera-move and camera-idle listener, so
 * these callbacks run on the main thread alongside the view code.
 */
@AndroidEntryPoint(AppViewBindingBaseActivity::class)
class MapAddressActivity :
    Hilt_MapAddressActivity(),
    AddressMapper,
    OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {

    override val viewBinding: (LayoutInflater) -> ActivityAddressMapBinding = {
        ActivityAddressMapBinding.inflate(it)
    }

    /**
     * All user actions go to this view model through setEvent, and its output comes back through
     * the renderViewState and handleEffect overrides.
     */
    override val viewModel: MapAddressViewModel by viewModels()

    /**
     * This is assigned in onCreate after the map fragment is committed. The commit runs later, so
     * onMapReady can only use this once it has been assigned.
     */
    private lateinit var getDeviceLatLng: GetDeviceLatLng

    /**
     * This is filled from the launch extra and stays null when the caller passes no position.
     */
    private var currentLatLng: LatLng? = null

    private var makeAddressDefault = false

    private var isWalletAddressCreation = false

    private var isWalletAddressEdition = false

    /**
     * This stays null until onMapReady, so calls made through it before then do nothing.
     */
    private var mMap: GoogleMap? = null

    /**
     * This is lazy because binding must exist first. It is first read in
     * setupBottomSheetBehaviour, after super.onCreate.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(binding.llSummaryBottomSheet)
    }


    /**
     * This is registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Any result code that matches none of the three
     * types is ignored.
     */
    private val searchAddressActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                MapAddressActivityResultTypes.EXPANDED_TYPE.code -> {
                    // The safe cast turns a missing extra, or one of another type, into null, and
                    // in that case no event is sent. The extra is read under the enum constant's
                    // name, so the search screen must put it under that key.
                    val searchAddressModel =
                        result.data?.extras?.get(MapAddressActivityResultTypes.EXPANDED_TYPE.name) as? SearchAddressModel
                    searchAddressModel?.let {
                        viewModel.setEvent(
                            MapAddressViewModel.Event.OnAddressSearchActivityResult(
                                MapAddressActivityResultTypes.EXPANDED_TYPE,
                                it
                            )
                        )
                    }
                }

                // Collapsed and find-me results carry no model, so null is sent with the type.
                MapAddressActivityResultTypes.COLLAPSED_TYPE.code -> viewModel.setEvent(
                    MapAddressViewModel.Event.OnAddressSearchActivityResult(MapAddressActivityResultTypes.COLLAPSED_TYPE, null)
                )

                MapAddressActivityResultTypes.FIND_ME_TYPE.code -> viewModel.setEvent(
                    MapAddressViewModel.Event.OnAddressSearchActivityResult(MapAddressActivityResultTypes.FIND_ME_TYPE, null)
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment replaces the R.id.map container on each create, and getMapAsync reports
        // back through onMapReady.
        setupMapFragment()
        getDeviceLatLng = GetDeviceLatLng(this)
        initTb(binding.tb)
        // This must run before anything reads the flag fields, because it fills them from the
        // intent.
        currentLatLng = setupExtras()
        setupBottomSheetBehaviour()
        setupMyPositionButton()
        setupOnClickAddressSearch()
    }

    private fun setupMapFragment() {
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit()
        mapFragment?.getMapAsync(this)
    }

    private fun setupExtras(): LatLng? {
        makeAddressDefault = intent.getBooleanExtra(
            EXTRA_ADDRESS_MAKE_DEFAULT, false
        )
        isWalletAddressCreation = intent.getBooleanExtra(
            EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, false
        )
        isWalletAddressEdition = intent.getBooleanExtra(
            EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, false
        )
        return intent.getParcelableExtra<LatLng>(
            EXTRA_ADDRESS_LAT_LNG
        )
    }

    /**
     * The tooltip icon is hidden and the footer's translation is reset. The save button sends the
     * free-text address details with its event, and "null" is sent as text when the field has no
     * EditText.
     */
    override fun setupUI() {
        binding.tooltipMarker.ivIcon.gone()
        binding.actvAddressSearch.ivIcon.setImageResource(R.drawable.ic_complete_address_location)
        binding.cvSummaryFooter.animate().translationY(0f)
        binding.btnAddAddress.setOnClickListener {
            viewModel.setEvent(
                MapAddressViewModel.Event.SaveSelectedAddress(
                    addressDetails = binding.tilAddressDetails.editText?.text.toString()
                )
            )
        }
        setupOnClickMoreInfoInput()
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // The first device location is requested before the camera listeners are attached.
        addFirstMarker()
        mMap?.setOnCameraIdleListener(this)
        mMap?.setOnCameraMoveListener(this)
        mMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
        // The move-started listener is attached last, together with the other camera listeners.
        onCameraMoveStarted()
    }

    private fun addFirstMarker() {
        // The permission state is sent before the location so the view model has it when the
        // location arrives. Here the location may be null and is still forwarded, unlike in
        // findMe.
        getDeviceLatLng.getLatLng(
            onGpsDisabled = { showEnableGpsDialog(this::openEnableGPS) },
            callbackLatLng = { location ->
                viewModel.setEvent(MapAddressViewModel.Event.HasPermissions(getDeviceLatLng.hasPermissions()))
                viewModel.setEvent(
                    MapAddressViewModel.Event.OnUserLatLng(
                        location, null
                    )
                )
            })
    }

    private fun onCameraMoveStarted() {
        mMap?.setOnCameraMoveStartedListener {
            // Only finger gestures count as user moves. Camera animations started by handleMarker
            // also fire move and idle callbacks, but they never send OnMapMovedByUser.
            if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                viewModel.setEvent(MapAddressViewModel.Event.OnMapMovedByUser)
            }
        }
    }

    override fun onCameraMove() {
        // The pin is raised while the camera moves and dropped again in onCameraIdle.
        binding.iVMapMarker.setElevationDp(32f)
    }

    override fun onCameraIdle() {
        binding.iVMapMarker.setElevationDp(4f)
        binding.iVMapMarker.animBounce()

        // Every time the camera stops, whether from a gesture or an animation, its centre is sent
        // as the candidate point. mapMovedByUser is left null, so the earlier gesture event
        // decides how it is treated.
        viewModel.setEvent(
            MapAddressViewModel.Event.OnUserLatLng(
                mMap?.cameraPosition?.target, null
            )
        )
    }

    /**
     * Without an explicit zoom, the view model's DEFAULT camera zoom is used.
     */
    private fun cameraPosition(
        latLng: LatLng, zoom: Float = MapAddressViewModel.Effect.CameraZoom.DEFAULT.value
    ): CameraPosition {
        return CameraPosition.Builder()
            .target(latLng)
            .zoom(zoom)
            .build()
    }

    private fun setupMyPositionButton() {
        binding.btnAutoLocation.setOnClickListener {
            findMe()
        }
    }

    private fun findMe() {
        // Unlike addFirstMarker, a null location here leads to the permission dialog instead of
        // being forwarded.
        getDeviceLatLng.getLatLng(
            onGpsDisabled = { showEnableGpsDialog(this::openEnableGPS) },
            callbackLatLng = { location ->
                viewModel.setEvent(MapAddressViewModel.Event.HasPermissions(getDeviceLatLng.hasPermissions()))
                if (location == null) {
                    // The location callback can still receive a null location. Here that is treated
                    // as missing location permission, and the user is offered the permission
                    // settings rather than the GPS dialog.
                    showEnablePermissionsDialog(getDeviceLatLng::openPermissionsSettings)
                } else {
                    // The device location is forwarded as not moved by the user, so the camera goes
                    // to it.
                    viewModel.setEvent(
                        MapAddressViewModel.Event.OnUserLatLng(
                            location, mapMovedByUser = false
                        )
                    )
                }
            })
    }

    private fun setupBottomSheetBehaviour() {
        // The height limit is set before the sheet is expanded for the first time.
        setupLlSummaryBottomSheet()
        var isDragging = false
        binding.llSummaryBottomSheet.animate().translationY(0f)
        // The screen opens with the sheet expanded. The listener is attached after this line, so
        // this first state change is not reported to the view model.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.btnSetPoint.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            viewModel.setEvent(MapAddressViewModel.Event.OnClickSetPoint)
        }
        // A state set from code, including one set by renderBsState, also reaches this callback,
        // so the view model hears about it again as OnDragBottomSheet.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // This becomes true only while the new state is STATE_DRAGGING.
                isDragging = bottomSheetDraggingExpandedListener(newState, isDragging)
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        viewModel.setEvent(
                            MapAddressViewModel.Event.OnDragBottomSheet(
                                MapAddressViewModel.BottomSheetBehaviorState.Expanded
                            )
                        )
                        binding.run {
                            cvSummaryFooter.translationZ = 24f
                            llText.gone()
                            btnSetPoint.gone()
                            btnAddAddress.visible()
                            tb.setTvTitle(getString(R.string.pickup_address))
                            // Whether the address row or the empty search field is shown depends
                            // on the current title text.
                            showAddressView()
                            // The tooltip is hidden only when an address title is already shown.
                            // Otherwise it stays, so the user is still prompted.
                            if (actvAddressSearch.tvTitle.text?.isNotEmpty() == true) cvTooltipMarker.gone()
                        }
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        viewModel.setEvent(
                            MapAddressViewModel.Event.OnDragBottomSheet(
                                MapAddressViewModel.BottomSheetBehaviorState.Collapsed
                            )
                        )
                        binding.run {
                            cvSummaryFooter.translationZ = 0f
                            llText.visible()
                            btnSetPoint.visible()
                            btnAddAddress.gone()
                            tb.setTvTitle(getString(R.string.move_marker))
                            cvTooltipMarker.visible()
                        }
                    }

                    else -> {
                        binding.run {
                            cvSummaryFooter.translationZ = 24f
                            llText.gone()
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun setupLlSummaryBottomSheet() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Screen height minus 20 dp, in dp. For example, with 2000 px height and density 2.5, if
        // dpToPx(20) yields 50 px, the result is (2000 - 50) / 2.5 = 780 dp.
        val maxBottomSheetDp = ((dm.heightPixels - dpToPx(20)) / dm.density).roundToInt()
        binding.llSummaryBottomSheet.maxHeightDp = maxBottomSheetDp.toFloat()
    }

    private fun setupOnClickAddressSearch() {
        // Tapping the filled address row and tapping the empty search field send the same event.
        binding.actvAddressSearch.root.setOnClickListener {
            viewModel.setEvent(MapAddressViewModel.Event.OnClickAddressSearch)
        }
        binding.etAddressSearch.setOnClickListener {
            viewModel.setEvent(MapAddressViewModel.Event.OnClickAddressSearch)
        }
    }

    private fun setupOnClickMoreInfoInput() {
        // Only gaining focus sends the event. Losing focus does nothing.
        binding.tilAddressDetails.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.setEvent(MapAddressViewModel.Event.OnClickMoreInfoInput)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is still sent after super.onBackPressed has started finishing the activity.
        viewModel.setEvent(MapAddressViewModel.Event.OnClickOnBackPressed)
    }

    internal fun navigateToSearchAddressActivity(
        activity: AppCompatActivity, latLng: LatLng?, address: String
    ) {
        // The search result comes back through searchAddressActivityResult above.
        searchAddressActivityResult.launch(SearchAddressActivity.launch(activity, latLng, address))
    }

    private fun renderTooltipMarker(tooltipMarker: MapAddressViewModel.State.TooltipMarker) {
        // Visibility comes from show whichever variant arrives.
        binding.cvTooltipMarker.setVisibleOrGone(tooltipMarker.show)
        binding.tooltipMarker.tvTitle.text = when (tooltipMarker) {
            is MapAddressViewModel.State.TooltipMarker.FirstMessage -> getString(R.string.move_map_to_calculate_address)
            is MapAddressViewModel.State.TooltipMarker.Message -> {
                binding.tooltipMarker.tvSubTitle.run {
                    // An empty subtitle hides its view, so no blank line is left.
                    setVisibleOrGone(tooltipMarker.subtitle.isNotEmpty())
                    text = tooltipMarker.subtitle
                }
                tooltipMarker.title
            }
        }
    }

    private fun renderBsState(bottomSheetBehaviorState: MapAddressViewModel.BottomSheetBehaviorState) {
        // Every state other than Collapsed maps to expanded.
        bottomSheetBehavior.state =
            if (bottomSheetBehaviorState == MapAddressViewModel.BottomSheetBehaviorState.Collapsed) BottomSheetBehavior.STATE_COLLAPSED
            else BottomSheetBehavior.STATE_EXPANDED
    }

    private fun handleMarker(
        latLng: LatLng?, cameraZoom: Float
    ) {
        // A null target leaves the camera where it is. Once the animation ends, onCameraIdle
        // reports the new centre back to the view model.
        if (latLng != null) {
            // This clears shapes drawn on the map. The pin is a separate view over the map and is
            // not affected.
            mMap?.clear()
            mMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(cameraPosition(latLng, cameraZoom))
            )
        }
    }

    private fun renderAddressView(addressView: MapAddressViewModel.State.AddressView?) {
        // A null address view leaves the previous address text on screen.
        if (addressView != null) {
            binding.actvAddressSearch.tvTitle.text = addressView.title
            binding.actvAddressSearch.tvSubTitle.run {
                setVisibleOrGone(addressView.subtitle.isNotEmpty())
                text = addressView.subtitle
            }
            showAddressView()
        }
    }

    internal fun showAddressView() {
        // The filled address row and the empty search field are never shown together. The choice
        // depends only on whether the title text is non-empty.
        if (binding.actvAddressSearch.tvTitle.text?.isNotEmpty() == true) {
            binding.actvAddressSearch.root.visible()
            binding.etAddressSearch.gone()
        } else {
            binding.actvAddressSearch.root.gone()
            binding.etAddressSearch.visible()
        }
    }

    /**
     * When the banner is hidden, its earlier title, body and icon stay set.
     */
    private fun renderBanner(type: MapAddressViewModel.State.BannerType) =
        binding.bannerMessage.apply {
            when (type) {
                MapAddressViewModel.State.BannerType.CheckAddress -> {
                    dsTitle = getString(R.string.check_the_address)
                    dsBody =
                        getString(R.string.address_calculated_from_your_current_location)
                    dsIcon = R.drawable.ic_my_location_black_24dp
                    dsVariant = BannerVariant.INFORMATION
                    visible()
                }

                MapAddressViewModel.State.BannerType.NoService -> {
                    dsTitle = getString(R.string.service_delivery_limit_exceed)
                    // The no-service banner has a title only, so its body is cleared to avoid
                    // keeping the previous text.
                    dsBody = ""
                    dsIcon = R.drawable.ds_icon_front_door_24dp
                    dsVariant = BannerVariant.WARNING
                    visible()
                }
                MapAddressViewModel.State.BannerType.NoAddressNumber -> {
                    dsTitle = getString(R.string.address_number_required)
                    dsBody =
                        getString(R.string.continue_without_address_number_more_details_needed)
                    dsIcon = R.drawable.ds_icon_home_24dp
                    dsVariant = BannerVariant.WARNING
                    visible()
                }
                MapAddressViewModel.State.BannerType.None -> gone()
            }
        }

    /**
     * Each variant maps to one drawable and replaces the pin image.
     */
    private fun renderMarkerIconType(markerIconType: MapAddressViewModel.State.MarkerIconType) {
        when (markerIconType) {
            MapAddressViewModel.State.MarkerIconType.Filled -> {
                binding.iVMapMarker.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this, R.drawable.ic_marker_filled_black
                    )
                )
            }
            MapAddressViewModel.State.MarkerIconType.Outlined -> {
                binding.iVMapMarker.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this, R.drawable.ic_marker_outlined
                    )
                )
            }
            MapAddressViewModel.State.MarkerIconType.FilledGray -> {
                binding.iVMapMarker.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this, R.drawable.ic_marker_filled_gray
                    )
                )
            }
        }
    }

    private fun renderAutoLocationIconType(autoLocationIconType: MapAddressViewModel.State.AutoLocationIconType) {
        when (autoLocationIconType) {
            MapAddressViewModel.State.AutoLocationIconType.Filled -> {
                binding.btnAutoLocation.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this, R.drawable.ic_position_filled
                    )
                )
            }
            MapAddressViewModel.State.AutoLocationIconType.Outlined -> {
                binding.btnAutoLocation.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this, R.drawable.ic_position_outlined
                    )
                )
            }
        }
    }

    private fun renderMarkerArrows(isVisible: Boolean) {
        binding.markerArrowsGroup.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Every part of the state is redrawn on each emission, whether or not it changed.
     * renderBsState may change the sheet state and so set off the bottom-sheet callback.
     */
    override fun renderViewState(viewState: MapAddressViewModel.State) {
        renderTooltipMarker(viewState.tooltipMarker)
        renderAddressView(viewState.addressView)
        renderBanner(viewState.bannerType)
        renderAddAddressBtnState(viewState.buttonState)
        renderBsState(viewState.bottomSheetBehaviorState)
        renderMarkerIconType(viewState.markerIconType)
        renderAutoLocationIconType(viewState.autoLocationIconType)
        renderTooltipMarkerBackground(viewState.tooltipMarkerBackgroundType)
        renderMarkerArrows(viewState.markerArrowsVisibility)
    }

    private fun renderTooltipMarkerBackground(tooltipMarkerBackgroundType: MapAddressViewModel.State.TooltipMarkerBackgroundType) {
        when (tooltipMarkerBackgroundType) {
            MapAddressViewModel.State.TooltipMarkerBackgroundType.Gray -> {
                binding.cvTooltipMarker.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.DS_Color_Neutral_GrayXLight
                    )
                )
            }
            MapAddressViewModel.State.TooltipMarkerBackgroundType.White -> {
                binding.cvTooltipMarker.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.DS_Color_Neutral_White
                    )
                )
            }
        }
    }

    /**
     * In Disabled, only the save button is disabled, so the user can still set the point. Loading
     * blocks both buttons.
     */
    private fun renderAddAddressBtnState(state: MapAddressViewModel.State.ButtonState) {
        when (state) {
            MapAddressViewModel.State.ButtonState.Enabled -> {
                binding.btnAddAddress.setDsState(TextButtonState.ENABLED)
                binding.btnSetPoint.setDsState(TextButtonState.ENABLED)
            }
            MapAddressViewModel.State.ButtonState.Disabled -> {
                binding.btnAddAddress.setDsState(TextButtonState.DISABLED)
                binding.btnSetPoint.setDsState(TextButtonState.ENABLED)
            }
            MapAddressViewModel.State.ButtonState.Loading -> {
                binding.btnAddAddress.setDsState(TextButtonState.LOADING)
                binding.btnSetPoint.setDsState(TextButtonState.LOADING)
            }
        }
    }

    private fun handleFinishActivity(saved: Boolean) {
        // If nothing was saved, the activity stays open.
        if (saved) finishWithResult()
    }

    private fun finishWithResult() {
        // The result code is REQUEST_CODE (555), not RESULT_OK, and the intent carries no extras.
        // Callers must check for 555.
        setResult(REQUEST_CODE, Intent())
        finish()
    }

    private fun handleNavigateToAddressSearch() {
        // A fresh device location is fetched on every search tap, and it may be null when passed
        // on. The lambda is defined and then invoked at once.
        val navigate: (String) -> Unit = { address ->
            getDeviceLatLng.getLatLng(
                onGpsDisabled = { showEnableGpsDialog(this::openEnableGPS) },
                callbackLatLng = { location ->
                    navigateToSearchAddressActivity(this, location, address)
                })
        }
        // The current address title is used as the initial search text. A null title becomes "".
        navigate(binding.actvAddressSearch.tvTitle.text?.toString() ?: "")
    }


    override fun handleEffect(effect: MapAddressViewModel.Effect) {
        when (effect) {
            is MapAddressViewModel.Effect.MapMarker -> handleMarker(
                effect.latLng, effect.cameraZoom
            )
            is MapAddressViewModel.Effect.FinishActivity -> handleFinishActivity(effect.isSaved)
            is MapAddressViewModel.Effect.NavigateToAddressSearch -> handleNavigateToAddressSearch()
            is MapAddressViewModel.Effect.FindUserLocation -> findMe()
        }
    }

    companion object {
        /**
         * This is sent as the result code by finishWithResult.
         */
        const val REQUEST_CODE = 555
        /**
         * This key is public so callers can build the intent themselves. Its value is a Parcelable
         * LatLng read back in setupExtras.
         */
        const val EXTRA_ADDRESS_LAT_LNG = "EXTRA_ADDRESS_LAT_LNG"
        private const val EXTRA_ADDRESS_MAKE_DEFAULT = "KEY_ADDRESS_MAKE_DEFAULT"
        private const val EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION =
            "KEY_ADDRESS_IS_WALLET_ADDRESS_CREATION"
        private const val EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION =
            "KEY_ADDRESS_IS_WALLET_ADDRESS_EDITION"

        /**
         * This starts the activity directly and can add the clear flags. Use launchIntent when the
         * caller needs to start it itself, for example to get a result.
         */
        fun launch(
            context: Context,
            makeDefault: Boolean = false,
            isWalletAddressCreation: Boolean = false,
            isWalletAddressEdition: Boolean = false,
            currentLatLng: LatLng? = null,
            clearTop: Boolean = false
        ) {
            val intent = Intent(context, MapAddressActivity::class.java).apply {
                addClearFlags(clearTop = clearTop)
                putExtra(EXTRA_ADDRESS_MAKE_DEFAULT, makeDefault)
                putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, isWalletAddressCreation)
                putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, isWalletAddressEdition)
                putExtra(EXTRA_ADDRESS_LAT_LNG, currentLatLng)
            }
            context.startActivity(intent)
        }

        fun launchIntent(
            context: Context,
            makeDefault: Boolean = false,
            isWalletAddressCreation: Boolean = false,
            isWalletAddressEdition: Boolean = false,
            currentLatLng: LatLng? = null
        ): Intent {
            // This is the same set of extras as launch, but the clear flags are never added.
            return Intent(context, MapAddressActivity::class.java).apply {
                putExtra(EXTRA_ADDRESS_MAKE_DEFAULT, makeDefault)
                putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_CREATION, isWalletAddressCreation)
                putExtra(EXTRA_ADDRESS_IS_WALLET_ADDRESS_EDITION, isWalletAddressEdition)
                putExtra(EXTRA_ADDRESS_LAT_LNG, currentLatLng)
            }
        }
    }


    /**
     * The primary button runs the given action, here the permission settings screen. The secondary
     * button and cancel do nothing.
     */
    private fun showEnablePermissionsDialog(positiveFun: () -> Unit) {
        Dialog(this, variant = DialogVariant.DEFAULT,
            drawableRes = null,
            title = getText(R.string.use_location_to_calculate_current_address).toString(),
            description = getText(R.string.allow_get_your_location_find_more_services).toString(),
            primaryButton = {
                Dialog.ButtonSettings(
                    text = getText(R.string.share_location).toString()
                ) {
                    positiveFun()
                }
            },
            secondaryButton = {
                Dialog.ButtonSettings(
                    text = getText(R.string.not_now).toString().lowercase(Locale.ROOT)
                        .replaceFirstChar { it.uppercase(Locale.ROOT) }
                ) {

                }
            },
            onCancel = {}).show()
    }

    /**
     * This has the same layout as the permission dialog, but with the GPS texts. The primary
     * action turns on GPS through openEnableGPS.
     */
    internal fun showEnableGpsDialog(positiveFun: () -> Unit) {
        Dialog(this, variant = DialogVariant.DEFAULT,
            drawableRes = null,
            title = getText(R.string.use_location_alert_gps_disabled_title).toString(),
            description = getText(R.string.use_location_alert_gps_disabled_body).toString(),
            primaryButton = {
                Dialog.ButtonSettings(
                    text = getText(R.string.use_location_alert_gps_disabled_action).toString()
                ) {
                    positiveFun()
                }
            },
            secondaryButton = {
                Dialog.ButtonSettings(
                    text = getText(R.string.not_now).toString().lowercase(Locale.ROOT)
                        .replaceFirstChar { it.uppercase(Locale.ROOT) }
                ) {

                }
            },
            onCancel = {}).show()
    }

    /**
     * The GPS request is delegated to GetDeviceLatLng, which is why getDeviceLatLng must be
     * assigned before any dialog can call this.
     */
    internal fun openEnableGPS() =
        getDeviceLatLng.enableGPS()

    /**
     * The result depends only on newState: true for STATE_DRAGGING and false for every other
     * state.
     */
    internal fun bottomSheetDraggingExpandedListener(newState: Int, isDragging: Boolean) =
        newState == BottomSheetBehavior.STATE_DRAGGING

}
