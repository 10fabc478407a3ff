/*
 * Binds the welcome layout's root, two buttons, two text views and an image view to typed final
 * references. inflate loads the layout and calls bind. bind looks up the five views beneath the
 * root in declaration order and passes them, with the root, to the private constructor. Any
 * missing view stops the process with a NullPointerException naming that view, so a returned
 * binding always has every field set.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Holds only view references; it sets no listeners or content itself.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeCountry;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView countryWelcomeTextView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextView tvCountryConfirmation;

  /**
   * Private, so an instance can be obtained only through inflate or bind.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeCountry, @NonNull Button btnStart,
      @NonNull TextView countryWelcomeTextView, @NonNull ImageView ivCountryFlag,
      @NonNull TextView tvCountryConfirmation) {
    this.rootView = rootView;
    this.btnChangeCountry = btnChangeCountry;
    this.btnStart = btnStart;
    this.countryWelcomeTextView = countryWelcomeTextView;
    this.ivCountryFlag = ivCountryFlag;
    this.tvCountryConfirmation = tvCountryConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root rather than the parent, which bind needs
    // to search from and to cast.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each lookup's ID is stored in id before the search, so the error path after the block knows
    // which lookup failed.
    missingId: {
      id = com.eltetix.app.R.id.btnChangeCountry;
      Button btnChangeCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCountry == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.countryWelcomeTextView;
      TextView countryWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryWelcomeTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCountryConfirmation;
      TextView tvCountryConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryConfirmation == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnChangeCountry, btnStart,
          countryWelcomeTextView, ivCountryFlag, tvCountryConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only ivCountryFlag is absent, the first three lookups succeed, the fourth
    // breaks out, and the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
