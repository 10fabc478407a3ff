/*
 * Wraps the tooltip dialog layout, a ConstraintLayout root holding an ivTriangle image and an
 * llContent container. The inflate overloads load the layout and hand its root to bind. bind
 * checks that both children exist before building the holder, so every public field is non-null
 * once an instance exists, and a missing child becomes an exception naming its resource.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

public final class LayoutJeffTooltipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view again, cast once in bind and stored under this name as well as rootView.
   */
  @NonNull
  public final ConstraintLayout clOutsideBackground;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llContent;

  private LayoutJeffTooltipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOutsideBackground, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.clOutsideBackground = clOutsideBackground;
    this.ivTriangle = ivTriangle;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJeffTooltipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJeffTooltipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jeff_tooltip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJeffTooltipDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id holds the id being looked up, so a break leaves the id of the first missing child; for
    // example, if ivTriangle is found but llContent is not, the message ends with the resource
    // name for llContent.
    missingId: {
      ConstraintLayout clOutsideBackground = (ConstraintLayout) rootView;

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new LayoutJeffTooltipDialogBinding((ConstraintLayout) rootView, clOutsideBackground,
          ivTriangle, llContent);
    }
    // getResourceName gives the full package:type/entry form, so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
