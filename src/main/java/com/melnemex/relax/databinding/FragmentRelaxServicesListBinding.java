/*
 * Maps the relax services list layout, a FrameLayout root holding a Banner, a loading image and
 * two RecyclerViews for categories and services, to typed fields. inflate() builds the layout and
 * passes its root to bind(), which finds all four children by id. If one is missing, bind() throws
 * a NullPointerException naming the first absent id.
 */
package com.melnemex.relax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.dsm.banner.Banner;
import com.melnemex.relax.R;

public final class FragmentRelaxServicesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerRelaxCategoryBanner;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView rvServices;

  private FragmentRelaxServicesListBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerRelaxCategoryBanner, @NonNull ImageView ivLoading,
      @NonNull RecyclerView recyclerViewCategories, @NonNull RecyclerView rvServices) {
    this.rootView = rootView;
    this.bannerRelaxCategoryBanner = bannerRelaxCategoryBanner;
    this.ivLoading = ivLoading;
    this.recyclerViewCategories = recyclerViewCategories;
    this.rvServices = rvServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelaxServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelaxServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's FrameLayout root; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_relax_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelaxServicesListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Search order is banner, loading image, categories list, services list. A break on an earlier
    // view means the later ones are never looked up.
    missingId: {
      id = R.id.bannerRelaxCategoryBanner;
      Banner bannerRelaxCategoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (bannerRelaxCategoryBanner == null) {
        break missingId;
      }

      // ivLoading also exists as an id in the detail layout; lookup is scoped to this rootView, so
      // only this layout's child is found.
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another type throws ClassCastException.
      return new FragmentRelaxServicesListBinding((FrameLayout) rootView,
          bannerRelaxCategoryBanner, ivLoading, recyclerViewCategories, rvServices);
    }
    // Converts the last assigned id to its package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
