/*
 * Wraps the profile layout, whose root is a ScrollView, in a typed holder for eighteen descendant
 * views. These are six project EditText fields, the PhonePrefix view pp, a LinearLayout, two
 * CardViews, seven TextViews, an ImageView and a ProgressBar. Both inflate overloads build the
 * view tree and delegate to bind. bind resolves each view in field order against ids taken from
 * three R classes: com.melnemex.R, com.melnemex.relax.R and com.eltetix.app.R. Either every view
 * is found and the holder is constructed, or bind throws with the name of the first missing id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.EditText;
import com.melnemex.core.resources.ui.customview.PhonePrefix;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot. bind casts the root view to this type, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and the other five et fields use the project's customview EditText, not
   * android.widget.EditText. The layout views under these ids must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * A LinearLayout container whose id is one of those read from com.melnemex.R.
   */
  @NonNull
  public final LinearLayout inputPhoneLayout;

  @NonNull
  public final PhonePrefix pp;

  /**
   * The first of two CardView fields. profileMyDataCardView is the other, and both ids come from
   * com.melnemex.R.
   */
  @NonNull
  public final CardView profileAddressCardView;

  @NonNull
  public final TextView profileAddressEditTextView;

  @NonNull
  public final TextView profileEditTextView;

  @NonNull
  public final TextView profileHelloTextView;

  @NonNull
  public final TextView profileMyAddressTextView;

  @NonNull
  public final CardView profileMyDataCardView;

  @NonNull
  public final TextView profileMyDataTextView;

  @NonNull
  public final ImageView profileUserPictureImageView;

  /**
   * The only ProgressBar in the holder, looked up with com.eltetix.app.R.id.progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textInfoPhone;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull EditText etAddress,
      @NonNull EditText etAddressDetail, @NonNull EditText etEmail, @NonNull EditText etLastName,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull LinearLayout inputPhoneLayout,
      @NonNull PhonePrefix pp, @NonNull CardView profileAddressCardView,
      @NonNull TextView profileAddressEditTextView, @NonNull TextView profileEditTextView,
      @NonNull TextView profileHelloTextView, @NonNull TextView profileMyAddressTextView,
      @NonNull CardView profileMyDataCardView, @NonNull TextView profileMyDataTextView,
      @NonNull ImageView profileUserPictureImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView textInfoPhone) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.inputPhoneLayout = inputPhoneLayout;
    this.pp = pp;
    this.profileAddressCardView = profileAddressCardView;
    this.profileAddressEditTextView = profileAddressEditTextView;
    this.profileEditTextView = profileEditTextView;
    this.profileHelloTextView = profileHelloTextView;
    this.profileMyAddressTextView = profileMyAddressTextView;
    this.profileMyDataCardView = profileMyDataCardView;
    this.profileMyDataTextView = profileMyDataTextView;
    this.profileUserPictureImageView = profileUserPictureImageView;
    this.progressBar = progressBar;
    this.textInfoPhone = textInfoPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params built for parent without being attached to it. addView below
    // attaches it only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the throw. For example, if the
    // first five EditTexts are found but etPhone is not, id becomes
    // com.melnemex.relax.R.id.etPhone and the twelve later lookups never run.
    missingId: {
      // The five address, email and name fields use ids from com.eltetix.app.R. etPhone, pp and
      // textInfoPhone below use com.melnemex.relax.R.
      EditText etAddress = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.etAddress);
      if (etAddress == null) {
        id = com.eltetix.app.R.id.etAddress;
        break missingId;
      }

      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.etAddressDetail);
      if (etAddressDetail == null) {
        id = com.eltetix.app.R.id.etAddressDetail;
        break missingId;
      }

      EditText etEmail = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.etEmail);
      if (etEmail == null) {
        id = com.eltetix.app.R.id.etEmail;
        break missingId;
      }

      EditText etLastName = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.etLastName);
      if (etLastName == null) {
        id = com.eltetix.app.R.id.etLastName;
        break missingId;
      }

      EditText etName = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.etName);
      if (etName == null) {
        id = com.eltetix.app.R.id.etName;
        break missingId;
      }

      EditText etPhone = ViewBindings.findChildViewById(rootView, com.melnemex.relax.R.id.etPhone);
      if (etPhone == null) {
        id = com.melnemex.relax.R.id.etPhone;
        break missingId;
      }

      // One of the six ids in this method drawn from com.melnemex.R, along with
      // profileAddressCardView, profileMyAddressTextView, profileMyDataCardView and
      // profileMyDataTextView.
      LinearLayout inputPhoneLayout = ViewBindings.findChildViewById(rootView, R.id.inputPhoneLayout);
      if (inputPhoneLayout == null) {
        id = R.id.inputPhoneLayout;
        break missingId;
      }

      // The found view must be a PhonePrefix, since the generic lookup casts it at this
      // assignment.
      PhonePrefix pp = ViewBindings.findChildViewById(rootView, com.melnemex.relax.R.id.pp);
      if (pp == null) {
        id = com.melnemex.relax.R.id.pp;
        break missingId;
      }

      CardView profileAddressCardView = ViewBindings.findChildViewById(rootView, R.id.profileAddressCardView);
      if (profileAddressCardView == null) {
        id = R.id.profileAddressCardView;
        break missingId;
      }

      TextView profileAddressEditTextView = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.profileAddressEditTextView);
      if (profileAddressEditTextView == null) {
        id = com.eltetix.app.R.id.profileAddressEditTextView;
        break missingId;
      }

      TextView profileEditTextView = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.profileEditTextView);
      if (profileEditTextView == null) {
        id = com.eltetix.app.R.id.profileEditTextView;
        break missingId;
      }

      TextView profileHelloTextView = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.profileHelloTextView);
      if (profileHelloTextView == null) {
        id = com.eltetix.app.R.id.profileHelloTextView;
        break missingId;
      }

      // Its id comes from com.melnemex.R, while the two text views before it use com.eltetix.app.R
      // ids.
      TextView profileMyAddressTextView = ViewBindings.findChildViewById(rootView, R.id.profileMyAddressTextView);
      if (profileMyAddressTextView == null) {
        id = R.id.profileMyAddressTextView;
        break missingId;
      }

      CardView profileMyDataCardView = ViewBindings.findChildViewById(rootView, R.id.profileMyDataCardView);
      if (profileMyDataCardView == null) {
        id = R.id.profileMyDataCardView;
        break missingId;
      }

      TextView profileMyDataTextView = ViewBindings.findChildViewById(rootView, R.id.profileMyDataTextView);
      if (profileMyDataTextView == null) {
        id = R.id.profileMyDataTextView;
        break missingId;
      }

      ImageView profileUserPictureImageView = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.profileUserPictureImageView);
      if (profileUserPictureImageView == null) {
        id = com.eltetix.app.R.id.profileUserPictureImageView;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.progressBar);
      if (progressBar == null) {
        id = com.eltetix.app.R.id.progressBar;
        break missingId;
      }

      // This is the last of the eighteen checks. The holder is only built if it also passes.
      TextView textInfoPhone = ViewBindings.findChildViewById(rootView, com.melnemex.relax.R.id.textInfoPhone);
      if (textInfoPhone == null) {
        id = com.melnemex.relax.R.id.textInfoPhone;
        break missingId;
      }

      // The root is cast to ScrollView only after all eighteen lookups succeed. A layout with any
      // other root type throws ClassCastException here.
      return new FragmentProfileBinding((ScrollView) rootView, etAddress, etAddressDetail, etEmail,
          etLastName, etName, etPhone, inputPhoneLayout, pp, profileAddressCardView,
          profileAddressEditTextView, profileEditTextView, profileHelloTextView,
          profileMyAddressTextView, profileMyDataCardView, profileMyDataTextView,
          profileUserPictureImageView, progressBar, textInfoPhone);
    }
    // Only the first missing id is reported, even when several views are absent. getResourceName
    // renders it in full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
