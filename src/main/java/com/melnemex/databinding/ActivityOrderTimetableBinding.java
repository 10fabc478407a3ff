/*
 * Binds the inflated order-timetable layout to eighteen typed child-view fields plus its
 * ConstraintLayout root: five ConstraintLayouts, seven TextViews, two Buttons, two ImageViews, a
 * VisitsDisplayComponent and a Toolbar-typed field. Callers get an instance through inflate, which
 * builds the tree and hands it to bind, or by calling bind directly on an existing tree. bind
 * resolves every child before it constructs the object, so a returned instance never holds a null
 * field. Any absent child aborts binding with an exception that names it.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.eltetix.ui.components.timetablePicker.VisitsDisplayComponent;

public final class ActivityOrderTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressDeliveryLayout;

  @NonNull
  public final ConstraintLayout addressPickupLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView changeOrderPickupDateExtraInfoTextView;

  @NonNull
  public final TextView changeOrderPickupDateInfoTextView;

  @NonNull
  public final ConstraintLayout containerDeliveryAddress;

  @NonNull
  public final ConstraintLayout containerPickupAddress;

  @NonNull
  public final TextView deliveryAddressDetail;

  @NonNull
  public final TextView deliveryAddressTitle;

  @NonNull
  public final ImageView icPlaceDeliveryAddressContainer;

  @NonNull
  public final ImageView icPlacePickupAddressContainer;

  @NonNull
  public final Button orderTimetableSaveButton;

  @NonNull
  public final ConstraintLayout orderTimetablesContent;

  @NonNull
  public final VisitsDisplayComponent orderVisitsDisplayComponent;

  @NonNull
  public final TextView pickupAddressDetail;

  @NonNull
  public final TextView pickupAddressTitle;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView textInfoCancel;

  /**
   * Private so that instances come only from bind, which has already found every argument in the
   * tree. The argument order must match the call in bind: several parameters share a type, so
   * swapping two of them would still compile but would leave fields pointing at the wrong views.
   */
  private ActivityOrderTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressDeliveryLayout, @NonNull ConstraintLayout addressPickupLayout,
      @NonNull Button btnCancel, @NonNull TextView changeOrderPickupDateExtraInfoTextView,
      @NonNull TextView changeOrderPickupDateInfoTextView,
      @NonNull ConstraintLayout containerDeliveryAddress,
      @NonNull ConstraintLayout containerPickupAddress, @NonNull TextView deliveryAddressDetail,
      @NonNull TextView deliveryAddressTitle, @NonNull ImageView icPlaceDeliveryAddressContainer,
      @NonNull ImageView icPlacePickupAddressContainer, @NonNull Button orderTimetableSaveButton,
      @NonNull ConstraintLayout orderTimetablesContent,
      @NonNull VisitsDisplayComponent orderVisitsDisplayComponent,
      @NonNull TextView pickupAddressDetail, @NonNull TextView pickupAddressTitle,
      @NonNull Toolbar tb, @NonNull TextView textInfoCancel) {
    this.rootView = rootView;
    this.addressDeliveryLayout = addressDeliveryLayout;
    this.addressPickupLayout = addressPickupLayout;
    this.btnCancel = btnCancel;
    this.changeOrderPickupDateExtraInfoTextView = changeOrderPickupDateExtraInfoTextView;
    this.changeOrderPickupDateInfoTextView = changeOrderPickupDateInfoTextView;
    this.containerDeliveryAddress = containerDeliveryAddress;
    this.containerPickupAddress = containerPickupAddress;
    this.deliveryAddressDetail = deliveryAddressDetail;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.icPlaceDeliveryAddressContainer = icPlaceDeliveryAddressContainer;
    this.icPlacePickupAddressContainer = icPlacePickupAddressContainer;
    this.orderTimetableSaveButton = orderTimetableSaveButton;
    this.orderTimetablesContent = orderTimetablesContent;
    this.orderVisitsDisplayComponent = orderVisitsDisplayComponent;
    this.pickupAddressDetail = pickupAddressDetail;
    this.pickupAddressTitle = pickupAddressTitle;
    this.tb = tb;
    this.textInfoCancel = textInfoCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_* attributes on the layout's root element are not turned
    // into layout params. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the inflater returns the layout
    // root instead of the parent, and that root is what bind expects. Attaching is then done by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTimetableBinding bind(@NonNull View rootView) {
    int id;
    // The break target collects every failed lookup into one error path. For example, if the first
    // two lookups succeed and btnCancel returns null, the break skips the remaining fifteen
    // lookups, and id still holds the btnCancel value, so the message names that view.
    missingId: {
      // Six lookups in this method read their ID from com.melnemex.R and the other twelve from
      // com.eltetix.app.R. The order of these checks only decides which view is reported when
      // several are absent; it has no effect on a successful bind.
      id = R.id.addressDeliveryLayout;
      ConstraintLayout addressDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.addressPickupLayout;
      ConstraintLayout addressPickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressPickupLayout == null) {
        break missingId;
      }

      // This ID comes from com.eltetix.app.R while others use com.melnemex.R. Both must resolve to
      // the values in the inflated layout.
      id = com.eltetix.app.R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.changeOrderPickupDateExtraInfoTextView;
      TextView changeOrderPickupDateExtraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderPickupDateExtraInfoTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.changeOrderPickupDateInfoTextView;
      TextView changeOrderPickupDateInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderPickupDateInfoTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.containerDeliveryAddress;
      ConstraintLayout containerDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.containerPickupAddress;
      ConstraintLayout containerPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerPickupAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.deliveryAddressDetail;
      TextView deliveryAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressDetail == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTitle;
      TextView deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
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

      id = com.eltetix.app.R.id.orderTimetableSaveButton;
      Button orderTimetableSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTimetableSaveButton == null) {
        break missingId;
      }

      id = R.id.orderTimetablesContent;
      ConstraintLayout orderTimetablesContent = ViewBindings.findChildViewById(rootView, id);
      if (orderTimetablesContent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.orderVisitsDisplayComponent;
      // findChildViewById is generic, so the result type is inferred from this local. A view with
      // this ID but an unrelated class fails with ClassCastException at this assignment instead of
      // reaching the null check.
      VisitsDisplayComponent orderVisitsDisplayComponent = ViewBindings.findChildViewById(rootView, id);
      if (orderVisitsDisplayComponent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.pickupAddressDetail;
      TextView pickupAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressDetail == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.pickupAddressTitle;
      TextView pickupAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textInfoCancel;
      TextView textInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (textInfoCancel == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null check above breaks out first. The
      // locals are listed in the constructor's parameter order, which matches the field order.
      return new ActivityOrderTimetableBinding((ConstraintLayout) rootView, addressDeliveryLayout,
          addressPickupLayout, btnCancel, changeOrderPickupDateExtraInfoTextView,
          changeOrderPickupDateInfoTextView, containerDeliveryAddress, containerPickupAddress,
          deliveryAddressDetail, deliveryAddressTitle, icPlaceDeliveryAddressContainer,
          icPlacePickupAddressContainer, orderTimetableSaveButton, orderTimetablesContent,
          orderVisitsDisplayComponent, pickupAddressDetail, pickupAddressTitle, tb, textInfoCancel);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message. If
    // the ID is unknown to these resources, it throws Resources.NotFoundException, and that
    // exception propagates instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException from bind, and from either inflate method
    // because both call bind last. The message ends with the resolved resource name of the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
