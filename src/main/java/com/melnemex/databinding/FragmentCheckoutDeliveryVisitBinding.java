/*
 * Holds typed references to the checkout delivery visit layout, whose root is a LinearLayout. The
 * references include a banner, a map view, a switch, a progress bar, a constraint Group, several
 * LinearLayouts and TextViews, and a nested binding for an included layout. The inflate overloads
 * create the tree and call bind. bind looks up twenty children in a fixed order, wrapping the
 * included layout in its own binding along the way. Only when every lookup succeeds does it call
 * the private constructor; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.R;
import com.melnemex.core.ds.molecules.banner.Banner;
import com.eltetix.zzz.ui.customview.TouchEventInterceptorMapView;

public final class FragmentCheckoutDeliveryVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerFastDelivery;

  @NonNull
  public final Button btnCheckoutDeliveryError;

  @NonNull
  public final FloatingActionButton fabCheckoutDeliveryMyPosition;

  /**
   * A ConstraintLayout Group is a View, so it is found by id like any other child. It is stored as
   * the Group type.
   */
  @NonNull
  public final Group groupCheckoutDelivery;

  /**
   * Holds the binding object for the included layout, not the raw view. Its child views are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeFastDeliveryBinding itemFastDelivery;

  @NonNull
  public final LinearLayout llCheckoutDeliveryDate;

  @NonNull
  public final LinearLayout llCheckoutDeliveryError;

  @NonNull
  public final LinearLayout llCheckoutPickupDate;

  @NonNull
  public final TouchEventInterceptorMapView mvCheckoutDeliveryVisitMap;

  @NonNull
  public final ProgressBar pbCheckoutDeliveryCheckingAddressInRange;

  @NonNull
  public final Switch swCheckoutDeliverySameAddress;

  @NonNull
  public final TextView tvCheckoutDeliveryAddress;

  @NonNull
  public final TextView tvCheckoutDeliveryDate;

  @NonNull
  public final TextView tvCheckoutDeliveryDateTitle;

  @NonNull
  public final TextView tvCheckoutDeliverySameAddress;

  @NonNull
  public final TextView tvCheckoutDeliveryTitle;

  @NonNull
  public final TextView tvCheckoutPickupAddress;

  @NonNull
  public final TextView tvCheckoutPickupDate;

  @NonNull
  public final TextView tvCheckoutPickupDateTitle;

  @NonNull
  public final TextView tvCheckoutPickupTitle;

  /**
   * Parameters arrive in the same order bind passes them. Several of them share the TextView type,
   * so swapping two arguments would still compile but bind the wrong views.
   */
  private FragmentCheckoutDeliveryVisitBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerFastDelivery, @NonNull Button btnCheckoutDeliveryError,
      @NonNull FloatingActionButton fabCheckoutDeliveryMyPosition,
      @NonNull Group groupCheckoutDelivery, @NonNull IncludeFastDeliveryBinding itemFastDelivery,
      @NonNull LinearLayout llCheckoutDeliveryDate, @NonNull LinearLayout llCheckoutDeliveryError,
      @NonNull LinearLayout llCheckoutPickupDate,
      @NonNull TouchEventInterceptorMapView mvCheckoutDeliveryVisitMap,
      @NonNull ProgressBar pbCheckoutDeliveryCheckingAddressInRange,
      @NonNull Switch swCheckoutDeliverySameAddress, @NonNull TextView tvCheckoutDeliveryAddress,
      @NonNull TextView tvCheckoutDeliveryDate, @NonNull TextView tvCheckoutDeliveryDateTitle,
      @NonNull TextView tvCheckoutDeliverySameAddress, @NonNull TextView tvCheckoutDeliveryTitle,
      @NonNull TextView tvCheckoutPickupAddress, @NonNull TextView tvCheckoutPickupDate,
      @NonNull TextView tvCheckoutPickupDateTitle, @NonNull TextView tvCheckoutPickupTitle) {
    this.rootView = rootView;
    this.bannerFastDelivery = bannerFastDelivery;
    this.btnCheckoutDeliveryError = btnCheckoutDeliveryError;
    this.fabCheckoutDeliveryMyPosition = fabCheckoutDeliveryMyPosition;
    this.groupCheckoutDelivery = groupCheckoutDelivery;
    this.itemFastDelivery = itemFastDelivery;
    this.llCheckoutDeliveryDate = llCheckoutDeliveryDate;
    this.llCheckoutDeliveryError = llCheckoutDeliveryError;
    this.llCheckoutPickupDate = llCheckoutPickupDate;
    this.mvCheckoutDeliveryVisitMap = mvCheckoutDeliveryVisitMap;
    this.pbCheckoutDeliveryCheckingAddressInRange = pbCheckoutDeliveryCheckingAddressInRange;
    this.swCheckoutDeliverySameAddress = swCheckoutDeliverySameAddress;
    this.tvCheckoutDeliveryAddress = tvCheckoutDeliveryAddress;
    this.tvCheckoutDeliveryDate = tvCheckoutDeliveryDate;
    this.tvCheckoutDeliveryDateTitle = tvCheckoutDeliveryDateTitle;
    this.tvCheckoutDeliverySameAddress = tvCheckoutDeliverySameAddress;
    this.tvCheckoutDeliveryTitle = tvCheckoutDeliveryTitle;
    this.tvCheckoutPickupAddress = tvCheckoutPickupAddress;
    this.tvCheckoutPickupDate = tvCheckoutPickupDate;
    this.tvCheckoutPickupDateTitle = tvCheckoutPickupDateTitle;
    this.tvCheckoutPickupTitle = tvCheckoutPickupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutDeliveryVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutDeliveryVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attaching is decided by attachToParent,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_delivery_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutDeliveryVisitBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Each of the twenty lookups assigns id before searching, so a break leaves id holding the
    // first view not found. Views later in the order are then never checked.
    missingId: {
      id = com.eltetix.app.R.id.bannerFastDelivery;
      Banner bannerFastDelivery = ViewBindings.findChildViewById(rootView, id);
      if (bannerFastDelivery == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnCheckoutDeliveryError;
      Button btnCheckoutDeliveryError = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutDeliveryError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.fabCheckoutDeliveryMyPosition;
      FloatingActionButton fabCheckoutDeliveryMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (fabCheckoutDeliveryMyPosition == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.groupCheckoutDelivery;
      Group groupCheckoutDelivery = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckoutDelivery == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout is bound separately on the next
      // step.
      id = com.eltetix.app.R.id.itemFastDelivery;
      View itemFastDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemFastDelivery == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Whatever
      // IncludeFastDeliveryBinding.bind throws for its own children escapes directly, without
      // passing through the error path below.
      IncludeFastDeliveryBinding binditemFastDelivery = IncludeFastDeliveryBinding.bind(itemFastDelivery);

      // Lookups resume on the outer root. Ids in this method mix the local R class and
      // com.eltetix.app.R, and each one matches only if its int value is the one set in the
      // inflated layout.
      id = R.id.llCheckoutDeliveryDate;
      LinearLayout llCheckoutDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutDeliveryDate == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llCheckoutDeliveryError;
      LinearLayout llCheckoutDeliveryError = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutDeliveryError == null) {
        break missingId;
      }

      id = R.id.llCheckoutPickupDate;
      LinearLayout llCheckoutPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutPickupDate == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mvCheckoutDeliveryVisitMap;
      // Assigned to the concrete TouchEventInterceptorMapView type. A view with this id of a
      // different class causes a ClassCastException here, not a NullPointerException.
      TouchEventInterceptorMapView mvCheckoutDeliveryVisitMap = ViewBindings.findChildViewById(rootView, id);
      if (mvCheckoutDeliveryVisitMap == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.pbCheckoutDeliveryCheckingAddressInRange;
      ProgressBar pbCheckoutDeliveryCheckingAddressInRange = ViewBindings.findChildViewById(rootView, id);
      if (pbCheckoutDeliveryCheckingAddressInRange == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.swCheckoutDeliverySameAddress;
      // android.widget.Switch is the platform switch, so the layout's view with this id must be
      // that class or a subclass of it.
      Switch swCheckoutDeliverySameAddress = ViewBindings.findChildViewById(rootView, id);
      if (swCheckoutDeliverySameAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCheckoutDeliveryAddress;
      TextView tvCheckoutDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCheckoutDeliveryDate;
      TextView tvCheckoutDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDeliveryDateTitle;
      TextView tvCheckoutDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDeliverySameAddress;
      TextView tvCheckoutDeliverySameAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliverySameAddress == null) {
        break missingId;
      }

      // The delivery title, date and date title lookups all use the local R class. The pickup date
      // title below does the same.
      id = R.id.tvCheckoutDeliveryTitle;
      TextView tvCheckoutDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCheckoutPickupAddress;
      TextView tvCheckoutPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCheckoutPickupDate;
      TextView tvCheckoutPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupDate == null) {
        break missingId;
      }

      id = R.id.tvCheckoutPickupDateTitle;
      TextView tvCheckoutPickupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupDateTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty children, including
      // the nested binding, are non-null.
      id = com.eltetix.app.R.id.tvCheckoutPickupTitle;
      TextView tvCheckoutPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point. A root of another type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentCheckoutDeliveryVisitBinding((LinearLayout) rootView, bannerFastDelivery,
          btnCheckoutDeliveryError, fabCheckoutDeliveryMyPosition, groupCheckoutDelivery,
          binditemFastDelivery, llCheckoutDeliveryDate, llCheckoutDeliveryError, llCheckoutPickupDate,
          mvCheckoutDeliveryVisitMap, pbCheckoutDeliveryCheckingAddressInRange,
          swCheckoutDeliverySameAddress, tvCheckoutDeliveryAddress, tvCheckoutDeliveryDate,
          tvCheckoutDeliveryDateTitle, tvCheckoutDeliverySameAddress, tvCheckoutDeliveryTitle,
          tvCheckoutPickupAddress, tvCheckoutPickupDate, tvCheckoutPickupDateTitle,
          tvCheckoutPickupTitle);
    }
    // Reached only by a break. The resource name of the first missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
