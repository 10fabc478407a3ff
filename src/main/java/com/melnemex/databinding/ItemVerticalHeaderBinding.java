/*
 * Binds a header layout whose whole content is a single TextView, so bind needs no child lookups
 * and cannot report a missing view.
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

import java.util.Objects;

public final class ItemVerticalHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewItemVerticalHeader;

  private ItemVerticalHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textViewItemVerticalHeader) {
    this.rootView = rootView;
    this.textViewItemVerticalHeader = textViewItemVerticalHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vertical_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalHeaderBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no lookup follows that would fail on null. A null
    // argument throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root is the header text, so textViewItemVerticalHeader and getRoot() are the same
    // object. A root that is not a TextView throws ClassCastException here.
    TextView textViewItemVerticalHeader = (TextView) rootView;

    return new ItemVerticalHeaderBinding((TextView) rootView, textViewItemVerticalHeader);
  }
}
