package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * A view binding for the layout file R.layout.fragment_checkout_local_amount.
 */
public final class FragmentCheckoutLocalAmountBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final ConstraintLayout rootView;

  /** R.id.deliveryAmountContainer */
  @NonNull
  public final LinearLayout deliveryAmountContainer;

  /** R.id.deliveryCostLocal */
  @NonNull
  public final TextView deliveryCostLocal;

  /**
   * Private, so instances come only from bind, which has already found every required view. Both
   * fields therefore hold non-null views for the life of the binding.
   */
  private FragmentCheckoutLocalAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deliveryAmountContainer, @NonNull TextView deliveryCostLocal) {
    this.rootView = rootView;
    this.deliveryAmountContainer = deliveryAmountContainer;
    this.deliveryCostLocal = deliveryCostLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view passed to bind, the layout root, not one of the looked-up children.
    return rootView;
  }

  /**
   * Inflates a new view and binds all the views to fields.
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static FragmentCheckoutLocalAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentCheckoutLocalAmountBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates a new view and binds all the views to fields.
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent The parent view that this binding should be attached to.
   * @param attachToParent Whether the new view should be attached to the parent.
   * @return The newly created binding instance.
   */
  @NonNull
  public static FragmentCheckoutLocalAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // but still return the inflated root. bind then works on that root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_checkout_local_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCheckoutLocalAmountBinding.bind(root);
  }

  /**
   * Binds the given <code>View</code> to a new instance of
   * <code>FragmentCheckoutLocalAmountBinding</code>.
   * @param rootView The root view of the inflated layout. Must not be <code>null</code>.
   * @return The newly created view binding instance.
   * @throws NullPointerException if <code>rootView</code> is <code>null</code> or a required
   * view is missing.
   */
  @NonNull
  public static FragmentCheckoutLocalAmountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first view
    // not found. Lookups after it are skipped.
    missingId: {
      id = R.id.deliveryAmountContainer;
      LinearLayout deliveryAmountContainer = ViewBindings.findChildViewById(rootView, R.id.deliveryAmountContainer);
      if (deliveryAmountContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.deliveryCostLocal;
      TextView deliveryCostLocal = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.deliveryCostLocal);
      if (deliveryCostLocal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCheckoutLocalAmountBinding((ConstraintLayout) rootView,
          deliveryAmountContainer, deliveryCostLocal);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
