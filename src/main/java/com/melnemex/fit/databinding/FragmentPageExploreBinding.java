/*
 * Holds typed references to the fragment_page_explore layout: a ConstraintLayout root, a Banner,
 * an ImageTitleBody, a ContentLoadingProgressBar, a RecyclerView, and clEmpty, an included layout
 * wrapped in EmptyClassesBinding. inflate builds the tree and passes its root to bind, which looks
 * the children up in declaration order. The first one missing ends bind with an exception;
 * otherwise all are stored in a new instance.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.molecules.banner.Banner;
import com.melnemex.core.resources.ui.customview.ImageTitleBody;
import com.melnemex.fit.R;

public final class FragmentPageExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerRenewalError;

  /**
   * A nested binding; the included layout's root is reached through clEmpty.getRoot().
   */
  @NonNull
  public final EmptyClassesBinding clEmpty;

  @NonNull
  public final ImageTitleBody itb;

  /**
   * Here pb is the progress view itself, unlike FragmentPageBookingsBinding, where pb is a nested
   * binding.
   */
  @NonNull
  public final ContentLoadingProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  private FragmentPageExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerRenewalError, @NonNull EmptyClassesBinding clEmpty,
      @NonNull ImageTitleBody itb, @NonNull ContentLoadingProgressBar pb,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bannerRenewalError = bannerRenewalError;
    this.clEmpty = clEmpty;
    this.itb = itb;
    this.pb = pb;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this root instead of the parent; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_page_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits with id holding the failed lookup, skipping all later ones.
    missingId: {
      id = R.id.bannerRenewalError;
      Banner bannerRenewalError = ViewBindings.findChildViewById(rootView, id);
      if (bannerRenewalError == null) {
        break missingId;
      }

      id = R.id.clEmpty;
      // Typed as View because it only serves as the root for the nested bind that follows.
      View clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }
      // Runs before itb, pb and rv are checked; if the included layout lacks titleBody, that inner
      // bind throws first and names titleBody.
      EmptyClassesBinding binding_clEmpty = EmptyClassesBinding.bind(clEmpty);

      id = R.id.itb;
      ImageTitleBody itb = ViewBindings.findChildViewById(rootView, id);
      if (itb == null) {
        break missingId;
      }

      id = R.id.pb;
      ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPageExploreBinding((ConstraintLayout) rootView, bannerRenewalError,
          binding_clEmpty, itb, pb, rv);
    }
    // For example, a layout without itb gives a message ending in ":id/itb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
