/*
 * Binds the select_hub_toolbar layout: an AppBarLayout root, a nested search section and a Toolbar
 * from the com.melnemex.core.resources package. bind casts the root first. It then finds the
 * search section's view by id and lets SectionSearchBinding.bind resolve that section's children
 * before it looks up the toolbar. The result exposes the root twice, as rootView and as abl.
 */
package com.melnemex.feature.selecthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.feature.selecthub.R;

public final class SelectHubToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  /**
   * A whole nested binding rather than a view; its getRoot is the child found under R.id.clSearch.
   */
  @NonNull
  public final SectionSearchBinding clSearch;

  @NonNull
  public final Toolbar tbSelectHub;

  private SelectHubToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout abl,
      @NonNull SectionSearchBinding clSearch, @NonNull Toolbar tbSelectHub) {
    this.rootView = rootView;
    this.abl = abl;
    this.clSearch = clSearch;
    this.tbSelectHub = tbSelectHub;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHubToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHubToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_hub_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHubToolbarBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException even when every
    // child is present.
    AppBarLayout abl = (AppBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.clSearch;
      View clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a missing search child, or a
      // ClassCastException if this view is not a ConstraintLayout; either happens before
      // tbSelectHub is checked.
      SectionSearchBinding binding_clSearch = SectionSearchBinding.bind(clSearch);

      id = R.id.tbSelectHub;
      Toolbar tbSelectHub = ViewBindings.findChildViewById(rootView, id);
      if (tbSelectHub == null) {
        break missingId;
      }

      return new SelectHubToolbarBinding((AppBarLayout) rootView, abl, binding_clSearch,
          tbSelectHub);
    }
    // Only the two ids checked in this method reach this message; absences inside the search
    // section are reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
