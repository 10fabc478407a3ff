/*
 * Inflates or wraps activity_legal and exposes its AppBarLayout, AppCompat Toolbar, three
 * TextViews, two ImageViews and two ConstraintLayouts under a CoordinatorLayout root. bind
 * resolves all nine children in a fixed order before constructing anything. A binding therefore
 * either has every field set or is never created, and a failed lookup becomes an exception naming
 * the missing resource.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnemex.R;

public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView ivChevron2;

  @NonNull
  public final ConstraintLayout llPrivacy;

  @NonNull
  public final ConstraintLayout llTerms;

  @NonNull
  public final Toolbar tbLegal;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field of a constructed
   * binding is null.
   */
  private ActivityLegalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ImageView ivChevron,
      @NonNull ImageView ivChevron2, @NonNull ConstraintLayout llPrivacy,
      @NonNull ConstraintLayout llTerms, @NonNull Toolbar tbLegal, @NonNull TextView tvPrivacy,
      @NonNull TextView tvTerms, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.ivChevron = ivChevron;
    this.ivChevron2 = ivChevron2;
    this.llPrivacy = llPrivacy;
    this.llTerms = llTerms;
    this.tbLegal = tbLegal;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root; addView then
    // attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in declaration order, and the first null breaks out and skips the rest;
    // with both tvPrivacy and tvTerms missing, the message names tvPrivacy.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.ivChevron2;
      // ivChevron and ivChevron2 use separate IDs, and each must exist for bind to succeed.
      ImageView ivChevron2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron2 == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      // The view with this ID must be a ConstraintLayout; a view of another class throws
      // ClassCastException on assignment instead of taking the missing-ID path.
      ConstraintLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llTerms;
      ConstraintLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.tbLegal;
      Toolbar tbLegal = ViewBindings.findChildViewById(rootView, id);
      if (tbLegal == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, the type getRoot returns.
      return new ActivityLegalBinding((CoordinatorLayout) rootView, appBarLayout2, ivChevron,
          ivChevron2, llPrivacy, llTerms, tbLegal, tvPrivacy, tvTerms, tvToolbarTitle);
    }
    // Builds the message from the resource name of the first missing ID, then throws
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
