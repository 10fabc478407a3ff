/*
 * Runs an access-check screen with four rows (geolocation, device activation, Bluetooth, door
 * open) and a headline area, all drawn from AccessViewModel's ViewState. Each render picks one
 * headline case by a fixed priority and then sets every row's icon from its own check state. The
 * view model asks for side effects through ViewEvents: the activity launches an intent, checks the
 * fine-location permission, or reads the Bluetooth adapter. Each outcome goes back through the
 * matching handleOn… method, and intent and permission results arrive through launchers registered
 * when the activity is constructed.
 */
package com.melnemex.works.presentation.access

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import com.melnemex.works.R
import com.melnemex.works.databinding.ActivityAccessBinding
import com.melnemex.works.databinding.RowAccessCheckStateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(JeffViewModelActivity::class)
class AccessActivity : Hilt_AccessActivity() {
  override val viewBinding: (LayoutInflater) -> ActivityAccessBinding = ActivityAccessBinding::inflate

  override val viewModel: AccessViewModel by viewModels()

  /**
   * Registered as a field initializer because registerForActivityResult must be called before the
   * activity is started. A result with no data Intent, such as a cancel that returns none, is
   * dropped, and the view model is not called.
   */
  private val activityForResult = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    result.data?.let {
      viewModel.handleOnLoginFinished(it)
    }
  }

  /**
   * Receives the outcome of both launch paths in checkPermissions and hands it to the same handler
   * the already-granted path uses.
   */
  private val requestPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { isGranted: Boolean ->
    viewModel.handleOnPermissionGranted(isGranted)
  }

  /**
   * clBottom is the retry control and starts hidden; only an error render shows it.
   */
  override fun setupUI() {
    binding.ibClose.setOnClickListener { finish() }
    binding.clBottom.setOnClickListener { viewModel.handleOnRetryButtonClicked() }

    binding.clBottom.visibility = View.GONE

    binding.rowAccessGeolocation.setTitle(getString(R.string.works_access_check_geolocation))
    binding.rowAccessActivation.setTitle(getString(R.string.works_access_check_device))
    binding.rowAccessBluetooth.setTitle(getString(R.string.works_access_check_bluetooth))
    binding.rowAccessDoorOpen.setTitle(getString(R.string.works_access_check_door_open))
  }

  override fun renderViewState(viewState: AccessViewModel.ViewState) {
    binding.clBottom.visibility = View.GONE

    if (viewState.deviceActivationState == AccessViewModel.ViewState.CheckState.DOING) {
      binding.ivIllustration.setImageResource(R.drawable.ds_ill_onboarding_jeffworks_activate_device)
      binding.tvStateTitle.text = getString(R.string.works_access_activating_device)
      binding.tvStateSubtitle.text = getString(R.string.works_access_wait_flew_minutes)
    } else if (viewState.geolocationEnabledState == AccessViewModel.ViewState.CheckState.DOING) {
      binding.ivIllustration.setImageResource(R.drawable.ds_ill_onboarding_jeffworks_bloototh_enabling)
      binding.tvStateTitle.text = getString(R.string.works_access_activating_device)
      binding.tvStateSubtitle.text = getString(R.string.works_access_wait_flew_minutes)
    } else if (viewState.bluetoothEnabledState == AccessViewModel.ViewState.CheckState.DOING) {
      binding.ivIllustration.setImageResource(R.drawable.ds_ill_onboarding_jeffworks_activate_device)
      binding.tvStateTitle.text = getString(R.string.works_access_activating_device)
      binding.tvStateSubtitle.text = getString(R.string.works_access_wait_flew_minutes)
    } else if (viewState.doorOpenState == AccessViewModel.ViewState.CheckState.DOING) {
      binding.ivIllustration.setImageResource(R.drawable.ds_ill_onboarding_jeffworks_doors_closed)
      binding.tvStateTitle.text =
        getString(R.string.works_access_unlocking_the_door)
      binding.tvStateSubtitle.text =
        getString(R.string.works_access_bring_device_closer)
    } else if (viewState.doorOpenState == AccessViewModel.ViewState.CheckState.DONE) {
      binding.ivIllustration.setImageResource(R.drawable.ds_ill_onboarding_jeffworks_doors_opened)
      binding.tvStateTitle.text =
        getString(R.string.works_access_door_open)
      // Cleared explicitly, since a previous render may have set a subtitle.
      binding.tvStateSubtitle.text = ""
    } else if (viewState.deviceActivationState == AccessViewModel.ViewState.CheckState.ERROR
      || viewState.geolocationEnabledState == AccessViewModel.ViewState.CheckState.ERROR
      || viewState.bluetoothEnabledState == AccessViewModel.ViewState.CheckState.ERROR
      || viewState.doorOpenState == AccessViewModel.ViewState.CheckState.ERROR
    ) {
      binding.ivIllustration.setImageResource(R.drawable.ds_ill_jeff_feedback_negative_hand_stop)
      binding.tvStateTitle.text =
        getString(R.string.works_access_door_open_error_title)
      binding.tvStateSubtitle.text =
        getString(R.string.works_access_door_open_error_subtitle)

      binding.clBottom.visibility = View.VISIBLE
    }

    // Rows are updated on every render, whichever headline branch ran.
    binding.rowAccessGeolocation.setState(viewState.geolocationEnabledState.toViewState())
    binding.rowAccessActivation.setState(viewState.deviceActivationState.toViewState())
    binding.rowAccessBluetooth.setState(viewState.bluetoothEnabledState.toViewState())
    binding.rowAccessDoorOpen.setState(viewState.doorOpenState.toViewState())
  }

  /**
   * A one-to-one mapping. Because the when is exhaustive, adding a CheckState value breaks
   * compilation until it is mapped here.
   */
  private fun AccessViewModel.ViewState.CheckState.toViewState() = when (this) {
    AccessViewModel.ViewState.CheckState.TODO -> State.TODO
    AccessViewModel.ViewState.CheckState.DOING -> State.DOING
    AccessViewModel.ViewState.CheckState.DONE -> State.DONE
    AccessViewModel.ViewState.CheckState.ERROR -> State.ERROR
  }

  override fun handleViewEvent(viewEvent: AccessViewModel.ViewEvent) {
    when (viewEvent) {
      is AccessViewModel.ViewEvent.ShowIntent -> {
        activityForResult.launch(viewEvent.intent)
      }

      AccessViewModel.ViewEvent.ShowErrorDialog -> {
      }

      AccessViewModel.ViewEvent.CheckPermissions -> {
        checkPermissions()
      }

      AccessViewModel.ViewEvent.CheckBluetoothState -> {
        checkBluetooth()
      }
    }
  }

  /**
   * Below API 23 (M), runtime permissions do not apply, so it reports granted directly. On newer
   * versions, an already granted permission also reports true without launching. Otherwise both
   * remaining branches launch the same request, and its result arrives through
   * requestPermissionLauncher.
   */
  private fun checkPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      when {
        ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED -> {
          viewModel.handleOnPermissionGranted(true)
        }

        shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> {
          // No rationale UI; the permission is requested again directly.
          requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        else -> {
          // The registered ActivityResultCallback gets the result of this request.
          requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
      }
    } else {
      viewModel.handleOnPermissionGranted(true)
    }
  }

  private fun checkBluetooth() {
    // getDefaultAdapter returns null on a device without Bluetooth, and that case is reported as
    // false, the same as a disabled adapter.
    val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    viewModel.handleOnBluetoothState(bluetoothAdapter?.isEnabled ?: false)
  }

  /**
   * The activity's own copy of the check states, used only to style a row.
   */
  enum class State {
    DONE,
    DOING,
    TODO,
    ERROR
  }

  fun RowAccessCheckStateBinding.setState(state: State) {
    when (state) {
      State.DONE -> {
        ivCheckState.setImageResource(R.drawable.ds_icon_check_circle_24dp)
        ivCheckState.imageTintList =
          ColorStateList.valueOf(ContextCompat.getColor(this@AccessActivity, R.color.DS_Color_Green_Pure))
      }

      State.DOING -> {
        ivCheckState.setImageResource(R.drawable.ds_icon_reload_24dp)
        ivCheckState.imageTintList =
          ColorStateList.valueOf(ContextCompat.getColor(this@AccessActivity, R.color.DS_Color_Neutral_Black))
      }

      State.TODO -> {
        ivCheckState.setImageResource(R.drawable.ds_icon_check_circle_24dp)
        ivCheckState.imageTintList =
          ColorStateList.valueOf(ContextCompat.getColor(this@AccessActivity, R.color.DS_Color_Neutral_Black))
      }

      State.ERROR -> {
        ivCheckState.setImageResource(R.drawable.ds_icon_cross_circle_24dp)
        ivCheckState.imageTintList =
          ColorStateList.valueOf(ContextCompat.getColor(this@AccessActivity, R.color.DS_Color_Red_Pure))
      }
    }
  }

  fun RowAccessCheckStateBinding.setTitle(title: String) {
    tvCheckTitle.text = title
  }

  companion object {
    /**
     * Builds an explicit Intent with no extras. All state comes from the view model once the
     * activity starts.
     */
    fun getIntent(context: Context) = Intent(context, AccessActivity::class.java)
  }
}
