/*
 * Wraps one inflated checkout layout and keeps direct references to fourteen of its child views
 * plus the NestedScrollView root, so callers avoid repeated lookups. Callers get an instance
 * through inflate, which inflates the layout and hands the result to bind, or they call bind
 * directly on a root that is already inflated. bind looks up every required child by id in a fixed
 * order. It either builds the binding through the private constructor or throws on the first id it
 * cannot find. All references are final, so an instance points at the same view objects for its
 * whole life.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.R;
import com.eltetix.zzz.ui.customview.TouchEventInterceptorMapView;

/**
 * Every public field is non-null once an instance exists, because bind only reaches the
 * constructor after every lookup has succeeded.
 */
public final class FragmentCheckoutTakeMyselfVisitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires;
   * getRoot narrows the interface's View return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCheckoutTakeMyselfError;

  @NonNull
  public final FloatingActionButton fabCheckoutTakeMyselfMyPosition;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageButton ivProviderOpeningChevron;

  @NonNull
  public final LinearLayout llCheckoutTakeMyselfError;

  @NonNull
  public final TouchEventInterceptorMapView mvCheckoutTakeMyselfVisitMap;

  @NonNull
  public final RecyclerView rvProviderOpeningDetails;

  @NonNull
  public final TextView tvCheckoutPickupTitle;

  @NonNull
  public final TextView tvProviderAddress;

  @NonNull
  public final TextView tvProviderDistance;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvProviderOpeningInfo;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewProviderAddressBackground;

  /**
   * Private so that instances come only from bind, which is what upholds the non-null contract on
   * each argument.
   */
  private FragmentCheckoutTakeMyselfVisitBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCheckoutTakeMyselfError,
      @NonNull FloatingActionButton fabCheckoutTakeMyselfMyPosition, @NonNull ImageView ivClock,
      @NonNull ImageButton ivProviderOpeningChevron,
      @NonNull LinearLayout llCheckoutTakeMyselfError,
      @NonNull TouchEventInterceptorMapView mvCheckoutTakeMyselfVisitMap,
      @NonNull RecyclerView rvProviderOpeningDetails, @NonNull TextView tvCheckoutPickupTitle,
      @NonNull TextView tvProviderAddress, @NonNull TextView tvProviderDistance,
      @NonNull TextView tvProviderName, @NonNull TextView tvProviderOpeningInfo,
      @NonNull View viewDivider, @NonNull View viewProviderAddressBackground) {
    this.rootView = rootView;
    this.btnCheckoutTakeMyselfError = btnCheckoutTakeMyselfError;
    this.fabCheckoutTakeMyselfMyPosition = fabCheckoutTakeMyselfMyPosition;
    this.ivClock = ivClock;
    this.ivProviderOpeningChevron = ivProviderOpeningChevron;
    this.llCheckoutTakeMyselfError = llCheckoutTakeMyselfError;
    this.mvCheckoutTakeMyselfVisitMap = mvCheckoutTakeMyselfVisitMap;
    this.rvProviderOpeningDetails = rvProviderOpeningDetails;
    this.tvCheckoutPickupTitle = tvCheckoutPickupTitle;
    this.tvProviderAddress = tvProviderAddress;
    this.tvProviderDistance = tvProviderDistance;
    this.tvProviderName = tvProviderName;
    this.tvProviderOpeningInfo = tvProviderOpeningInfo;
    this.viewDivider = viewDivider;
    this.viewProviderAddressBackground = viewProviderAddressBackground;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not resolved against any parent and
   * the view stays detached.
   */
  @NonNull
  public static FragmentCheckoutTakeMyselfVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutTakeMyselfVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so the
    // returned root is the layout's own root rather than the parent. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_checkout_take_myself_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutTakeMyselfVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup leave with break. That skips the constructor call
    // and falls through to the throw after the block.
    missingId: {
      // The ids come from several generated R classes, and each lookup uses the class named on its
      // line.
      id = com.eltetix.app.R.id.btnCheckoutTakeMyselfError;
      Button btnCheckoutTakeMyselfError = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckoutTakeMyselfError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.fabCheckoutTakeMyselfMyPosition;
      FloatingActionButton fabCheckoutTakeMyselfMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (fabCheckoutTakeMyselfMyPosition == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If both ivClock and viewDivider are
      // absent, only ivClock's name reaches the exception message.
      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivProviderOpeningChevron;
      ImageButton ivProviderOpeningChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderOpeningChevron == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llCheckoutTakeMyselfError;
      LinearLayout llCheckoutTakeMyselfError = ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutTakeMyselfError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mvCheckoutTakeMyselfVisitMap;
      TouchEventInterceptorMapView mvCheckoutTakeMyselfVisitMap = ViewBindings.findChildViewById(rootView, id);
      if (mvCheckoutTakeMyselfVisitMap == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvProviderOpeningDetails;
      RecyclerView rvProviderOpeningDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvProviderOpeningDetails == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCheckoutPickupTitle;
      TextView tvCheckoutPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutPickupTitle == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvProviderAddress;
      TextView tvProviderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvProviderDistance;
      TextView tvProviderDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderDistance == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvProviderOpeningInfo;
      TextView tvProviderOpeningInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderOpeningInfo == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewProviderAddressBackground;
      View viewProviderAddressBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewProviderAddressBackground == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentCheckoutTakeMyselfVisitBinding((NestedScrollView) rootView,
          btnCheckoutTakeMyselfError, fabCheckoutTakeMyselfMyPosition, ivClock,
          ivProviderOpeningChevron, llCheckoutTakeMyselfError, mvCheckoutTakeMyselfVisitMap,
          rvProviderOpeningDetails, tvCheckoutPickupTitle, tvProviderAddress, tvProviderDistance,
          tvProviderName, tvProviderOpeningInfo, viewDivider, viewProviderAddressBackground);
    }
    // Reached only through a break, so id still holds the identifier of the lookup that failed.
    // getResourceName turns it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException reports that the layout does not contain one of the ids this
    // binding requires, rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
