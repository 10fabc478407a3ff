/*
 * Wraps a LinearLayout cell holding two text views, a date name and a time range. inflate builds
 * the layout and binds it, and bind resolves both views under an existing root. A missing view
 * raises a NullPointerException naming its id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class OpeningSlotCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openingDateName;

  @NonNull
  public final TextView openingTimeRange;

  private OpeningSlotCellBinding(@NonNull LinearLayout rootView, @NonNull TextView openingDateName,
      @NonNull TextView openingTimeRange) {
    this.rootView = rootView;
    this.openingDateName = openingDateName;
    this.openingTimeRange = openingTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningSlotCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningSlotCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the cell root is returned; with attachToParent true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.opening_slot_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningSlotCellBinding bind(@NonNull View rootView) {
    // Retains the last id tried so that the exception below can name the missing view.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.openingDateName;
      TextView openingDateName = ViewBindings.findChildViewById(rootView, id);
      if (openingDateName == null) {
        break missingId;
      }

      // Looked up second, so when both views are missing the error reports openingDateName.
      id = com.eltetix.app.R.id.openingTimeRange;
      TextView openingTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (openingTimeRange == null) {
        break missingId;
      }

      // The root handed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new OpeningSlotCellBinding((LinearLayout) rootView, openingDateName, openingTimeRange);
    }
    // Converts the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
