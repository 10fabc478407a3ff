/*
 * Gives typed access to the six required child views of the activity_search_address layout.
 * inflate creates the layout and passes its root to bind, which looks up each child by id and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id in lookup order. The root must be a ConstraintLayout, or the final cast in
 * bind fails.
 */
package com.melnemex.laundry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnemex.laundry.R;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final RecyclerView rvSearchAddress;

  @NonNull
  public final EditText tbEditText;

  /**
   * This is the androidx appcompat Toolbar, not the custom Toolbar bound in
   * ActivityAddressMapBinding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeaderSearchAddress;

  /**
   * Private, so a binding can only come out of bind with all six views non-null.
   */
  private ActivitySearchAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flClear,
      @NonNull RecyclerView rvSearchAddress, @NonNull EditText tbEditText,
      @NonNull Toolbar toolbar, @NonNull TextView tvHeaderSearchAddress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flClear = flClear;
    this.rvSearchAddress = rvSearchAddress;
    this.tbEditText = tbEditText;
    this.toolbar = toolbar;
    this.tvHeaderSearchAddress = tvHeaderSearchAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Lookups run in field order and stop at the first null; id always holds the id being looked
    // up, which the code after this block uses for the message.
    missingId: {
      id = R.id.appBarLayout;
      // The variable's type drives the cast, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.flClear;
      FrameLayout flClear = ViewBindings.findChildViewById(rootView, id);
      if (flClear == null) {
        break missingId;
      }

      id = R.id.rvSearchAddress;
      RecyclerView rvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAddress == null) {
        break missingId;
      }

      id = R.id.tbEditText;
      EditText tbEditText = ViewBindings.findChildViewById(rootView, id);
      if (tbEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeaderSearchAddress;
      TextView tvHeaderSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSearchAddress == null) {
        break missingId;
      }

      // The root cast runs only after all six children were found, and throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivitySearchAddressBinding((ConstraintLayout) rootView, appBarLayout, flClear,
          rvSearchAddress, tbEditText, toolbar, tvHeaderSearchAddress);
    }
    // Maps the id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
