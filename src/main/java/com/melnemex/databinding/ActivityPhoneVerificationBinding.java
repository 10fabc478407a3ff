/*
 * Binds the inflated phone-verification layout, whose root is a RelativeLayout, to fifteen typed
 * child-view fields: five TextViews, three LinearLayouts, two TextInputEditTexts, two
 * TextInputLayouts, one Button, one plain View and one Toolbar-typed field. inflate builds the
 * view tree and forwards it to bind. bind looks up every child by ID in a fixed order and
 * constructs the holder only when all fifteen are found. The fields are public and final, so
 * callers read views directly and never query the tree again.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btncallphone;

  @NonNull
  public final LinearLayout countrySelector;

  @NonNull
  public final TextInputEditText inputNameCountry;

  @NonNull
  public final TextInputLayout inputNameLabel;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final LinearLayout inputPhoneLabel;

  @NonNull
  public final TextInputLayout inputPhoneLayout;

  @NonNull
  public final LinearLayout linearPutCode;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast. The lookup
   * in bind accepts a view of any class that carries this ID.
   */
  @NonNull
  public final View statusBarHack;

  @NonNull
  public final TextView subtitleReciveCall;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView textFlagCountry;

  @NonNull
  public final TextView textPrefixCountry;

  @NonNull
  public final TextView textphoneNumber;

  @NonNull
  public final Button verifyButton;

  private ActivityPhoneVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btncallphone, @NonNull LinearLayout countrySelector,
      @NonNull TextInputEditText inputNameCountry, @NonNull TextInputLayout inputNameLabel,
      @NonNull TextInputEditText inputPhone, @NonNull LinearLayout inputPhoneLabel,
      @NonNull TextInputLayout inputPhoneLayout, @NonNull LinearLayout linearPutCode,
      @NonNull View statusBarHack, @NonNull TextView subtitleReciveCall, @NonNull Toolbar tb,
      @NonNull TextView textFlagCountry, @NonNull TextView textPrefixCountry,
      @NonNull TextView textphoneNumber, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.btncallphone = btncallphone;
    this.countrySelector = countrySelector;
    this.inputNameCountry = inputNameCountry;
    this.inputNameLabel = inputNameLabel;
    this.inputPhone = inputPhone;
    this.inputPhoneLabel = inputPhoneLabel;
    this.inputPhoneLayout = inputPhoneLayout;
    this.linearPutCode = linearPutCode;
    this.statusBarHack = statusBarHack;
    this.subtitleReciveCall = subtitleReciveCall;
    this.tb = tb;
    this.textFlagCountry = textFlagCountry;
    this.textPrefixCountry = textPrefixCountry;
    this.textphoneNumber = textphoneNumber;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_* attributes are ignored until the
    // caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than the parent. When
    // attachToParent is true, the root is added to parent manually, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and jumps past the constructor call. For example, if
    // the first twelve lookups succeed and textPrefixCountry is absent, the three checks after it
    // never run and the message names textPrefixCountry.
    missingId: {
      // IDs are drawn from both com.eltetix.app.R and com.melnemex.R. A lookup succeeds only where
      // the value matches the ID in the inflated layout.
      id = com.eltetix.app.R.id.btncallphone;
      TextView btncallphone = ViewBindings.findChildViewById(rootView, id);
      if (btncallphone == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.countrySelector;
      LinearLayout countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.inputNameCountry;
      // The generic lookup casts its result to the local's type, so a view with this ID that is
      // not a TextInputEditText throws ClassCastException here rather than taking the missing-view
      // path.
      TextInputEditText inputNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputNameCountry == null) {
        break missingId;
      }

      id = R.id.inputNameLabel;
      TextInputLayout inputNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputNameLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.inputPhone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.inputPhoneLabel;
      LinearLayout inputPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneLabel == null) {
        break missingId;
      }

      id = R.id.inputPhoneLayout;
      TextInputLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.linearPutCode;
      LinearLayout linearPutCode = ViewBindings.findChildViewById(rootView, id);
      if (linearPutCode == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.statusBarHack;
      View statusBarHack = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHack == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subtitleReciveCall;
      TextView subtitleReciveCall = ViewBindings.findChildViewById(rootView, id);
      if (subtitleReciveCall == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textFlagCountry;
      TextView textFlagCountry = ViewBindings.findChildViewById(rootView, id);
      if (textFlagCountry == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textPrefixCountry;
      TextView textPrefixCountry = ViewBindings.findChildViewById(rootView, id);
      if (textPrefixCountry == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textphoneNumber;
      TextView textphoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textphoneNumber == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The unchecked cast requires the tree passed to bind to have a RelativeLayout root; any
      // other root class throws ClassCastException even after every child lookup has succeeded.
      return new ActivityPhoneVerificationBinding((RelativeLayout) rootView, btncallphone,
          countrySelector, inputNameCountry, inputNameLabel, inputPhone, inputPhoneLabel,
          inputPhoneLayout, linearPutCode, statusBarHack, subtitleReciveCall, tb, textFlagCountry,
          textPrefixCountry, textphoneNumber, verifyButton);
    }
    // Turns the numeric ID of the first missing view into its resource name. An ID that these
    // resources do not know raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
