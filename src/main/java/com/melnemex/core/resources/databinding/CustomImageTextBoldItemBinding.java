/*
 * Binds a layout that is inflated into a caller-supplied parent and exposes gl, iv, ivChevron and
 * tv. inflate attaches the layout's views to parent and then binds parent, so the caller's
 * container is the root. bind looks up the four ids in order and throws, naming the first one that
 * is absent.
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

public final class CustomImageTextBoldItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView tv;

  /**
   * Private so that only bind, once every lookup has succeeded, builds an instance.
   */
  private CustomImageTextBoldItemBinding(@NonNull View rootView, @NonNull Guideline gl,
      @NonNull ImageView iv, @NonNull ImageView ivChevron, @NonNull TextView tv) {
    this.rootView = rootView;
    this.gl = gl;
    this.iv = iv;
    this.ivChevron = ivChevron;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageTextBoldItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are placed in it and it becomes the root.
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches the views to parent because parent is non-null.
    inflater.inflate(R.layout.custom_image_text_bold_item, parent);
    // Binding parent means getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static CustomImageTextBoldItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order gl, iv, ivChevron, tv. On a null result the block is left with id
    // naming the view that failed.
    missingId: {
      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new CustomImageTextBoldItemBinding(rootView, gl, iv, ivChevron, tv);
    }
    // The exception message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
