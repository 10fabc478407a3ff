/*
 * Binds a layout whose root is a single TextView, so the binding needs no child lookups and simply
 * exposes that view twice, as the root and as cellFinderTextView.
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

public final class CellFinderResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cellFinderTextView;

  private CellFinderResultBinding(@NonNull TextView rootView, @NonNull TextView cellFinderTextView) {
    this.rootView = rootView;
    this.cellFinderTextView = cellFinderTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFinderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFinderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_finder_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFinderResultBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and leave both fields null. This check makes it
    // fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object. A root of any other type throws ClassCastException at this
    // cast.
    TextView cellFinderTextView = (TextView) rootView;
    return new CellFinderResultBinding((TextView) rootView, cellFinderTextView);
  }
}
