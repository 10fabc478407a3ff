/*
 * Holds typed references to the FrameLayout root and nine child views of
 * R.layout.fragment_subscription_list. inflate loads the layout and delegates to bind. bind looks
 * up the children in a fixed order and throws with the resource name of the first one missing;
 * otherwise it calls the private constructor. The public fields are final, so once built the
 * binding always refers to the same views.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Carries no behavior beyond lookup; showing, hiding or filling these views is left to callers.
 */
public final class FragmentSubscriptionListBinding implements ViewBinding {
  /**
   * Returned through getRoot as FrameLayout. The type matches the cast in bind, so a layout with
   * another root class cannot produce an instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubscriptionErrorRetry;

  @NonNull
  public final ImageView ivSubscriptionLoading;

  @NonNull
  public final LinearLayout llSubscriptionErrorContainer;

  /**
   * bind only finds this RecyclerView; setting its adapter and layout manager is up to the caller.
   */
  @NonNull
  public final RecyclerView rvSubscriptionsList;

  @NonNull
  public final ScrollView svSubscriptionContainer;

  @NonNull
  public final TextView tvSubscriptionErrorMessage;

  @NonNull
  public final TextView tvSubscriptionsExplanation;

  @NonNull
  public final TextView tvSubscriptionsSubtitle;

  @NonNull
  public final TextView tvSubscriptionsTitle;

  /**
   * Private; bind is the sole caller and passes views in field order, after each has passed its
   * null check.
   */
  private FragmentSubscriptionListBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubscriptionErrorRetry, @NonNull ImageView ivSubscriptionLoading,
      @NonNull LinearLayout llSubscriptionErrorContainer,
      @NonNull RecyclerView rvSubscriptionsList, @NonNull ScrollView svSubscriptionContainer,
      @NonNull TextView tvSubscriptionErrorMessage,
      @NonNull TextView tvSubscriptionsExplanation, @NonNull TextView tvSubscriptionsSubtitle,
      @NonNull TextView tvSubscriptionsTitle) {
    this.rootView = rootView;
    this.btnSubscriptionErrorRetry = btnSubscriptionErrorRetry;
    this.ivSubscriptionLoading = ivSubscriptionLoading;
    this.llSubscriptionErrorContainer = llSubscriptionErrorContainer;
    this.rvSubscriptionsList = rvSubscriptionsList;
    this.svSubscriptionContainer = svSubscriptionContainer;
    this.tvSubscriptionErrorMessage = tvSubscriptionErrorMessage;
    this.tvSubscriptionsExplanation = tvSubscriptionsExplanation;
    this.tvSubscriptionsSubtitle = tvSubscriptionsSubtitle;
    this.tvSubscriptionsTitle = tvSubscriptionsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the root is added below, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block exits early on the first null. For example, if ivSubscriptionLoading is absent,
    // only btnSubscriptionErrorRetry was found, id holds R.id.ivSubscriptionLoading, and the later
    // seven ids are never searched.
    missingId: {
      id = R.id.btnSubscriptionErrorRetry;
      Button btnSubscriptionErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionErrorRetry == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionLoading;
      ImageView ivSubscriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionLoading == null) {
        break missingId;
      }

      id = R.id.llSubscriptionErrorContainer;
      LinearLayout llSubscriptionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionErrorContainer == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionsList;
      // The result is cast to RecyclerView at this assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-id message.
      RecyclerView rvSubscriptionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionsList == null) {
        break missingId;
      }

      id = R.id.svSubscriptionContainer;
      ScrollView svSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (svSubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionErrorMessage;
      TextView tvSubscriptionErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionsExplanation;
      TextView tvSubscriptionsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsExplanation == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionsSubtitle;
      TextView tvSubscriptionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionsTitle;
      TextView tvSubscriptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionsTitle == null) {
        break missingId;
      }

      return new FragmentSubscriptionListBinding((FrameLayout) rootView, btnSubscriptionErrorRetry,
          ivSubscriptionLoading, llSubscriptionErrorContainer, rvSubscriptionsList,
          svSubscriptionContainer, tvSubscriptionErrorMessage, tvSubscriptionsExplanation,
          tvSubscriptionsSubtitle, tvSubscriptionsTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
