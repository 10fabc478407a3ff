/*
 * Binds item_detail_content_chip, a layout consisting solely of the project's Chip view, so the
 * binding holds only that root. inflate builds it and passes it to bind, which null-checks and
 * casts the root.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.ds.atom.chip.Chip;
import com.melnemex.feature.detail.R;

public final class ItemDetailContentChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemDetailContentChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailContentChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailContentChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the Chip itself as the returned view; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_content_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailContentChipBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a Chip.
    return new ItemDetailContentChipBinding((Chip) rootView);
  }
}
