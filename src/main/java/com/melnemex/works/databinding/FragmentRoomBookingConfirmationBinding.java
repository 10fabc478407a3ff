/*
 * Binds the room booking confirmation layout to typed references, including two nested bindings
 * for summary rows. inflate builds the tree and calls bind. bind looks up each required child by
 * id in a fixed order, wraps the two summary-row views with RowSummaryItemBinding.bind and passes
 * everything to the private constructor. A missing child ends the lookups early and surfaces as a
 * NullPointerException naming that child's id. The finished object only holds the references.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.core.ds.molecules.banner.Banner;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.works.R;

public final class FragmentRoomBookingConfirmationBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerCardAlert;

  @NonNull
  public final Card cardBookingInfo;

  @NonNull
  public final Card cardPaymentMethod;

  @NonNull
  public final Card cardUpgradeAd;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ibPaymentMethodEdit;

  @NonNull
  public final ImageView ivUpgradeContent;

  /**
   * Both fields have the same binding type but wrap different looked-up views, rowSummaryItem and
   * rowSummaryItemTotal, so only the id they came from tells them apart.
   */
  @NonNull
  public final RowSummaryItemBinding rowSummaryItem;

  @NonNull
  public final RowSummaryItemBinding rowSummaryItemTotal;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextButton textButtonCTA;

  @NonNull
  public final TextView tvBookingRoomName;

  @NonNull
  public final TextView tvBookingRoomSchedule;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodNumber;

  @NonNull
  public final TextView tvUpgradeAd;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvYourBooking;

  /**
   * Many parameters share types (three Card, two ImageView, two RowSummaryItemBinding, seven
   * TextView), so the call at the end of bind must keep this order; a swap still compiles but
   * wires a field to the wrong view.
   */
  private FragmentRoomBookingConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerCardAlert,
      @NonNull Card cardBookingInfo, @NonNull Card cardPaymentMethod, @NonNull Card cardUpgradeAd,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ibPaymentMethodEdit,
      @NonNull ImageView ivUpgradeContent, @NonNull RowSummaryItemBinding rowSummaryItem,
      @NonNull RowSummaryItemBinding rowSummaryItemTotal, @NonNull Toolbar tb,
      @NonNull TextButton textButtonCTA, @NonNull TextView tvBookingRoomName,
      @NonNull TextView tvBookingRoomSchedule, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodNumber, @NonNull TextView tvUpgradeAd,
      @NonNull TextView tvUpgradeContent, @NonNull TextView tvYourBooking) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerCardAlert = bannerCardAlert;
    this.cardBookingInfo = cardBookingInfo;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardUpgradeAd = cardUpgradeAd;
    this.clBottom = clBottom;
    this.ibPaymentMethodEdit = ibPaymentMethodEdit;
    this.ivUpgradeContent = ivUpgradeContent;
    this.rowSummaryItem = rowSummaryItem;
    this.rowSummaryItemTotal = rowSummaryItemTotal;
    this.tb = tb;
    this.textButtonCTA = textButtonCTA;
    this.tvBookingRoomName = tvBookingRoomName;
    this.tvBookingRoomSchedule = tvBookingRoomSchedule;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodNumber = tvPaymentMethodNumber;
    this.tvUpgradeAd = tvUpgradeAd;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvYourBooking = tvYourBooking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the layout root is returned instead of parent; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_booking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBookingConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups stop at the first miss: if cardPaymentMethod is absent, the three views before it
    // are found, id becomes R.id.cardPaymentMethod, and neither summary row is ever bound.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the declared local type decides the cast; if the view
      // with this id is not that type, the assignment throws ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerCardAlert;
      Banner bannerCardAlert = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardAlert == null) {
        break missingId;
      }

      id = R.id.cardBookingInfo;
      Card cardBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBookingInfo == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      Card cardPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardUpgradeAd;
      Card cardUpgradeAd = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgradeAd == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ibPaymentMethodEdit;
      ImageView ibPaymentMethodEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibPaymentMethodEdit == null) {
        break missingId;
      }

      id = R.id.ivUpgradeContent;
      ImageView ivUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeContent == null) {
        break missingId;
      }

      id = R.id.rowSummaryItem;
      // Looked up as a plain View because the next step builds a binding from it. Only a missing
      // view is reported with this file's message; anything thrown by RowSummaryItemBinding.bind
      // is not caught here and leaves bind as it is.
      View rowSummaryItem = ViewBindings.findChildViewById(rootView, id);
      if (rowSummaryItem == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this row's binding is built even when a later view
      // such as tb is missing and the whole call fails.
      RowSummaryItemBinding binding_rowSummaryItem = RowSummaryItemBinding.bind(rowSummaryItem);

      id = R.id.rowSummaryItemTotal;
      View rowSummaryItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (rowSummaryItemTotal == null) {
        break missingId;
      }
      // The total row gets its own binding from its own view; nothing is shared with the binding
      // built above.
      RowSummaryItemBinding binding_rowSummaryItemTotal = RowSummaryItemBinding.bind(rowSummaryItemTotal);

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textButtonCTA;
      TextButton textButtonCTA = ViewBindings.findChildViewById(rootView, id);
      if (textButtonCTA == null) {
        break missingId;
      }

      id = R.id.tvBookingRoomName;
      TextView tvBookingRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRoomName == null) {
        break missingId;
      }

      id = R.id.tvBookingRoomSchedule;
      TextView tvBookingRoomSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingRoomSchedule == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethodNumber;
      TextView tvPaymentMethodNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodNumber == null) {
        break missingId;
      }

      id = R.id.tvUpgradeAd;
      TextView tvUpgradeAd = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeAd == null) {
        break missingId;
      }

      id = R.id.tvUpgradeContent;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tvYourBooking;
      TextView tvYourBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvYourBooking == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here after every lookup has succeeded.
      return new FragmentRoomBookingConfirmationBinding((ConstraintLayout) rootView, appBarLayout,
          bannerCardAlert, cardBookingInfo, cardPaymentMethod, cardUpgradeAd, clBottom,
          ibPaymentMethodEdit, ivUpgradeContent, binding_rowSummaryItem, binding_rowSummaryItemTotal,
          tb, textButtonCTA, tvBookingRoomName, tvBookingRoomSchedule, tvPaymentMethod,
          tvPaymentMethodNumber, tvUpgradeAd, tvUpgradeContent, tvYourBooking);
    }
    // id holds the first missing view's id, for example R.id.rowSummaryItemTotal when only that
    // included row is absent, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
