/*
 * Wraps the hub info card layout, a Card root holding two images and three text views, as typed
 * fields. inflate reads R.layout.layout_works_hub and delegates to bind. bind finds the five
 * children and builds the object through the private constructor. A missing child ends in a
 * NullPointerException naming its resource.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.works.R;

public final class LayoutWorksHubBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  /**
   * Points to the very same Card as rootView, because bind assigns it from the root instead of
   * looking it up; getRoot() and cvHubInfo are interchangeable.
   */
  @NonNull
  public final Card cvHubInfo;

  @NonNull
  public final ImageView ivEndImage;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  private LayoutWorksHubBinding(@NonNull Card rootView, @NonNull Card cvHubInfo,
      @NonNull ImageView ivEndImage, @NonNull ImageView ivMarker, @NonNull TextView tvAddress,
      @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvHubInfo = cvHubInfo;
    this.ivEndImage = ivEndImage;
    this.ivMarker = ivMarker;
    this.tvAddress = tvAddress;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorksHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false; when attachToParent is true the root is added
   * afterwards, so that case requires a non-null parent.
   */
  @NonNull
  public static LayoutWorksHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_works_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksHubBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // The root is cast to Card before any child lookup, so a root of another type throws
      // ClassCastException before any missing-view check runs.
      Card cvHubInfo = (Card) rootView;

      id = R.id.ivEndImage;
      ImageView ivEndImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEndImage == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Checked last; the first absent view in the order ivEndImage, ivMarker, tvAddress,
      // tvDetail, tvName is the one reported.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutWorksHubBinding((Card) rootView, cvHubInfo, ivEndImage, ivMarker, tvAddress,
          tvDetail, tvName);
    }
    // Reached only through a break, with id still holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
