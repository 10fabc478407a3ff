/*
 * Binds a subscription plan row whose root is a Card containing a RadioButton and a price
 * TextView. inflate reads R.layout.row_subscription_plan and hands the root to bind. bind finds
 * rbName, then tvPrice, and builds the binding, or throws a NullPointerException naming the first
 * child it could not find.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.core.ds.atom.radio_button.RadioButton;
import com.melnemex.works.R;

public final class RowSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  /**
   * The generic lookup result is cast to this design-system RadioButton on assignment in bind, so
   * a view of another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final RadioButton rbName;

  @NonNull
  public final TextView tvPrice;

  private RowSubscriptionPlanBinding(@NonNull Card rootView, @NonNull RadioButton rbName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rbName = rbName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attach false to the inflater and adds the root itself only when attachToParent is true,
   * so a true flag needs a non-null parent.
   */
  @NonNull
  public static RowSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_subscription_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.rbName;
      RadioButton rbName = ViewBindings.findChildViewById(rootView, id);
      if (rbName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The Card cast comes after both lookups, so a missing child is reported before a wrong root
      // type.
      return new RowSubscriptionPlanBinding((Card) rootView, rbName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
