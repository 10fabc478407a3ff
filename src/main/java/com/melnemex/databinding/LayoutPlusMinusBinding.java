/*
 * Binds the plus-minus layout: a ConstraintLayout root with three TextViews. bind requires all
 * three, throwing with the first missing id's resource name, and otherwise returns a binding that
 * only holds the references.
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

public final class LayoutPlusMinusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both controls are typed as TextView, so the layout may use any TextView subclass for them,
   * Button included.
   */
  @NonNull
  public final TextView buttominus;

  @NonNull
  public final TextView buttonplus;

  /**
   * Only a reference is kept; the binding stores no count and never updates this text.
   */
  @NonNull
  public final TextView number;

  private LayoutPlusMinusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttominus, @NonNull TextView buttonplus, @NonNull TextView number) {
    this.rootView = rootView;
    this.buttominus = buttominus;
    this.buttonplus = buttonplus;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlusMinusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_plus_minus, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlusMinusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.buttominus;
      TextView buttominus = ViewBindings.findChildViewById(rootView, id);
      if (buttominus == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.buttonplus;
      TextView buttonplus = ViewBindings.findChildViewById(rootView, id);
      if (buttonplus == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all three lookups pass.
      return new LayoutPlusMinusBinding((ConstraintLayout) rootView, buttominus, buttonplus,
          number);
    }
    // Example: buttominus found but buttonplus missing leaves id on buttonplus's constant, so the
    // message ends with package:id/buttonplus and number is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
