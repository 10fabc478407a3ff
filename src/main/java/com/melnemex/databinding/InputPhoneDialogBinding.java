package com.melnemex.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;

/**
 * A view binding for input_phone_dialog.xml.
 */
public final class InputPhoneDialogBinding implements ViewBinding {
  /**
   * The root view of input_phone_dialog.xml.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The associated field for confirmProviderDialogCloseImageView.
   */
  @NonNull
  public final ImageView confirmProviderDialogCloseImageView;

  /**
   * The associated field for confirmProviderDialogConfirmationText.
   */
  @NonNull
  public final TextView confirmProviderDialogConfirmationText;

  /**
   * The associated field for confirmProviderDialogFavoriteButton.
   */
  @NonNull
  public final Button confirmProviderDialogFavoriteButton;

  /**
   * The associated field for confirmProviderDialogIconImageView.
   */
  @NonNull
  public final ImageView confirmProviderDialogIconImageView;

  /**
   * The associated field for confirmProviderDialogTitle.
   */
  @NonNull
  public final TextView confirmProviderDialogTitle;

  /**
   * The associated field for countrySelector.
   */
  @NonNull
  public final LinearLayout countrySelector;

  /**
   * The associated field for inputPhone.
   */
  @NonNull
  public final TextInputEditText inputPhone;

  /**
   * The associated field for inputPhoneLabel.
   */
  @NonNull
  public final LinearLayout inputPhoneLabel;

  /**
   * The associated field for inputPhoneLayout.
   */
  @NonNull
  public final TextInputLayout inputPhoneLayout;

  /**
   * The associated field for textFlagCountry.
   */
  @NonNull
  public final TextView textFlagCountry;

  /**
   * The associated field for textPrefixCountry.
   */
  @NonNull
  public final TextView textPrefixCountry;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private InputPhoneDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView confirmProviderDialogCloseImageView,
      @NonNull TextView confirmProviderDialogConfirmationText,
      @NonNull Button confirmProviderDialogFavoriteButton,
      @NonNull ImageView confirmProviderDialogIconImageView,
      @NonNull TextView confirmProviderDialogTitle, @NonNull LinearLayout countrySelector,
      @NonNull TextInputEditText inputPhone, @NonNull LinearLayout inputPhoneLabel,
      @NonNull TextInputLayout inputPhoneLayout, @NonNull TextView textFlagCountry,
      @NonNull TextView textPrefixCountry) {
    this.rootView = rootView;
    this.confirmProviderDialogCloseImageView = confirmProviderDialogCloseImageView;
    this.confirmProviderDialogConfirmationText = confirmProviderDialogConfirmationText;
    this.confirmProviderDialogFavoriteButton = confirmProviderDialogFavoriteButton;
    this.confirmProviderDialogIconImageView = confirmProviderDialogIconImageView;
    this.confirmProviderDialogTitle = confirmProviderDialogTitle;
    this.countrySelector = countrySelector;
    this.inputPhone = inputPhone;
    this.inputPhoneLabel = inputPhoneLabel;
    this.inputPhoneLayout = inputPhoneLayout;
    this.textFlagCountry = textFlagCountry;
    this.textPrefixCountry = textPrefixCountry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates InputPhoneDialogBinding from root of item layout.
   */
  @NonNull
  public static InputPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates InputPhoneDialogBinding from root of item layout.
   */
  @NonNull
  public static InputPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.input_phone_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views with root of item layout.
   */
  @NonNull
  public static InputPhoneDialogBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception below can name whichever view was absent.
    int id;
    missingId: {
      // The ids here come from two R classes. This one and the other com.eltetix.app.R lookups
      // must match the integer ids the inflated layout carries. If they do not, the lookup returns
      // null and bind throws.
      id = com.eltetix.app.R.id.confirmProviderDialogCloseImageView;
      ImageView confirmProviderDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogCloseImageView == null) {
        break missingId;
      }

      // Unlike the lookup above, this id is taken from com.melnemex.R.
      id = R.id.confirmProviderDialogConfirmationText;
      TextView confirmProviderDialogConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogConfirmationText == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.confirmProviderDialogFavoriteButton;
      Button confirmProviderDialogFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogFavoriteButton == null) {
        break missingId;
      }

      id = R.id.confirmProviderDialogIconImageView;
      ImageView confirmProviderDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.confirmProviderDialogTitle;
      TextView confirmProviderDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogTitle == null) {
        break missingId;
      }

      // The three country lookups from here on all read com.eltetix.app.R, except
      // inputPhoneLayout.
      id = com.eltetix.app.R.id.countrySelector;
      LinearLayout countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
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

      // All lookups have passed by this point. A root that is not a ScrollView still throws a
      // ClassCastException here.
      return new InputPhoneDialogBinding((ScrollView) rootView, confirmProviderDialogCloseImageView,
          confirmProviderDialogConfirmationText, confirmProviderDialogFavoriteButton,
          confirmProviderDialogIconImageView, confirmProviderDialogTitle, countrySelector,
          inputPhone, inputPhoneLabel, inputPhoneLayout, textFlagCountry, textPrefixCountry);
    }
    // getResourceName gives the "package:type/name" form of whichever id failed. An id with no
    // resource entry would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
