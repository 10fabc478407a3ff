/*
 * Binds a row layout with one ImageView and one TextView under a ConstraintLayout root to typed
 * fields. inflate reads R.layout.row_access_check_state and passes the root to bind. bind must
 * find both children before it constructs the binding; otherwise it throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.works.R;

public final class RowAccessCheckStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckState;

  @NonNull
  public final TextView tvCheckTitle;

  private RowAccessCheckStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckState, @NonNull TextView tvCheckTitle) {
    this.rootView = rootView;
    this.ivCheckState = ivCheckState;
    this.tvCheckTitle = tvCheckTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccessCheckStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout parameters apply, but never lets the inflater attach.
   * The root is added by hand only when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static RowAccessCheckStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_access_check_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccessCheckStateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // ivCheckState is checked before tvCheckTitle, so if both are missing the error names
    // ivCheckState.
    missingId: {
      id = R.id.ivCheckState;
      ImageView ivCheckState = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckState == null) {
        break missingId;
      }

      id = R.id.tvCheckTitle;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new RowAccessCheckStateBinding((ConstraintLayout) rootView, ivCheckState, tvCheckTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
