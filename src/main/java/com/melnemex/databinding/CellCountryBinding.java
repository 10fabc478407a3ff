/*
 * Binds the country cell to its three text children; its LinearLayout root is also exposed as
 * itemCellCountry. inflate inflates the layout unattached, optionally adds it to parent, and hands
 * the root to bind. bind checks the flag, name and prefix views in that order and throws naming
 * the first one missing.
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

public final class CellCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept as a separate field.
   */
  @NonNull
  public final LinearLayout itemCellCountry;

  @NonNull
  public final TextView textFlagCountry;

  @NonNull
  public final TextView textNameCountry;

  @NonNull
  public final TextView textPrefixCountry;

  private CellCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemCellCountry, @NonNull TextView textFlagCountry,
      @NonNull TextView textNameCountry, @NonNull TextView textPrefixCountry) {
    this.rootView = rootView;
    this.itemCellCountry = itemCellCountry;
    this.textFlagCountry = textFlagCountry;
    this.textNameCountry = textNameCountry;
    this.textPrefixCountry = textPrefixCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps bind working on the layout itself; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.cell_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before missing ids are considered.
      LinearLayout itemCellCountry = (LinearLayout) rootView;

      // id tracks the current lookup so that a break leaves the failing id in place; if flag and
      // name exist but prefix does not, the message names textPrefixCountry.
      id = com.eltetix.app.R.id.textFlagCountry;
      TextView textFlagCountry = ViewBindings.findChildViewById(rootView, id);
      if (textFlagCountry == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textNameCountry;
      TextView textNameCountry = ViewBindings.findChildViewById(rootView, id);
      if (textNameCountry == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textPrefixCountry;
      TextView textPrefixCountry = ViewBindings.findChildViewById(rootView, id);
      if (textPrefixCountry == null) {
        break missingId;
      }

      return new CellCountryBinding((LinearLayout) rootView, itemCellCountry, textFlagCountry,
          textNameCountry, textPrefixCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
