/*
 * Exposes the views of the activity_ecommerce_laundry layout under a CoordinatorLayout root: a
 * fragment container, a toolbar, an address label and a cart area made of a frame, an icon and a
 * counter text. inflate creates the tree and passes the root to bind. bind resolves all six
 * children by id in field order and builds the instance. If a child is absent, bind throws a
 * NullPointerException naming its id instead.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ActivityEcommerceLaundryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The frame holding the cart icon and counter; it is bound separately from its children, so each
   * can be handled on its own.
   */
  @NonNull
  public final FrameLayout flEcommerceCart;

  @NonNull
  public final FrameLayout flEcommerceFragmentContainer;

  @NonNull
  public final ImageView ivEcommerceCart;

  @NonNull
  public final Toolbar tbEcommerce;

  @NonNull
  public final TextView tvEcommerceAddress;

  /**
   * Text view showing the cart count; bind fails if it is absent, so callers can set its text
   * without a null check.
   */
  @NonNull
  public final TextView tvEcommerceCartCounter;

  private ActivityEcommerceLaundryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flEcommerceCart, @NonNull FrameLayout flEcommerceFragmentContainer,
      @NonNull ImageView ivEcommerceCart, @NonNull Toolbar tbEcommerce,
      @NonNull TextView tvEcommerceAddress, @NonNull TextView tvEcommerceCartCounter) {
    this.rootView = rootView;
    this.flEcommerceCart = flEcommerceCart;
    this.flEcommerceFragmentContainer = flEcommerceFragmentContainer;
    this.ivEcommerceCart = ivEcommerceCart;
    this.tbEcommerce = tbEcommerce;
    this.tvEcommerceAddress = tvEcommerceAddress;
    this.tvEcommerceCartCounter = tvEcommerceCartCounter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcommerceLaundryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcommerceLaundryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies layout params only; attaching happens just
    // below.
    View root = inflater.inflate(R.layout.activity_ecommerce_laundry, parent, false);
    // When this is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcommerceLaundryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The six lookups run in order and the first absent view breaks out. For example, if
    // tbEcommerce is absent, the first three are found, id holds its constant, and the throw below
    // reports that name.
    missingId: {
      id = com.eltetix.app.R.id.flEcommerceCart;
      FrameLayout flEcommerceCart = ViewBindings.findChildViewById(rootView, id);
      if (flEcommerceCart == null) {
        break missingId;
      }

      id = R.id.flEcommerceFragmentContainer;
      FrameLayout flEcommerceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEcommerceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivEcommerceCart;
      ImageView ivEcommerceCart = ViewBindings.findChildViewById(rootView, id);
      if (ivEcommerceCart == null) {
        break missingId;
      }

      id = R.id.tbEcommerce;
      Toolbar tbEcommerce = ViewBindings.findChildViewById(rootView, id);
      if (tbEcommerce == null) {
        break missingId;
      }

      id = R.id.tvEcommerceAddress;
      TextView tvEcommerceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEcommerceAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvEcommerceCartCounter;
      TextView tvEcommerceCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvEcommerceCartCounter == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws ClassCastException if bind was handed
      // a different kind of view.
      return new ActivityEcommerceLaundryBinding((CoordinatorLayout) rootView, flEcommerceCart,
          flEcommerceFragmentContainer, ivEcommerceCart, tbEcommerce, tvEcommerceAddress,
          tvEcommerceCartCounter);
    }
    // Runs only after a break. getResourceName turns the failing id into its package:type/entry
    // name, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
