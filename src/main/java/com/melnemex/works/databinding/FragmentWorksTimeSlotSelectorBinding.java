/*
 * Holds typed references to the views of the time-slot selector screen, so callers reach them
 * without their own findViewById calls. Either inflate overload reads
 * R.layout.fragment_works_time_slot_selector and passes the root to bind. bind looks up twelve
 * required children under that root and hands them to the private constructor. bind can also wrap
 * a view tree the caller inflated itself. A successful bind yields an object whose fields are all
 * non-null and never reassigned; a tree missing any required child fails with a
 * NullPointerException naming that view's resource.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.ds.molecules.banner.Banner;
import com.melnemex.core.ds.molecules.date_selector.DateSelector;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.works.R;

public final class FragmentWorksTimeSlotSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot(); bind casts it to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerBookingInfo;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final DateSelector dateSelector;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchCompat switchAllDay;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextButton textButtonCTA;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvEmptyStateBody;

  @NonNull
  public final TextView tvEmptyStateTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentWorksTimeSlotSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerBookingInfo,
      @NonNull ConstraintLayout clBottom, @NonNull DateSelector dateSelector,
      @NonNull ImageView ivEmptyState, @NonNull RecyclerView rv, @NonNull SwitchCompat switchAllDay,
      @NonNull Toolbar tb, @NonNull TextButton textButtonCTA, @NonNull TextView tvAllDay,
      @NonNull TextView tvEmptyStateBody, @NonNull TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerBookingInfo = bannerBookingInfo;
    this.clBottom = clBottom;
    this.dateSelector = dateSelector;
    this.ivEmptyState = ivEmptyState;
    this.rv = rv;
    this.switchAllDay = switchAllDay;
    this.tb = tb;
    this.textButtonCTA = textButtonCTA;
    this.tvAllDay = tvAllDay;
    this.tvEmptyStateBody = tvEmptyStateBody;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  /**
   * Returns the same object bind received as its root, so callers can attach or return it as the
   * screen's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not resolved
   * against any container and the tree stays detached.
   */
  @NonNull
  public static FragmentWorksTimeSlotSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false, so parent only supplies layout parameters; the root is
   * added by hand only when attachToParent is true, which then needs a non-null parent because
   * parent.addView is called on it.
   */
  @NonNull
  public static FragmentWorksTimeSlotSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_works_time_slot_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order, appBarLayout first and tvEmptyStateTitle last, and stops
   * at the first one absent, so later views are never checked. For example, if both rv and tb are
   * missing, only rv is reported, because rv is looked up first.
   */
  @NonNull
  public static FragmentWorksTimeSlotSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // The labeled block is left either by return on full success or by break on a miss, so the
    // code after it runs only when a view is missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerBookingInfo;
      Banner bannerBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerBookingInfo == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      DateSelector dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.switchAllDay;
      SwitchCompat switchAllDay = ViewBindings.findChildViewById(rootView, id);
      if (switchAllDay == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textButtonCTA;
      TextButton textButtonCTA = ViewBindings.findChildViewById(rootView, id);
      if (textButtonCTA == null) {
        break missingId;
      }

      id = R.id.tvAllDay;
      TextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateBody;
      TextView tvEmptyStateBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateBody == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups pass; a root of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentWorksTimeSlotSelectorBinding((ConstraintLayout) rootView, appBarLayout,
          bannerBookingInfo, clBottom, dateSelector, ivEmptyState, rv, switchAllDay, tb,
          textButtonCTA, tvAllDay, tvEmptyStateBody, tvEmptyStateTitle);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry; for a
    // failed dateSelector lookup the message ends in id/dateSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
