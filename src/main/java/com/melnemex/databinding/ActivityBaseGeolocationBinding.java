/*
 * Gives typed, non-null access to the thirteen child views of a layout whose root is a
 * ConstraintLayout, so callers avoid repeated id lookups and casts. Control runs one way: either
 * inflate overload builds the view tree and hands its root to bind, which looks up every child and
 * then calls the private constructor. A caller with an existing tree can call bind directly. If
 * any view is absent, no instance is built and an exception names the missing id. All fields are
 * final and set once, so an instance holds no state that changes after construction.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.R;

public final class ActivityBaseGeolocationBinding implements ViewBinding {
  /**
   * Root passed to bind, kept as the concrete layout type so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnCenterLocation;

  @NonNull
  public final Button btnGeolocationSuccess;

  @NonNull
  public final TextView btnPreferToTakeMyself;

  @NonNull
  public final ConstraintLayout containerSearchAddress;

  @NonNull
  public final ImageView introGeolocationBackImageView;

  @NonNull
  public final ImageView mapFixedCenterMarker;

  @NonNull
  public final ImageView mapFixedCenterMarkerShadow;

  @NonNull
  public final ConstraintLayout mapFragmentContainer;

  @NonNull
  public final FrameLayout mapFragmentView;

  @NonNull
  public final AppCompatAutoCompleteTextView placesAutoCompleteTextView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked as non-null.
   */
  private ActivityBaseGeolocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnCenterLocation, @NonNull Button btnGeolocationSuccess,
      @NonNull TextView btnPreferToTakeMyself, @NonNull ConstraintLayout containerSearchAddress,
      @NonNull ImageView introGeolocationBackImageView, @NonNull ImageView mapFixedCenterMarker,
      @NonNull ImageView mapFixedCenterMarkerShadow, @NonNull ConstraintLayout mapFragmentContainer,
      @NonNull FrameLayout mapFragmentView,
      @NonNull AppCompatAutoCompleteTextView placesAutoCompleteTextView,
      @NonNull TextView textView5, @NonNull ConstraintLayout title,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnCenterLocation = btnCenterLocation;
    this.btnGeolocationSuccess = btnGeolocationSuccess;
    this.btnPreferToTakeMyself = btnPreferToTakeMyself;
    this.containerSearchAddress = containerSearchAddress;
    this.introGeolocationBackImageView = introGeolocationBackImageView;
    this.mapFixedCenterMarker = mapFixedCenterMarker;
    this.mapFixedCenterMarkerShadow = mapFixedCenterMarkerShadow;
    this.mapFragmentContainer = mapFragmentContainer;
    this.mapFragmentView = mapFragmentView;
    this.placesAutoCompleteTextView = placesAutoCompleteTextView;
    this.textView5 = textView5;
    this.title = title;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the same root view object that bind received, not a copy, so callers can attach it or
   * pass it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; the layout gets no
   * parent LayoutParams and the caller must place the root view itself.
   */
  @NonNull
  public static ActivityBaseGeolocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseGeolocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // is false so that adding the view stays under this method's control.
    View root = inflater.inflate(R.layout.activity_base_geolocation, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view tree that was already inflated. The lookups run in field order and stop at the
   * first miss, so only that one id is reported and later ids go unchecked.
   * ViewBindings.findChildViewById searches below rootView, so the root's own id is never matched.
   */
  @NonNull
  public static ActivityBaseGeolocationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Every null check leaves this labeled block with id still set to the view just looked up;
    // only a full pass through all lookups reaches the return inside it.
    missingId: {
      id = com.eltetix.app.R.id.btnCenterLocation;
      FloatingActionButton btnCenterLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCenterLocation == null) {
        break missingId;
      }

      id = R.id.btnGeolocationSuccess;
      Button btnGeolocationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnGeolocationSuccess == null) {
        break missingId;
      }

      id = R.id.btnPreferToTakeMyself;
      TextView btnPreferToTakeMyself = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferToTakeMyself == null) {
        break missingId;
      }

      id = R.id.containerSearchAddress;
      ConstraintLayout containerSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchAddress == null) {
        break missingId;
      }

      id = R.id.introGeolocationBackImageView;
      ImageView introGeolocationBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (introGeolocationBackImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFixedCenterMarker;
      ImageView mapFixedCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapFixedCenterMarker == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFixedCenterMarkerShadow;
      ImageView mapFixedCenterMarkerShadow = ViewBindings.findChildViewById(rootView, id);
      if (mapFixedCenterMarkerShadow == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      ConstraintLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFragmentView;
      FrameLayout mapFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentView == null) {
        break missingId;
      }

      id = com.melnemex.fit.R.id.placesAutoCompleteTextView;
      AppCompatAutoCompleteTextView placesAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (placesAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = coil.base.R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type fails
      // with a ClassCastException even though every child was found.
      return new ActivityBaseGeolocationBinding((ConstraintLayout) rootView, btnCenterLocation,
          btnGeolocationSuccess, btnPreferToTakeMyself, containerSearchAddress,
          introGeolocationBackImageView, mapFixedCenterMarker, mapFixedCenterMarkerShadow,
          mapFragmentContainer, mapFragmentView, placesAutoCompleteTextView, textView5, title,
          titleTextView);
    }
    // Example: if btnCenterLocation is found but btnGeolocationSuccess is not, id still holds the
    // second view's id here, and its resource name is turned into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
