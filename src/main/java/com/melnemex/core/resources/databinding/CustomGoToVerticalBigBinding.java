/*
 * Binds a layout that is inflated into a caller-supplied parent and exposes gl, ivLogo, ivPoster
 * and tvTitle. inflate adds the layout's views to parent and binds parent, so the caller's
 * container is the root. bind looks up the four ids in a fixed order and throws, naming the first
 * one missing.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomGoToVerticalBigBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after every lookup has succeeded, is the only creator.
   */
  private CustomGoToVerticalBigBinding(@NonNull View rootView, @NonNull Guideline gl,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPoster, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gl = gl;
    this.ivLogo = ivLogo;
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGoToVerticalBigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because it receives the inflated views and becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent because the root argument is non-null.
    inflater.inflate(R.layout.custom_go_to_vertical_big, parent);
    // getRoot will return parent, not a view the layout created.
    return bind(parent);
  }

  @NonNull
  public static CustomGoToVerticalBigBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: gl, ivLogo, ivPoster, tvTitle. A break leaves id set to the first one not
    // found under the root.
    missingId: {
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new CustomGoToVerticalBigBinding(rootView, gl, ivLogo, ivPoster, tvTitle);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
