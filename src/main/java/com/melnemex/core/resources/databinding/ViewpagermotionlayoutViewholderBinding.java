/*
 * Wraps the viewpagermotionlayout_viewholder layout, whose only view is its FrameLayout root.
 * inflate loads the layout and hands the root to bind. bind checks the root for null, casts it,
 * and stores it both as the root and as viewpagermotionlayoutViewholder.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.resources.R;

public final class ViewpagermotionlayoutViewholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView, because bind passes one cast reference for both, so
   * no child lookup can fail.
   */
  @NonNull
  public final FrameLayout viewpagermotionlayoutViewholder;

  private ViewpagermotionlayoutViewholderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewpagermotionlayoutViewholder) {
    this.rootView = rootView;
    this.viewpagermotionlayoutViewholder = viewpagermotionlayoutViewholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagermotionlayoutViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagermotionlayoutViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpagermotionlayout_viewholder, parent, false);
    // When attachToParent is false, the view takes the parent's layout params but stays
    // unattached, leaving the adding to the caller; when it is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagermotionlayoutViewholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout viewpagermotionlayoutViewholder = (FrameLayout) rootView;

    return new ViewpagermotionlayoutViewholderBinding((FrameLayout) rootView, viewpagermotionlayoutViewholder);
  }
}
