/*
 * Binds a layout whose root is itself a single TextView, so the binding holds no child references
 * and getRoot is the only view it exposes. inflate creates that TextView from the layout and
 * passes it to bind, which only checks it and wraps it.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.R;

public final class OrderHistorySectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OrderHistorySectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistorySectionBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that rootView itself is not null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a TextView.
    return new OrderHistorySectionBinding((TextView) rootView);
  }
}
