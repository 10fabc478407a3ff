/*
 * Gives typed access to a layout whose LinearLayout root holds a FrameLayout and a toolbar.
 * inflate builds it from R.layout.activity_aux_fragment, and bind finds both children, throwing
 * with the name of the first missing id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityAuxFragmentBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to that class; returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout auxFragmentLayout;

  @NonNull
  public final Toolbar tb;

  private ActivityAuxFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout auxFragmentLayout, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.auxFragmentLayout = auxFragmentLayout;
    this.tb = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by hand only when attachToParent is true, and in that case parent must not
   * be null.
   */
  @NonNull
  public static ActivityAuxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aux_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuxFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      // The FrameLayout is searched before the toolbar, so with both missing the exception names
      // auxFragmentLayout.
      id = R.id.auxFragmentLayout;
      FrameLayout auxFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (auxFragmentLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the top element to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityAuxFragmentBinding((LinearLayout) rootView, auxFragmentLayout, tb);
    }
    // Uses the resource name of the failed id so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
