/*
 * Binds a row layout that holds a day label and that day's openings text, and gives callers direct
 * fields for both. inflate produces the view, and bind resolves the two children before the
 * private constructor stores them with the ConstraintLayout root.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellOpeningOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView dayOpenings;

  private CellOpeningOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayLabel, @NonNull TextView dayOpenings) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.dayOpenings = dayOpenings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CellOpeningOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOpeningOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row itself. Attaching happens below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_opening_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOpeningOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.dayOpenings;
      TextView dayOpenings = ViewBindings.findChildViewById(rootView, id);
      if (dayOpenings == null) {
        break missingId;
      }

      return new CellOpeningOrderDetailBinding((ConstraintLayout) rootView, dayLabel, dayOpenings);
    }
    // Reached only when a lookup failed. getResourceName turns the stored numeric ID into its
    // resource name for the message, for example dayOpenings when the label was found but the
    // openings view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
