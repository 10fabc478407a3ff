/*
 * Wraps the product list layout, which has a ConstraintLayout root, in a typed holder for seven
 * descendant views. These are a Banner custom view, a retry Button, a CardView, an ImageView, a
 * LinearLayout container and two RecyclerViews. The inflate overloads create the view tree and
 * pass it to bind. bind checks each view in field order and either returns a fully populated
 * holder or throws with the resource name of the first view it could not find. Callers get either
 * all seven non-null views or an exception, never a partial binding.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.dsm.banner.Banner;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's own Banner view, so the view under this id in the layout must be a
   * Banner or a subclass of it.
   */
  @NonNull
  public final Banner bannerProductListFreeShipping;

  @NonNull
  public final Button btnProductListRetry;

  @NonNull
  public final CardView cvProductListCategories;

  @NonNull
  public final ImageView ivProductListLoading;

  @NonNull
  public final LinearLayout llProductListErrorContainer;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final RecyclerView rvProductListCategories;

  /**
   * Private, and reached only from bind once all seven lookups have returned non-null views.
   */
  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerProductListFreeShipping, @NonNull Button btnProductListRetry,
      @NonNull CardView cvProductListCategories, @NonNull ImageView ivProductListLoading,
      @NonNull LinearLayout llProductListErrorContainer, @NonNull RecyclerView rvProductList,
      @NonNull RecyclerView rvProductListCategories) {
    this.rootView = rootView;
    this.bannerProductListFreeShipping = bannerProductListFreeShipping;
    this.btnProductListRetry = btnProductListRetry;
    this.cvProductListCategories = cvProductListCategories;
    this.ivProductListLoading = ivProductListLoading;
    this.llProductListErrorContainer = llProductListErrorContainer;
    this.rvProductList = rvProductList;
    this.rvProductListCategories = rvProductListCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to that parent, and false keeps the
    // inflater from attaching it. Attaching is left to the addView call when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup records its own id and breaks to the shared throw after the block. For
    // example, a missing ivProductListLoading stops the search at the fourth of seven lookups.
    missingId: {
      // findChildViewById is generic, so the cast happens at this assignment. A view of a
      // different type under this id raises ClassCastException rather than the missing-view error.
      Banner bannerProductListFreeShipping = ViewBindings.findChildViewById(rootView, R.id.bannerProductListFreeShipping);
      if (bannerProductListFreeShipping == null) {
        id = R.id.bannerProductListFreeShipping;
        break missingId;
      }

      Button btnProductListRetry = ViewBindings.findChildViewById(rootView, R.id.btnProductListRetry);
      if (btnProductListRetry == null) {
        id = R.id.btnProductListRetry;
        break missingId;
      }

      CardView cvProductListCategories = ViewBindings.findChildViewById(rootView, R.id.cvProductListCategories);
      if (cvProductListCategories == null) {
        id = R.id.cvProductListCategories;
        break missingId;
      }

      ImageView ivProductListLoading = ViewBindings.findChildViewById(rootView, R.id.ivProductListLoading);
      if (ivProductListLoading == null) {
        id = R.id.ivProductListLoading;
        break missingId;
      }

      LinearLayout llProductListErrorContainer = ViewBindings.findChildViewById(rootView, R.id.llProductListErrorContainer);
      if (llProductListErrorContainer == null) {
        id = R.id.llProductListErrorContainer;
        break missingId;
      }

      // Unlike the other six ids in this method, this one is read from com.eltetix.app.R.
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.rvProductList);
      if (rvProductList == null) {
        id = com.eltetix.app.R.id.rvProductList;
        break missingId;
      }

      RecyclerView rvProductListCategories = ViewBindings.findChildViewById(rootView, R.id.rvProductListCategories);
      if (rvProductListCategories == null) {
        id = R.id.rvProductListCategories;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A layout with a
      // different root type fails here.
      return new FragmentProductListBinding((ConstraintLayout) rootView,
          bannerProductListFreeShipping, btnProductListRetry, cvProductListCategories,
          ivProductListLoading, llProductListErrorContainer, rvProductList,
          rvProductListCategories);
    }
    // Converts the recorded int id into its package:type/name resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
