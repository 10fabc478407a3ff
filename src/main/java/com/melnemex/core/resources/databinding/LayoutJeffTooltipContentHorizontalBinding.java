/*
 * Wraps the layout_jeff_tooltip_content_horizontal layout, whose LinearLayout root is the only
 * view it exposes; it has no child fields. The inflate overloads create the tree and pass its root
 * to bind. bind only checks for null and casts.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.resources.R;

public final class LayoutJeffTooltipContentHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutJeffTooltipContentHorizontalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJeffTooltipContentHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJeffTooltipContentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jeff_tooltip_content_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJeffTooltipContentHorizontalBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so the only failure left is ClassCastException when the root is
    // not a LinearLayout.
    return new LayoutJeffTooltipContentHorizontalBinding((LinearLayout) rootView);
  }
}
