/*
 * Binds the language list cell layout, whose ConstraintLayout root doubles as the item container
 * and holds an icon and a label. inflate builds the tree and passes its root to bind. bind reuses
 * the root for the container field, finds the two children by ID, and throws naming the first one
 * absent.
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

public final class CellLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout clLanguageItem;

  @NonNull
  public final ImageView ivLanguageItem;

  @NonNull
  public final TextView tvLanguageItem;

  private CellLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLanguageItem, @NonNull ImageView ivLanguageItem,
      @NonNull TextView tvLanguageItem) {
    this.rootView = rootView;
    this.clLanguageItem = clLanguageItem;
    this.ivLanguageItem = ivLanguageItem;
    this.tvLanguageItem = tvLanguageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view is added only by the step below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLanguageBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing-view check.
    ConstraintLayout clLanguageItem = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so if the icon is found but tvLanguageItem is not, the
    // exception names tvLanguageItem.
    missingId: {
      id = com.eltetix.app.R.id.ivLanguageItem;
      ImageView ivLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageItem == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvLanguageItem;
      TextView tvLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageItem == null) {
        break missingId;
      }

      return new CellLanguageBinding((ConstraintLayout) rootView, clLanguageItem, ivLanguageItem,
          tvLanguageItem);
    }
    // Only a break reaches this point; the message gives the package:type/entry name of the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
