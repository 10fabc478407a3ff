/*
 * Wraps a layout whose only element is a Chip, so the root and the chip field are the same view.
 * inflate builds it and passes it to bind, which only casts the root.
 */
package com.melnemex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.beauty.R;
import com.melnemex.core.ds.atom.chip.Chip;

import java.util.Objects;

public final class ItemBeautyServiceCategoryBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemBeautyServiceCategoryBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyServiceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyServiceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below so bind gets the chip itself and not the parent.
    View root = inflater.inflate(R.layout.item_beauty_service_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyServiceCategoryBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is for a null root, which fails here with the message
    // rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not this Chip type.
    Chip chip = (Chip) rootView;
    return new ItemBeautyServiceCategoryBinding((Chip) rootView, chip);
  }
}
