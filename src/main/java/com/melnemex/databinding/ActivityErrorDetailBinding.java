/*
 * Inflates or wraps the activity_error_detail layout and keeps direct references to its two
 * buttons, its icon, two TextViews and the custom Toolbar. Both inflate overloads end in bind,
 * which looks up each required child in a fixed order. bind then either builds the holder or
 * throws, naming the first view it could not find. The root and the six child fields are set once
 * in the private constructor, so a binding always refers to one inflated layout.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityErrorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnError1;

  @NonNull
  public final Button btnError2;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final TextView subtitleError;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView titleError;

  private ActivityErrorDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnError1,
      @NonNull Button btnError2, @NonNull ImageView icError, @NonNull TextView subtitleError,
      @NonNull Toolbar tb, @NonNull TextView titleError) {
    this.rootView = rootView;
    this.btnError1 = btnError1;
    this.btnError2 = btnError2;
    this.icError = icError;
    this.subtitleError = subtitleError;
    this.tb = tb;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself while a
    // given parent still supplies layout params; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the view that was
    // missing; for example, if btnError1 is found but btnError2 is not, the exception names
    // btnError2's resource.
    missingId: {
      // These view IDs are taken from com.eltetix.app.R, while the layout comes from com.melnemex.R.
      id = com.eltetix.app.R.id.btnError1;
      Button btnError1 = ViewBindings.findChildViewById(rootView, id);
      if (btnError1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnError2;
      Button btnError2 = ViewBindings.findChildViewById(rootView, id);
      if (btnError2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icError;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subtitleError;
      TextView subtitleError = ViewBindings.findChildViewById(rootView, id);
      if (subtitleError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityErrorDetailBinding((LinearLayout) rootView, btnError1, btnError2, icError,
          subtitleError, tb, titleError);
    }
    // Reached only through a break, so id is the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
