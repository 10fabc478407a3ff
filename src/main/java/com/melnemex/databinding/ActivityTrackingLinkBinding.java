/*
 * Binds the tracking-link layout, exposing a call button, a progress bar, a toolbar, two text
 * views and a WebView as final fields. Either inflate overload loads the layout and passes its
 * root to bind. bind searches beneath the root for all six views in declaration order and
 * constructs the binding only when none is missing. Otherwise it throws a NullPointerException
 * naming the first absent view, so callers never receive a partly filled binding.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityTrackingLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCallDriver;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvOrder;

  /**
   * Only the reference is held; nothing here loads content or configures the WebView.
   */
  @NonNull
  public final WebView webViewTrackingLink;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private ActivityTrackingLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCallDriver, @NonNull ProgressBar progress, @NonNull Toolbar tb,
      @NonNull TextView tvDriver, @NonNull TextView tvOrder, @NonNull WebView webViewTrackingLink) {
    this.rootView = rootView;
    this.btnCallDriver = btnCallDriver;
    this.progress = progress;
    this.tb = tb;
    this.tvDriver = tvDriver;
    this.tvOrder = tvOrder;
    this.webViewTrackingLink = webViewTrackingLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind
    // requires; the attach to parent, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_tracking_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingLinkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each lookup breaks out at the first null. If btnCallDriver and tvOrder are both absent, only
    // btnCallDriver is reported and the later lookups are skipped.
    missingId: {
      id = com.eltetix.app.R.id.btnCallDriver;
      ImageButton btnCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnCallDriver == null) {
        break missingId;
      }

      id = com.melnemex.fit.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvDriver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.webViewTrackingLink;
      WebView webViewTrackingLink = ViewBindings.findChildViewById(rootView, id);
      if (webViewTrackingLink == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityTrackingLinkBinding((ConstraintLayout) rootView, btnCallDriver, progress,
          tb, tvDriver, tvOrder, webViewTrackingLink);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
