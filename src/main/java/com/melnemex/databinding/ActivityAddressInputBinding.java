/*
 * Gives typed access to the views of the address input layout. The inflate overloads create the
 * tree from R.layout.activity_address_input and pass its root to bind. bind looks up ten child
 * views in field order and builds the instance only when all of them are present. Otherwise it
 * throws a NullPointerException that names the first id it could not find.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityAddressInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatAutoCompleteTextView, so the view carrying this id must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actvAddressSearch;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ConstraintLayout clInputs;

  @NonNull
  public final TextInputEditText etAddressDetails;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextInputLayout tilAddressDetails;

  @NonNull
  public final TextView tvAddressCaption;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDetailsCaption;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once every lookup has produced a non-null view.
   */
  private ActivityAddressInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actvAddressSearch, @NonNull Button btnVerify,
      @NonNull ConstraintLayout clInputs, @NonNull TextInputEditText etAddressDetails,
      @NonNull Toolbar tb, @NonNull TextInputLayout tilAddressDetails,
      @NonNull TextView tvAddressCaption, @NonNull TextView tvBody, @NonNull TextView tvDetailsCaption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvAddressSearch = actvAddressSearch;
    this.btnVerify = btnVerify;
    this.clInputs = clInputs;
    this.etAddressDetails = etAddressDetails;
    this.tb = tb;
    this.tilAddressDetails = tilAddressDetails;
    this.tvAddressCaption = tvAddressCaption;
    this.tvBody = tvBody;
    this.tvDetailsCaption = tvDetailsCaption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false and the view is added explicitly instead; calling this with
   * attachToParent true and a null parent throws at addView.
   */
  @NonNull
  public static ActivityAddressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressInputBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // Leaving this block through break means a lookup failed; the id variable keeps the failing id
    // for the message after the block.
    missingId: {
      // If actvAddressSearch is absent, none of the later views are searched, and the error names
      // this id even when others are missing too.
      id = com.melnemex.fit.R.id.actvAddressSearch;
      AppCompatAutoCompleteTextView actvAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvAddressSearch == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.clInputs;
      ConstraintLayout clInputs = ViewBindings.findChildViewById(rootView, id);
      if (clInputs == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.etAddressDetails;
      TextInputEditText etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tilAddressDetails;
      TextInputLayout tilAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressDetails == null) {
        break missingId;
      }

      id = R.id.tvAddressCaption;
      TextView tvAddressCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCaption == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDetailsCaption;
      TextView tvDetailsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsCaption == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityAddressInputBinding((ConstraintLayout) rootView, actvAddressSearch,
          btnVerify, clInputs, etAddressDetails, tb, tilAddressDetails, tvAddressCaption, tvBody,
          tvDetailsCaption, tvTitle);
    }
    // The numeric id is resolved to its full resource name so the exception text identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
