/*
 * Binds the views of the decide-verticals layout to typed fields. inflate builds the tree from the
 * layout resource and hands its root to bind. bind looks up five children by id in order, stops at
 * the first one missing and reports it by resource name, and otherwise builds the binding around
 * the FrameLayout root.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.dsm.banner.BannerWithAction;

public final class FragmentDecideVerticalsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerWithAction bannerPendingActions;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewDim;

  private FragmentDecideVerticalsBinding(@NonNull FrameLayout rootView,
      @NonNull BannerWithAction bannerPendingActions, @NonNull RecyclerView rv,
      @NonNull TextView tvHello, @NonNull TextView tvSubtitle, @NonNull View viewDim) {
    this.rootView = rootView;
    this.bannerPendingActions = bannerPendingActions;
    this.rv = rv;
    this.tvHello = tvHello;
    this.tvSubtitle = tvSubtitle;
    this.viewDim = viewDim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecideVerticalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecideVerticalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching happens below. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_decide_verticals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecideVerticalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerPendingActions;
      // A view under this id that is not a BannerWithAction throws ClassCastException on
      // assignment instead of breaking out.
      BannerWithAction bannerPendingActions = ViewBindings.findChildViewById(rootView, id);
      if (bannerPendingActions == null) {
        break missingId;
      }

      // The rv and tvSubtitle ids come from com.melnemex.relax.R and com.melnemex.fit.R. A lookup succeeds
      // only if those constants equal the ids in the inflated layout.
      id = com.melnemex.relax.R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = com.melnemex.fit.R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.viewDim;
      View viewDim = ViewBindings.findChildViewById(rootView, id);
      if (viewDim == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only after all five
      // lookups succeed.
      return new FragmentDecideVerticalsBinding((FrameLayout) rootView, bannerPendingActions, rv,
          tvHello, tvSubtitle, viewDim);
    }
    // id still holds the constant of the failed lookup, so the message names that view; a missing
    // tvHello, for example, yields a name ending in id/tvHello.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
