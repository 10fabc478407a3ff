/*
 * Holds typed references to the five child views of the detail title layout, plus its LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind resolves space, tv, tvDetail,
 * tvSubdetail and tvSubtitle in that order and throws on the first one that is absent. Every field
 * is final and set once, so a binding always refers to the same views.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.detail.R;

/**
 * Binds item_detail_content_title: a top space, the title and its optional subtitle and details.
 */
public final class ItemDetailContentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSubdetail;

  @NonNull
  public final TextView tvSubtitle;

  private ItemDetailContentTitleBinding(@NonNull LinearLayout rootView, @NonNull Space space, @NonNull TextView tv, @NonNull TextView tvDetail, @NonNull TextView tvSubdetail, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.space = space;
    this.tv = tv;
    this.tvDetail = tvDetail;
    this.tvSubdetail = tvSubdetail;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is returned typed as LinearLayout, narrower than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static ItemDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_content_title, parent, false);
    if (attachToParent) {
      // The view is added after inflating, because inflate with attach set would return the
      // parent, not the root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailContentTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // For example, if a layout lacks tvSubdetail, space, tv and tvDetail resolve, the break leaves
    // id at R.id.tvSubdetail, and tvSubtitle is never looked up.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSubdetail;
      TextView tvSubdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdetail == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDetailContentTitleBinding((LinearLayout) rootView, space, tv, tvDetail, tvSubdetail, tvSubtitle);
    }
    // Reached only through a break, so id always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
