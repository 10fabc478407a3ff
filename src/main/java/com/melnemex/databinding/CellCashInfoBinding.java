/*
 * Binds the cash-info cell to typed references to its image view and two text views; its
 * ConstraintLayout root also serves as the container field. inflate inflates unattached,
 * optionally attaches to parent, then calls bind. bind checks the image, legend and text views in
 * that order and throws naming the first one missing.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellCashInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout cellCashInfoContainer;

  @NonNull
  public final ImageView cellCashInfoImageView;

  @NonNull
  public final TextView cellCashInfoLegend;

  @NonNull
  public final TextView cellCashInfoTextView;

  private CellCashInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellCashInfoContainer, @NonNull ImageView cellCashInfoImageView,
      @NonNull TextView cellCashInfoLegend, @NonNull TextView cellCashInfoTextView) {
    this.rootView = rootView;
    this.cellCashInfoContainer = cellCashInfoContainer;
    this.cellCashInfoImageView = cellCashInfoImageView;
    this.cellCashInfoLegend = cellCashInfoLegend;
    this.cellCashInfoTextView = cellCashInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is the
    // view bind expects; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cell_cash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCashInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself and is not looked up, so this cast runs before any id
      // check. A root of another type throws ClassCastException even when all children exist.
      ConstraintLayout cellCashInfoContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the id that was not found.
      id = R.id.cellCashInfoImageView;
      ImageView cellCashInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellCashInfoImageView == null) {
        break missingId;
      }

      id = R.id.cellCashInfoLegend;
      TextView cellCashInfoLegend = ViewBindings.findChildViewById(rootView, id);
      if (cellCashInfoLegend == null) {
        break missingId;
      }

      id = R.id.cellCashInfoTextView;
      TextView cellCashInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellCashInfoTextView == null) {
        break missingId;
      }

      return new CellCashInfoBinding((ConstraintLayout) rootView, cellCashInfoContainer,
          cellCashInfoImageView, cellCashInfoLegend, cellCashInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
