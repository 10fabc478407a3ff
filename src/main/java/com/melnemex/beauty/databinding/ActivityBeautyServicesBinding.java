/*
 * Looks up each child view of activity_beauty_services by id and keeps it in a public final field.
 * inflate() builds the layout and hands the root to bind(), which checks the views in field order
 * and stops at the first missing one. The binding is built only when every view was found, so no
 * field is null.
 */
package com.melnemex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.beauty.R;
import com.melnemex.core.resources.dsm.banner.Banner;
import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarIb;

/**
 * Binds activity_beauty_services: the services list with its category chips, the request button and the
 * container that also hosts the detail fragment.
 */
public final class ActivityBeautyServicesBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot() returns the layout's real root type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner bannerBeautyCategoryBanner;

  @NonNull
  public final Button btnRequestTurn;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final ToolbarIb tb;

  /**
   * Private, because bind() is the only caller and it calls this only after every lookup has
   * succeeded.
   */
  private ActivityBeautyServicesBinding(@NonNull CoordinatorLayout rootView, @NonNull Banner bannerBeautyCategoryBanner, @NonNull Button btnRequestTurn, @NonNull ImageView ivLoading, @NonNull FrameLayout layoutContainer, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCategories, @NonNull ToolbarIb tb) {
    this.rootView = rootView;
    this.bannerBeautyCategoryBanner = bannerBeautyCategoryBanner;
    this.btnRequestTurn = btnRequestTurn;
    this.ivLoading = ivLoading;
    this.layoutContainer = layoutContainer;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.tb = tb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to create LayoutParams from, so the root's
    // layout_ attributes are dropped; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_beauty_services, parent, false);
    if (attachToParent) {
      // The root is added only after inflating, so bind() sees the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyServicesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block has one normal exit, the return at its end; each missing view jumps past
    // it with id still holding the failed lookup. For example, if the button is absent, id equals
    // R.id.btnRequestTurn at the break, and the lookups after it are never made.
    missingId: {
      id = R.id.bannerBeautyCategoryBanner;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      Banner bannerBeautyCategoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (bannerBeautyCategoryBanner == null) {
        break missingId;
      }

      id = R.id.btnRequestTurn;
      Button btnRequestTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestTurn == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.tb;
      ToolbarIb tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ActivityBeautyServicesBinding((CoordinatorLayout) rootView, bannerBeautyCategoryBanner, btnRequestTurn, ivLoading, layoutContainer, recyclerView, recyclerViewCategories, tb);
    }
    // getResourceName turns the id into its full package:type/entry name, so in the btnRequestTurn
    // case above the message ends in id/btnRequestTurn. The NullPointerException is thrown from
    // bind itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
