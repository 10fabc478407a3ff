/*
 * Holds typed references to the views of the provider-info layout, so callers look each id up only
 * once. Both inflate overloads inflate R.layout.layout_provider_info and pass the resulting root
 * to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws with the name of the first id it could not find. The root itself serves as
 * containerProviderDetails, so that field and getRoot return the same ConstraintLayout.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class LayoutProviderInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here as in containerProviderDetails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root view to this type, so this is the root itself.
   */
  @NonNull
  public final ConstraintLayout containerProviderDetails;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupProviderDataInfo;

  @NonNull
  public final Group groupProviderInfoDistance;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView providerAddress;

  @NonNull
  public final TextView providerAddressTitle;

  @NonNull
  public final TextView providerDistance;

  @NonNull
  public final ImageView providerDistanceImageView;

  @NonNull
  public final ProgressBar providerInfoProgressbar;

  @NonNull
  public final TextView providerName;

  /**
   * Called only from bind, after every lookup has returned non-null, so no field of a built
   * instance is null.
   */
  private LayoutProviderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerProviderDetails, @NonNull Group groupProviderDataInfo,
      @NonNull Group groupProviderInfoDistance, @NonNull Guideline guideline7,
      @NonNull TextView providerAddress, @NonNull TextView providerAddressTitle,
      @NonNull TextView providerDistance, @NonNull ImageView providerDistanceImageView,
      @NonNull ProgressBar providerInfoProgressbar, @NonNull TextView providerName) {
    this.rootView = rootView;
    this.containerProviderDetails = containerProviderDetails;
    this.groupProviderDataInfo = groupProviderDataInfo;
    this.groupProviderInfoDistance = groupProviderInfoDistance;
    this.guideline7 = guideline7;
    this.providerAddress = providerAddress;
    this.providerAddressTitle = providerAddressTitle;
    this.providerDistance = providerDistance;
    this.providerDistanceImageView = providerDistanceImageView;
    this.providerInfoProgressbar = providerInfoProgressbar;
    this.providerName = providerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProviderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProviderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_provider_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProviderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout containerProviderDetails = (ConstraintLayout) rootView;

      id = com.eltetix.app.R.id.groupProviderDataInfo;
      // Returns null when no descendant of rootView has this id; the generic result is cast to the
      // local variable's type, so a view of another class with this id throws ClassCastException.
      Group groupProviderDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupProviderDataInfo == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.groupProviderInfoDistance;
      Group groupProviderInfoDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupProviderInfoDistance == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.providerAddress;
      TextView providerAddress = ViewBindings.findChildViewById(rootView, id);
      if (providerAddress == null) {
        break missingId;
      }

      id = R.id.providerAddressTitle;
      TextView providerAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerAddressTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.providerDistance;
      TextView providerDistance = ViewBindings.findChildViewById(rootView, id);
      if (providerDistance == null) {
        break missingId;
      }

      id = R.id.providerDistanceImageView;
      ImageView providerDistanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (providerDistanceImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.providerInfoProgressbar;
      ProgressBar providerInfoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (providerInfoProgressbar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.providerName;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      return new LayoutProviderInfoBinding((ConstraintLayout) rootView, containerProviderDetails,
          groupProviderDataInfo, groupProviderInfoDistance, guideline7, providerAddress,
          providerAddressTitle, providerDistance, providerDistanceImageView, providerInfoProgressbar,
          providerName);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
