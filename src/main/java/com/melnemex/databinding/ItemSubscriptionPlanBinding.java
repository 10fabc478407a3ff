/*
 * Gives typed access to the views of one subscription plan card: a CardView root holding an icon
 * and four text views. Instances come only from bind, either directly on a view the caller already
 * inflated or through the inflate methods, which inflate the layout and then call bind. bind
 * resolves every child before it constructs anything, so a built instance always has all five
 * fields set. The fields are final, so they keep pointing at the same views for the binding's
 * lifetime.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSubscriptionPlanIcon;

  @NonNull
  public final TextView tvSubscriptionPlanContent;

  @NonNull
  public final TextView tvSubscriptionPlanName;

  @NonNull
  public final TextView tvSubscriptionPlanPrice;

  @NonNull
  public final TextView tvSubscriptionPlanSaving;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that no
   * argument is null.
   */
  private ItemSubscriptionPlanBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSubscriptionPlanIcon, @NonNull TextView tvSubscriptionPlanContent,
      @NonNull TextView tvSubscriptionPlanName, @NonNull TextView tvSubscriptionPlanPrice,
      @NonNull TextView tvSubscriptionPlanSaving) {
    this.rootView = rootView;
    this.ivSubscriptionPlanIcon = ivSubscriptionPlanIcon;
    this.tvSubscriptionPlanContent = tvSubscriptionPlanContent;
    this.tvSubscriptionPlanName = tvSubscriptionPlanName;
    this.tvSubscriptionPlanPrice = tvSubscriptionPlanPrice;
    this.tvSubscriptionPlanSaving = tvSubscriptionPlanSaving;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, which is
    // what bind needs, while parent still supplies layout parameters. Attaching is then done by
    // hand, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still naming the absent view; control
    // reaches the return inside it only when all five are found.
    missingId: {
      id = R.id.ivSubscriptionPlanIcon;
      ImageView ivSubscriptionPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionPlanIcon == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanContent;
      TextView tvSubscriptionPlanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanContent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSubscriptionPlanName;
      TextView tvSubscriptionPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanName == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSubscriptionPlanPrice;
      TextView tvSubscriptionPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanSaving;
      TextView tvSubscriptionPlanSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanSaving == null) {
        break missingId;
      }

      // The root is cast to CardView without a check, so a layout whose root is another type fails
      // here with ClassCastException instead of the missing-view message.
      return new ItemSubscriptionPlanBinding((CardView) rootView, ivSubscriptionPlanIcon,
          tvSubscriptionPlanContent, tvSubscriptionPlanName, tvSubscriptionPlanPrice,
          tvSubscriptionPlanSaving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
