/*
 * Wraps the feedback row layout, whose only view is a MaterialCheckBox root, so the holder exposes
 * nothing but getRoot. inflate loads the layout, adds it to a parent if asked, and passes the root
 * to bind.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melnemex.core.resources.R;

public final class RowFeedbackBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  private RowFeedbackBinding(@NonNull MaterialCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed here, and the cast throws ClassCastException if the layout root
    // is some other view type.
    return new RowFeedbackBinding((MaterialCheckBox) rootView);
  }
}
