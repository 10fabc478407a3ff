/*
 * Gives typed access to the activity_contact_us layout: a fragment container, a toolbar and the
 * toolbar's title text under a CoordinatorLayout root. inflate produces the tree and hands it to
 * bind. bind resolves the three children by id and constructs the instance, or throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flContactUsFragmentContainer;

  /**
   * This is the androidx.appcompat Toolbar, so the view under this id must be of that type or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar tbContactUs;

  @NonNull
  public final TextView tvContactUsToolbarTitle;

  private ActivityContactUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flContactUsFragmentContainer, @NonNull Toolbar tbContactUs,
      @NonNull TextView tvContactUsToolbarTitle) {
    this.rootView = rootView;
    this.flContactUsFragmentContainer = flContactUsFragmentContainer;
    this.tbContactUs = tbContactUs;
    this.tvContactUsToolbarTitle = tvContactUsToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is handled by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // A null parent combined with a true attachToParent would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. For example, if tbContactUs is absent, id holds its
    // constant when control jumps to the throw.
    missingId: {
      id = R.id.flContactUsFragmentContainer;
      FrameLayout flContactUsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContactUsFragmentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tbContactUs;
      Toolbar tbContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tbContactUs == null) {
        break missingId;
      }

      id = R.id.tvContactUsToolbarTitle;
      TextView tvContactUsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws if bind was given another layout's
      // root.
      return new ActivityContactUsBinding((CoordinatorLayout) rootView,
          flContactUsFragmentContainer, tbContactUs, tvContactUsToolbarTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
