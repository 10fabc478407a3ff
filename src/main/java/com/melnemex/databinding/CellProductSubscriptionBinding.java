/*
 * Binds the product subscription cell, giving callers the title, the quota text with its progress
 * bar, and an extra quota group with its own text and progress bar. inflate produces the
 * LinearLayout tree, bind resolves the six children in order, and the private constructor stores
 * them as final fields. bind also works on a view that came from elsewhere, provided it carries
 * every ID; otherwise it throws and names the first absent view.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellProductSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeExtraQuota;

  @NonNull
  public final TextView subscriptionProductExtraQuota;

  @NonNull
  public final ProgressBar subscriptionProductExtraQuotaProgress;

  /**
   * Declared as AppCompatTextView, so in bind the view found under this ID must be an
   * AppCompatTextView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView subscriptionProductQuota;

  @NonNull
  public final ProgressBar subscriptionProductQuotaProgress;

  @NonNull
  public final TextView subscriptionProductTitle;

  private CellProductSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeExtraQuota,
      @NonNull TextView subscriptionProductExtraQuota,
      @NonNull ProgressBar subscriptionProductExtraQuotaProgress,
      @NonNull AppCompatTextView subscriptionProductQuota,
      @NonNull ProgressBar subscriptionProductQuotaProgress,
      @NonNull TextView subscriptionProductTitle) {
    this.rootView = rootView;
    this.relativeExtraQuota = relativeExtraQuota;
    this.subscriptionProductExtraQuota = subscriptionProductExtraQuota;
    this.subscriptionProductExtraQuotaProgress = subscriptionProductExtraQuotaProgress;
    this.subscriptionProductQuota = subscriptionProductQuota;
    this.subscriptionProductQuotaProgress = subscriptionProductQuotaProgress;
    this.subscriptionProductTitle = subscriptionProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CellProductSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without a container's layout params and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProductSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_product_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable, and each assignment comes before its search. On a break,
    // id still holds the ID that failed, for example subscriptionProductQuota when the first three
    // views were found.
    missingId: {
      id = R.id.relativeExtraQuota;
      RelativeLayout relativeExtraQuota = ViewBindings.findChildViewById(rootView, id);
      if (relativeExtraQuota == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionProductExtraQuota;
      TextView subscriptionProductExtraQuota = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductExtraQuota == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionProductExtraQuotaProgress;
      ProgressBar subscriptionProductExtraQuotaProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductExtraQuotaProgress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionProductQuota;
      AppCompatTextView subscriptionProductQuota = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductQuota == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionProductQuotaProgress;
      ProgressBar subscriptionProductQuotaProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductQuotaProgress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionProductTitle;
      TextView subscriptionProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductTitle == null) {
        break missingId;
      }

      return new CellProductSubscriptionBinding((LinearLayout) rootView, relativeExtraQuota,
          subscriptionProductExtraQuota, subscriptionProductExtraQuotaProgress,
          subscriptionProductQuota, subscriptionProductQuotaProgress, subscriptionProductTitle);
    }
    // Converts the failed numeric ID to its resource name for the message. An ID unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
