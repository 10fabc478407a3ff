/*
 * Binds a category chip item whose layout root is itself the Chip. bind() checks that the root is
 * non-null and exposes it twice: as the root and as chipContainer. inflate() builds the layout and
 * passes its root to bind().
 */
package com.melnemex.relax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.ds.atom.chip.Chip;
import com.melnemex.relax.R;

public final class ItemRelaxServiceCategoryBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chipContainer;

  private ItemRelaxServiceCategoryBinding(@NonNull Chip rootView, @NonNull Chip chipContainer) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelaxServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelaxServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the Chip root rather than the parent; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.item_relax_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelaxServiceCategoryBinding bind(@NonNull View rootView) {
    // Null is the only input rejected, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chipContainer is the root itself, so it and rootView are the same object; a root that is not
    // a Chip throws ClassCastException here.
    Chip chipContainer = (Chip) rootView;

    return new ItemRelaxServiceCategoryBinding((Chip) rootView, chipContainer);
  }
}
