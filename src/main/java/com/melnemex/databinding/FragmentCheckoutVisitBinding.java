/*
 * Holds typed references to the views of the fragment_checkout_visit layout, so callers can reach
 * each one without doing their own id lookups. Callers get an instance from one of the inflate
 * methods or from bind. The inflate methods turn the layout resource into a view tree and pass its
 * root to bind; bind can also be called directly on a tree that already exists. bind looks up each
 * required id under the root in a fixed order and wraps two included sub-layouts in their own
 * binding types. It then either builds the binding through the private constructor or throws on
 * the first id it cannot find. Every field is final and set once, so a built instance never
 * changes.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.eltetix.ui.components.OpeningsViewComponent;
import com.eltetix.ui.components.timetablePicker.VisitsDisplayComponent;
import com.eltetix.utils.customviews.InterceptableScrollView;

/**
 * Implements ViewBinding so that code knowing only the interface can still reach the root through
 * getRoot. Every other public field has a concrete view type, so callers can use type-specific
 * methods without casting.
 */
public final class FragmentCheckoutVisitBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * view it receives to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressPicker;

  @NonNull
  public final ConstraintLayout addressPickerDelivery;

  @NonNull
  public final TextView alertTextDeliveryChanged;

  @NonNull
  public final FloatingActionButton btnCenterLocation;

  @NonNull
  public final Button btnContinueToPayment;

  @NonNull
  public final ConstraintLayout btnPaymentContainer;

  /**
   * Not a raw view but the binding of the layout included under the checkoutLogisticsAmount id;
   * its own fields give access to the views inside that included layout.
   */
  @NonNull
  public final FragmentCheckoutLocalAmountBinding checkoutLogisticsAmount;

  @NonNull
  public final ConstraintLayout checkoutSwitchDeliveryContainer;

  @NonNull
  public final ConstraintLayout checkoutSwitchLogisticsContainer;

  @NonNull
  public final ConstraintLayout containerDeliveryAddres;

  @NonNull
  public final ConstraintLayout containerPickupAddres;

  /**
   * Also a nested binding, wrapping the layout included under containerProviderDetails rather than
   * that layout's bare root view.
   */
  @NonNull
  public final LayoutProviderInfoBinding containerProviderDetails;

  @NonNull
  public final OpeningsViewComponent containerProviderOpenings;

  @NonNull
  public final TextView deliveryAddressDetail;

  @NonNull
  public final TextView deliveryAddressTitle;

  @NonNull
  public final ConstraintLayout groupLogisticsLocal;

  /**
   * A ConstraintLayout Group helper rather than a container: it is itself a View found by id like
   * the others, and it applies visibility and elevation to the views it references.
   */
  @NonNull
  public final Group groupProviderInfo;

  @NonNull
  public final ImageView icPlaceDeliveryAddressContainer;

  @NonNull
  public final ImageView icPlacePickupAddressContainer;

  @NonNull
  public final LinearLayout llCheckoutTotal;

  @NonNull
  public final FrameLayout mapFragmentForLocal;

  @NonNull
  public final ConstraintLayout mapFragmentForLocalContainer;

  @NonNull
  public final FrameLayout mapFragmentForLogistic;

  @NonNull
  public final FrameLayout mapsContainer;

  @NonNull
  public final TextView pickupAddressDetail;

  @NonNull
  public final TextView pickupAddressTitle;

  @NonNull
  public final InterceptableScrollView scrollView;

  @NonNull
  public final SwitchCompat switchUseLogistics;

  @NonNull
  public final SwitchCompat switchUseSameAddressForDelivery;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvCheckoutTotal;

  @NonNull
  public final TextView useLogisticInfo;

  @NonNull
  public final TextView useLogisticNotPossibleInfo;

  @NonNull
  public final TextView useLogisticPointLocal;

  @NonNull
  public final TextView useLogisticTitle;

  @NonNull
  public final TextView useSameAddressForDeliveryTitle;

  @NonNull
  public final VisitsDisplayComponent visitsDisplayComponent;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; that check is what backs the NonNull annotation on each public field.
   */
  private FragmentCheckoutVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressPicker, @NonNull ConstraintLayout addressPickerDelivery,
      @NonNull TextView alertTextDeliveryChanged, @NonNull FloatingActionButton btnCenterLocation,
      @NonNull Button btnContinueToPayment, @NonNull ConstraintLayout btnPaymentContainer,
      @NonNull FragmentCheckoutLocalAmountBinding checkoutLogisticsAmount,
      @NonNull ConstraintLayout checkoutSwitchDeliveryContainer,
      @NonNull ConstraintLayout checkoutSwitchLogisticsContainer,
      @NonNull ConstraintLayout containerDeliveryAddres,
      @NonNull ConstraintLayout containerPickupAddres,
      @NonNull LayoutProviderInfoBinding containerProviderDetails,
      @NonNull OpeningsViewComponent containerProviderOpenings,
      @NonNull TextView deliveryAddressDetail, @NonNull TextView deliveryAddressTitle,
      @NonNull ConstraintLayout groupLogisticsLocal, @NonNull Group groupProviderInfo,
      @NonNull ImageView icPlaceDeliveryAddressContainer,
      @NonNull ImageView icPlacePickupAddressContainer, @NonNull LinearLayout llCheckoutTotal,
      @NonNull FrameLayout mapFragmentForLocal,
      @NonNull ConstraintLayout mapFragmentForLocalContainer,
      @NonNull FrameLayout mapFragmentForLogistic, @NonNull FrameLayout mapsContainer,
      @NonNull TextView pickupAddressDetail, @NonNull TextView pickupAddressTitle,
      @NonNull InterceptableScrollView scrollView, @NonNull SwitchCompat switchUseLogistics,
      @NonNull SwitchCompat switchUseSameAddressForDelivery, @NonNull Toolbar tb,
      @NonNull TextView tvCheckoutTotal, @NonNull TextView useLogisticInfo,
      @NonNull TextView useLogisticNotPossibleInfo, @NonNull TextView useLogisticPointLocal,
      @NonNull TextView useLogisticTitle, @NonNull TextView useSameAddressForDeliveryTitle,
      @NonNull VisitsDisplayComponent visitsDisplayComponent) {
    this.rootView = rootView;
    this.addressPicker = addressPicker;
    this.addressPickerDelivery = addressPickerDelivery;
    this.alertTextDeliveryChanged = alertTextDeliveryChanged;
    this.btnCenterLocation = btnCenterLocation;
    this.btnContinueToPayment = btnContinueToPayment;
    this.btnPaymentContainer = btnPaymentContainer;
    this.checkoutLogisticsAmount = checkoutLogisticsAmount;
    this.checkoutSwitchDeliveryContainer = checkoutSwitchDeliveryContainer;
    this.checkoutSwitchLogisticsContainer = checkoutSwitchLogisticsContainer;
    this.containerDeliveryAddres = containerDeliveryAddres;
    this.containerPickupAddres = containerPickupAddres;
    this.containerProviderDetails = containerProviderDetails;
    this.containerProviderOpenings = containerProviderOpenings;
    this.deliveryAddressDetail = deliveryAddressDetail;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.groupLogisticsLocal = groupLogisticsLocal;
    this.groupProviderInfo = groupProviderInfo;
    this.icPlaceDeliveryAddressContainer = icPlaceDeliveryAddressContainer;
    this.icPlacePickupAddressContainer = icPlacePickupAddressContainer;
    this.llCheckoutTotal = llCheckoutTotal;
    this.mapFragmentForLocal = mapFragmentForLocal;
    this.mapFragmentForLocalContainer = mapFragmentForLocalContainer;
    this.mapFragmentForLogistic = mapFragmentForLogistic;
    this.mapsContainer = mapsContainer;
    this.pickupAddressDetail = pickupAddressDetail;
    this.pickupAddressTitle = pickupAddressTitle;
    this.scrollView = scrollView;
    this.switchUseLogistics = switchUseLogistics;
    this.switchUseSameAddressForDelivery = switchUseSameAddressForDelivery;
    this.tb = tb;
    this.tvCheckoutTotal = tvCheckoutTotal;
    this.useLogisticInfo = useLogisticInfo;
    this.useLogisticNotPossibleInfo = useLogisticNotPossibleInfo;
    this.useLogisticPointLocal = useLogisticPointLocal;
    this.useLogisticTitle = useLogisticTitle;
    this.useSameAddressForDeliveryTitle = useSameAddressForDeliveryTitle;
    this.visitsDisplayComponent = visitsDisplayComponent;
  }

  /**
   * Returns the same ConstraintLayout passed in at construction, narrowing the interface's View
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not created from any container; use
   * the three-argument overload when the parent is known.
   */
  @NonNull
  public static FragmentCheckoutVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root. When attachToParent is false, parent may be null, and it only affects how the
   * root's layout params are created.
   */
  @NonNull
  public static FragmentCheckoutVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, so the
    // inflater returns the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_checkout_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, bind throws while the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order under the given root, so when several ids are absent only the
   * first in this order is reported. The caller must pass a root whose subtree contains every id
   * and whose own type is ConstraintLayout.
   */
  @NonNull
  public static FragmentCheckoutVisitBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception code with id still holding the failing lookup's resource id.
    missingId: {
      // Assigning id before each search is what lets the code after the block name the missing
      // view; moving an assignment after its search would report the previous id instead.
      id = R.id.addressPicker;
      ConstraintLayout addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.addressPickerDelivery;
      ConstraintLayout addressPickerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (addressPickerDelivery == null) {
        break missingId;
      }

      id = R.id.alertTextDeliveryChanged;
      TextView alertTextDeliveryChanged = ViewBindings.findChildViewById(rootView, id);
      if (alertTextDeliveryChanged == null) {
        break missingId;
      }

      id = R.id.btnCenterLocation;
      FloatingActionButton btnCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterLocation == null) {
        break missingId;
      }

      id = R.id.btnContinueToPayment;
      Button btnContinueToPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToPayment == null) {
        break missingId;
      }

      id = R.id.btnPaymentContainer;
      ConstraintLayout btnPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentContainer == null) {
        break missingId;
      }

      id = R.id.checkoutLogisticsAmount;
      // Fetched as a plain View because it is the root of an included layout; the null check has
      // to come before the nested bind so that bind never receives null.
      View checkoutLogisticsAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLogisticsAmount == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding; any exception that nested bind throws
      // propagates straight out of this method rather than through the missingId path.
      FragmentCheckoutLocalAmountBinding binding_checkoutLogisticsAmount = FragmentCheckoutLocalAmountBinding.bind(checkoutLogisticsAmount);

      id = R.id.checkoutSwitchDeliveryContainer;
      ConstraintLayout checkoutSwitchDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSwitchDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.checkoutSwitchLogisticsContainer;
      ConstraintLayout checkoutSwitchLogisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSwitchLogisticsContainer == null) {
        break missingId;
      }

      id = R.id.containerDeliveryAddres;
      ConstraintLayout containerDeliveryAddres = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryAddres == null) {
        break missingId;
      }

      id = R.id.containerPickupAddres;
      ConstraintLayout containerPickupAddres = ViewBindings.findChildViewById(rootView, id);
      if (containerPickupAddres == null) {
        break missingId;
      }

      id = R.id.containerProviderDetails;
      View containerProviderDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerProviderDetails == null) {
        break missingId;
      }
      // Same two steps as checkoutLogisticsAmount: a null check on the raw view, then wrapping it
      // in the included layout's binding type.
      LayoutProviderInfoBinding binding_containerProviderDetails = LayoutProviderInfoBinding.bind(containerProviderDetails);

      id = R.id.containerProviderOpenings;
      OpeningsViewComponent containerProviderOpenings = ViewBindings.findChildViewById(rootView, id);
      if (containerProviderOpenings == null) {
        break missingId;
      }

      id = R.id.deliveryAddressDetail;
      TextView deliveryAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressDetail == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTitle;
      TextView deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.groupLogisticsLocal;
      ConstraintLayout groupLogisticsLocal = ViewBindings.findChildViewById(rootView, id);
      if (groupLogisticsLocal == null) {
        break missingId;
      }

      id = R.id.groupProviderInfo;
      Group groupProviderInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupProviderInfo == null) {
        break missingId;
      }

      id = R.id.icPlaceDeliveryAddressContainer;
      ImageView icPlaceDeliveryAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (icPlaceDeliveryAddressContainer == null) {
        break missingId;
      }

      id = R.id.icPlacePickupAddressContainer;
      ImageView icPlacePickupAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (icPlacePickupAddressContainer == null) {
        break missingId;
      }

      id = R.id.llCheckoutTotal;
      LinearLayout llCheckoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutTotal == null) {
        break missingId;
      }

      id = R.id.mapFragmentForLocal;
      FrameLayout mapFragmentForLocal = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentForLocal == null) {
        break missingId;
      }

      id = R.id.mapFragmentForLocalContainer;
      ConstraintLayout mapFragmentForLocalContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentForLocalContainer == null) {
        break missingId;
      }

      id = R.id.mapFragmentForLogistic;
      FrameLayout mapFragmentForLogistic = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentForLogistic == null) {
        break missingId;
      }

      id = R.id.mapsContainer;
      FrameLayout mapsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapsContainer == null) {
        break missingId;
      }

      id = R.id.pickupAddressDetail;
      TextView pickupAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressDetail == null) {
        break missingId;
      }

      id = R.id.pickupAddressTitle;
      TextView pickupAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      InterceptableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchUseLogistics;
      SwitchCompat switchUseLogistics = ViewBindings.findChildViewById(rootView, id);
      if (switchUseLogistics == null) {
        break missingId;
      }

      id = R.id.switchUseSameAddressForDelivery;
      SwitchCompat switchUseSameAddressForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSameAddressForDelivery == null) {
        break missingId;
      }

      id = R.id.tb;
      // This Toolbar is the app's own class from the core resources package, not the AndroidX one.
      // The lookup's generic result is cast on assignment, so a view of another class under tb
      // would throw ClassCastException here.
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvCheckoutTotal;
      TextView tvCheckoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutTotal == null) {
        break missingId;
      }

      id = R.id.useLogisticInfo;
      TextView useLogisticInfo = ViewBindings.findChildViewById(rootView, id);
      if (useLogisticInfo == null) {
        break missingId;
      }

      id = R.id.useLogisticNotPossibleInfo;
      TextView useLogisticNotPossibleInfo = ViewBindings.findChildViewById(rootView, id);
      if (useLogisticNotPossibleInfo == null) {
        break missingId;
      }

      id = R.id.useLogisticPointLocal;
      TextView useLogisticPointLocal = ViewBindings.findChildViewById(rootView, id);
      if (useLogisticPointLocal == null) {
        break missingId;
      }

      id = R.id.useLogisticTitle;
      TextView useLogisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (useLogisticTitle == null) {
        break missingId;
      }

      id = R.id.useSameAddressForDeliveryTitle;
      TextView useSameAddressForDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (useSameAddressForDeliveryTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved to a non-null view.
      id = R.id.visitsDisplayComponent;
      VisitsDisplayComponent visitsDisplayComponent = ViewBindings.findChildViewById(rootView, id);
      if (visitsDisplayComponent == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the root is any
      // other view type, even after every child lookup has succeeded.
      return new FragmentCheckoutVisitBinding((ConstraintLayout) rootView, addressPicker,
          addressPickerDelivery, alertTextDeliveryChanged, btnCenterLocation, btnContinueToPayment,
          btnPaymentContainer, binding_checkoutLogisticsAmount, checkoutSwitchDeliveryContainer,
          checkoutSwitchLogisticsContainer, containerDeliveryAddres, containerPickupAddres,
          binding_containerProviderDetails, containerProviderOpenings, deliveryAddressDetail,
          deliveryAddressTitle, groupLogisticsLocal, groupProviderInfo,
          icPlaceDeliveryAddressContainer, icPlacePickupAddressContainer, llCheckoutTotal,
          mapFragmentForLocal, mapFragmentForLocalContainer, mapFragmentForLogistic, mapsContainer,
          pickupAddressDetail, pickupAddressTitle, scrollView, switchUseLogistics,
          switchUseSameAddressForDelivery, tb, tvCheckoutTotal, useLogisticInfo,
          useLogisticNotPossibleInfo, useLogisticPointLocal, useLogisticTitle,
          useSameAddressForDeliveryTitle, visitsDisplayComponent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tb would be reported with a name ending in id/tb.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind time
    // instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
