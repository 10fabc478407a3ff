/*
 * Binds the free trial cell layout, a ConstraintLayout root holding a discard button, two term
 * texts, a data container, a terms label and a title. inflate creates the tree and passes its root
 * to bind. bind finds the six children in a fixed order and returns a binding only if every one
 * exists. Otherwise it throws naming the first absent ID, so the public fields are never null
 * after construction.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellFreetrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDiscardDiscount;

  @NonNull
  public final TextView dotTermItem1;

  @NonNull
  public final TextView dotTermItem2;

  @NonNull
  public final LinearLayout freetrialData;

  @NonNull
  public final TextView freetrialTermsLabel;

  @NonNull
  public final TextView suscriptionTitle;

  /**
   * Private, so only bind creates instances, and only with views already checked for null.
   */
  private CellFreetrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDiscardDiscount, @NonNull TextView dotTermItem1,
      @NonNull TextView dotTermItem2, @NonNull LinearLayout freetrialData,
      @NonNull TextView freetrialTermsLabel, @NonNull TextView suscriptionTitle) {
    this.rootView = rootView;
    this.btnDiscardDiscount = btnDiscardDiscount;
    this.dotTermItem1 = dotTermItem1;
    this.dotTermItem2 = dotTermItem2;
    this.freetrialData = freetrialData;
    this.freetrialTermsLabel = freetrialTermsLabel;
    this.suscriptionTitle = suscriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFreetrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFreetrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Adding the view is
    // left to the step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_freetrial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFreetrialBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every lookup, a break leaves it at the missing view. For
    // example, if btnDiscardDiscount and dotTermItem1 are found but dotTermItem2 is not, the
    // message names dotTermItem2.
    missingId: {
      id = com.eltetix.app.R.id.btnDiscardDiscount;
      ImageView btnDiscardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscardDiscount == null) {
        break missingId;
      }

      id = R.id.dotTermItem1;
      TextView dotTermItem1 = ViewBindings.findChildViewById(rootView, id);
      if (dotTermItem1 == null) {
        break missingId;
      }

      id = R.id.dotTermItem2;
      TextView dotTermItem2 = ViewBindings.findChildViewById(rootView, id);
      if (dotTermItem2 == null) {
        break missingId;
      }

      id = R.id.freetrial_data;
      LinearLayout freetrialData = ViewBindings.findChildViewById(rootView, id);
      if (freetrialData == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.freetrialTermsLabel;
      TextView freetrialTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (freetrialTermsLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.suscriptionTitle;
      TextView suscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suscriptionTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CellFreetrialBinding((ConstraintLayout) rootView, btnDiscardDiscount, dotTermItem1,
          dotTermItem2, freetrialData, freetrialTermsLabel, suscriptionTitle);
    }
    // Only a break reaches this point. The message carries the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
