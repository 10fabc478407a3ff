/*
 * Holds typed references to the fragment_explore layout: a ConstraintLayout root, a Banner, a
 * TabLayout tl and a ViewPager2 vp. inflate builds the tree and hands its root to bind, which
 * looks the three children up in the order bannerMessage, tl, vp. The first one missing ends the
 * lookups and raises an exception naming it; otherwise all are stored in a new instance.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnemex.core.ds.molecules.banner.Banner;
import com.melnemex.fit.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerMessage;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerMessage,
      @NonNull TabLayout tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bannerMessage = bannerMessage;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this root instead of the parent; attaching, when asked,
    // is done by addView below.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break exits with id holding the failed lookup, so later lookups are skipped.
    missingId: {
      id = R.id.bannerMessage;
      Banner bannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      // If bannerMessage was found but tl and vp are both absent, the exception names only tl,
      // since the method stops here.
      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentExploreBinding((ConstraintLayout) rootView, bannerMessage, tl, vp);
    }
    // A missing bannerMessage gives a message ending in ":id/bannerMessage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
