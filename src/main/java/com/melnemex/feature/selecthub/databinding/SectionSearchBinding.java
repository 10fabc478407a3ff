/*
 * Binds the section_search layout, a ConstraintLayout root holding an AutoCompleteTextView and two
 * ImageButtons. The inflate overloads create the tree and pass its root to bind. bind finds the
 * three children by id in order and stops at the first absent one with a NullPointerException
 * naming it. SelectHubToolbarBinding calls bind on one of its own children, so this layout also
 * serves as a nested part of that toolbar.
 */
package com.melnemex.feature.selecthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.selecthub.R;

public final class SectionSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvAddressSearch;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibSearch;

  /**
   * Private, so instances come only from bind, and all three child fields are non-null.
   */
  private SectionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView actvAddressSearch, @NonNull ImageButton ibClear,
      @NonNull ImageButton ibSearch) {
    this.rootView = rootView;
    this.actvAddressSearch = actvAddressSearch;
    this.ibClear = ibClear;
    this.ibSearch = ibSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply LayoutParams without adding the view; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.section_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout itself; the cast on return throws ClassCastException for
   * any other type, but only after all three lookups succeed.
   */
  @NonNull
  public static SectionSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actvAddressSearch;
      AutoCompleteTextView actvAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvAddressSearch == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      return new SectionSearchBinding((ConstraintLayout) rootView, actvAddressSearch, ibClear,
          ibSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
