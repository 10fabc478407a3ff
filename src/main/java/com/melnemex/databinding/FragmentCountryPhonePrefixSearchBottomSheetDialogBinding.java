/*
 * Binds the country phone prefix search sheet layout to three typed fields: a list, a text field
 * and its wrapping input layout. Either inflate overload inflates the layout detached and hands
 * its root to bind. bind looks up the children in order and constructs the binding only if all are
 * present.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;

public final class FragmentCountryPhonePrefixSearchBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final TextInputEditText tietCountry;

  @NonNull
  public final TextInputLayout tilCountry;

  private FragmentCountryPhonePrefixSearchBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCountries, @NonNull TextInputEditText tietCountry,
      @NonNull TextInputLayout tilCountry) {
    this.rootView = rootView;
    this.rvCountries = rvCountries;
    this.tietCountry = tietCountry;
    this.tilCountry = tilCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryPhonePrefixSearchBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryPhonePrefixSearchBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_country_phone_prefix_search_bottom_sheet_dialog, parent, false);
    // Attaching only after inflating keeps the order inflate, optional addView, bind; a null
    // parent with true here throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryPhonePrefixSearchBottomSheetDialogBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.rvCountries;
      // Each id is assigned before its lookup, so a break leaves id pointing at the view that
      // failed.
      RecyclerView rvCountries = ViewBindings.findChildViewById(rootView, id);
      if (rvCountries == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tietCountry;
      TextInputEditText tietCountry = ViewBindings.findChildViewById(rootView, id);
      if (tietCountry == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentCountryPhonePrefixSearchBottomSheetDialogBinding((LinearLayout) rootView,
          rvCountries, tietCountry, tilCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
