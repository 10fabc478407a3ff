/*
 * Wraps the list tooltip layout, whose root view is itself the RecyclerView, in a typed holder.
 * Both inflate overloads end in bind, which casts that root and stores it twice: once as the root
 * and once as rvTooltip.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.resources.R;

/**
 * 리스트 툴팁 컨텐츠
 */
public final class LayoutJeffTooltipContentListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView, because bind passes one cast view for both, so no child
   * lookup can fail.
   */
  @NonNull
  public final RecyclerView rvTooltip;

  private LayoutJeffTooltipContentListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTooltip) {
    this.rootView = rootView;
    this.rvTooltip = rvTooltip;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJeffTooltipContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJeffTooltipContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching by hand below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_jeff_tooltip_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJeffTooltipContentListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvTooltip = (RecyclerView) rootView;

    return new LayoutJeffTooltipContentListBinding((RecyclerView) rootView, rvTooltip);
  }
}
