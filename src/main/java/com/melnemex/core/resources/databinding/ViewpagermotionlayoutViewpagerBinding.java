/*
 * Wraps the viewpagermotionlayout_viewpager layout, whose only view is its ViewPager2 root. Both
 * inflate overloads end in bind, which checks the root for null, casts it, and stores it as both
 * rootView and viewpagermotionlayoutViewpager.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melnemex.core.resources.R;

public final class ViewpagermotionlayoutViewpagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  /**
   * This is the same ViewPager2 instance that getRoot returns.
   */
  @NonNull
  public final ViewPager2 viewpagermotionlayoutViewpager;

  private ViewpagermotionlayoutViewpagerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewpagermotionlayoutViewpager) {
    this.rootView = rootView;
    this.viewpagermotionlayoutViewpager = viewpagermotionlayoutViewpager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagermotionlayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagermotionlayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpagermotionlayout_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagermotionlayoutViewpagerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check gives a
    // NullPointerException whose message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ViewPager2.
    ViewPager2 viewpagermotionlayoutViewpager = (ViewPager2) rootView;

    return new ViewpagermotionlayoutViewpagerBinding((ViewPager2) rootView, viewpagermotionlayoutViewpager);
  }
}
