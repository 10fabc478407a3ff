/*
 * Binds the special price item layout, a LinearLayout root with two text views, to typed fields.
 * Both inflate overloads lead into bind, which looks up the offer text first and then the product
 * name. It throws as soon as one is missing, naming that view's resource.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemSubscriptionPlanSpecialPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpecialPriceOffer;

  @NonNull
  public final TextView tvSpecialPriceProductName;

  private ItemSubscriptionPlanSpecialPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSpecialPriceOffer, @NonNull TextView tvSpecialPriceProductName) {
    this.rootView = rootView;
    this.tvSpecialPriceOffer = tvSpecialPriceOffer;
    this.tvSpecialPriceProductName = tvSpecialPriceProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanSpecialPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanSpecialPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned as it is because false is passed here. When attachToParent is
    // true it is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_subscription_plan_special_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanSpecialPriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order, so if both views are missing the error names the offer
    // view, because its break comes first.
    missingId: {
      id = R.id.tvSpecialPriceOffer;
      TextView tvSpecialPriceOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPriceOffer == null) {
        break missingId;
      }

      id = R.id.tvSpecialPriceProductName;
      TextView tvSpecialPriceProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPriceProductName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the unchecked LinearLayout cast relies on the
      // layout's root being of that type.
      return new ItemSubscriptionPlanSpecialPriceBinding((LinearLayout) rootView,
          tvSpecialPriceOffer, tvSpecialPriceProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
