/*
 * Holds typed references to the fast delivery layout, whose root is a CustomRadioGroup with two
 * Cards, two RadioButtons and two price TextViews found beneath it by id. inflate builds
 * R.layout.include_fast_delivery and passes the root to bind. bind resolves the six children in
 * order and returns a binding only if all of them succeed; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot and rootFastDeliveryItem return the
 * same group.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.core.ds.atom.radio_button.RadioButton;
import com.eltetix.CustomRadioGroup;

public final class IncludeFastDeliveryBinding implements ViewBinding {
  @NonNull
  private final CustomRadioGroup rootView;

  @NonNull
  public final Card cvOneItemFastDelivery;

  @NonNull
  public final Card cvTwoItemFastDelivery;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final CustomRadioGroup rootFastDeliveryItem;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceTwo;

  private IncludeFastDeliveryBinding(@NonNull CustomRadioGroup rootView,
      @NonNull Card cvOneItemFastDelivery, @NonNull Card cvTwoItemFastDelivery,
      @NonNull RadioButton rbOne, @NonNull RadioButton rbTwo,
      @NonNull CustomRadioGroup rootFastDeliveryItem, @NonNull TextView tvPriceOne,
      @NonNull TextView tvPriceTwo) {
    this.rootView = rootView;
    this.cvOneItemFastDelivery = cvOneItemFastDelivery;
    this.cvTwoItemFastDelivery = cvTwoItemFastDelivery;
    this.rbOne = rbOne;
    this.rbTwo = rbTwo;
    this.rootFastDeliveryItem = rootFastDeliveryItem;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceTwo = tvPriceTwo;
  }

  @Override
  @NonNull
  public CustomRadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFastDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFastDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // parent, when given, only provides layout params here.
    View root = inflater.inflate(R.layout.include_fast_delivery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFastDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves id set to the missing view's id. For example, a layout
    // lacking rbTwo makes the message name rbTwo, while the two Card lookups and the rbOne lookup
    // before it have already succeeded.
    missingId: {
      id = R.id.cvOneItemFastDelivery;
      Card cvOneItemFastDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvOneItemFastDelivery == null) {
        break missingId;
      }

      id = R.id.cvTwoItemFastDelivery;
      Card cvTwoItemFastDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvTwoItemFastDelivery == null) {
        break missingId;
      }

      id = R.id.rbOne;
      RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rbTwo;
      RadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a CustomRadioGroup or this throws
      // ClassCastException.
      CustomRadioGroup rootFastDeliveryItem = (CustomRadioGroup) rootView;

      id = R.id.tvPriceOne;
      TextView tvPriceOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOne == null) {
        break missingId;
      }

      id = R.id.tvPriceTwo;
      TextView tvPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTwo == null) {
        break missingId;
      }

      return new IncludeFastDeliveryBinding((CustomRadioGroup) rootView,
          cvOneItemFastDelivery, cvTwoItemFastDelivery, rbOne, rbTwo, rootFastDeliveryItem,
          tvPriceOne, tvPriceTwo);
    }
    // Only reached through a break; the resource name makes the message identify the missing view
    // by name instead of by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
