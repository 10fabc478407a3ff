/*
 * Wraps one row of the place autocomplete item layout: a ConstraintLayout root with two
 * RelativeLayout sections, an image, and a short and a long text view. inflate loads the layout
 * and passes its root to bind. bind looks up all five children by id in a fixed order and fails on
 * the first one that is absent. An instance therefore exists only with every field non-null, and
 * callers read the views straight from the public fields.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

public final class SelectAutocompletePlaceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout longLayout;

  @NonNull
  public final ImageView placeImageView;

  @NonNull
  public final TextView placeLongTextView;

  @NonNull
  public final TextView placeShortTextView;

  @NonNull
  public final RelativeLayout shortLayout;

  private SelectAutocompletePlaceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout longLayout, @NonNull ImageView placeImageView,
      @NonNull TextView placeLongTextView, @NonNull TextView placeShortTextView,
      @NonNull RelativeLayout shortLayout) {
    this.rootView = rootView;
    this.longLayout = longLayout;
    this.placeImageView = placeImageView;
    this.placeLongTextView = placeLongTextView;
    this.placeShortTextView = placeShortTextView;
    this.shortLayout = shortLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAutocompletePlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAutocompletePlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_autocomplete_place_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAutocompletePlaceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order longLayout, placeImageView, placeLongTextView, placeShortTextView,
    // shortLayout, and id is reassigned before each one, so after a break it names the child that
    // was not found. For example, if the first three exist but placeShortTextView does not, the
    // message ends with that view's resource name and shortLayout is never searched.
    missingId: {
      id = R.id.longLayout;
      RelativeLayout longLayout = ViewBindings.findChildViewById(rootView, id);
      if (longLayout == null) {
        break missingId;
      }

      id = R.id.placeImageView;
      ImageView placeImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeImageView == null) {
        break missingId;
      }

      id = R.id.placeLongTextView;
      TextView placeLongTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeLongTextView == null) {
        break missingId;
      }

      id = R.id.placeShortTextView;
      TextView placeShortTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeShortTextView == null) {
        break missingId;
      }

      id = R.id.shortLayout;
      RelativeLayout shortLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortLayout == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a root that is not a ConstraintLayout throws
      // ClassCastException only here, after all five lookups succeed.
      return new SelectAutocompletePlaceItemBinding((ConstraintLayout) rootView, longLayout, placeImageView, placeLongTextView, placeShortTextView, shortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
