/*
 * Holds typed references to the views of the activity_ask_phone layout, whose root is a
 * CoordinatorLayout, so callers reach the address fields, phone input, prefix, toolbar and
 * captions without doing their own lookups. Both inflate overloads lead into bind, which finds
 * every required view by its ID and either returns a fully populated instance or throws. All view
 * fields are final and set once by the private constructor. So the only ways to get an instance
 * are inflate and bind, and once built it never changes which views it points to.
 */
package com.melnemex.feature.turnscheduled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.core.resources.ui.customview.EditText;
import com.melnemex.core.resources.ui.customview.PhonePrefix;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.feature.turnscheduled.R;

public final class ActivityAskPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the CoordinatorLayout type rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actvAddressSearch;

  @NonNull
  public final Button btnAddPhone;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextInputEditText etAddressDetails;

  /**
   * This EditText is the project's own custom view from core.resources, not
   * android.widget.EditText, so its API may differ from the platform widget.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout inputPhoneLayout;

  @NonNull
  public final ImageView ivAskPhone;

  @NonNull
  public final PhonePrefix pp;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView textInfoPhone;

  @NonNull
  public final TextInputLayout tilAddressDetails;

  @NonNull
  public final TextView tvAddressCaption;

  @NonNull
  public final TextView tvDetailsCaption;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind's checks. The constructor only stores
   * references and does no validation, because bind has already ensured each view is non-null.
   */
  private ActivityAskPhoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actvAddressSearch, @NonNull Button btnAddPhone,
      @NonNull ScrollView contentView, @NonNull TextInputEditText etAddressDetails,
      @NonNull EditText etPhone, @NonNull LinearLayout inputPhoneLayout,
      @NonNull ImageView ivAskPhone, @NonNull PhonePrefix pp, @NonNull Toolbar tb,
      @NonNull TextView textInfoPhone, @NonNull TextInputLayout tilAddressDetails,
      @NonNull TextView tvAddressCaption, @NonNull TextView tvDetailsCaption,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvAddressSearch = actvAddressSearch;
    this.btnAddPhone = btnAddPhone;
    this.contentView = contentView;
    this.etAddressDetails = etAddressDetails;
    this.etPhone = etPhone;
    this.inputPhoneLayout = inputPhoneLayout;
    this.ivAskPhone = ivAskPhone;
    this.pp = pp;
    this.tb = tb;
    this.textInfoPhone = textInfoPhone;
    this.tilAddressDetails = tilAddressDetails;
    this.tvAddressCaption = tvAddressCaption;
    this.tvDetailsCaption = tvDetailsCaption;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityAskPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_ask_phone, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first missing one. Every lookup
   * in the block either succeeds or breaks out, so reaching the return means all fifteen child
   * views were found.
   */
  @NonNull
  public static ActivityAskPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs: break missingId skips the return and lands
    // on the throw below, with id still holding the failed lookup. For example, if etPhone is
    // absent, the first four lookups succeed, id is R.id.etPhone when the break runs, and the
    // exception names that entry.
    missingId: {
      id = R.id.actvAddressSearch;
      // findChildViewById searches beneath rootView rather than matching rootView itself. It
      // returns null when no descendant carries the ID, which is the case the check below catches.
      AppCompatAutoCompleteTextView actvAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvAddressSearch == null) {
        break missingId;
      }

      id = R.id.btnAddPhone;
      Button btnAddPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhone == null) {
        break missingId;
      }

      id = R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etAddressDetails;
      TextInputEditText etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.inputPhoneLayout;
      LinearLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ivAskPhone;
      ImageView ivAskPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivAskPhone == null) {
        break missingId;
      }

      id = R.id.pp;
      PhonePrefix pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textInfoPhone;
      TextView textInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInfoPhone == null) {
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

      id = R.id.tvDetailsCaption;
      TextView tvDetailsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsCaption == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. A root of any other type that
      // still contains these IDs fails here with ClassCastException rather than with the
      // missing-view message.
      return new ActivityAskPhoneBinding((CoordinatorLayout) rootView, actvAddressSearch,
          btnAddPhone, contentView, etAddressDetails, etPhone, inputPhoneLayout, ivAskPhone, pp, tb,
          textInfoPhone, tilAddressDetails, tvAddressCaption, tvDetailsCaption, tvSubtitle,
          tvTitle);
    }
    // Reached only through a break, so id is the first ID in lookup order that has no view.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout that no longer matches this class, not a null argument. Views
    // already found earlier in the block are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
